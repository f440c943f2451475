package app.navigation;

import runtime.ConstructorMarker;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import routing.ActionDirections;
import routing.Directions;

/**
 * Navigation actions from the main screen; the only instance is the static Companion below.
 */
public final class MainFragmentDirections {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this overload only exposes the private constructor so
         * the static field can be built.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new ActionDirections holding just the action id, with no arguments
         * attached.
         */
        public final Directions actionMainToAbout() {
            return new ActionDirections(R.id.action_main_to_about);
        }

        public final Directions actionMainToHelp() {
            return new ActionDirections(R.id.action_main_to_help);
        }

        public final Directions actionMainToPosts() {
            return new ActionDirections(R.id.action_main_to_posts);
        }

        public final Directions actionMainToReview() {
            return new ActionDirections(R.id.action_main_to_review);
        }

        public final Directions actionMainToService() {
            return new ActionDirections(R.id.action_main_to_service);
        }
    }
}
