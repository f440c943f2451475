/*
 * Checks the ad behaviour through real screens under Robolectric: the banner in container_ads,
 * interstitial pacing as recorded in AppPreferences.lastInterstitialTime, and SDK setup counted
 * from log lines. The MainApplication companion fields outlive activities, so each test resets
 * them first, and After serves the unchanged config again. An action is a tap on the first tag.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.application.MainApplication
import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.MainActivity
import model.ConfigResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /** A new process: the ad state of MainApplication starts over. */
    @Before
    fun newProcess() {
        MainApplication.sdkInitialized = false
        MainApplication.actionCount = 0
        MainApplication.adClicked = false
    }

    @After
    fun restoreConfig() = AppScreen.serveConfig()

    private fun MainActivity.ads() = findViewById<ViewGroup>(R.id.container_ads)!!
    /**
     * Counts init lines under the ad SDK's log tag; tests compare this count before and after a
     * step.
     */
    private fun sdkInits() = ShadowLog.getLogsForTag("IronSource").count { it.msg.startsWith("init ") }

    /** One action: a tap on the first tag. */
    private fun MainActivity.act() = AppScreen.tap(findViewById<RecyclerView>(R.id.rv_tags)!!.getChildAt(0))

    @Test
    fun bannerShowsOnceTheSdkIsInitialisedOnceAndGoesWithTheActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppScreen.waitForConfig(controller.get(), ConfigResult.Idle)
        assertEquals(View.VISIBLE, controller.get().ads().visibility)
        assertEquals(listOf("Ad"), AppScreen.texts(controller.get().ads()))
        // The count of 2 after the first launch must hold through the reload and the recreate
        // below, which shows that setup does not run again.
        assertEquals(2, sdkInits())

        // A reload replaces the banner; it does not stack a second one.
        val loaded = AppScreen.viewModel(controller.get()).configState.value
        controller.get().findViewById<View>(R.id.fab).performClick()
        AppScreen.waitForConfig(controller.get(), loaded)
        assertEquals(listOf("Ad"), AppScreen.texts(controller.get().ads()))

        // The old banner is kept so that, after recreate, its empty child list shows that it went
        // with the old activity.
        val banner = controller.get().ads().getChildAt(0) as ViewGroup
        controller.recreate()
        AppScreen.waitForConfig(controller.get(), ConfigResult.Idle)
        assertEquals(0, banner.childCount)
        assertEquals(2, sdkInits())
        assertEquals(View.VISIBLE, controller.get().ads().visibility)
    }

    @Test
    fun bannerHidesWhenItFailsOrAdsAreOff() {
        // Clearing the active network makes the launch fail as offline; the old info is saved to
        // restore it for the rest of the test.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = AppScreen.launch()
        assertEquals(View.GONE, offline.ads().visibility)
        assertEquals(0, offline.ads().childCount)
        shadowOf(connectivity).setActiveNetworkInfo(network)

        newProcess()
        val inits = sdkInits()

        // Each change turns ads off in its own way, by the flag or by an empty app key. The banner
        // must hide, and no new init may be logged.
        for (change in listOf<(org.json.JSONObject) -> Unit>({ it.put("ads_enabled", false) }, { it.put("ads_ironsource_app_key", "") })) {
            AppScreen.serveConfig(change)
            assertEquals(View.GONE, AppScreen.launch().ads().visibility)
        }
        assertEquals(inits, sdkInits())
    }

    @Test
    fun interstitialShowsAtTheStartCountThenAfterItsDelays() {
        val activity = AppScreen.launch()
        val prefs = AppPreferences(activity)
        // Two actions stay below the start count, so no interstitial shows and the stored time
        // keeps its default of 0.
        activity.act()
        activity.act()
        assertEquals(0L, prefs.lastInterstitialTime)

        // The third action reaches the start count and records the time of the show.
        activity.act()
        val shown = prefs.lastInterstitialTime
        assertNotEquals(0L, shown)

        // Within the 60 s delay: none; the next one was loaded when the last one closed.
        activity.act()
        assertEquals(shown, prefs.lastInterstitialTime)
        // Moving the last show 61 s back puts it past the 60 s delay, so the next action shows
        // again and stores a time within the last 5 s.
        prefs.lastInterstitialTime = System.currentTimeMillis() - 61_000
        activity.act()
        assertNotEquals(System.currentTimeMillis() - 61_000, prefs.lastInterstitialTime)
        assertEquals(true, System.currentTimeMillis() - prefs.lastInterstitialTime < 5_000)

        // After a click the delay is 120 s.
        MainApplication.adClicked = true
        // 61 s is inside the 120 s delay, so the time must stay; 121 s back is past it, and the
        // next action shows.
        val past = System.currentTimeMillis() - 61_000
        prefs.lastInterstitialTime = past
        activity.act()
        assertEquals(past, prefs.lastInterstitialTime)
        prefs.lastInterstitialTime = past - 60_000
        activity.act()
        assertEquals(true, System.currentTimeMillis() - prefs.lastInterstitialTime < 5_000)
    }

    @Test
    fun interstitialNeedsThreePositiveValuesAndAResumedActivity() {
        // A delay of 0 after a click is not positive, so even four actions show nothing.
        AppScreen.serveConfig { it.put("ads_interstitial_delay_on_clicked", 0) }
        val activity = AppScreen.launch()
        repeat(4) { activity.act() }
        assertEquals(0L, AppPreferences(activity).lastInterstitialTime)

        AppScreen.serveConfig()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppScreen.waitForConfig(controller.get(), ConfigResult.Idle)
        // While the activity is paused, four showAds calls show nothing; after resume, a single
        // call is enough.
        controller.pause()
        repeat(4) { AppScreen.viewModel(controller.get()).showAds() }
        assertEquals(0L, AppPreferences(controller.get()).lastInterstitialTime)
        controller.resume()
        AppScreen.viewModel(controller.get()).showAds()
        assertNotEquals(0L, AppPreferences(controller.get()).lastInterstitialTime)
    }
}
