/*
 * Cancel action of the error dialog on the plan data screen: it only dismisses the dialog held by
 * the activity and starts no new fetch.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import android.view.View;

final class ErrorCancelClickListener implements View.OnClickListener {
    final PlanAccountDataActivity activity;

    ErrorCancelClickListener(PlanAccountDataActivity planAccountDataActivity) {
        this.activity = planAccountDataActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewDialog().dismissDialog();
    }
}
