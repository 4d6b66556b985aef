/*
 * Publishes the outcome of the send request from FaqViewModel.sendEmail on the send-email
 * LiveData. Completion carries no data, so on success it republishes the email that was built and
 * stored when this callback was created. Connection errors publish network error, and failures
 * publish error.
 */
package com.norvavik.amedigital.ui.faq.viewmodel;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.model.faq.FaqSendEmail;
import com.norvavik.amedigital.ui.utils.Resource;

public final class SendEmailCallback extends ErrorObserver {
    final FaqSendEmail email;
    final FaqViewModel viewModel;

    @Override
    public void onCompletion() {
        viewModel.getSendEmailLiveData().setValue(Resource.factory.success(this.email));
    }

    @Override
    public void onConnectionError() {
        viewModel.getSendEmailLiveData().setValue(Resource.factory.netError());
    }

    @Override
    public void onFailure(Throwable e) {
        viewModel.getSendEmailLiveData().setValue(Resource.factory.error(e));
    }

    SendEmailCallback(FaqViewModel viewModel2, FaqSendEmail faqSendEmail) {
        this.viewModel = viewModel2;
        this.email = faqSendEmail;
    }
}
