/*
 * Click handler for the permission dialog: it compares the request code it was built with against
 * three codes read from the activity, starts the matching action, then dismisses the dialog.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.norvavik.amedigital.ext.ActivityExtensionsKt;

final class PermissionClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;
    final int permissionRequestCode;

    @Override
    public final void onClick(View view) {
        // The codes are tested in this order and the first match wins; a code that matches none of
        // them only dismisses the dialog.
        if (permissionRequestCode == TransactionDetailActivity.getSettingsCode(activity)) {
            TransactionDetailActivity transactionDetailActivity = activity;
            ActivityExtensionsKt.openAppSettings(transactionDetailActivity, TransactionDetailActivity.getSettingsRequestCode(transactionDetailActivity));
        } else if (permissionRequestCode == TransactionDetailActivity.getWritePermissionCode(activity)) {
            TransactionDetailActivity transactionDetailActivity2 = activity;
            // Both request branches ask for the same storage permission but pass different request
            // codes, so the permission result callback can tell which flow asked.
            ActivityCompat.requestPermissions(transactionDetailActivity2, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, TransactionDetailActivity.getWritePermissionCode(transactionDetailActivity2));
        } else if (permissionRequestCode == TransactionDetailActivity.getWriteRequestCode(activity)) {
            TransactionDetailActivity transactionDetailActivity3 = activity;
            ActivityCompat.requestPermissions(transactionDetailActivity3, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, TransactionDetailActivity.getWriteRequestCode(transactionDetailActivity3));
        }
        activity.getMessageAlert().dismissDialog();
    }

    PermissionClickListener(TransactionDetailActivity transactionDetailActivity, int i2) {
        this.activity = transactionDetailActivity;
        this.permissionRequestCode = i2;
    }
}
