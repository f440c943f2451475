/*
 * Wraps item_post, a CardView item with an info container, an image at iv_post, and note and title
 * text. bind checks container_info first, then casts the root to CardView, then finds iv_post,
 * tv_note and tv_title. It throws a NullPointerException that names the first missing id. The card
 * root is stored twice, as the private rootCardView and the public cardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPostBinding {
    public final LinearLayout containerInfo;
    /**
     * Same object as rootCardView; bind passes the cast root for both.
     */
    public final CardView cardView;
    public final TextView noteText;
    public final ImageView postImage;
    private final CardView rootCardView;
    public final TextView titleText;

    /**
     * The order is root, info container, root again, image, note text, title text.
     */
    private ItemPostBinding(CardView cardView2, LinearLayout linearLayout, CardView cardView3, ImageView imageView, TextView textView, TextView textView2) {
        this.rootCardView = cardView2;
        this.containerInfo = linearLayout;
        this.cardView = cardView3;
        this.postImage = imageView;
        this.noteText = textView;
        this.titleText = textView2;
    }

    public CardView getRootCardView() {
        return this.rootCardView;
    }

    /**
     * There is no parentless overload, so callers pass the parent whose layout params the item
     * gets. With attachToParent true it is also added, which places it outside adapter control.
     */
    public static ItemPostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_post, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemPostBinding bind(View view) {
        // i is set before each lookup, so the throw reports the id that failed; a missing tv_note
        // leaves i as R.id.tv_note.
        int i = R.id.container_info;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.container_info);
        if (linearLayout != null) {
            // A root of another type fails here with ClassCastException, but only if
            // container_info was found first.
            CardView cardView = (CardView) view;
            i = R.id.iv_post;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_post);
            if (imageView != null) {
                i = R.id.tv_note;
                TextView textView = ViewBindings.findChildViewById(view, R.id.tv_note);
                if (textView != null) {
                    i = R.id.tv_title;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView2 != null) {
                        return new ItemPostBinding(cardView, linearLayout, cardView, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
