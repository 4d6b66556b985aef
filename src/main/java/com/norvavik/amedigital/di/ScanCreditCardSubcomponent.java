/*
 * Dagger Android injector for ScanCreditCardActivity, whose Builder creates one injector for each
 * activity instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.wallet.scancreditcard.ScanCreditCardActivity;

import dagger.android.AndroidInjector;

public interface ScanCreditCardSubcomponent
        extends AndroidInjector<ScanCreditCardActivity> {
    interface Builder
            extends AndroidInjector.Factory<ScanCreditCardActivity> {
    }
}
