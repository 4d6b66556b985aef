/*
 * Dagger Android injector for CashInBilletCheckoutActivity, whose Builder creates one injector for
 * each activity instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.cashinbilletcheckout.CashInBilletCheckoutActivity;

import dagger.android.AndroidInjector;

public interface CashInBilletCheckoutSubcomponent
    extends AndroidInjector<CashInBilletCheckoutActivity> {
  interface Builder
      extends AndroidInjector.Factory<CashInBilletCheckoutActivity> {
  }
}
