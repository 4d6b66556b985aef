/*
 * Declares a dagger.android injector that fills the injected members of a TransportCreditFragment,
 * with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.transportcard.credit.TransportCreditFragment;
import dagger.android.AndroidInjector;

public interface TransportCardMembersInjector extends AndroidInjector<TransportCreditFragment> {

  interface Factory extends AndroidInjector.Factory<TransportCreditFragment> {}
}
