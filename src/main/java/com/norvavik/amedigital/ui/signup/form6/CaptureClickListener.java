/*
 * Click handler that dismisses the document activity's message alert; it throws if messageAlert is
 * still unassigned, since getMessageAlert rejects null.
 */
package com.norvavik.amedigital.ui.signup.form6;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {
    final SignUpFormDocumentActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.getMessageAlert().dismissDialog();
    }

    CaptureClickListener(SignUpFormDocumentActivity signUpFormDocumentActivity) {
        this.activity = signUpFormDocumentActivity;
    }
}
