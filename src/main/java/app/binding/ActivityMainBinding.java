/*
 * Wraps the activity_main layout: inflate builds the view tree and hands it to bind, which finds
 * each required child by id and stores the views in final fields. bind checks container_ads,
 * container_footer and pb in that order, stops at the first one absent and names it in the
 * exception. The root view is cast to RelativeLayout and kept twice, as the private root and as
 * the public rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
    public final LinearLayout containerAds;
    public final LinearLayout containerFooter;
    public final ProgressBar progressBar;
    /**
     * Same object as rootContainer; bind passes the root view for both parameters.
     */
    private final RelativeLayout rootLayout;
    public final RelativeLayout rootContainer;

    private ActivityMainBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout2, ProgressBar progressBar) {
        this.rootLayout = relativeLayout;
        this.containerAds = linearLayout;
        this.containerFooter = linearLayout2;
        this.rootContainer = relativeLayout2;
        this.progressBar = progressBar;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated unattached, so the parent only supplies layout params. When attachToParent is true
     * the view is added afterward, and viewGroup must then be non-null.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMainBinding bind(View view) {
        // i always holds the id being looked up, so a null result leaves that id for the throw; if
        // only the progress bar is absent, the message names pb.
        int i = R.id.container_ads;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.container_ads);
        if (linearLayout != null) {
            i = R.id.container_footer;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.container_footer);
            if (linearLayout2 != null) {
                // This cast runs only after both containers are found, so a root that is not a
                // RelativeLayout fails here with ClassCastException rather than the
                // NullPointerException below.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = R.id.pb;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.pb);
                if (progressBar != null) {
                    return new ActivityMainBinding(relativeLayout, linearLayout, linearLayout2, relativeLayout, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
