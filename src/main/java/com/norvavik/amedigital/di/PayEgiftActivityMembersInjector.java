/*
 * Declares a dagger.android injector for PayEgiftActivity members, with a nested Factory creating
 * it per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.egift.pay.PayEgiftActivity;
import dagger.android.AndroidInjector;

public interface PayEgiftActivityMembersInjector extends AndroidInjector<PayEgiftActivity> {

    interface Factory extends AndroidInjector.Factory<PayEgiftActivity> {}
}
