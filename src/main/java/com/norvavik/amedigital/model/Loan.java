/*
 * Loan request body that Gson maps to the keys application, bankAccountId and person. The Java
 * field loanPerson is serialized under "person".
 */
package com.norvavik.amedigital.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Loan {
    @SerializedName("application")
    private final LoanApplication application;
    @SerializedName("bankAccountId")
    private final String bankAccountId;
    @SerializedName("person")
    private final LoanPerson loanPerson;

    /**
     * All three arguments are checked for null, so a Loan built through this constructor always
     * has an account id, a person and an application.
     */
    public Loan(String bankAccountId, LoanPerson loanPerson, LoanApplication application) {
        Intrinsics.checkParameterIsNotNull(bankAccountId, "bankAccountId");
        Intrinsics.checkParameterIsNotNull(loanPerson, "loanPerson");
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.bankAccountId = bankAccountId;
        this.loanPerson = loanPerson;
        this.application = application;
    }

    public final LoanApplication getApplication() {
        return this.application;
    }

    public final String getBankAccountId() {
        return this.bankAccountId;
    }

    public final LoanPerson getLoanPerson() {
        return this.loanPerson;
    }
}
