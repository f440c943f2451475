/* Stand-in for the YouTube Android Player API (not served): why an initialisation failed. */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    INVALID_DEVELOPER_KEY
}
