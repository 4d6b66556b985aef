/*
 * Payment button handler: a number marked valid is sent on through
 * ManualBilletActivity.submitBilletNumber, and any other input opens the invalid-code alert, which
 * InvalidCodeOkListener closes.
 */
package com.norvavik.amedigital.ui.billet;

import android.view.View;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;

final class PaymentClickListener implements View.OnClickListener {
    final ManualBilletActivity activity;

    @Override
    public final void onClick(View view) {
        // billetValid reflects the watcher's most recent callback, so a partly typed number takes
        // the alert path.
        if (this.activity.isBilletValid()) {
            ManualBilletActivity.submitBilletNumber(this.activity);
            return;
        }
        // getMessageAlert throws if the alert was never injected, so an uninjected activity fails
        // here instead of showing nothing.
        CustomAlertDialog alert = this.activity.getMessageAlert();
        ManualBilletActivity manualBilletActivity = this.activity;
        alert.showAlert(manualBilletActivity, manualBilletActivity.getString(R.string.generic_title_message_error_with_message, "código inválido"), "Digite novamente", "OK", new InvalidCodeOkListener(this), true);
    }

    PaymentClickListener(ManualBilletActivity manualBilletActivity) {
        this.activity = manualBilletActivity;
    }
}
