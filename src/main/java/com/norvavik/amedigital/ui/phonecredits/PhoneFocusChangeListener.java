/*
 * Ties the phone-number field's hint and the soft keyboard to the field's focus. Gaining focus
 * shows a format hint and opens the keyboard; losing focus clears the hint and closes the
 * keyboard.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.content.Context;
import android.view.View;

import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

final class PhoneFocusChangeListener implements View.OnFocusChangeListener {
    final PhoneCreditsFragment fragment;

    PhoneFocusChangeListener(PhoneCreditsFragment phoneCreditsFragment) {
        this.fragment = phoneCreditsFragment;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.getEtCell().setHint("(XX)XXXXX-XXXX");
            KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
            // The keyboard helper needs a Context, which is taken from the field itself.
            Context context = this.fragment.getEtCell().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "etCell.context");
            companion.showKeyboard(context);
            return;
        }
        // With the hint cleared, an empty field shows nothing while it is unfocused.
        this.fragment.getEtCell().setHint("");
        KeyboardVisibilityListener.Companion.hideKeyboard(this.fragment.getEtCell());
    }
}
