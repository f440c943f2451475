/*
 * Supplies the CreationExtras used when a view model is created for a fragment. It is a
 * zero-argument function that takes extras from an optional producer and falls back to the host
 * activity's defaults.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CreationExtrasSupplier extends Lambda implements Function0 {
    public CreationExtrasSupplier(final Function0 extrasProducer, final Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    public final CreationExtras invoke() {
        final Function0 function = this.extrasProducer;
        CreationExtras extras = null;
        // A null producer, or a producer that returns null, falls through to the activity's
        // defaults.
        if (function != null && (extras = (CreationExtras) function.invoke()) != null) return extras;
        // This throws if the fragment is not attached when invoked.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    private final Function0 extrasProducer;
    private final Fragment fragment;
}
