/*
 * One-argument Kotlin function that forwards each skill it receives to the fragment's
 * onSkillSelected.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import com.norvavik.amedigital.model.HelpieSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SkillSelectHandler extends Lambda implements Function1 {
    final HelpieSkillListFragment fragment;

    SkillSelectHandler(HelpieSkillListFragment helpieSkillListFragment) {
        super(1);
        this.fragment = helpieSkillListFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The generic invoke casts to HelpieSkill, delegates, and returns Unit to meet the
        // Function1 contract.
        invoke((HelpieSkill) o);
        return Unit.INSTANCE;
    }

    public final void invoke(HelpieSkill helpieSkill) {
        // A null skill throws here before the fragment is called.
        Intrinsics.checkParameterIsNotNull(helpieSkill, "it");
        HelpieSkillListFragment.onSkillSelected(this.fragment, helpieSkill);
    }
}
