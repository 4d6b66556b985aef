/*
 * Names each sign-in origin with a lowercase string. getOrigin returns that string, which differs
 * from name() only in case.
 */
package com.norvavik.amedigital.model.oauth;

public enum B2WOAuthOriginEnum {
    AMERICANAS("americanas"),
    SUBMARINO("submarino"),
    SHOPTIME("shoptime"),
    SOUBARATO("soubarato");

    private final String origin;

    public final String getOrigin() {
        return this.origin;
    }


    B2WOAuthOriginEnum(String origin) {
        this.origin = origin;
    }
}
