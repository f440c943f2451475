/*
 * Supplies the activity's ViewModelStore as a zero-argument function, so view models obtained
 * through it live in the activity's store rather than the fragment's.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Поставляет ViewModelStore активности */
final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public ViewModelStoreSupplier(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // is invoked.
        return this.fragment.requireActivity().getViewModelStore();
    }

    private final Fragment fragment;
}
