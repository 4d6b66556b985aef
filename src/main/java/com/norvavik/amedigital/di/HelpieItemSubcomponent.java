/*
 * Declares an AndroidInjector typed on a skill-list fragment rather than an activity; the nested
 * Builder is its AndroidInjector.Factory.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.helpie.skills.HelpieSkillListFragment;
import dagger.android.AndroidInjector;

public interface HelpieItemSubcomponent extends AndroidInjector<HelpieSkillListFragment> {
    interface Builder extends AndroidInjector.Factory<HelpieSkillListFragment> {
    }
}
