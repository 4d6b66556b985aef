/*
 * Maps each state of the delete-status LiveData onto ListAddressActivity. Loading shows the
 * indicator, a network error only drops back to the content state, and any other error shows a
 * one-button alert. Success hands the ResponseStatus to handleStatus, which reloads the list only
 * when the status reports success. A null resource or a null status is ignored, and statuses not
 * listed fall into the empty default branch.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.ui.utils.Resource;

final class ResponseStatusObserver<T>
implements Observer<Resource<ResponseStatus>> {
    final ListAddressActivity activity;
    ResponseStatusObserver(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public final void onChanged(Resource<ResponseStatus> resource) {
        Resource.Status status;
        if (resource != null) {
            status = resource.getStatus();
        } else {
            status = null;
        }
        if (status != null) {
            switch (status) {
                default: {
                    break;
                }
                case NET_ERROR: {
                    // Unlike the list observer, this branch shows no inline connection panel; it
                    // hides the loading indicator and leaves the list views unchanged.
                    ListAddressActivity.showContentStateOf(this.activity);
                    break;
                }
                case ERROR: {
                    ListAddressActivity listAddressActivity = this.activity;
                    String message = resource.getMessage();
                    // showErrorDialog replaces an empty or null message with its fixed text.
                    ListAddressActivity.onErrorMessage(listAddressActivity, message);
                    break;
                }
                case SUCCESS: {
                    ListAddressActivity listAddressActivity = this.activity;
                    ResponseStatus responseStatus = resource.getData();
                    // The data may be null; handleStatus then takes its alert branch with a null
                    // message.
                    ListAddressActivity.onStatusResult(listAddressActivity, responseStatus);
                    break;
                }
                case LOADING: {
                    ListAddressActivity.showLoadingOf(this.activity);
                }
            }
        }
    }
}
