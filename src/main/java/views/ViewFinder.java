package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * The lookup that view binding uses: a view with the id among the root's descendants, the root
 * itself left out. Null when there is none.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
