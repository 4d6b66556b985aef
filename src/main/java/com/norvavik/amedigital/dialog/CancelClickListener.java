/*
 * Click handler for the score dialog's cancel action: it reports the cancel to the callback, then
 * closes the dialog.
 */
package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final NpsScoreDialog scoreDialog;
    final SelectCallback callback;

    @Override
    public final void onClick(View it) {
        // The callback is told first, so it runs even when the score dialog holds no dialog to
        // dismiss.
        this.callback.onCancel();
        Dialog dialog = NpsScoreDialog.getDialog(this.scoreDialog);
        if(dialog != null) {
            dialog.dismiss();
        }

    }

    CancelClickListener(NpsScoreDialog scoreDialog, SelectCallback callback) {
        this.scoreDialog = scoreDialog;
        this.callback = callback;
    }
}
