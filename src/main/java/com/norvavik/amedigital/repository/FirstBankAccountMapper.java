/*
 * Reduces a list of bank accounts to a Single of one account for a flatMap step. The result is the
 * first entry, or a placeholder with all six fields null when the list is empty.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.bank.BankAccount;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class FirstBankAccountMapper<T, R> implements Function {
   public static final FirstBankAccountMapper INSTANCE = new FirstBankAccountMapper();

   public final Single<? extends BankAccount> apply(List<BankAccount> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      Single account;
      if(list.isEmpty()) {
         // An account with no id stands for none (a Single carries no null).
         account = Single.just(new BankAccount(null, null, null, null, null, null));
         Intrinsics.checkExpressionValueIsNotNull(account, "Single.just(BankAccount())");
      } else {
         // Only index 0 is used, so for a list of three accounts the second and third are ignored.
         account = Single.just(list.get(0));
         Intrinsics.checkExpressionValueIsNotNull(account, "Single.just(list[0])");
      }

      return account;
   }

   @Override
   public Object apply(Object list) {
      return this.apply((List)list);
   }
}
