package com.norvavik.amedigital.ui.cashinbilletcheckout;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.norvavik.amedigital.ext.ActivityExtensionsKt;

/**
 * Esta classe é responsável por chamar a tela de configurações para que o usuário
 * possa dar a permissão necessária para baixar o arquivo PDF ou solicitar
 * novamente a permissão.
 */
final class StorageClickListener implements View.OnClickListener {
    final CashInBilletCheckoutActivity activity;
    final int actionId;

    @Override public final void onClick(View view) {
        // The settings code opens the app settings with the storage request code, so the return
        // can be matched to it. The rationale code asks again for WRITE_EXTERNAL_STORAGE. Any
        // other id only closes the dialog.
        if (this.actionId == this.activity.getPermissionSettingsCode()) {
            ActivityExtensionsKt
                    .openAppSettings(this.activity, this.activity.getStorageRequestCode());
        } else if (this.actionId == this.activity.getPermissionRationaleCode()) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    this.activity.getStorageRequestCode());
        }

        this.activity.getViewDialog().dismissDialog();
    }

    StorageClickListener(CashInBilletCheckoutActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }
}
