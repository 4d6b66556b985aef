/*
 * Rebuilds the card section of PayTransportCardActivity whenever the card list changes. It first
 * decides whether cashback applies, using the transaction rules already held in the view model. It
 * then shows only the verified cards, every card, or a prompt when there is nothing to show. Last,
 * it passes the rules LiveData to the activity's observeRules.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CreditCardsObserver implements Observer {
   // $FF: synthetic field
   final PayTransportCardActivity activity;

   @Override
   public void onChanged(Object creditCards) {
      this.updateCards((List)creditCards);
   }

   public final void updateCards(List<CreditCard> creditCards) {
      TextView cardTitleView = (TextView)this.activity.findCachedView(ResourceIds.tvcontainerCardTitle);
      Intrinsics.checkExpressionValueIsNotNull(cardTitleView, "tvcontainerCardTitle");
      // The title is shown on every pass, even when the list is null or empty.
      cardTitleView.setVisibility(0);
      MutableLiveData<Resource<List<TransactionRule>>> rulesLiveData = PayTransportCardActivity.getViewModel(this.activity).getTransactionRules();
      // A null list, as posted after a failed load, is treated the same as an empty one.
      if (creditCards != null && !creditCards.isEmpty()) {
         PayTransportCardActivity payActivity = this.activity;
         label36: {
            Resource<List<TransactionRule>> rulesResource = rulesLiveData.getValue();
            // Rules not loaded yet, or a resource without data, skip the rule scan and fall
            // through to enabling cashback.
            if (rulesResource != null && rulesResource.getData() != null) {
               Resource<List<TransactionRule>> currentRules = rulesLiveData.getValue();
               List<TransactionRule> rules;
               if (currentRules != null) {
                  rules = currentRules.getData();
               } else {
                  rules = null;
               }

               if (rules == null) {
                  Intrinsics.throwNpe();
               }

               // cashback only applies when a rule restricts credit card payments to verified cards
               boolean hasVbaOnlyCreditCardRule;
               // An empty rule list turns cashback off.
               if (rules.isEmpty()) {
                  hasVbaOnlyCreditCardRule = false;
               } else {
                  Iterator<TransactionRule> ruleIterator = rules.iterator();

                  while(true) {
                     if (ruleIterator.hasNext()) {
                        TransactionRule rule = ruleIterator.next();
                        // Skips a rule unless vbaOnly is exactly true and the payment method is
                        // CREDIT_CARD; the first match ends the scan with true, and running out of
                        // rules gives false.
                        if (!Intrinsics.areEqual(rule.getVbaOnly(), true) || rule.getPaymentMethod() != TransactionRuleType.CREDIT_CARD) {
                           continue;
                        }

                        hasVbaOnlyCreditCardRule = true;
                        break;
                     }

                     hasVbaOnlyCreditCardRule = false;
                     break;
                  }
               }

               PayTransportCardActivity.setCashbackEnabled(payActivity, hasVbaOnlyCreditCardRule);
               break label36;
            }

            PayTransportCardActivity.setCashbackEnabled(payActivity, true);
         }

         // With cashback on, cards whose getVerifiedByAme is null or false are dropped; for
         // example, three cards with one verified show just that one card.
         if (PayTransportCardActivity.isCashbackEnabled(this.activity)) {
            List<CreditCard> verifiedByAme = new ArrayList<>();
            Iterator<CreditCard> cardIterator = creditCards.iterator();

            while(cardIterator.hasNext()) {
               CreditCard card = cardIterator.next();
               if (Intrinsics.areEqual(card.getVerifiedByAme(), true)) {
                  verifiedByAme.add(card);
               }
            }

            if (!verifiedByAme.isEmpty()) {
               PayTransportCardActivity.showCardsStatic(this.activity, verifiedByAme);
               PayTransportCardActivity.showCreditCardSectionStatic(this.activity);
            } else {
               // Cards exist but none is verified, so the user is asked to authenticate a card
               // instead.
               PayTransportCardActivity.showAuthenticateCardPromptStatic(this.activity);
            }
         } else {
            PayTransportCardActivity.showCardsStatic(this.activity, creditCards);
            PayTransportCardActivity.showCreditCardSectionStatic(this.activity);
         }
      } else {
         PayTransportCardActivity.showRegisterCardPromptStatic(this.activity);
      }

      // Reached on every pass, including the empty-list path.
      PayTransportCardActivity.observeRules(this.activity, rulesLiveData);
   }

   CreditCardsObserver(PayTransportCardActivity activity) {
      this.activity = activity;
   }
}
