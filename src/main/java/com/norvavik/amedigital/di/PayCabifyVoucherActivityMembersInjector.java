/*
 * Declares a dagger.android injector that fills the injected members of a
 * PayCabifyVoucherActivity, with a nested Factory per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.cabify.payvoucher.PayCabifyVoucherActivity;
import dagger.android.AndroidInjector;

public interface PayCabifyVoucherActivityMembersInjector extends AndroidInjector<PayCabifyVoucherActivity> {

    interface Factory extends AndroidInjector.Factory<PayCabifyVoucherActivity> {}
}
