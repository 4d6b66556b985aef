/*
 * Declares the injector that Dagger Android uses for PaymentCodeDetailFragment, together with the
 * Builder that creates it for each fragment.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.physicalstorepaymentcodes.PaymentCodeDetailFragment;

public interface PhysicalStorePaymentCodesSubcomponent extends dagger.android.AndroidInjector<PaymentCodeDetailFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<PaymentCodeDetailFragment> {}
}
