/*
 * Declares an AndroidInjector for the activity in its type argument, created through the nested
 * Builder factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.helpie.HelpieActivity;
import dagger.android.AndroidInjector;

public interface HelpieActivitySubcomponent extends AndroidInjector<HelpieActivity> {
    interface Builder extends AndroidInjector.Factory<HelpieActivity> {
    }
}
