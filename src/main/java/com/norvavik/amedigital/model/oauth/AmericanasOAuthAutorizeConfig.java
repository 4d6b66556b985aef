/*
 * Supplies one login base URL and its matching origin constant; URI assembly and every other
 * setting come from the base class.
 */
package com.norvavik.amedigital.model.oauth;

public final class AmericanasOAuthAutorizeConfig extends B2WOAuthAuthorizeConfig {

    @Override
    public B2WOAuthOriginEnum getOAuthOrigin(){
        return B2WOAuthOriginEnum.AMERICANAS;
    }

    @Override
    public String getOAuthBaseURL() {
        return "https://login.shop-alpha.example/";
    }
}
