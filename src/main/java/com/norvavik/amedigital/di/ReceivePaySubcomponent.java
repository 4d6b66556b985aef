/*
 * Dagger Android injector for ReceivePayActivity, whose Builder creates an injector from each
 * activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.pay.receive.ReceivePayActivity;

import dagger.android.AndroidInjector;

public interface ReceivePaySubcomponent
    extends AndroidInjector<ReceivePayActivity> {
  interface Builder
      extends AndroidInjector.Factory<ReceivePayActivity> {
  }
}
