/*
 * Opens a date picker for the skill form. It first hides the keyboard through the description
 * field, then shows a DatePickerDialog preset to the date in the fragment's shared calendar. The
 * chosen date goes to the fragment's dateSetListener.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

final class DatePickerClickListener implements View.OnClickListener {

    DatePickerClickListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onClick(View view) {
        KeyboardVisibilityListener.Companion companion =
                KeyboardVisibilityListener.Companion;
        EditText editText = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etHelpieDesc");
        companion.hideKeyboard(editText);

        // Seeding from the calendar makes the picker start from whatever date the calendar
        // currently holds, such as the one last picked.
        new DatePickerDialog(fragment.getActivity(), fragment.getDateSetListener(),
                fragment.getCalendar().get(Calendar.YEAR), fragment.getCalendar().get(Calendar.MONTH),
                fragment.getCalendar().get(Calendar.DAY_OF_MONTH)).show();
    }

    private final HelpieSkillFormFragment fragment;
}
