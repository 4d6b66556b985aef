/*
 * Pairs one login base URL with its origin constant and inherits all other settings and URI
 * assembly.
 */
package com.norvavik.amedigital.model.oauth;

public final class SouBaratoOAuthAutorizeConfig extends B2WOAuthAuthorizeConfig {

    @Override
    public B2WOAuthOriginEnum getOAuthOrigin() {
        return B2WOAuthOriginEnum.SOUBARATO;
    }

    @Override
    public String getOAuthBaseURL() {
        return "https://login.shop-delta.example/";
    }
}
