/*
 * Reacts to changes in the balance Resource by calling static helpers on TransferActivity: loading
 * shows the loading label, success refreshes the balance label, and both error kinds show an error
 * message.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.ui.utils.Resource;

final class BalanceStateObserver implements Observer<Resource<BalanceResponse>> {

  final TransferActivity activity;

  @Override
  public final void onChanged(Resource<BalanceResponse> res) {
    // A null Resource or null status falls through with no UI change, and any status not listed
    // hits the default branch and is ignored.
    Resource.Status status = res != null ? res.getStatus() : null;
    if (status != null) {
      switch(status) {
      case LOADING:
        TransferActivity.onShowLoadBalanceLabel(this.activity);
        break;
      case SUCCESS:
        TransferActivity.onUpdateBalanceLabel(this.activity);
        break;
      case ERROR:
        TransferActivity.showErrorMessage(this.activity, res.getMessage());
        break;
      case NET_ERROR:
        TransferActivity.showErrorMessage(this.activity, "Sem conexão com a internet");
        break;
      default:
        break;
      }
    }

  }

  BalanceStateObserver(TransferActivity activity) {

    this.activity = activity;
  }
}
