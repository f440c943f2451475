/*
 * Supplies the view-model factory as a zero-argument function, using the host activity's default
 * factory so that view models are built the way the activity builds them.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public ViewModelFactorySupplier(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ViewModelProvider.Factory invoke() {
        // The activity is looked up on each call, so the fragment must be attached by then.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    private final Fragment fragment;
}
