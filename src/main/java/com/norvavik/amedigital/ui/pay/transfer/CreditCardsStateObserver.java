/*
 * Drives the card section of the transfer screen from the card list Resource, calling
 * TransferActivity helpers to show a loader, hand over the loaded list, or show an error.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

final class CreditCardsStateObserver implements Observer<Resource<List<CreditCard>>> {
    final TransferActivity activity;

    @Override
    public final void onChanged(Resource<List<CreditCard>> res) {

        // A null Resource or a null status leaves the screen unchanged.
        Resource.Status status = res != null ? res.getStatus() : null;
        if (status != null) {
            switch(status) {
                case LOADING:
                    TransferActivity.onShowLoadingCreditCard(this.activity);
                    break;
                case SUCCESS:
                    TransferActivity.setCreditCards(this.activity, res.getData());
                    break;
                case ERROR:
                    // A generic error passes a null message, unlike the no-connection case below,
                    // which passes fixed text.
                    TransferActivity.showCreditCardsError(this.activity, null);
                    break;
                case NET_ERROR:
                    TransferActivity.showCreditCardsError(this.activity, "Sem conexão com a internet");
                    break;
                default:
                    break;
            }
        }

    }

    CreditCardsStateObserver(TransferActivity activity) {

        this.activity = activity;
    }
}
