/*
 * Wraps fragment_main, the largest layout here. It has a CoordinatorLayout root with a toolbar,
 * three image buttons, a favicon image and a floating action button. It also holds three
 * RecyclerViews for posts, services and tags, two containers, and error, message and title text.
 * bind looks up fourteen children by id in a fixed chain and throws a NullPointerException naming
 * the first one missing. The root is cast right after the first child is found and is stored
 * twice, as the private rootCoordinator and the public coordinatorLayout. inflate calls bind, so
 * the same checks run on either path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding {
    public final ImageButton aboutButton;
    public final LinearLayout containerOption;
    public final LinearLayout containerTags;
    /**
     * Same object as rootCoordinator. bind passes coordinatorLayout2 for both, so code using
     * either one sees the same view.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final TextView errorText;
    /**
     * The view at id fab must be this Material class or a subclass, since the generic lookup in
     * bind is cast to it.
     */
    public final FloatingActionButton fab;
    public final ImageView faviconImage;
    public final ImageButton helpButton;
    public final TextView messageText;
    public final RecyclerView postsRecyclerView;
    public final ImageButton reviewButton;
    private final CoordinatorLayout rootCoordinator;
    public final RecyclerView serviceRecyclerView;
    public final RecyclerView tagsRecyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * There are sixteen parameters: fourteen looked-up children plus the root given twice. The
     * order is root, option container, root again, tags container, fab, the about, help and review
     * buttons, favicon, the posts, service and tags lists, toolbar, then error, message and title
     * text. A new view must go into the fields, this list and the call in bind at matching
     * positions.
     */
    private FragmentMainBinding(CoordinatorLayout coordinatorLayout2, LinearLayout linearLayout, CoordinatorLayout coordinatorLayout3, LinearLayout linearLayout2, FloatingActionButton floatingActionButton, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageView imageView, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, Toolbar toolbar2, TextView textView, TextView textView2, TextView textView3) {
        this.rootCoordinator = coordinatorLayout2;
        this.containerOption = linearLayout;
        this.coordinatorLayout = coordinatorLayout3;
        this.containerTags = linearLayout2;
        this.fab = floatingActionButton;
        this.aboutButton = imageButton;
        this.helpButton = imageButton2;
        this.reviewButton = imageButton3;
        this.faviconImage = imageView;
        this.postsRecyclerView = recyclerView;
        this.serviceRecyclerView = recyclerView2;
        this.tagsRecyclerView = recyclerView3;
        this.toolbar = toolbar2;
        this.errorText = textView;
        this.messageText = textView2;
        this.titleText = textView3;
    }

    public CoordinatorLayout getRootCoordinator() {
        return this.rootCoordinator;
    }

    /**
     * Passes no parent, so layout params from the root's layout_ attributes are left unresolved
     * here.
     */
    public static FragmentMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated unattached so the parent only supplies layout params. When attachToParent is true
     * it is added afterward, and viewGroup must then be non-null. The one-argument overload passes
     * null and false.
     */
    public static FragmentMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentMainBinding bind(View view) {
        // i is reassigned before every lookup and read only by the throw. If rv_service is the
        // only absent view, eight lookups pass, i is R.id.rv_service, and the message names it.
        int i = R.id.container_option;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.container_option);
        if (linearLayout != null) {
            // The cast sits after the first lookup and before the rest. A root that is not a
            // CoordinatorLayout throws ClassCastException only when container_option exists;
            // otherwise the missing-view error comes first.
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) view;
            i = R.id.container_tags;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.container_tags);
            if (linearLayout2 != null) {
                i = R.id.fab;
                FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view, R.id.fab);
                if (floatingActionButton != null) {
                    i = R.id.ib_about;
                    ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.ib_about);
                    if (imageButton != null) {
                        i = R.id.ib_help;
                        ImageButton imageButton2 = ViewBindings.findChildViewById(view, R.id.ib_help);
                        if (imageButton2 != null) {
                            i = R.id.ib_review;
                            ImageButton imageButton3 = ViewBindings.findChildViewById(view, R.id.ib_review);
                            if (imageButton3 != null) {
                                i = R.id.iv_favicon;
                                ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_favicon);
                                if (imageView != null) {
                                    i = R.id.rv_posts;
                                    // The three RecyclerViews are found back to back: posts,
                                    // service, tags. Their order only decides which id the
                                    // exception names when more than one is missing.
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_posts);
                                    if (recyclerView != null) {
                                        i = R.id.rv_service;
                                        RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, R.id.rv_service);
                                        if (recyclerView2 != null) {
                                            i = R.id.rv_tags;
                                            RecyclerView recyclerView3 = ViewBindings.findChildViewById(view, R.id.rv_tags);
                                            if (recyclerView3 != null) {
                                                i = R.id.toolbar;
                                                Toolbar toolbar2 = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar2 != null) {
                                                    i = R.id.tv_error;
                                                    TextView textView = ViewBindings.findChildViewById(view, R.id.tv_error);
                                                    if (textView != null) {
                                                        i = R.id.tv_message;
                                                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_message);
                                                        if (textView2 != null) {
                                                            i = R.id.tv_title;
                                                            TextView textView3 = ViewBindings.findChildViewById(view, R.id.tv_title);
                                                            if (textView3 != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views.
                                                                return new FragmentMainBinding(coordinatorLayout2, linearLayout, coordinatorLayout2, linearLayout2, floatingActionButton, imageButton, imageButton2, imageButton3, imageView, recyclerView, recyclerView2, recyclerView3, toolbar2, textView, textView2, textView3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through the closing braces to this single throw.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
