/*
 * Turns each downloadResult state into a screen action on the checkout activity. Loading shows
 * progress and success shares the downloaded file. Error shows the resource's message, and a
 * network error opens the error dialog.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Esta classe é responsável por reagir aos estados do download do boleto
 * publicados por {@link DownloadPdfCallback}.
 */
final class DownloadStateObserver<T> implements Observer<Resource<DownloadResponse>> {
    final CashInBilletCheckoutActivity activity;

    @Override public final void onChanged(Resource<DownloadResponse> resource) {
        Resource.Status status;

        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }

        // A null resource or a null status is ignored with no screen change.
        if (status != null) {
            // This switch has no default branch. A status not named here leaves the screen as it
            // is.
            switch (status) {
                case LOADING:
                    this.activity.showLoading();
                    break;

                case SUCCESS:
                    CashInBilletCheckoutActivity activity = this.activity;
                    DownloadResponse data = resource.getData();

                    // A success carrying no data throws rather than sharing. DownloadPdfCallback
                    // sets success only with the response it received.
                    if (data != null) {
                        activity.shareDownloadedFile(data);
                    } else {
                        throw new NullPointerException();
                    }
                    break;

                case ERROR:
                    this.activity.showErrorMessage(resource.getMessage());
                    break;

                case NET_ERROR:
                    this.activity.showErrorDialog();
                    break;
            }
        }
    }

    DownloadStateObserver(CashInBilletCheckoutActivity activity) {
        this.activity = activity;
    }
}
