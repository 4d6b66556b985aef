/*
 * Overrides only the login base URL and the origin constant; the base class builds the URI from
 * them.
 */
package com.norvavik.amedigital.model.oauth;

public final class ShoptimeAuthAutorizeConfig extends B2WOAuthAuthorizeConfig {

    @Override
    public B2WOAuthOriginEnum getOAuthOrigin() {
        return B2WOAuthOriginEnum.SHOPTIME;
    }

    @Override
    public String getOAuthBaseURL() {
        return "https://login.shop-gamma.example/";
    }
}
