/*
 * Gson-mapped balance reply with a cash part and a cashback part, each starting as an all-zero
 * Balance, plus a derived total.
 */
package com.norvavik.amedigital.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceResponse {
    @SerializedName("cashBackBalance")
    private Balance cashBackBalance = new Balance(0, 0, 0);
    @SerializedName("cashBalance")
    private Balance cashBalance = new Balance(0, 0, 0);

    public final Balance getCashBackBalance() {
        return this.cashBackBalance;
    }

    public final Balance getCashBalance() {
        return this.cashBalance;
    }

    /**
     * Sums the two parts field by field, e.g. available 1000 cash plus 250 cashback gives 1250; a
     * new object is built on each call, so changes to it do not reach the stored parts.
     */
    public final Balance getTotalBalance() {
        return new Balance(this.cashBalance.getAvailable() + this.cashBackBalance.getAvailable(), this.cashBalance.getFutureCredit() + this.cashBackBalance.getFutureCredit(), this.cashBalance.getFutureDebit() + this.cashBackBalance.getFutureDebit());
    }

    public final void setCashBackBalance(Balance balance) {
        Intrinsics.checkParameterIsNotNull(balance, "<set-?>");
        this.cashBackBalance = balance;
    }

    public final void setCashBalance(Balance balance) {
        Intrinsics.checkParameterIsNotNull(balance, "<set-?>");
        this.cashBalance = balance;
    }
}
