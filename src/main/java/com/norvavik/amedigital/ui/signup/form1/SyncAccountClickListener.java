/*
 * On click, opens SincronizarContaActivity from the first sign-up form. The local-notification
 * origin flag is read from the incoming intent and copied only when true, so an absent flag and a
 * false flag both leave the new intent without that extra.
 */
package com.norvavik.amedigital.ui.signup.form1;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.signup.sincronizarconta.SincronizarContaActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class SyncAccountClickListener implements View.OnClickListener {
    final SignUpForm1Activity activity;

    SyncAccountClickListener(SignUpForm1Activity signUpForm1Activity) {
        this.activity = signUpForm1Activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, SincronizarContaActivity.class);
        boolean booleanExtra = this.activity.getIntent().getBooleanExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", false);
        if (booleanExtra)
            intent.putExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", booleanExtra);
        // Launches through IntentLauncher.instance, as NavigateToForm2Observer does, and does not
        // finish this activity.
        IntentLauncher.instance.startActivity(this.activity, intent);
    }
}
