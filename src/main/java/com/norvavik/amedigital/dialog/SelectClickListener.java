/*
 * Click handler for confirming the score dialog. With no score chosen, it shows the dialog's error
 * message and keeps the dialog open; otherwise it hides the error, passes the score to the
 * callback and dismisses.
 */
package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class SelectClickListener implements View.OnClickListener {
    final NpsScoreDialog scoreDialog;
    final SelectCallback callback;

    @Override
    public final void onClick(View it) {
        if(NpsScoreDialog.getSelectedScore(this.scoreDialog) == null) {
            NpsScoreDialog.getErrorMessageView(this.scoreDialog).setVisibility(View.VISIBLE);
        } else {
            // Hiding the error clears a message left by an earlier attempt made with no score.
            NpsScoreDialog.getErrorMessageView(this.scoreDialog).setVisibility(View.GONE);
            SelectCallback selectCallback = this.callback;
            Integer score = NpsScoreDialog.getSelectedScore(this.scoreDialog);
            if(score == null) {
                Intrinsics.throwNpe();
            }

            // The callback runs before the dismiss, so it sees the dialog still open.
            selectCallback.onSelect(score.intValue());
            Dialog dialog = NpsScoreDialog.getDialog(this.scoreDialog);
            if(dialog != null) {
                dialog.dismiss();
            }
        }

    }

    SelectClickListener(NpsScoreDialog scoreDialog, SelectCallback callback) {
        this.scoreDialog = scoreDialog;
        this.callback = callback;
    }
}
