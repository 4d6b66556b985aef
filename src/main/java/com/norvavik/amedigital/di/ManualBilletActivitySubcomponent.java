/*
 * Declares the injector for ManualBilletActivity; its nested Builder creates one per activity
 * instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.billet.ManualBilletActivity;
import dagger.android.AndroidInjector;

public interface ManualBilletActivitySubcomponent extends AndroidInjector<ManualBilletActivity> {
  interface Builder extends AndroidInjector.Factory<ManualBilletActivity> { }
}
