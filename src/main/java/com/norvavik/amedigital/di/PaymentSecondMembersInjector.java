/*
 * Declares a dagger.android injector that fills the injected members of a PhotoHintSecondFragment,
 * with a nested Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintSecondFragment;
import dagger.android.AndroidInjector;

public interface PaymentSecondMembersInjector extends AndroidInjector<PhotoHintSecondFragment> {

    interface Factory extends AndroidInjector.Factory<PhotoHintSecondFragment> {}
}
