package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.DepositSlip;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.model.bank.BankAccountType;

import java.util.List;

/**
 * Bank account operations: one getBankAccount with no id, beside list calls for banks and account
 * types.
 */
public interface BankAccountApi {

    /**
     * Sending a deposit slip returns g.b.b_2, so no typed body comes back.
     */
    g.b.b_2 sendDepositSlip(DepositSlip request);

    g.b.b_2 deleteBankAccount(String id);

    g.b.p<List<Bank>> listBanks();

    g.b.p<BankAccount> addBankAccount(BankAccount account);

    /**
     * Takes no id, unlike deleteBankAccount, which needs one.
     */
    g.b.p<BankAccount> getBankAccount();

    g.b.p<BankAccount> updateBankAccount(BankAccount account);

    g.b.p<List<BankAccountType>> listBankAccountTypes();
}
