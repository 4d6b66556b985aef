/*
 * Declares the injector for LoanSmsVerifyActivity; its nested Builder is the factory that creates
 * one per activity instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.loan.loansmsverify.LoanSmsVerifyActivity;
import dagger.android.AndroidInjector;

public interface LoanSmsVerifyActivitySubcomponent extends AndroidInjector<LoanSmsVerifyActivity> {
  interface Builder extends AndroidInjector.Factory<LoanSmsVerifyActivity> { }
}
