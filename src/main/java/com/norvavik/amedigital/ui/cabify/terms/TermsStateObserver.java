/*
 * Maps each terms state to an activity action: loading shows the spinner, success renders the
 * HTML, and error opens the retry dialog.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class TermsStateObserver<T> implements Observer<Resource<String>> {
    final CabifyTermsActivity activity;

    TermsStateObserver(CabifyTermsActivity cabifyTermsActivity) {
        this.activity = cabifyTermsActivity;
    }

    @Override
    public final void onChanged(Resource<String> resource) {
        Resource.Status status = resource.getStatus();
        // The shared switch map yields 1, 2 or 3 for loading, success and error; any other value
        // is ignored.
        int i = VoucherStateSwitchMap.$EnumSwitchMapping$0[status.ordinal()];
        if (i == 1) {
            CabifyTermsActivity.showLoadingState(this.activity);
        } else if (i == 2) {
            CabifyTermsActivity.setTermsHtml(this.activity, (String) resource.getData());
        } else if (i == 3) {
            CabifyTermsActivity.showError(this.activity);
        }
    }
}
