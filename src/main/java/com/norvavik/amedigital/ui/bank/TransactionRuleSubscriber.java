/*
 * Receives the list of transaction rules from the tax rule use case and publishes one of them into
 * the view model's rule stream. On success it keeps only rules whose payment method is TRANSFER
 * and posts the first of those. A null or empty list, a list with no transfer rule, completion
 * without a result, and a failure each post an error.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransactionRuleSubscriber extends ResultObserver {
   final BankViewModel viewModel;

   /**
    * Completing without a value is treated as failure, with the same fixed message used for an
    * empty list.
    */
   public void onComplete() {
      this.viewModel.getRuleLiveData().setValue(Resource.Companion.error(new Exception("Não foi possível realizar essa operação")));
   }

   @Override
   public void onSuccess(Object result) {
      this.handleRules((List) result);
   }

   // publishes the first rule that applies to bank transfers
   public void handleRules(List<TransactionRule> result) {
      if (result != null && !result.isEmpty()) {
         List validatedRules = new ArrayList();
         Iterator<TransactionRule> iterator = result.iterator();

         while(iterator.hasNext()) {
            Object element;
            boolean matches;
            // The labeled block sets matches to true only for TRANSFER rules. Any other method,
            // including null, falls through to false.
            check: {
               element = iterator.next();
               TransactionRule rule = (TransactionRule)element;
               TransactionRuleType paymentMethod = rule.getPaymentMethod();
               if (paymentMethod == TransactionRuleType.TRANSFER) {
                  matches = true;
                  if (matches) {
                     break check;
                  }
               }

               matches = false;
            }

            if (matches) {
               validatedRules.add(element);
            }
         }

         if (validatedRules.isEmpty()) {
            this.viewModel.getRuleLiveData().setValue(Resource.Companion.error(new Exception("Não foi possível realizar essa operação")));
            return;
         }

         // Example: for rules [x, a, b] where only a and b use TRANSFER, the filtered list is [a,
         // b] and a is posted.
         this.viewModel.getRuleLiveData().setValue(Resource.Companion.success((TransactionRule)validatedRules.get(0)));
      } else {
         this.viewModel.getRuleLiveData().setValue(Resource.Companion.error(new Exception("Não foi possível realizar essa operação")));
      }

   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getRuleLiveData().setValue(Resource.Companion.error(error));
   }

   TransactionRuleSubscriber(BankViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
