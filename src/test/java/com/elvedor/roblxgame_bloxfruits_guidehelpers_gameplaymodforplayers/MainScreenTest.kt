/*
 * Drives the main screen as a user would, under Robolectric. It checks the tags row and filtering
 * by tag key, the link message and its tap, the error text for each kind of failed load, and the
 * refresh button. Each test launches a fresh MainActivity on the config served at that moment, and
 * After restores the unchanged config.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers

import adapter.TagAdapter
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.application.MainApplication
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @After
    fun restoreConfig() = AppScreen.serveConfig()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun MainActivity.item(listId: Int, index: Int) = findViewById<RecyclerView>(listId).getChildAt(index)
    /**
     * Reads the selection from the adapter's submitted list, so the check covers the selected
     * flags and not the colors.
     */
    private fun MainActivity.selectedTags() =
        (findViewById<RecyclerView>(R.id.rv_tags).adapter as TagAdapter).currentList.filter { it.selected }.map { it.text }

    @Test
    fun tappingAPostOpensThePostScreenWithThatPost() {
        val activity = AppScreen.launch()

        AppScreen.tap(activity.item(R.id.rv_posts, 1))

        assertEquals(R.id.postFragment, AppScreen.destination(activity))
        assertEquals("First steps", activity.text(R.id.tv_title))
    }

    @Test
    fun tagsRowStartsOnAllAndATapFiltersThePostsByItsKey() {
        val activity = AppScreen.launch()
        // All comes first, followed by the tags found in the posts, and All starts selected.
        assertEquals(listOf("All", "Beginner", "Quests", "Bosses", "Events", "Other"), AppScreen.titles(activity, R.id.rv_tags))
        assertEquals(listOf("All"), activity.selectedTags())
        val actions = MainApplication.actionCount

        // Row 2 is Quests, which only First steps holds; the tap also counts exactly one action.
        AppScreen.tap(activity.item(R.id.rv_tags, 2))
        assertEquals(listOf("Quests"), activity.selectedTags())
        assertEquals(listOf("First steps"), AppScreen.titles(activity, R.id.rv_posts))
        assertEquals(actions + 1, MainApplication.actionCount)

        // Other lists its one post, and no error text shows while any post is listed.
        AppScreen.tap(activity.item(R.id.rv_tags, 5))
        assertEquals(listOf("Questions and answers"), AppScreen.titles(activity, R.id.rv_posts))
        assertEquals(false, activity.shown(R.id.tv_error))

        // Events is the tag of the offline post only.
        AppScreen.tap(activity.item(R.id.rv_tags, 4))
        // An empty filter result lists no rows and puts msg_error_no_result into tv_error.
        assertEquals(emptyList<String>(), AppScreen.titles(activity, R.id.rv_posts))
        assertEquals(activity.getString(R.string.msg_error_no_result), activity.text(R.id.tv_error))
    }

    @Test
    fun tagsAreOneAKeyWithTheFirstTextSeenAndNoneMeansNoRow() {
        // Boss guide's tags become an upper-case Quests, a lower-case beginner and empty pieces.
        // The row must keep one entry per key, with the first text seen, and skip the blanks.
        // Bosses disappears because no post holds it any more.
        AppScreen.serveConfig { it.getJSONArray("posts").getJSONObject(1).put("tags", "QUESTS, beginner,,") }
        val activity = AppScreen.launch()
        assertEquals(listOf("All", "Beginner", "Quests", "Events", "Other"), AppScreen.titles(activity, R.id.rv_tags))
        // Beginner now matches Boss guide through its lower-case piece, as well as First steps.
        AppScreen.tap(activity.item(R.id.rv_tags, 1))
        assertEquals(listOf("Boss guide", "First steps"), AppScreen.titles(activity, R.id.rv_posts))

        // With every post untagged, the whole tags container hides and all three posts are listed.
        AppScreen.serveConfig { json -> json.getJSONArray("posts").let { for (i in 0 until it.length()) it.getJSONObject(i).put("tags", "") } }
        val untagged = AppScreen.launch()
        assertEquals(false, untagged.shown(R.id.container_tags))
        assertEquals(3, untagged.findViewById<RecyclerView>(R.id.rv_posts).childCount)
    }

    @Test
    fun tappingTheLinkMessageOpensTheLink() {
        val activity = AppScreen.launch()
        assertEquals(true, activity.shown(R.id.tv_message))
        // A TextView must be selected for marquee text to scroll.
        assertEquals(true, activity.findViewById<TextView>(R.id.tv_message).isSelected)

        AppScreen.tap(activity.findViewById(R.id.tv_message))

        // The tap must start an ACTION_VIEW intent for the configured alert_link.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://config.example/news.html", intent.dataString)
    }

    @Test
    fun aLinkThatNothingOpensIsCopied() {
        val activity = AppScreen.launch()
        // With checkActivities on, nothing resolves the intent here, so the link is copied to the
        // clipboard and a toast says so.
        shadowOf(activity.application).checkActivities(true)

        AppScreen.tap(activity.findViewById(R.id.tv_message))

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://config.example/news.html", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(activity.getString(R.string.msg_then_copy_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun linkMessageFollowsItsRules() {
        // For a plain http link the message still takes a tap, but no activity is started.
        AppScreen.serveConfig { it.put("alert_link", "http://config.example/news.html") }
        val plain = AppScreen.launch()
        AppScreen.tap(plain.findViewById(R.id.tv_message))
        assertNull(shadowOf(plain).nextStartedActivity)

        // Each change on its own hides the message: disabled, empty text, or a max version code of
        // 18.
        for (change in listOf<(org.json.JSONObject) -> Unit>(
            { it.put("alert_enabled", false) },
            { it.put("alert_message", "") },
            { it.put("alert_max_version_code", 18) },
        )) {
            AppScreen.serveConfig(change)
            assertEquals(false, AppScreen.launch().shown(R.id.tv_message))
        }
    }

    @Test
    fun errorsShowTheirMessages() {
        // Without posts the JSON cannot be read; msg_error_json shows and the progress bar hides.
        AppScreen.serveConfig { it.remove("posts") }
        val badJson = AppScreen.launch()
        assertEquals(badJson.getString(R.string.msg_error_json), badJson.text(R.id.tv_error))
        assertEquals(false, badJson.shown(R.id.pb))

        // With the served file deleted, the request fails in another way, which shows as
        // msg_error_unknown.
        AppScreen.served.delete()
        val unknown = AppScreen.launch()
        assertEquals(unknown.getString(R.string.msg_error_unknown), unknown.text(R.id.tv_error))

        val connectivity = unknown.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the failure shows as msg_error_no_internet instead.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = AppScreen.launch()
        assertEquals(offline.getString(R.string.msg_error_no_internet), offline.text(R.id.tv_error))
        assertEquals(false, offline.shown(R.id.pb))
    }

    @Test
    fun refreshClearsTheScreenAndShowsTheConfigServedThen() {
        val activity = AppScreen.launch()
        AppScreen.serveConfig { json ->
            json.getJSONArray("posts").getJSONObject(1).put("title", "Boss guide, updated")
            json.put("services_enabled", false)
        }
        val before = AppScreen.viewModel(activity).configState.value

        // Right after the tap, before any reply, the posts adapter is empty and every optional
        // part of the screen is hidden.
        activity.findViewById<View>(R.id.fab).performClick()
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_posts).adapter!!.itemCount)
        for (id in listOf(R.id.container_tags, R.id.rv_service, R.id.ib_review, R.id.tv_message, R.id.tv_error)) {
            assertEquals(false, activity.shown(id))
        }

        AppScreen.waitForConfig(activity, before)
        // The new config shows the changed title and hides services, while the review button stays
        // visible.
        assertEquals(listOf("Boss guide, updated", "First steps", "Questions and answers"), AppScreen.titles(activity, R.id.rv_posts))
        assertEquals(false, activity.shown(R.id.rv_service))
        assertEquals(true, activity.shown(R.id.ib_review))

        // A reload that ends while another screen is open shows on the way back, and crashes nothing.
        AppScreen.serveConfig()
        val reloaded = AppScreen.viewModel(activity).configState.value
        // The thread's handler is swapped so that a crash from the late reply is captured and
        // asserted, and the old handler is put back afterwards.
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        var crash: Throwable? = null
        main.setUncaughtExceptionHandler { _, e -> crash = e }
        activity.findViewById<View>(R.id.fab).performClick()
        // About opens right after the refresh, so the answer can arrive while the main screen is
        // not showing.
        AppScreen.tap(activity.findViewById(R.id.ib_about))
        AppScreen.waitForConfig(activity, reloaded)
        activity.onBackPressedDispatcher.onBackPressed()
        // A condition that is already true just idles the main looper, which lets the back
        // navigation finish.
        AppScreen.waitFor { true }
        main.uncaughtExceptionHandler = handler
        assertNull(crash)
        assertEquals(listOf("Boss guide", "First steps", "Questions and answers"), AppScreen.titles(activity, R.id.rv_posts))
        assertEquals(true, activity.shown(R.id.rv_service))
    }
}
