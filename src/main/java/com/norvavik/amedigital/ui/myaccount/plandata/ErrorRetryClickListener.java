/*
 * Retry action of the error dialog on the plan data screen: it asks the activity's view model to
 * fetch plan data again and then dismisses the dialog.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener {
    final PlanAccountDataActivity activity;

    ErrorRetryClickListener(PlanAccountDataActivity planAccountDataActivity) {
        this.activity = planAccountDataActivity;
    }

    @Override
    public final void onClick(View view) {
        // The fetch runs first, so the loading state is already published when the dialog closes.
        PlanAccountDataActivity.fetchViewModel(this.activity).fetchPlanData();
        this.activity.getViewDialog().dismissDialog();
    }
}
