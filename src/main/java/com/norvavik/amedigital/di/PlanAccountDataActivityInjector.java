/*
 * Injects a PlanAccountDataActivity's dependencies; the nested Builder creates one injector bound
 * to each activity instance passed in.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.myaccount.plandata.PlanAccountDataActivity;
import dagger.android.AndroidInjector;

public interface PlanAccountDataActivityInjector extends AndroidInjector<PlanAccountDataActivity> {
    interface Builder extends AndroidInjector.Factory<PlanAccountDataActivity> {
    }
}
