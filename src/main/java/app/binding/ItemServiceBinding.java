/*
 * Wraps item_service, a RelativeLayout item with an icon at iv_service and text at tv_title. bind
 * casts the root first, then looks up both children and throws a NullPointerException naming the
 * first one missing. The root is kept twice, as the private rootLayout and the public
 * containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import androidx.viewbinding.ViewBindings;

public final class ItemServiceBinding {
    /**
     * Same object as rootLayout; bind passes the cast root for both.
     */
    public final RelativeLayout containerLayout;
    public final ImageView iconImage;
    private final RelativeLayout rootLayout;
    public final TextView titleText;

    private ItemServiceBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageView imageView, TextView textView) {
        this.rootLayout = relativeLayout;
        this.containerLayout = relativeLayout2;
        this.iconImage = imageView;
        this.titleText = textView;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Requires a parent for layout params, since no parentless overload exists. With
     * attachToParent true the view is also added to it.
     */
    public static ItemServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_service, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemServiceBinding bind(View view) {
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // even when children are also missing.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int i = R.id.iv_service;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_service);
        if (imageView != null) {
            i = R.id.tv_title;
            // When the icon exists but tv_title does not, i has already moved to R.id.tv_title, so
            // the message names tv_title.
            TextView textView = ViewBindings.findChildViewById(view, R.id.tv_title);
            if (textView != null) {
                return new ItemServiceBinding(relativeLayout, relativeLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
