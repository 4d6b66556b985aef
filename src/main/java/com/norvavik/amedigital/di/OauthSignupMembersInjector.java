/*
 * Declares a dagger.android injector that fills the injected members of a
 * SignUpOAuthConfirmationFragment, with a nested Factory creating one per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.signup.oauth.confirmation.SignUpOAuthConfirmationFragment;
import dagger.android.AndroidInjector;

public interface OauthSignupMembersInjector extends AndroidInjector<SignUpOAuthConfirmationFragment> {

    interface Factory extends AndroidInjector.Factory<SignUpOAuthConfirmationFragment> {}
}
