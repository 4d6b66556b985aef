/*
 * Moves input focus to the balance-to-use field and then toggles the soft keyboard for that same
 * field, so a tap on the bound view starts editing the amount.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class BalanceFocusClickListener implements View.OnClickListener {
    final PayCabifyVoucherActivity activity;

    BalanceFocusClickListener(PayCabifyVoucherActivity payCabifyVoucherActivity) {
        this.activity = payCabifyVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) this.activity.findViewCached(ResourceIds.etBalanceToUse)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        PayCabifyVoucherActivity payCabifyVoucherActivity = this.activity;
        EditText editText = (EditText) payCabifyVoucherActivity.findViewCached(ResourceIds.etBalanceToUse);
        // The field is fetched again through the activity's view cache, and this check throws if
        // the layout has no such view, before the keyboard call can get a null.
        Intrinsics.checkExpressionValueIsNotNull((Object) editText, "etBalanceToUse");
        keyboardUtils.toggleKeyboard(payCabifyVoucherActivity, editText);
    }
}
