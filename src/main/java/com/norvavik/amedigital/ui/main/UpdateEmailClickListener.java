/*
 * Click handler that hides the email-not-valid banner and opens UpdateEmailActivity for a result
 * through IntentLauncher.
 */
package com.norvavik.amedigital.ui.main;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.myaccount.updateemail.UpdateEmailActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class UpdateEmailClickListener implements View.OnClickListener {
    final MainActivity activity;

    UpdateEmailClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideEmailNotValid();
        Intent intent = new Intent(activity, UpdateEmailActivity.class);
        // The result comes back to the activity under request code 1, so the activity's result
        // handling tells it apart by that code.
        IntentLauncher.INSTANCE.startActivityForResult(activity, intent, 1);
    }
}
