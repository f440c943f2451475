/*
 * Wraps fragment_about, whose root is a NestedScrollView holding six text views. bind looks up
 * tv_email, tv_privacy, tv_services, tv_slogan, tv_version and tv_website in that order. It casts
 * the root only once all are found and stores everything in final fields. inflate also goes
 * through bind, so every construction path runs the same required-view checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAboutBinding {
    public final TextView emailText;
    public final TextView privacyText;
    /**
     * The scrolling root, exposed through getRootScrollView rather than as a public field.
     */
    private final NestedScrollView rootScrollView;
    public final TextView servicesText;
    public final TextView sloganText;
    public final TextView versionText;
    public final TextView websiteText;

    /**
     * The six TextView parameters run alphabetically by id, email through website, matching the
     * lookup order in bind.
     */
    private FragmentAboutBinding(NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootScrollView = nestedScrollView;
        this.emailText = textView;
        this.privacyText = textView2;
        this.servicesText = textView3;
        this.sloganText = textView4;
        this.versionText = textView5;
        this.websiteText = textView6;
    }

    public NestedScrollView getRootScrollView() {
        return this.rootScrollView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes are not resolved into layout params here.
     */
    public static FragmentAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflated unattached so the parent only supplies layout params. With attachToParent true it
     * is added afterward, and viewGroup must be non-null.
     */
    public static FragmentAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentAboutBinding bind(View view) {
        // Each branch sets i before its lookup. If tv_version alone is missing, the first four
        // lookups succeed, i becomes R.id.tv_version, that null check fails and the throw names
        // tv_version.
        int i = R.id.tv_email;
        TextView textView = ViewBindings.findChildViewById(view, R.id.tv_email);
        if (textView != null) {
            i = R.id.tv_privacy;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_privacy);
            if (textView2 != null) {
                i = R.id.tv_services;
                TextView textView3 = ViewBindings.findChildViewById(view, R.id.tv_services);
                if (textView3 != null) {
                    i = R.id.tv_slogan;
                    TextView textView4 = ViewBindings.findChildViewById(view, R.id.tv_slogan);
                    if (textView4 != null) {
                        i = R.id.tv_version;
                        TextView textView5 = ViewBindings.findChildViewById(view, R.id.tv_version);
                        if (textView5 != null) {
                            i = R.id.tv_website;
                            TextView textView6 = ViewBindings.findChildViewById(view, R.id.tv_website);
                            if (textView6 != null) {
                                // The cast to NestedScrollView comes after all six lookups, so a
                                // root of another type raises ClassCastException instead of the
                                // missing-view message.
                                return new FragmentAboutBinding((NestedScrollView) view, textView, textView2, textView3, textView4, textView5, textView6);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
