/*
 * Click listener for one skill row: it keeps the row's skill and the adapter's callback, and on
 * click passes that skill to the callback, ignoring the clicked view.
 */
package com.norvavik.amedigital.ui.helpie.skills;

import android.view.View;

import com.norvavik.amedigital.model.HelpieSkill;

import kotlin.jvm.functions.Function1;

final class SkillClickListener implements View.OnClickListener {
    final Function1 listener;
    final HelpieSkill skill;

    @Override
    public final void onClick(View view) {
        this.listener.invoke(this.skill);
    }

    SkillClickListener(Function1 function1, HelpieSkill helpieSkill) {
        this.listener = function1;
        this.skill = helpieSkill;
    }
}
