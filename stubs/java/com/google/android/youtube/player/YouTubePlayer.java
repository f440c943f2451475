/*
 * Stand-in for the YouTube Android Player API, which no registry serves: the player members that
 * PostFragment calls. YouTubePlayerSupportFragment holds the player and shows its state as text.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void release();

    void setFullscreen(boolean fullscreen);

    void setPlayerStyle(PlayerStyle style);

    /** Loads the video and plays it. */
    void loadVideo(String videoId);

    /** Loads the video's thumbnail only; it plays on the user's tap. */
    void cueVideo(String videoId);

    enum PlayerStyle { DEFAULT, MINIMAL }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
