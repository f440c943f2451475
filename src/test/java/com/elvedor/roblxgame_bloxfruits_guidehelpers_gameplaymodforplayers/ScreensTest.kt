/*
 * Checks the post, About and Help screens through MainActivity under Robolectric. It covers the
 * YouTube player or image of a post, the body built from its paragraphs with styled titles, the
 * stored text size, and the actions counted by opening, leaving and tapping buttons. Posts open by
 * tapping their row in rv_posts, and After serves the unchanged config again.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.application.MainApplication
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.MainActivity
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @After
    fun restoreConfig() = AppScreen.serveConfig()

    private fun MainActivity.openPost(index: Int) =
        AppScreen.tap(findViewById<RecyclerView>(R.id.rv_posts).getChildAt(index))

    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Joins the visible texts inside youtube_player; the assertions read the video state and style
     * from them.
     */
    private fun MainActivity.player() = AppScreen.texts(findViewById<View>(R.id.youtube_player)).joinToString()
    /**
     * The resource id that Robolectric recorded for the size button's drawable.
     */
    private fun MainActivity.sizeIcon() = shadowOf(findViewById<ImageButton>(R.id.ib_size).drawable).createdFromResId

    @Test
    fun postScreenPlaysOrCuesTheVideoInItsStyleAndBackReleasesIt() {
        val activity = AppScreen.launch()
        activity.openPost(0)
        assertEquals("Boss guide", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // Row 0 plays its video in the minimal style, and the image view stays hidden.
        assertEquals("Playing video-bosses (minimal style)", activity.player())
        assertEquals(false, activity.shown(R.id.iv_video))
        val actions = MainApplication.actionCount

        AppScreen.tap(activity.findViewById(R.id.ib_back))
        assertEquals(R.id.mainFragment, AppScreen.destination(activity))
        assertEquals(actions + 1, MainApplication.actionCount)

        activity.openPost(1)
        // Row 1 only cues its video, in the default style.
        assertEquals("Cued video-first-steps (default style)", activity.player())
        val player = activity.findViewById<View>(R.id.youtube_player)!!
        activity.onBackPressedDispatcher.onBackPressed()
        AppScreen.waitFor { true }
        assertEquals(R.id.mainFragment, AppScreen.destination(activity))
        // Opening the post counted one action too.
        assertEquals(actions + 3, MainApplication.actionCount)
        // The player view kept from the post screen shows no text after leaving, so it was
        // released with that screen.
        assertEquals("", AppScreen.texts(player).joinToString())
        // The player fragment goes with its post screen.
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<YouTubePlayerSupportFragment>())
    }

    @Test
    fun blankKeyFailsThePlayerWithAToast() {
        // A key of one space is not empty; the player's INVALID_DEVELOPER_KEY failure shows as a
        // toast.
        AppScreen.serveConfig { it.put("key_gcp_youtube_api", " ") }
        val activity = AppScreen.launch()
        activity.openPost(0)
        assertEquals("INVALID_DEVELOPER_KEY", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAKeyThePostShowsItsImageOrNone() {
        // JSON post 1 is Boss guide, listed as row 0. With no key and no image, that row shows
        // neither player nor image, while row 1 shows its image.
        AppScreen.serveConfig { json ->
            json.put("key_gcp_youtube_api", "")
            json.getJSONArray("posts").getJSONObject(1).put("image", "")
        }
        val activity = AppScreen.launch()
        activity.openPost(0)
        assertEquals(false, activity.shown(R.id.iv_video))
        assertEquals(false, activity.shown(R.id.youtube_player))

        AppScreen.tap(activity.findViewById(R.id.ib_back))
        activity.openPost(1)
        assertEquals(true, activity.shown(R.id.iv_video))
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_video).drawable)
    }

    @Test
    fun paragraphsShowAsOneTextWithStyledTitles() {
        val activity = AppScreen.launch()
        activity.openPost(1)
        // The body is one Spanned: each paragraph gives its title, a newline and its content, with
        // a blank line between paragraphs.
        val body = activity.findViewById<TextView>(R.id.tv_content).text as Spanned
        assertEquals(
            "Start\nPick a starting area and finish its first quests.\n\nTip\nSave your coins for the first upgrade.",
            body.toString(),
        )
        val tip = body.indexOf("Tip")
        // The title Tip must carry exactly one color span, one style span and one size span, each
        // covering exactly its three letters.
        for (span in listOf(ForegroundColorSpan::class.java, StyleSpan::class.java, RelativeSizeSpan::class.java)) {
            val found = body.getSpans(tip, tip + 3, span).single()
            assertEquals(tip to tip + 3, body.getSpanStart(found) to body.getSpanEnd(found))
        }
        // The first title is styled the same way: parent_accent_color, bold and a relative size of
        // 1.2.
        assertEquals(activity.getColor(R.color.parent_accent_color), body.getSpans(0, 1, ForegroundColorSpan::class.java)[0].foregroundColor)
        assertEquals(Typeface.BOLD, body.getSpans(0, 1, StyleSpan::class.java)[0].style)
        assertEquals(1.2f, body.getSpans(0, 1, RelativeSizeSpan::class.java)[0].sizeChange)

        AppScreen.tap(activity.findViewById(R.id.ib_back))
        // For row 2's post, both the content text and the size button are hidden.
        activity.openPost(2)
        assertEquals(false, activity.shown(R.id.tv_content))
        assertEquals(false, activity.shown(R.id.ib_size))
    }

    @Test
    fun textSizeButtonFlipsTheStoredChoiceWhichHoldsOnReopening() {
        val activity = AppScreen.launch()
        val medium = activity.resources.getDimensionPixelSize(R.dimen.medium_size).toFloat()
        val large = activity.resources.getDimensionPixelSize(R.dimen.large_size).toFloat()
        activity.openPost(1)
        // The default is medium, and the button offers the increase icon.
        assertEquals(medium, activity.findViewById<TextView>(R.id.tv_content).textSize)
        assertEquals(R.drawable.ic_medium_baseline_text_increase, activity.sizeIcon())

        // One tap stores isLargeText as true, enlarges the text and swaps the icon to decrease.
        AppScreen.tap(activity.findViewById(R.id.ib_size))
        assertEquals(true, AppPreferences(activity).isLargeText)
        assertEquals(large, activity.findViewById<TextView>(R.id.tv_content).textSize)
        assertEquals(R.drawable.ic_medium_baseline_text_decrease, activity.sizeIcon())

        AppScreen.tap(activity.findViewById(R.id.ib_back))
        // Reopening the post reads the stored choice again.
        activity.openPost(1)
        assertEquals(large, activity.findViewById<TextView>(R.id.tv_content).textSize)
    }

    @Test
    fun aboutShowsItsSixTextsWithTheAppVersion() {
        val activity = AppScreen.launch()
        val actions = MainApplication.actionCount
        AppScreen.tap(activity.findViewById(R.id.ib_about))

        assertEquals(R.id.aboutFragment, AppScreen.destination(activity))
        assertEquals(actions + 1, MainApplication.actionCount)
        val texts = listOf(R.id.tv_slogan, R.id.tv_version, R.id.tv_email, R.id.tv_website, R.id.tv_privacy, R.id.tv_services)
            .map { activity.findViewById<TextView>(it) }
        // All six texts must be visible and non-empty; the second one is the version line.
        assertEquals(6, texts.count { it.visibility == View.VISIBLE && it.text.isNotEmpty() })
        assertEquals("Version 1.9", texts[1].text.toString())
    }

    @Test
    fun helpShowsItsEntriesWithTheBackAndSizeButtons() {
        val activity = AppScreen.launch()
        // The Help button must be visible once the config has loaded.
        assertEquals(true, activity.shown(R.id.ib_help))
        AppScreen.tap(activity.findViewById(R.id.ib_help))

        assertEquals(R.id.helpFragment, AppScreen.destination(activity))
        assertEquals("Help", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val content = activity.findViewById<TextView>(R.id.tv_content)
        // The content must equal the help_list_txt entries joined with blank lines.
        assertEquals(activity.resources.getStringArray(R.array.help_list_txt).joinToString("\n\n"), content.text.toString())

        // The size button flips the same stored choice as on the post screen, so medium becomes
        // large.
        AppScreen.tap(activity.findViewById(R.id.ib_size))
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.large_size).toFloat(), content.textSize)
        assertEquals(R.drawable.ic_medium_baseline_text_decrease, activity.sizeIcon())
        // Going back counts one action, as every click on this screen does.
        val actions = MainApplication.actionCount
        AppScreen.tap(activity.findViewById(R.id.ib_back))
        assertEquals(R.id.mainFragment, AppScreen.destination(activity))
        assertEquals(actions + 1, MainApplication.actionCount)
    }
}
