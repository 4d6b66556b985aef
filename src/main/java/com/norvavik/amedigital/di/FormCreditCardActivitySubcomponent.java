/*
 * Declares the AndroidInjector for FormCreditCardActivity, with a nested Builder serving as the
 * AndroidInjector.Factory that creates it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardActivity;
import dagger.android.AndroidInjector;

public interface FormCreditCardActivitySubcomponent extends AndroidInjector<FormCreditCardActivity> {
    interface Builder extends AndroidInjector.Factory<FormCreditCardActivity> {
    }
}
