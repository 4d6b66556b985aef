/*
 * Declares a dagger.android injector that fills the injected members of a PhotoHintFirstFragment,
 * with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintFirstFragment;
import dagger.android.AndroidInjector;

public interface PaymentMembersInjector extends AndroidInjector<PhotoHintFirstFragment> {

  interface Factory extends AndroidInjector.Factory<PhotoHintFirstFragment> {}
}
