/*
 * Maps each Resource<BilletUiState> from the view model's state onto ManualBilletActivity: loading
 * shows the loading container, success passes the data to updateRuleMessage, and NET_ERROR and
 * ERROR go to their own handlers, both of which hide loading.
 */
package com.norvavik.amedigital.ui.billet;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.BilletUiState;
import com.norvavik.amedigital.ui.utils.Resource;

final class RulesStateObserver<T> implements Observer<Resource<BilletUiState>> {
    final ManualBilletActivity activity;

    @Override
    public final void onChanged(Resource<BilletUiState> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        // A null Resource or null status is ignored, so the loading container keeps whatever
        // visibility it had.
        if (status != null) {
            switch (status) {
                case LOADING:
                    this.activity.showLoading();
                    return;
                case SUCCESS:
                    // The data may be null here; updateRuleMessage then leaves the message text
                    // alone and only hides loading.
                    ManualBilletActivity.updateRuleMessage(this.activity, (BilletUiState) resource.getData());
                    return;
                case NET_ERROR:
                    ManualBilletActivity.handleRuleNetError(this.activity);
                    return;
                case ERROR:
                    ManualBilletActivity.handleRuleError(this.activity);
                    return;
                default:
                    return;
            }
        }
    }

    RulesStateObserver(ManualBilletActivity manualBilletActivity) {
        this.activity = manualBilletActivity;
    }
}
