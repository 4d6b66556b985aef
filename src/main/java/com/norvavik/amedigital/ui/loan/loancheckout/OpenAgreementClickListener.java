/*
 * Opens LoanAgreementActivity and passes the current agreement response from the checkout view
 * model under the KEY_CONTRACT_BODY extra.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.model.LoanAgreementResponse;
import com.norvavik.amedigital.ui.loan.loanagreement.LoanAgreementActivity;
import com.norvavik.amedigital.ui.utils.Resource;

final class OpenAgreementClickListener implements View.OnClickListener {
    final LoanCheckoutActivity activity;

    OpenAgreementClickListener(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, LoanAgreementActivity.class);
        Resource<LoanAgreementResponse> resource = (Resource<LoanAgreementResponse>) LoanCheckoutActivity
                .viewModelOf(this.activity).getAgreementLiveData().getValue();
        // If no agreement resource has been posted yet, or it holds no data, null is put under the
        // key, so the agreement screen receives no body.
        intent.putExtra("KEY_CONTRACT_BODY", resource != null ? (LoanAgreementResponse) resource.getData() : null);
        this.activity.startActivity(intent);
    }
}
