/*
 * Delivers the transaction rules result into the view model's rules LiveData as a Resource:
 * success wraps the list, failure wraps the exception, and no loading flag is touched.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class TransactionRulesCallback extends ResultObserver {
   // $FF: synthetic field
   final PayTransportCardViewModel viewModel;

   public void onTransactionRules(List<TransactionRule> rules) {
      // A null list still becomes success, and CreditCardsObserver then treats the missing data as
      // enabling cashback.
      this.viewModel.getTransactionRules().setValue(Resource.Companion.success(rules));
   }

   @Override
   public void onSuccess(Object taxRules) {
      this.onTransactionRules((List)taxRules);
   }

   @Override
   public void onFailure(Throwable e) {
      this.viewModel.getTransactionRules().setValue(Resource.Companion.error(e));
   }

   TransactionRulesCallback(PayTransportCardViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
