package model

/** Interstitial pacing: the config gives the delays in seconds, kept here in milliseconds. */
class AdConfig(val minActionCount: Int, delaySeconds: Int, delayOnClickedSeconds: Int) {
    val interval: Long = delaySeconds * 1000L
    val clickedInterval: Long = delayOnClickedSeconds * 1000L
    var readyCount: Int = 0
}
