/*
 * Dagger Android injector for ScanBilletActivity, whose Builder creates an injector from each
 * activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.billet.ScanBilletActivity;

import dagger.android.AndroidInjector;

public interface ScanBilletSubcomponent
    extends AndroidInjector<ScanBilletActivity> {
  interface Builder
      extends AndroidInjector.Factory<ScanBilletActivity> {
  }
}
