/*
 * Click listener for the back icon on the plan data screen; it routes the tap to the activity's
 * onBackPressed.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PlanAccountDataActivity activity;

    BackClickListener(PlanAccountDataActivity planAccountDataActivity) {
        this.activity = planAccountDataActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
