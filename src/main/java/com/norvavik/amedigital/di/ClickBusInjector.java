/*
 * Injects a ClickBusFormFragment's dependencies; the nested Builder creates an injector from each
 * fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.clickbus.form.ClickBusFormFragment;
import dagger.android.AndroidInjector;

public interface ClickBusInjector extends AndroidInjector<ClickBusFormFragment> {
    interface Builder extends AndroidInjector.Factory<ClickBusFormFragment> {
    }
}
