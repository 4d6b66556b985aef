/*
 * Declares bank account calls. Deletion and deposit slips return Completable, and the lookups of
 * accounts, banks and account types return Single.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.DepositSlip;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.model.bank.BankAccountType;

import java.util.List;

public interface BankAccountApi {

    /**
     * Sending a deposit slip returns io.reactivex.Completable, so no typed body comes back.
     */
    io.reactivex.Completable sendDepositSlip(DepositSlip request);

    io.reactivex.Completable deleteBankAccount(String id);

    /**
     * listBanks and listBankAccountTypes take no arguments and emit whole lists.
     */
    io.reactivex.Single<List<Bank>> listBanks();

    io.reactivex.Single<BankAccount> addBankAccount(BankAccount account);

    /**
     * getBankAccount takes no id, unlike deleteBankAccount, and emits one BankAccount rather than
     * a list.
     */
    io.reactivex.Single<BankAccount> getBankAccount();

    /**
     * addBankAccount and updateBankAccount take and return the same BankAccount type.
     */
    io.reactivex.Single<BankAccount> updateBankAccount(BankAccount account);

    io.reactivex.Single<List<BankAccountType>> listBankAccountTypes();
}
