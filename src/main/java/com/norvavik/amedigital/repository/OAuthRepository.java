/*
 * Implements the token API by passing a basic-auth value, the authorization code, the client id,
 * the redirect URI and the grant type straight to the OAuth service. It returns the token the
 * service issues. All five strings are required, and any null is rejected before the request.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.B2wTokenApi;
import com.norvavik.amedigital.model.oauth.B2WOAuthToken;
import com.norvavik.amedigital.repository.api.OAuthApi;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class OAuthRepository implements B2wTokenApi {
   private final OAuthApi authService;

   public OAuthRepository(OAuthApi b2WOAuthService) {
      Intrinsics.checkParameterIsNotNull(b2WOAuthService, "b2WOAuthService");
      this.authService = b2WOAuthService;
   }

   @Override
   public Single<B2WOAuthToken> getB2wOAuthToken(String basicAuth, String code, String client_id, String redirect_uri, String grant_type) {
      Intrinsics.checkParameterIsNotNull(basicAuth, "basicAuth");
      Intrinsics.checkParameterIsNotNull(code, "code");
      Intrinsics.checkParameterIsNotNull(client_id, "client_id");
      Intrinsics.checkParameterIsNotNull(redirect_uri, "redirect_uri");
      Intrinsics.checkParameterIsNotNull(grant_type, "grant_type");
      // The arguments are forwarded in the same order they are received.
      return this.authService.requestOAuthToken(basicAuth, code, client_id, redirect_uri, grant_type);
   }
}
