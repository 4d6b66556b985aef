/*
 * Opens a 24-hour time picker for the skill form. The keyboard is hidden through the description
 * field, then a TimePickerDialog preset to the calendar's hour and minute reports the choice to
 * the fragment's timeSetListener.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

final class TimePickerClickListener implements View.OnClickListener {

    TimePickerClickListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onClick(View view) {
        KeyboardVisibilityListener.Companion companion =
                KeyboardVisibilityListener.Companion;
        EditText editText = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etHelpieDesc");
        companion.hideKeyboard(editText);

        // The final true selects 24-hour view, so hours run 0 to 23 and match HOUR_OF_DAY
        // directly.
        new TimePickerDialog(fragment.getActivity(), fragment.getTimeSetListener(),
                fragment.getCalendar().get(Calendar.HOUR_OF_DAY), fragment.getCalendar().get(Calendar.MINUTE), true).show();
    }

    private final HelpieSkillFormFragment fragment;
}
