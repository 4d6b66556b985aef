/*
 * Dagger Android injector targeting PhysicalStorePaymentCodeFragment; the nested Builder is the
 * factory Dagger calls to create it for a given fragment.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentCodeFragment;

public interface PhysicalStoreCodesSubcomponent extends dagger.android.AndroidInjector<PhysicalStorePaymentCodeFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<PhysicalStorePaymentCodeFragment> {}
}
