/*
 * Renders agreement resources on the checkout screen. Loading shows the spinner. Success copies
 * the payment method into the view model's payment method LiveData, puts the agreement message as
 * HTML into the payment method text view, and hides the spinner. ERROR passes the message to
 * showErrorAndHideLoadingOf. The success branch reads the agreement back from the view model's
 * LiveData instead of using the resource it was handed.
 */
package com.norvavik.amedigital.ui.loan.loancheckout;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.LoanAgreementResponse;
import com.norvavik.amedigital.model.LoanPaymentMethod;
import com.norvavik.amedigital.model.LoanPaymentMethodEnum;
import com.norvavik.amedigital.ui.utils.Resource;

final class LoanAgreementObserver<T> implements Observer<Resource<LoanAgreementResponse>> {
    final LoanCheckoutActivity activity;

    LoanAgreementObserver(LoanCheckoutActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onChanged(Resource<LoanAgreementResponse> receiver) {
        // Stays null unless resource, data and payment method are all present, so setHtmlText may
        // get null.
        String agreementMessage = null;
        Resource.Status status = receiver != null ? receiver.getStatus() : null;
        if (status == null) {
            return;
        }
        switch (status) {
            case LOADING:
                this.activity.showLoading();
                return;
            case SUCCESS: {
                // The LiveData is fetched once here and written below, after the agreement value
                // has been read.
                MutableLiveData<LoanPaymentMethodEnum> paymentMethodLiveData = LoanCheckoutActivity.viewModelOf(this.activity)
                        .getPaymentMethodLiveData();
                Resource<LoanAgreementResponse> resource = (Resource<LoanAgreementResponse>) LoanCheckoutActivity
                        .viewModelOf(this.activity).getAgreementLiveData().getValue();
                LoanAgreementResponse data = resource != null ? resource.getData() : null;
                LoanPaymentMethodEnum paymentMethod = null;
                if (data != null) {
                    LoanPaymentMethod loanPaymentMethod = data.getLoanPaymentMethod();
                    if (loanPaymentMethod != null) {
                        paymentMethod = loanPaymentMethod.getPaymentMethod();
                    }
                }
                // Any missing step in the chain leaves paymentMethod null, and null is still set,
                // replacing any earlier method.
                paymentMethodLiveData.setValue(paymentMethod);
                TextView textView = (TextView) this.activity._$_findCachedViewById(ResourceIds.tvPaymentMethod);
                // A second read of the same LiveData value, walked again to reach the agreement
                // message.
                Resource<LoanAgreementResponse> resource2 = (Resource<LoanAgreementResponse>) LoanCheckoutActivity
                        .viewModelOf(this.activity).getAgreementLiveData().getValue();
                if (resource2 != null) {
                    LoanAgreementResponse data2 = resource2.getData();
                    if (data2 != null) {
                        LoanPaymentMethod loanPaymentMethod2 = data2.getLoanPaymentMethod();
                        if (loanPaymentMethod2 != null) {
                            agreementMessage = loanPaymentMethod2.getAgreementMessage();
                        }
                    }
                }
                TextViewUtilsKt.setHtmlText(textView, agreementMessage);
                this.activity.hideLoading();
                return;
            }
            case ERROR:
                LoanCheckoutActivity.showErrorAndHideLoadingOf(this.activity, receiver.getMessage());
                return;
            // NET_ERROR lands here along with any other status and changes nothing on screen.
            default:
                return;
        }
    }
}
