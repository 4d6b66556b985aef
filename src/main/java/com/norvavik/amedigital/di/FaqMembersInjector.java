/*
 * Declares a dagger.android injector for SuccessEmailFragment members, with a nested Factory
 * creating it per instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.faq.contact.SuccessEmailFragment;
import dagger.android.AndroidInjector;

public interface FaqMembersInjector extends AndroidInjector<SuccessEmailFragment> {

  interface Factory extends AndroidInjector.Factory<SuccessEmailFragment> {}
}
