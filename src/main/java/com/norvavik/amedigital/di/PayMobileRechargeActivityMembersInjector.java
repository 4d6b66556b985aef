/*
 * Declares a dagger.android injector that fills the injected members of a
 * PayMobileRechargeActivity, with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.pay.PayMobileRechargeActivity;
import dagger.android.AndroidInjector;

public interface PayMobileRechargeActivityMembersInjector extends AndroidInjector<PayMobileRechargeActivity> {

    interface Factory extends AndroidInjector.Factory<PayMobileRechargeActivity> {}
}
