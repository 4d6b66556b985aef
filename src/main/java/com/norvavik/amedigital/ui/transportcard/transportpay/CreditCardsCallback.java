/*
 * Receives the result of the credit card lookup started by loadCreditCards and writes the list
 * into the view model, or null on failure. getCreditCardsLoading is cleared either way.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.CreditCard;

import java.util.List;

public final class CreditCardsCallback extends ResultObserver {
   // $FF: synthetic field
   final PayTransportCardViewModel viewModel;

   public void onCreditCards(List<CreditCard> creditCards) {
      this.viewModel.getCreditCards().setValue(creditCards);
      this.viewModel.getCreditCardsLoading().setValue(false);
   }

   @Override
   public void onSuccess(Object creditCards) {
      this.onCreditCards((List)creditCards);
   }

   @Override
   public void onFailure(Throwable e) {
      // CreditCardsObserver handles null like an empty list and shows the register-card prompt.
      this.viewModel.getCreditCards().setValue((List<CreditCard>)null);
      this.viewModel.getCreditCardsLoading().setValue(false);
   }

   CreditCardsCallback(PayTransportCardViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
