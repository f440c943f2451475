/*
 * Wraps the private app_preferences file. Each property reads with a default (0, 0L, false) and
 * writes through apply. apply saves on disk later, but later reads in this process see the new
 * value at once.
 */
package preferences

import android.content.Context

/** The app's settings, kept in SharedPreferences. */
class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    var launchCount: Int
        get() = prefs.getInt("launch_count", 0)
        set(value) = prefs.edit().putInt("launch_count", value).apply()

    var lastInterstitialTime: Long
        get() = prefs.getLong("last_interstitial_time", 0L)
        set(value) = prefs.edit().putLong("last_interstitial_time", value).apply()

    var isLargeText: Boolean
        get() = prefs.getBoolean("large_text", false)
        set(value) = prefs.edit().putBoolean("large_text", value).apply()
}
