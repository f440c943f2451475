/*
 * Supplies the androidx navigation actions that lead from the main screen. They are exposed
 * through a static Companion whose methods each wrap one action id in NavDirections with no
 * arguments.
 */
package app.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class MainFragmentDirections {

    /**
     * The single shared Companion instance; the null it passes as the marker is not read.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a kotlin DefaultConstructorMarker only to reach the private constructor from
         * outside the class; the argument itself is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new ActionOnlyNavDirections holding just the action id, with no arguments
         * attached.
         */
        public final NavDirections actionMainToAbout() {
            return new ActionOnlyNavDirections(R.id.action_main_to_about);
        }

        public final NavDirections actionMainToHelp() {
            return new ActionOnlyNavDirections(R.id.action_main_to_help);
        }

        public final NavDirections actionMainToPosts() {
            return new ActionOnlyNavDirections(R.id.action_main_to_posts);
        }

        public final NavDirections actionMainToReview() {
            return new ActionOnlyNavDirections(R.id.action_main_to_review);
        }

        public final NavDirections actionMainToService() {
            return new ActionOnlyNavDirections(R.id.action_main_to_service);
        }
    }
}
