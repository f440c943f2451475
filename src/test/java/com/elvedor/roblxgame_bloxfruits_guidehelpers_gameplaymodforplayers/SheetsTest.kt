/*
 * Robolectric tests of MainActivity's two bottom sheets: the store offer opened from a service
 * list row, and the review prompt opened from the review button. They check the texts, colours,
 * started intents and navigation destination that each tap leaves. Each test launches through
 * AppScreen and reads the open sheet's views through dialogRoot. A test that needs other data
 * edits the config JSON in a serveConfig lambda before launching. The config and the telephony
 * network country outlive a single test, so restore resets both after every test.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes drawing onto a Canvas produce real pixels, which drawn needs to
 * compare star colours.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SheetsTest {
    /**
     * A getter rather than a stored value, so each test reads the TelephonyManager of the
     * application Robolectric builds for that test.
     */
    private val telephony
        get() = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    @After
    fun restore() {
        // serveConfig with no change lambda, plus the blank country below, undo what the tests
        // set, such as the country set to de.
        AppScreen.serveConfig()
        shadowOf(telephony).setNetworkCountryIso("")
    }

    /**
     * Sheet views live under AppScreen.dialogRoot, not among the activity's own views. The !!
     * makes a closed sheet or an unknown id fail the test at once.
     */
    private fun MainActivity.sheet(id: Int) = AppScreen.dialogRoot(this)!!.findViewById<View>(id)!!
    private fun MainActivity.sheetText(id: Int) = (sheet(id) as TextView).text.toString()
    /**
     * Only VISIBLE counts as shown, so GONE and INVISIBLE both read as hidden.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /** The colour drawn at the middle of a view. */
    private fun drawn(view: View): Int {
        // A view that is not laid out has width or height 0, and createBitmap then throws; a 48 by
        // 48 star is sampled at pixel 24, 24.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    @Test
    fun servicesListTheOnesAllowedHereAndConfirmOpensTheStore() {
        // With the country de only one service is listed, while the blank country of the next test
        // lists a second one at row 1.
        shadowOf(telephony).setNetworkCountryIso("de")
        val activity = AppScreen.launch()
        assertEquals(listOf("Notes Keeper"), AppScreen.titles(activity, R.id.rv_service))

        AppScreen.tap(activity.findViewById<RecyclerView>(R.id.rv_service)!!.getChildAt(0))
        assertEquals(R.id.serviceDialog, AppScreen.destination(activity))
        val message = (activity.sheet(R.id.tv_message) as TextView).text as Spanned
        assertEquals("Keep your notes in one place.\nInstall it from the store?", message.toString())
        // The span is looked up over the last character; single fails if no foreground span, or
        // more than one, covers it.
        val prompt = message.getSpans(message.length - 1, message.length, ForegroundColorSpan::class.java).single()
        assertEquals(activity.getColor(R.color.dialog_hint_color), prompt.foregroundColor)
        // "Keep your notes in one place.\n" is 30 characters, so the prompt colour starts at 30
        // and leaves the first line uncoloured.
        assertEquals(message.indexOf("Install"), message.getSpanStart(prompt))

        AppScreen.tap(activity.sheet(R.id.btn_confirm))
        assertEquals("market://details?id=com.example.notes", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(R.id.mainFragment, AppScreen.destination(activity))
    }

    @Test
    fun withoutAStoreAppConfirmOpensTheStorePageAndExitCloses() {
        val activity = AppScreen.launch()
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.notes"))
        // Only the https page resolves to an activity. With checkActivities on, starting an intent
        // that resolves to nothing throws, so the market link fails and the page is opened
        // instead.
        shadowOf(activity.packageManager).addResolveInfoForIntent(page, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" }
        })
        shadowOf(activity.application).checkActivities(true)

        AppScreen.tap(activity.findViewById<RecyclerView>(R.id.rv_service)!!.getChildAt(0))
        AppScreen.tap(activity.sheet(R.id.btn_confirm))
        assertEquals(page.dataString, shadowOf(activity).nextStartedActivity.dataString)

        AppScreen.tap(activity.findViewById<RecyclerView>(R.id.rv_service)!!.getChildAt(1))
        assertEquals("Maps for every area.\nInstall it from the store?", activity.sheetText(R.id.tv_message))
        AppScreen.tap(activity.sheet(R.id.btn_exit))
        assertEquals(R.id.mainFragment, AppScreen.destination(activity))
    }

    @Test
    fun servicesNeedAllTheirTextsAndTheSwitch() {
        // A blank thumb on the second service is enough to drop it from the list.
        AppScreen.serveConfig { it.getJSONArray("services").getJSONObject(1).put("thumb", "") }
        assertEquals(listOf("Notes Keeper"), AppScreen.titles(AppScreen.launch(), R.id.rv_service))

        AppScreen.serveConfig { it.put("services_enabled", false) }
        assertEquals(false, AppScreen.launch().shown(R.id.rv_service))
    }

    @Test
    fun reviewSheetShowsTheConfigTextsAndRatesWithStars() {
        val activity = AppScreen.launch()
        AppScreen.tap(activity.findViewById(R.id.ib_review))
        assertEquals(R.id.reviewDialog, AppScreen.destination(activity))
        assertEquals("Do you like this guide?", activity.sheetText(R.id.tv_message))
        assertEquals("Rate now", activity.sheetText(R.id.btn_positive))
        assertEquals("Later", activity.sheetText(R.id.btn_negative))
        val stars = listOf(R.id.ib_star1, R.id.ib_star2, R.id.ib_star3, R.id.ib_star4, R.id.ib_star5).map { activity.sheet(it) }
        val active = activity.getColor(R.color.dialog_icon_color)
        val grey = activity.getColor(R.color.dialog_icon_disabled_color)
        // Before any tap all five stars are active and the result reads Excellent, so the sheet
        // opens at five stars.
        assertEquals(List(5) { active }, stars.map(::drawn))
        assertEquals("Excellent", activity.sheetText(R.id.tv_result))

        // Tapping the second star rates 2, lighting stars 1 and 2 and greying the other three.
        AppScreen.tap(stars[1])
        assertEquals(listOf(active, active, grey, grey, grey), stars.map(::drawn))
        assertEquals("Not good", activity.sheetText(R.id.tv_result))

        AppScreen.tap(stars[3])
        assertEquals(listOf(active, active, active, active, grey), stars.map(::drawn))
        assertEquals("Very good", activity.sheetText(R.id.tv_result))

        AppScreen.tap(activity.sheet(R.id.btn_positive))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.guide", intent.dataString)
        assertEquals(R.id.mainFragment, AppScreen.destination(activity))

        AppScreen.tap(activity.findViewById(R.id.ib_review))
        AppScreen.tap(activity.sheet(R.id.btn_negative))
        assertEquals(R.id.mainFragment, AppScreen.destination(activity))
        // The intent started by Rate now was already taken off the queue by nextStartedActivity,
        // so null here means Later started nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun reviewButtonShowsOnlyForACompleteReview() {
        assertEquals(true, AppScreen.launch().shown(R.id.ib_review))
        // The default config shows the button, and each of these changes alone hides it.
        for (change in listOf<(org.json.JSONObject) -> Unit>({ it.put("review_enabled", false) }, { it.put("review_package", "") })) {
            AppScreen.serveConfig(change)
            assertEquals(false, AppScreen.launch().shown(R.id.ib_review))
        }
    }
}
