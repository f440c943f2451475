/*
 * Stand-in for the YouTube Android Player API (not served): a plain fragment with a player that
 * plays nothing. A blank developer key fails the initialisation, as the real service would; the
 * view shows, as text, the video id and whether it was loaded to play or only cued.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView screen;
    private String state = "";

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.trim().isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_DEVELOPER_KEY);
        } else {
            listener.onInitializationSuccess(this, new Player(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setMinHeight((int) (200 * getResources().getDisplayMetrics().density));
        screen.setText(state);
        return screen;
    }

    private void show(String text) {
        state = text;
        if (screen != null) {
            screen.setText(text);
        }
    }

    private final class Player implements YouTubePlayer {
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private boolean fullscreen;

        @Override
        public void release() {
            show("");
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        /**
         * In this stub, loading or cueing only writes the video id and player style as text. The
         * real player loads the video into its view, and loadVideo also starts playing it.
         */
        @Override
        public void loadVideo(String videoId) {
            show("Playing " + videoId + describe());
        }

        @Override
        public void cueVideo(String videoId) {
            show("Cued " + videoId + describe());
        }

        private String describe() {
            return " (" + style.name().toLowerCase() + " style" + (fullscreen ? ", full screen)" : ")");
        }
    }
}
