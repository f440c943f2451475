/*
 * Wraps the dialog_service layout. inflate creates the tree unattached, optionally adds it to the
 * parent, and then calls bind. bind finds btn_confirm, btn_exit and tv_message in that order
 * before casting the root to LinearLayout. A missing child stops the chain, and its id is named in
 * a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import androidx.viewbinding.ViewBindings;

public final class DialogServiceBinding {
    public final Button btnConfirm;
    public final Button btnExit;
    public final TextView messageText;
    private final LinearLayout rootLayout;

    /**
     * Arguments follow root, confirm button, exit button, message text; bind supplies them in the
     * same order.
     */
    private DialogServiceBinding(LinearLayout linearLayout, Button button, Button button2, TextView textView) {
        this.rootLayout = linearLayout;
        this.btnConfirm = button;
        this.btnExit = button2;
        this.messageText = textView;
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    public static DialogServiceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Unattached inflate, then optional addView. If attachToParent, viewGroup must be non-null.
     */
    public static DialogServiceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_service, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogServiceBinding bind(View view) {
        // The id in i is updated before each lookup, so if btn_exit is absent the thrown message
        // names btn_exit, not btn_confirm.
        int i = R.id.btn_confirm;
        Button button = ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (button != null) {
            i = R.id.btn_exit;
            Button button2 = ViewBindings.findChildViewById(view, R.id.btn_exit);
            if (button2 != null) {
                i = R.id.tv_message;
                TextView textView = ViewBindings.findChildViewById(view, R.id.tv_message);
                if (textView != null) {
                    // The root cast comes last, so a root that is not a LinearLayout fails with
                    // ClassCastException here only after all three children are found.
                    return new DialogServiceBinding((LinearLayout) view, button, button2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
