/*
 * Base for per-origin authorization settings. Subclasses supply only the base URL and the origin,
 * and the shared getters feed getOAuthURI. getOAuthGrantType is not used in that URI.
 */
package com.norvavik.amedigital.model.oauth;

public abstract class B2WOAuthAuthorizeConfig {

    public abstract String getOAuthBaseURL();

    public String getOAuthCode() {
        return "code";
    }

    public String getOAuthClientId() {
        return "YOUR_CLIENT_ID";
    }

    public String getOAuthRedirectURI() {
        return "https://wallet.example/app-login";
    }

    public String getOAuthScope() {
        return "read doc-unmasked";
    }

    public abstract B2WOAuthOriginEnum getOAuthOrigin();

    public String getOAuthGrantType() {
        return "authorization_code";
    }

    /**
     * The base URL must end with a slash, because the authorize path is appended directly. Query
     * values go in as each getter returns them, joined with & in the order response_type,
     * client_id, redirect_uri, scope.
     */
    public String getOAuthURI() {
        return this.getOAuthBaseURL() + "oauth/authorize?" + "response_type=" + this.getOAuthCode() + "&" + "client_id=" + this.getOAuthClientId() + "&" + "redirect_uri=" + this.getOAuthRedirectURI() + "&" + "scope=" + this.getOAuthScope();
    }
}
