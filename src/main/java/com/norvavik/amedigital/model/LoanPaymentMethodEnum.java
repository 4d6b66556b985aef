/*
 * Two ways a loan can be paid: bank slip or direct debit.
 */
package com.norvavik.amedigital.model;

public enum LoanPaymentMethodEnum {
    BANK_SLIP,
    DIRECT_DEBIT;
}
