/*
 * Starts payment from the skill form. After hiding the keyboard and validating, it launches
 * PayHelpieActivity with request code 1. The extras carry the address, the chosen date and time as
 * epoch milliseconds, the price entry for the selected hour count, the skill, and the description
 * text.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.HelpiePriceHour;
import com.norvavik.amedigital.model.HelpieSkill;
import com.norvavik.amedigital.ui.helpie.pay.PayHelpieActivity;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

final class PayClickListener implements View.OnClickListener {

    PayClickListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onClick(View view) {
        KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
        EditText editText = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etHelpieDesc");
        companion.hideKeyboard(editText);
        // The keyboard is hidden even when validation fails; on failure no activity starts.
        if (!fragment.validateForm()) return;

        Intent intent = new Intent(fragment.getActivity(), PayHelpieActivity.class);
        intent.putExtra("KEY_HELPIE_ADDRESS", fragment.getAddress());
        Calendar calendar = fragment.getCalendar();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        // The calendar holds both the picked date and the picked time, so one millisecond value
        // carries both.
        intent.putExtra("KEY_HELPIE_CALENDAR", calendar.getTimeInMillis());
        HelpieSkill item = fragment.getSkill();
        Iterable pricesByHour;
        HelpiePriceHour helpiePriceHourObj = null;
        // The first price entry whose hour amount equals the selected hour is sent. For selected
        // hour 3 and entries for 2, 3 and 4 hours, the 3-hour entry goes out. A null skill, a null
        // price list or no match sends null.
        if (item != null && (pricesByHour = item.getPricesByHour()) != null) {
            for (Object aPriceHour : pricesByHour) {
                HelpiePriceHour aHelpiePriceHourObj = (HelpiePriceHour) aPriceHour;
                if (aHelpiePriceHourObj.getHourAmount() == fragment.getSelectedHour()) {
                    helpiePriceHourObj = aHelpiePriceHourObj;
                    break;
                }
            }
        }
        intent.putExtra("KEY_HELPIE_HOUR", helpiePriceHourObj);
        intent.putExtra("KEY_HELPIE_SKILL", fragment.getSkill());
        EditText editText2 = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "etHelpieDesc");
        intent.putExtra("KEY_HELPIE_DESC", editText2.getText().toString());
        fragment.startActivityForResult(intent, 1);
    }

    private final HelpieSkillFormFragment fragment;
}
