/*
 * Supplies the lazily created view model for the instructions activity. It asks ViewModelProviders
 * using the activity's factory, so the instance is kept across configuration changes rather than
 * rebuilt.
 */
package com.norvavik.amedigital.ui.cabify.instructions;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstructionsViewModelInitializer extends Lambda<CabifyInstructionsViewModel> implements Function0<CabifyInstructionsViewModel> {
    final CabifyInstructionsActivity activity;

    @Override
    public final CabifyInstructionsViewModel invoke() {
        CabifyInstructionsActivity activity = this.activity;
        return ViewModelProviders.of(activity, activity.getViewModelFactory()).get(CabifyInstructionsViewModel.class);
    }


    InstructionsViewModelInitializer(CabifyInstructionsActivity activity) {
        // Arity 0 marks this as a no-argument function for the lazy.
        super(0);
        this.activity = activity;
    }
}
