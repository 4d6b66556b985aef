/*
 * Injects a CabifyInstructionsActivity's dependencies; the nested Builder turns each activity
 * instance into its own injector.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.cabify.instructions.CabifyInstructionsActivity;
import dagger.android.AndroidInjector;

public interface CabifyInstructionsActivityInjector extends AndroidInjector<CabifyInstructionsActivity> {
    interface Builder extends AndroidInjector.Factory<CabifyInstructionsActivity> {
    }
}
