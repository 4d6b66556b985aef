/*
 * Declares the Dagger Android injector for NewCreditCardActivity and the Builder factory that
 * creates it for a given activity.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;

public interface NewCreditCardActivitySubcomponent extends dagger.android.AndroidInjector<NewCreditCardActivity> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<NewCreditCardActivity> {}
}
