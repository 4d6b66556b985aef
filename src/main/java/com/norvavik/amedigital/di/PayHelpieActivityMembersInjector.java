/*
 * Declares a dagger.android injector for PayHelpieActivity members, with a nested Factory creating
 * it per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.helpie.pay.PayHelpieActivity;
import dagger.android.AndroidInjector;

public interface PayHelpieActivityMembersInjector extends AndroidInjector<PayHelpieActivity> {

  interface Factory extends AndroidInjector.Factory<PayHelpieActivity> {}
}
