/*
 * Gives the base class one login base URL and the matching origin; everything else is inherited
 * unchanged.
 */
package com.norvavik.amedigital.model.oauth;

public final class SubmarinoOAuthAutorizeConfig extends B2WOAuthAuthorizeConfig {

    @Override
    public B2WOAuthOriginEnum getOAuthOrigin() {
        return B2WOAuthOriginEnum.SUBMARINO;
    }

    @Override
    public String getOAuthBaseURL() {
        return "https://login.shop-beta.example/";
    }
}
