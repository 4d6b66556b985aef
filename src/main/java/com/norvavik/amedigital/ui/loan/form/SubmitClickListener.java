/*
 * Validates the loan-limit form on submit and asks the view model to load the available loan value
 * only if every check passes. The checks run in a fixed order, and the first failure shows its
 * alert and stops: a bank account must exist, it must have an account type, at least one address
 * must be registered, the income must parse to a non-zero amount, and the data-sharing consent
 * switch must be on.
 */
package com.norvavik.amedigital.ui.loan.form;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

final class SubmitClickListener implements View.OnClickListener {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public final void onClick(View view) {
      boolean addressMissing;
      if (this.fragment.getBankAccount() == null) {
         this.fragment.showErrorAlert("Você precisa cadastrar seu banco.");
      } else {
         BankAccount account = this.fragment.getBankAccount();
         if ((account != null ? account.getBankAccountType() : null) == null) {
            // An account without a type gets its own dedicated alert instead of a plain message.
            this.fragment.showBankAccountNullAlert();
         } else {
            Collection addresses;
            // A null address list counts as missing, the same as an empty one.
            checkAddresses: {
               addresses = this.fragment.getAddresses();
               if (addresses != null) {
                  if (!addresses.isEmpty()) {
                     addressMissing = false;
                     break checkAddresses;
                  }
               }

               addressMissing = true;
            }

            if (addressMissing) {
               this.fragment.showErrorAlert("Você precisa cadastrar seu endereço.");
            } else {
               CurrencyFormatter currencyFormatter = CurrencyFormatter.INSTANCE;
               EditText valueField = (EditText)this.fragment.findCachedView(ResourceIds.etValue);
               Intrinsics.checkExpressionValueIsNotNull(valueField, "etValue");
               // CurrencyFormatter parses the field text into a long, and only a result of exactly
               // 0 is rejected here.
               long income = currencyFormatter.parseCurrency(EditTextExtensionsKt.getValue(valueField));
               if (income == 0L) {
                  this.fragment.showErrorAlert("Você precisa informar sua renda.");
                  ((EditText)this.fragment.findCachedView(ResourceIds.etValue)).requestFocus();
               } else {
                  Switch shareSwitch = (Switch)this.fragment.findCachedView(ResourceIds.swAcceptShareRebel);
                  Intrinsics.checkExpressionValueIsNotNull(shareSwitch, "swAcceptShareRebel");
                  // After the income or consent alert, focus moves to the control that failed, so
                  // the user lands on it.
                  if (!shareSwitch.isChecked()) {
                     this.fragment.showErrorAlert("Você precisa autorizar o compartilhamento dos seus dados com Rebel Créditos.");
                     ((Switch)this.fragment.findCachedView(ResourceIds.swAcceptShareRebel)).requestFocus();
                  } else {
                     this.fragment.getDiscoverLoanLimitViewModel().loadLoanValue();
                  }
               }
            }
         }
      }
   }

   SubmitClickListener(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
