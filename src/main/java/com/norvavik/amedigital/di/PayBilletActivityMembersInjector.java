/*
 * Declares a dagger.android injector for PayBilletActivity members, with a nested Factory creating
 * it per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.pay.billet.PayBilletActivity;
import dagger.android.AndroidInjector;

public interface PayBilletActivityMembersInjector extends AndroidInjector<PayBilletActivity> {

  interface Factory extends AndroidInjector.Factory<PayBilletActivity> {}
}
