/*
 * Declares the Dagger Android injector for PhoneFormFragment, with a Builder that creates it from
 * the fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.oauth.data.PhoneFormFragment;

public interface OAuthSignUpSubcomponent extends dagger.android.AndroidInjector<PhoneFormFragment> {

  abstract interface Builder extends dagger.android.AndroidInjector.Factory<PhoneFormFragment> {}
}
