/*
 * Gives typed access to the item_tag layout: a CardView root holding a TextView with ID tv_title.
 * inflate builds the view and hands it to bind, which looks up the child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

public final class ItemTagBinding {

    private final CardView rootView;

    /**
     * Holds the same object as rootView, because bind passes the root for both.
     */
    public final CardView cardView;

    public final TextView title;

    private ItemTagBinding(CardView rootView, CardView cardView, TextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.title = title;
    }

    public static ItemTagBinding bind(View view) {
        // The cast throws ClassCastException if the layout's root is not a CardView.
        CardView rootView = (CardView)view;
        TextView title = ViewBindings.findChildViewById(view, R.id.tv_title);
        // Fails at bind time, naming the missing ID, rather than returning a binding with a null
        // title.
        if(title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_title));
        }
        return new ItemTagBinding(rootView, rootView, title);
    }

    // Inflates item_tag without attaching, then adds it to the parent when requested.
    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View view = inflater.inflate(R.layout.item_tag, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ItemTagBinding.bind(view);
    }

    public CardView getRootView() {
        return this.rootView;
    }
}
