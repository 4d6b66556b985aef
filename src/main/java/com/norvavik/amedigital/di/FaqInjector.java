/*
 * AndroidInjector for the fragment SubjectDetailFragment; its nested Factory creates one from that
 * fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.faq.contact.SubjectDetailFragment;
import dagger.android.AndroidInjector;

public interface FaqInjector extends AndroidInjector<SubjectDetailFragment> {

    interface Factory extends AndroidInjector.Factory<SubjectDetailFragment> {

    }

}
