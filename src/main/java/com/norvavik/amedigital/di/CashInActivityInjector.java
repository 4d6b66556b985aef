/*
 * Injects a CashInActivity's dependencies; the nested Builder creates an injector per activity
 * instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.cashin.CashInActivity;
import dagger.android.AndroidInjector;

public interface CashInActivityInjector extends AndroidInjector<CashInActivity> {
    interface Builder extends AndroidInjector.Factory<CashInActivity> {
    }
}
