/*
 * Injects a PhysicalStorePaymentCodesActivity's dependencies; the nested Builder, an
 * AndroidInjector.Factory, creates the injector from each activity instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentCodesActivity;
import dagger.android.AndroidInjector;

public interface PhysicalStorePaymentCodesActivityInjector extends AndroidInjector<PhysicalStorePaymentCodesActivity> {
    interface Builder extends AndroidInjector.Factory<PhysicalStorePaymentCodesActivity> {
    }
}
