/*
 * Declares two constants for a method type: ACESSO_BIO and BILL_CHALLENGE.
 */
package com.norvavik.amedigital.model.vba;

public enum VbaMethodType {
    ACESSO_BIO,
    BILL_CHALLENGE
}
