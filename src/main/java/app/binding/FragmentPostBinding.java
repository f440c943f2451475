/*
 * Wraps fragment_post, a CoordinatorLayout screen with a toolbar, back and size buttons, an option
 * container, and title and content text. It also holds an image at iv_video and a FrameLayout at
 * youtube_player. bind finds these eight children in a fixed order and stops at the first missing
 * one with a NullPointerException that names its id. After all are found, the root is cast to
 * CoordinatorLayout and handed with the children to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPostBinding {
    public final ImageButton backButton;
    public final TextView contentText;
    public final LinearLayout containerOption;
    public final ImageButton sizeButton;
    private final CoordinatorLayout rootCoordinator;
    public final Toolbar toolbar;
    public final TextView titleText;
    /**
     * A plain FrameLayout from id youtube_player; the binding only holds it and adds nothing to
     * it.
     */
    public final FrameLayout youtubePlayer;
    /**
     * Declared last but passed fifth to the constructor, between the size button and the toolbar,
     * matching where bind looks it up.
     */
    public final ImageView videoImage;

    /**
     * Parameter order follows bind's lookup order, not field order: root, option container, back,
     * size, video image, toolbar, content, title, then the frame.
     */
    private FragmentPostBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, ImageView imageView, Toolbar toolbar2, TextView textView, TextView textView2, FrameLayout frameLayout) {
        this.rootCoordinator = coordinatorLayout;
        this.containerOption = linearLayout;
        this.backButton = imageButton;
        this.sizeButton = imageButton2;
        this.videoImage = imageView;
        this.toolbar = toolbar2;
        this.contentText = textView;
        this.titleText = textView2;
        this.youtubePlayer = frameLayout;
    }

    public CoordinatorLayout getRootCoordinator() {
        return this.rootCoordinator;
    }

    public static FragmentPostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Unattached inflate, then optional addView. If attachToParent, viewGroup must be non-null.
     */
    public static FragmentPostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_post, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentPostBinding bind(View view) {
        // i carries the id of the lookup in progress. If iv_video is absent, i is R.id.iv_video
        // when the chain falls through and the thrown message names it.
        int i = R.id.container_option;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.container_option);
        if (linearLayout != null) {
            i = R.id.ib_back;
            ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.ib_back);
            if (imageButton != null) {
                i = R.id.ib_size;
                ImageButton imageButton2 = ViewBindings.findChildViewById(view, R.id.ib_size);
                if (imageButton2 != null) {
                    i = R.id.iv_video;
                    ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_video);
                    if (imageView != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar2 = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar2 != null) {
                            i = R.id.tv_content;
                            TextView textView = ViewBindings.findChildViewById(view, R.id.tv_content);
                            if (textView != null) {
                                i = R.id.tv_title;
                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (textView2 != null) {
                                    i = R.id.youtube_player;
                                    // This is the last lookup. The generic result is cast to
                                    // FrameLayout, so a different widget class at this id throws
                                    // ClassCastException.
                                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.youtube_player);
                                    if (frameLayout != null) {
                                        // The root cast happens only after all eight children are
                                        // found.
                                        return new FragmentPostBinding((CoordinatorLayout) view, linearLayout, imageButton, imageButton2, imageView, toolbar2, textView, textView2, frameLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
