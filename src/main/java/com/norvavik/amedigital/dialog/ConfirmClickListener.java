/*
 * Click handler that reads the comment field, passes its text to the callback and then dismisses
 * the comment dialog.
 */
package com.norvavik.amedigital.dialog;

import android.view.View;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;

final class ConfirmClickListener implements View.OnClickListener {
    final NpsCommentDialog commentDialog;
    final ConfirmCallback callback;

    @Override
    public final void onClick(View it) {
        // The field is looked up from the clicked view's root, so it must sit in the same view
        // hierarchy as the button.
        this.callback.onConfirm(EditTextExtensionsKt.getValue(it.getRootView().findViewById(R.id.etNPSComment)));
        this.commentDialog.dismiss();

    }

    ConfirmClickListener(NpsCommentDialog commentDialog, ConfirmCallback callback) {
        this.commentDialog = commentDialog;
        this.callback = callback;
    }
}
