package com.norvavik.amedigital.ui.cashin;

import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class FocusValueRunnable implements Runnable {

    FocusValueRunnable(ValueFocusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    final ValueFocusClickListener clickListener;

    @Override
    public final void run() {
        // Runs after the delay posted by ValueFocusClickListener; focus comes first, then the
        // keyboard is toggled for the same input.
        CashInActivity.getValueInput(this.clickListener.activity).requestFocus();

        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        CashInActivity activity = this.clickListener.activity;

        keyboardUtils.toggleKeyboard(activity, CashInActivity.getValueInput(activity));

    }

}
