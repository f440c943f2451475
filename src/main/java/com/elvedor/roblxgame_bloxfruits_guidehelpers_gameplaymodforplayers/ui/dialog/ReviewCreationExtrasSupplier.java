/*
 * Supplies the CreationExtras used when ReviewDialogFragment creates its MainVM, as a no-argument
 * Kotlin function object passed to createViewModelLazy.
 */
package com.elvedor.roblxgame_bloxfruits_guidehelpers_gameplaymodforplayers.ui.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ReviewCreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null, and ReviewDialogFragment passes null, so there the activity's default extras
     * are always the result.
     */
    final Function0 extrasProducer;
    final Fragment fragment;

    public ReviewCreationExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    // Uses the producer's extras when given, else the activity's defaults.
    @Override
    @NotNull
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // view model lazy is first read.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
