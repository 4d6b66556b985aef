/*
 * Unwraps a bank-list response to its list of banks for a map step. The untyped apply casts to
 * BankListResponse, so any other input fails there with a ClassCastException.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.response.BankListResponse;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class BankListMapper<T, R> implements Function {
   public static final BankListMapper INSTANCE = new BankListMapper();

   public final List<Bank> apply(BankListResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "it");
      return response.getBanks();
   }

   @Override
   public Object apply(Object response) {
      return this.apply((BankListResponse)response);
   }
}
