/*
 * Declares the injector for LoanCheckoutActivity; its nested Builder is the factory that creates
 * one for an activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.loan.loancheckout.LoanCheckoutActivity;
import dagger.android.AndroidInjector;

public interface LoanCheckoutActivitySubcomponent extends AndroidInjector<LoanCheckoutActivity> {
  interface Builder extends AndroidInjector.Factory<LoanCheckoutActivity> { }
}
