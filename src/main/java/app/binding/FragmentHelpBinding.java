/*
 * Wraps fragment_help, a CoordinatorLayout screen with a toolbar, back and size image buttons, an
 * option container, and title and content text. bind finds container_option, ib_back, ib_size,
 * toolbar, tv_content and tv_title in turn. The first one not found is named in a
 * NullPointerException and nothing is built. Once all six exist, the root is cast to
 * CoordinatorLayout and passed with the children to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHelpBinding {
    public final ImageButton backButton;
    public final TextView contentText;
    public final LinearLayout containerOption;
    public final ImageButton sizeButton;
    private final CoordinatorLayout rootCoordinator;
    /**
     * The androidx Toolbar. bind's generic lookup is cast to this type, so a toolbar element of
     * another widget class fails with ClassCastException.
     */
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * Parameters come as root, option container, back button, size button, toolbar, content text,
     * title text, the same order in which bind finds them.
     */
    private FragmentHelpBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, Toolbar toolbar2, TextView textView, TextView textView2) {
        this.rootCoordinator = coordinatorLayout;
        this.containerOption = linearLayout;
        this.backButton = imageButton;
        this.sizeButton = imageButton2;
        this.toolbar = toolbar2;
        this.contentText = textView;
        this.titleText = textView2;
    }

    public CoordinatorLayout getRootCoordinator() {
        return this.rootCoordinator;
    }

    public static FragmentHelpBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Unattached inflate, then optional addView. If attachToParent, viewGroup must be non-null.
     */
    public static FragmentHelpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_help, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentHelpBinding bind(View view) {
        // i names the view currently sought, so the exception reports the first missing id in this
        // order; once one lookup fails, later ids are never checked.
        int i = R.id.container_option;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.container_option);
        if (linearLayout != null) {
            i = R.id.ib_back;
            ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.ib_back);
            if (imageButton != null) {
                i = R.id.ib_size;
                ImageButton imageButton2 = ViewBindings.findChildViewById(view, R.id.ib_size);
                if (imageButton2 != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar2 = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar2 != null) {
                        i = R.id.tv_content;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_content);
                        if (textView != null) {
                            i = R.id.tv_title;
                            TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (textView2 != null) {
                                // The root cast happens last, after all six lookups have returned
                                // views.
                                return new FragmentHelpBinding((CoordinatorLayout) view, linearLayout, imageButton, imageButton2, toolbar2, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
