/*
 * Implements the app-facing bank account API by passing each call to the injected remote service,
 * with a few shaping steps along the way. The account lookup keeps only the first listed account,
 * the bank list is unwrapped from its response, and the account types are a fixed local list.
 * Every method that takes an argument rejects null before any service call is made.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.model.DepositSlip;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.model.bank.BankAccountType;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BankRepository implements BankAccountApi {
   /**
    * The remote service that every call except listBankAccountTypes goes through.
    */
   private final com.norvavik.amedigital.repository.api.BankAccountApi bankService;

   public BankRepository(com.norvavik.amedigital.repository.api.BankAccountApi bankService) {
      Intrinsics.checkParameterIsNotNull(bankService, "bankService");
      this.bankService = bankService;
   }

   @Override
   public Single<BankAccount> addBankAccount(BankAccount bankAccount) {
      Intrinsics.checkParameterIsNotNull(bankAccount, "bankAccount");
      return this.bankService.addBankAccount(bankAccount);
   }

   @Override
   public Single<BankAccount> getBankAccount() {
      // Reduces the listed accounts to one: the first entry, or a placeholder account with all
      // fields null when the list is empty.
      Single bankAccount = this.bankService.listBankAccounts().flatMap(FirstBankAccountMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(bankAccount, "bankService.getBankAccou\u2026      }\n                }");
      return bankAccount;
   }

   @Override
   public Single<List<BankAccountType>> listBankAccountTypes() {
      // Built locally with no service call, and always exactly two types, in the order CORRENTE
      // then POUPANCA.
      Single accountTypes = Single.just(CollectionsKt.listOf(new BankAccountType[]{BankAccountType.CORRENTE, BankAccountType.POUPANCA}));
      Intrinsics.checkExpressionValueIsNotNull(accountTypes, "Single.just(listOf(BankA\u2026ankAccountType.POUPANCA))");
      return accountTypes;
   }

   @Override
   public Completable deleteBankAccount(String accountId) {
      Intrinsics.checkParameterIsNotNull(accountId, "accountId");
      return this.bankService.deleteBankAccount(accountId);
   }

   @Override
   public Single<List<Bank>> listBanks() {
      // The map step keeps only the response's list of banks and drops the rest of it.
      Single banks = this.bankService.listBanks().map(BankListMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(banks, "bankService.getBankList(\u2026        .map { it.banks }");
      return banks;
   }

   @Override
   public Single<BankAccount> updateBankAccount(BankAccount bankAccount) {
      Intrinsics.checkParameterIsNotNull(bankAccount, "bankAccount");
      com.norvavik.amedigital.repository.api.BankAccountApi bankService = this.bankService;
      // The service takes the id as a separate argument alongside the account, so an account with
      // a null id throws a NullPointerException before any request is built.
      String id = bankAccount.getId();
      if(id != null) {
         return bankService.updateBankAccount(id, bankAccount);
      } else {
         Intrinsics.throwNpe();
         throw null;
      }
   }

   @Override
   public Completable sendDepositSlip(DepositSlip sendDepositSlip) {
      Intrinsics.checkParameterIsNotNull(sendDepositSlip, "sendDepositSlip");
      // The slip is forwarded unchanged to the service's confirmDeposit call.
      return this.bankService.confirmDeposit(sendDepositSlip);
   }
}
