/*
 * Robolectric check of a first launch through AppScreen: one launch is counted in AppPreferences,
 * and the posts list shows its three titles in this order.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startCountsTheLaunchAndListsTheOnlinePostsInOrder() {
        val activity = AppScreen.launch()

        assertEquals(1, AppPreferences(activity).launchCount)
        assertEquals(listOf("Boss guide", "First steps", "Questions and answers"), AppScreen.titles(activity, R.id.rv_posts))
    }
}
