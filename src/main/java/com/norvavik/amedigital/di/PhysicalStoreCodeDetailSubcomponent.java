/*
 * Declares the Dagger Android injector whose target is PhysicalStorePaymentQrCodeFragment, plus
 * the nested Builder that creates the injector for each fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentQrCodeFragment;

public interface PhysicalStoreCodeDetailSubcomponent extends dagger.android.AndroidInjector<PhysicalStorePaymentQrCodeFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<PhysicalStorePaymentQrCodeFragment> {}
}
