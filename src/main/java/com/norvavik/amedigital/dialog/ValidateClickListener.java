/*
 * Click handler for submitting the comment dialog. An empty comment shows the error message and
 * leaves the dialog open; any other text hides the error, is handed to the callback, and then the
 * dialog is dismissed.
 */
package com.norvavik.amedigital.dialog;

import android.app.Dialog;
import android.view.View;

import com.norvavik.amedigital.ext.EditTextExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

final class ValidateClickListener implements View.OnClickListener {
    final NpsCommentDialog commentDialog;
    final ConfirmCallback callback;

    @Override
    public final void onClick(View it) {
        // The comment counts as missing only when the value from getValue equals the empty string
        // exactly.
        if(Intrinsics.areEqual((Object) EditTextExtensionsKt.getValue(NpsCommentDialog.getCommentEditText(this.commentDialog)), (Object) "")) {
            NpsCommentDialog.getErrorMessageView(this.commentDialog).setVisibility(View.VISIBLE);
        } else {
            // This hides an error left by an earlier empty submit.
            NpsCommentDialog.getErrorMessageView(this.commentDialog).setVisibility(View.GONE);
            // The text is read from the field again here rather than reused from the check.
            this.callback.onCommentConfirmed(EditTextExtensionsKt.getValue(NpsCommentDialog.getCommentEditText(this.commentDialog)));
            Dialog dialog = NpsCommentDialog.getDialog(this.commentDialog);
            if(dialog != null) {
                dialog.dismiss();
            }
        }

    }

    ValidateClickListener(NpsCommentDialog commentDialog, ConfirmCallback callback) {
        this.commentDialog = commentDialog;
        this.callback = callback;
    }
}
