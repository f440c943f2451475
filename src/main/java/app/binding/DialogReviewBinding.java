/*
 * Wraps the dialog_review layout, which has two buttons, five star image buttons and two text
 * views. inflate inflates without attaching and then calls bind, which finds the eight children by
 * id in a fixed order: btn_negative, btn_positive, ib_star1 through ib_star5, tv_message,
 * tv_result. The first id that cannot be found ends the chain and is named in a
 * NullPointerException. Only when all eight exist is the root cast to LinearLayout and the binding
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view. All fields are final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
public final class DialogReviewBinding {
    public final Button btnNegative;
    public final Button btnPositive;
    public final TextView messageText;
    public final TextView resultText;
    private final LinearLayout rootLayout;
    public final ImageButton starButton1;
    public final ImageButton starButton2;
    public final ImageButton starButton3;
    public final ImageButton starButton4;
    public final ImageButton starButton5;

    /**
     * Parameter order is root, the two buttons, the five stars, then the two text views. This
     * differs from the field declaration order, and bind must pass arguments in this order.
     */
    private DialogReviewBinding(LinearLayout linearLayout, Button button, Button button2, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.btnNegative = button;
        this.btnPositive = button2;
        this.starButton1 = imageButton;
        this.starButton2 = imageButton2;
        this.starButton3 = imageButton3;
        this.starButton4 = imageButton4;
        this.starButton5 = imageButton5;
        this.messageText = textView;
        this.resultText = textView2;
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Parentless shortcut: the root's layout_ attributes are not applied until the view is placed
     * in a parent.
     */
    public static DialogReviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated unattached so the parent only supplies layout params. With attachToParent true the
     * view is added afterward, and viewGroup must be non-null.
     */
    public static DialogReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_review, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogReviewBinding bind(View view) {
        // i tracks the id under lookup. If ib_star3 is absent, the first four lookups pass, i is
        // R.id.ib_star3 when the chain falls through, and the message carries that resource name.
        int i = R.id.btn_negative;
        Button button = ViewBindings.findChildViewById(view, R.id.btn_negative);
        if (button != null) {
            i = R.id.btn_positive;
            Button button2 = ViewBindings.findChildViewById(view, R.id.btn_positive);
            if (button2 != null) {
                i = R.id.ib_star1;
                ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.ib_star1);
                if (imageButton != null) {
                    i = R.id.ib_star2;
                    ImageButton imageButton2 = ViewBindings.findChildViewById(view, R.id.ib_star2);
                    if (imageButton2 != null) {
                        i = R.id.ib_star3;
                        ImageButton imageButton3 = ViewBindings.findChildViewById(view, R.id.ib_star3);
                        if (imageButton3 != null) {
                            i = R.id.ib_star4;
                            ImageButton imageButton4 = ViewBindings.findChildViewById(view, R.id.ib_star4);
                            if (imageButton4 != null) {
                                i = R.id.ib_star5;
                                ImageButton imageButton5 = ViewBindings.findChildViewById(view, R.id.ib_star5);
                                if (imageButton5 != null) {
                                    i = R.id.tv_message;
                                    TextView textView = ViewBindings.findChildViewById(view, R.id.tv_message);
                                    if (textView != null) {
                                        i = R.id.tv_result;
                                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_result);
                                        if (textView2 != null) {
                                            // The LinearLayout cast happens only here, after every
                                            // child is found, so a root of another type surfaces
                                            // as ClassCastException rather than the missing-view
                                            // error.
                                            return new DialogReviewBinding((LinearLayout) view, button, button2, imageButton, imageButton2, imageButton3, imageButton4, imageButton5, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
