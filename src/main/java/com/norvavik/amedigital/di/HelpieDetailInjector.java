/*
 * AndroidInjector for the skill form fragment it is typed on; its nested Factory creates one from
 * that fragment instance.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.helpie.schedule.HelpieSkillFormFragment;
import dagger.android.AndroidInjector;

public interface HelpieDetailInjector extends AndroidInjector<HelpieSkillFormFragment> {

    interface Factory extends AndroidInjector.Factory<HelpieSkillFormFragment> { }

}
