/*
 * List-dialog item handler that closes the dialog and forwards the phone string at the tapped
 * index to the activity's phone handler.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

final class PhoneSelectDialogListener implements DialogInterface.OnClickListener {
    final SelectContactActivity activity;
    final String[] phones;

    PhoneSelectDialogListener(SelectContactActivity activity, String[] phones) {
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        dialog.dismiss();
        SelectContactActivity selectContactActivity = this.activity;
        // position must fall inside phones; otherwise ArrayIndexOutOfBoundsException is thrown
        // after the dialog is already dismissed.
        String str = this.phones[position];
        // A null entry makes the intrinsic throw before the handler is called.
        Intrinsics.checkExpressionValueIsNotNull((Object) str, "phonesArray[position]");
        SelectContactActivity.onPhoneEntered(selectContactActivity, str);
    }
}
