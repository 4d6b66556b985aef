package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final NpsCommentDialog commentDialog;
    final ConfirmCallback callback;

    @Override
    public final void onClick(View it) {
        // The callback runs before the dismiss, so it fires even when NpsCommentDialog no longer
        // holds a dialog.
        this.callback.onConfirm();
        Dialog dialog = NpsCommentDialog.getDialog(this.commentDialog);
        if(dialog != null) {
            dialog.dismiss();
        }

    }

    ConfirmClickListener(NpsCommentDialog commentDialog, ConfirmCallback callback) {
        this.commentDialog = commentDialog;
        this.callback = callback;
    }
}
