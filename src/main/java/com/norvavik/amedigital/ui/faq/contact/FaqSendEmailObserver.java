/*
 * Turns each send-email state published for the fragment into one fragment call. Loading, network
 * error, error and success each map to one method, and the observer returns right after that call.
 * A null resource, a null status or any other status leaves the screen as it is.
 */
package com.norvavik.amedigital.ui.faq.contact;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.faq.FaqSendEmail;
import com.norvavik.amedigital.ui.utils.Resource;

final class FaqSendEmailObserver<T> implements Observer<Resource<FaqSendEmail>> {
    final FaqSendEmailFragment fragment;

    @Override
    public final void onChanged(Resource<FaqSendEmail> resource) {
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            switch(status) {
                case LOADING:
                    FaqSendEmailFragment.invokeShowLoading(fragment);
                    return;
                case NET_ERROR:
                    FaqSendEmailFragment.invokeShowSendError(fragment);
                    return;
                case ERROR:
                    FaqSendEmailFragment.invokeShowEmailSentState(fragment);
                    return;
                case SUCCESS:
                    FaqSendEmailFragment faqSendEmailFragment = fragment;
                    // On success, the resource's data is handed to onEmailResult;
                    // SendEmailCallback fills that data with the email that was sent.
                    FaqSendEmail faqSendEmail = resource.getData();
                    FaqSendEmailFragment.onEmailResult(faqSendEmailFragment, faqSendEmail);
                    return;
                default:
                    break;
            }
        }
    }

    FaqSendEmailObserver(FaqSendEmailFragment faqSendEmailFragment) {
        this.fragment = faqSendEmailFragment;
    }
}
