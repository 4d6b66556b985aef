/*
 * Maps each state Resource published by the plan view model to a screen update. LOADING shows the
 * spinner, SUCCESS with data fills the fields, ERROR opens the dialog with the resource message,
 * and NET_ERROR shows the connection error container. A null resource or null status changes
 * nothing.
 */
package com.norvavik.amedigital.ui.myaccount.plandata;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.TransactionRuleAmePlus;
import com.norvavik.amedigital.ui.utils.Resource;

final class PlanAccountDataObserver<T> implements Observer<Resource<TransactionRuleAmePlus>> {
    final PlanAccountDataActivity activity;

    PlanAccountDataObserver(PlanAccountDataActivity planAccountDataActivity) {
        this.activity = planAccountDataActivity;
    }

    @Override
    public final void onChanged(Resource<TransactionRuleAmePlus> resource) {
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            if (status == Resource.Status.LOADING) {
                PlanAccountDataActivity.onLoading(this.activity);
            } else if (status == Resource.Status.SUCCESS) {
                TransactionRuleAmePlus data = resource.getData();
                // A SUCCESS without data (no card rule) only hides the loading view.
                if (data != null) {
                    PlanAccountDataActivity.onSuccess(this.activity, data);
                } else {
                    // The content frame keeps whatever visibility it already had.
                    this.activity.hideLoading();
                }
            } else if (status == Resource.Status.ERROR) {
                // The message may be null or empty; showError then substitutes its default text.
                PlanAccountDataActivity.onError(this.activity, resource.getMessage());
            } else if (status == Resource.Status.NET_ERROR) {
                PlanAccountDataActivity.onNetError(this.activity);
            }
        }
    }
}
