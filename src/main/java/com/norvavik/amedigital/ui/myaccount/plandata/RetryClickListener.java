/*
 * Handles the load-again text in the connection error container by asking the activity's view
 * model to fetch plan data again. Unlike the dialog retry, it dismisses no dialog.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final PlanAccountDataActivity activity;

    RetryClickListener(PlanAccountDataActivity planAccountDataActivity) {
        this.activity = planAccountDataActivity;
    }

    @Override
    public final void onClick(View view) {
        PlanAccountDataActivity.fetchViewModel(this.activity).fetchPlanData();
    }
}
