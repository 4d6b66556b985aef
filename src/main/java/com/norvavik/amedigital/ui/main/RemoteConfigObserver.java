/*
 * When a remote config fetch completes, activates the fetched values and reads minimum_version. A
 * value above 103 makes MainActivity's message alert show a two-button dialog whose listeners come
 * from the activity. A failed fetch returns before activation, so the active config stays as it
 * was.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.util.FirebaseConfig;

/**
 * Runs when the remote config task completes and prompts for an update if the configured minimum
 * version requires it.
 */
final class RemoteConfigObserver<TResult> implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final MainActivity activity;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        // Nothing is shown unless task.e() is true.
        if (!task.isSuccessful()) {
            return;
        }
        // Activation must come before getLong, or the read would return the previously active
        // value instead of the fetched one.
        FirebaseConfig.INSTANCE.getFirebaseRemoteConfig().activateFetched();
        long minimumVersion = FirebaseConfig.INSTANCE.getFirebaseRemoteConfig().getLong("minimum_version");
        // Forces an update prompt when the remotely configured minimum version is above 103
        if ((int)minimumVersion > 103) {
            // The dialog appears on every successful completion that passes the check; nothing
            // here records that it was already shown.
            CustomAlertDialog alertDialog = this.activity.getMessageAlert();
            MainActivity mainActivity = this.activity;
            // Below 104 no dialog appears. The last argument passes false.
            alertDialog.showDualAlert(mainActivity, "Atualização necessária", "Uma nova versão da Carteira Exemplo está disponível. Você precisa atualizar seu app para continuar!", "Atualizar", "Depois", mainActivity.createResendEmailListener(), this.activity.createPrimaryClickListener(), false);
        }

    }

    RemoteConfigObserver(MainActivity activity) {
        this.activity = activity;
    }
}
