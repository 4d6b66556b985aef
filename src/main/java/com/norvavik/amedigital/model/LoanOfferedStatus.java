/*
 * Four plain status constants for an offered loan, in declaration order.
 */
package com.norvavik.amedigital.model;

public enum LoanOfferedStatus {
    CREATED,
    APPROVED,
    RELEASED,
    CANCELLED;
}
