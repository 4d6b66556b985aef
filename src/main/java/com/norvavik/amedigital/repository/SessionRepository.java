/*
 * Supplies authorization headers and session checks, keeping all state in Hawk: client id and
 * secret, app token, user token and session. With no client registered, it pre-registers,
 * registers with the returned token, and stores the new id and secret; these go as Basic auth to
 * exchange client_credentials for an app token, which is cached until its JWT expiry passes. User
 * headers come from the stored user token, refreshed with the refresh_token grant, and a missing
 * user token broadcasts an UNAUTHORIZED intent. Most calls block through Retrofit execute(), while
 * loadUserAccessToken refreshes asynchronously.
 */
package com.norvavik.amedigital.repository;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.auth0.android.jwt.JWT;
import com.norvavik.amedigital.MyApplication;
import com.norvavik.amedigital.api.BaseApi;
import com.norvavik.amedigital.model.PreRegisterRequest;
import com.norvavik.amedigital.model.PreRegisterResponse;
import com.norvavik.amedigital.model.RegisterResponse;
import com.norvavik.amedigital.model.Session;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.repository.api.AuthApi;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.util.NetworkUtils;
import com.norvavik.amedigital.support.config.RegisterRequestFactory;
import com.norvavik.amedigital.support.error.AuthFailureException;
import com.norvavik.amedigital.support.error.NotLoggedInException;
import com.norvavik.amedigital.support.error.NullUserTokenException;
import com.norvavik.amedigital.support.error.PreRegisterException;
import com.norvavik.amedigital.support.error.ServerErrorException;
import com.norvavik.amedigital.support.error.TokenException;
import com.orhanobut.hawk.Hawk;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.Date;

public final class SessionRepository implements BaseApi {
    private final AuthApi sessionService;

    /**
     * Exchanges the current client credentials for an app token; getClientAuthorization may
     * register the client first. requestAppToken throws on every failure, so the null check only
     * guards its declared return.
     */
    private final Token fetchAppToken() {
        Token token = this.requestAppToken(this.getClientAuthorization());
        if (token == null) {
            Intrinsics.throwNpe();
        }

        return token;
    }

    /**
     * Delegates entirely to ensureClientToken, which registers the client when needed and requests
     * a fresh app token in both cases.
     */
    private final Token ensureAppToken() {
        return this.ensureClientToken();
    }

    /**
     * Returns the cached app token while its JWT expiry lies ahead, and otherwise gets a fresh one
     * from the server. For example, a token expiring at 1,000,000 ms is reused at 999,999 and
     * replaced at 1,000,001; at exactly 1,000,000 it is still reused, since the test is strictly
     * greater.
     */
    private final Token getAppToken() {
        Token token = (Token) Hawk.get("KEY_AME_APP_TOKEN");
        if (token == null) {
            token = this.ensureAppToken();
        } else {
            // The access token must decode as a JWT; one without an exp claim gives a null expiry
            // and throws a null-pointer exception below.
            Date expiresAt = (new JWT(token.getAccessToken())).getExpiresAt();
            long now = System.currentTimeMillis();
            if (expiresAt == null) {
                Intrinsics.throwNpe();
            }

            if (now > expiresAt.getTime()) {
                token = this.ensureAppToken();
            }
        }

        return token;
    }

    /**
     * Needs a stored user token; without one it broadcasts UNAUTHORIZED on the local broadcast
     * manager and throws NullUserTokenException. With one it always calls the refresh endpoint,
     * unlike loadUserAccessToken, which refreshes only after expiry.
     */
    private final String getUserAccessToken() throws ServerErrorException, NotLoggedInException, NullUserTokenException, IOException {
        Token token = (Token) Hawk.get("KEY_AME_USER_TOKEN", (Object) null);
        if (token == null) {
            Intent intent = new Intent("com.norvavik.amedigital.UNAUTHORIZED");
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyApplication.INSTANCE.getContext());
            broadcastManager.sendBroadcast(intent);
            throw new NullUserTokenException();
        } else {
            return this.refreshUserAccessToken(token);
        }
    }

    /**
     * Counts the client as registered when client_id is non-empty; client_secret is not looked at
     * here.
     */
    private final boolean isClientRegistered() {
        CharSequence clientId = (CharSequence) Hawk.get("client_id", "");
        Intrinsics.checkExpressionValueIsNotNull(clientId, "registered");
        return !(clientId.length() == 0);
    }

    private final Token ensureClientToken() {
        Token token;
        // One registration at a time: requests sent at once each registered a client, and the
        // stored client_id and client_secret came from different ones.
        synchronized (SessionRepository.class) {
            // Registration runs first only when no client_id is stored, and both branches then
            // request a token. The lock is on the class, so it also serializes separate
            // SessionRepository instances.
            if (this.isClientRegistered()) {
                token = this.fetchAppToken();
            } else {
                // The header registerClient returns is dropped; fetchAppToken rebuilds it from the
                // id and secret that registration wrote to Hawk.
                this.registerClient();
                token = this.fetchAppToken();
            }
        }

        return token;
    }

    /**
     * Pre-registers synchronously and returns the parsed body; an unsuccessful status or an empty
     * body throws PreRegisterException with the request and the error body text, if any.
     */
    private final PreRegisterResponse preRegisterClient() {
        try {
            PreRegisterRequest request = new PreRegisterRequest("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
            Response response = this.sessionService.preRegister(request).execute();
            boolean succeeded = false;
            if (response != null) {
                PreRegisterResponse body = (PreRegisterResponse) response.body();
                if (body != null && response.isSuccessful()) {
                    succeeded = true;
                }
            }

            if (succeeded) {
                Object result = response.body();
                if (result == null) {
                    Intrinsics.throwNpe();
                }

                return (PreRegisterResponse) (result);
            } else {
                String errorMessage = null;
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        errorMessage = errorBody.string();
                    }
                }

                throw new PreRegisterException(request, errorMessage);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the PreRegisterException above and I/O errors from
            // execute() or string(), leaves through sneakyThrow unchanged, so callers see the
            // original type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs pre-registration and then registration, and returns a Basic header for the new client;
     * later calls rely on the id and secret stored on the way.
     */
    private final String registerClient() {
        return this.buildClientAuthorization(this.preRegisterClient());
    }

    /**
     * Builds the Basic header from the stored id and secret when both are non-empty. Otherwise it
     * calls ensureClientToken, which registers when no id is stored and also fetches and caches an
     * app token, and then it reads the pair again.
     */
    public String getClientAuthorization() {
        String clientId = (String) Hawk.get("client_id", "");
        String clientSecret = (String) Hawk.get("client_secret", "");
        Intrinsics.checkExpressionValueIsNotNull(clientId, "clientID");
        boolean empty;
        if (clientId.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }

        if (!empty) {
            Intrinsics.checkExpressionValueIsNotNull(clientSecret, "clientSecret");
            if (clientSecret.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            if (!empty) {
                return NetworkUtils.INSTANCE.basicAuthHeader(clientId, clientSecret);
            }
        }

        // Called for its side effect of storing client credentials; the Token it returns is
        // ignored.
        this.ensureClientToken();
        clientId = (String) Hawk.get("client_id", "");
        clientSecret = (String) Hawk.get("client_secret", "");
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(clientId, "clientID2");
        Intrinsics.checkExpressionValueIsNotNull(clientSecret, "clientSecret2");
        return networkUtils.basicAuthHeader(clientId, clientSecret);
    }

    /**
     * Returns "Bearer " followed by the app access token; this blocks on the network when the
     * cached token is missing or expired.
     */
    public String getAppAuthorizationHeader() {
        StringBuilder builder = (new StringBuilder()).append("Bearer ");
        Token token = this.getAppToken();
        String accessToken;
        if (token != null) {
            accessToken = token.getAccessToken();
        } else {
            accessToken = null;
        }

        if (accessToken == null) {
            Intrinsics.throwNpe();
        }

        return builder.append(accessToken).toString();
    }

    /**
     * Reports through onComplete whether the stored session is younger than the remote-config
     * session_time_in_milliseconds; onError is never called. For example, a session created at
     * 1,000 with a window of 600,000 is valid while now is below 601,000, and a missing session is
     * always invalid.
     */
    public void checkSessionValid(Function1<? super Boolean, Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Session session = (Session) Hawk.get("KEY_SESSION");
        long sessionTime = FirebaseConfig.INSTANCE.getFirebaseRemoteConfig().getLong("session_time_in_milliseconds");
        boolean valid;
        if (session != null && session.getCreationDate() + sessionTime > System.currentTimeMillis()) {
            valid = true;
        } else {
            valid = false;
        }

        onComplete.invoke(valid);
    }

    /**
     * Reads the stored user token without refresh, expiry check or broadcast, and returns null
     * when none is stored.
     */
    public String getUserBearerHeaderOrNull() {
        Token token = (Token) Hawk.get("KEY_AME_USER_TOKEN", (Object) null);
        return token != null ? "Bearer " + token.getAccessToken() : null;
    }

    /**
     * Can block on the refresh request and throws what getUserAccessToken throws; a refresh with
     * an empty body yields "Bearer null".
     */
    public String getUserBearerHeader() throws ServerErrorException, NotLoggedInException, NullUserTokenException, IOException {
        return "Bearer " + this.getUserAccessToken();
    }

    /**
     * Same test as checkSessionValid on the same stored session, but with the window
     * session_time_fingerprint_in_milliseconds, so the two checks can run out at different times.
     */
    public void checkFingerprintValid(Function1<? super Boolean, Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Session session = (Session) Hawk.get("KEY_SESSION");
        long sessionTime = FirebaseConfig.INSTANCE.getFirebaseRemoteConfig().getLong("session_time_fingerprint_in_milliseconds");
        boolean valid;
        if (session != null && session.getCreationDate() + sessionTime > System.currentTimeMillis()) {
            valid = true;
        } else {
            valid = false;
        }

        onComplete.invoke(valid);
    }

    /**
     * Registers the client with the pre-registration authorization and a request from
     * RegisterRequestFactory. The id and secret from the body are written to Hawk before the
     * status is checked; an unsuccessful or empty response throws TokenException with the
     * authorization and the error text.
     */
    private final RegisterResponse requestClientRegistration(String clientAuthorization) {
        try {
            Response response = this.sessionService.registerClient(clientAuthorization, RegisterRequestFactory.companion.createRegisterRequest()).execute();
            RegisterResponse registered = (RegisterResponse) response.body();
            Hawk.put("client_id", registered != null ? registered.getClientId() : null);
            RegisterResponse registeredSecret = (RegisterResponse) response.body();
            Hawk.put("client_secret", registeredSecret != null ? registeredSecret.getClientSecret() : null);
            boolean succeeded;
            if (response != null && (RegisterResponse) response.body() != null && response.isSuccessful()) {
                succeeded = true;
            } else {
                succeeded = false;
            }

            if (succeeded) {
                return (RegisterResponse) response.body();
            } else {
                String errorMessage = null;
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        errorMessage = errorBody.string();
                    }
                }

                throw new TokenException(clientAuthorization, errorMessage);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Joins the pre-registration token type and access token with one space, so type Bearer and
     * token abc give "Bearer abc", registers with that value, and returns a Basic header from the
     * new id and secret.
     */
    private final String buildClientAuthorization(PreRegisterResponse preRegisterResponse) {
        RegisterResponse registerResponse = this.requestClientRegistration(preRegisterResponse.getTokenType() + ' ' + preRegisterResponse.getAccessToken());
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        if (registerResponse == null) {
            Intrinsics.throwNpe();
        }

        return networkUtils.basicAuthHeader(registerResponse.getClientId(), registerResponse.getClientSecret());
    }

    /**
     * Trades the Basic client header for an app token with the client_credentials grant. The body
     * is stored under KEY_AME_APP_TOKEN, which getAppToken reads, before the status is checked;
     * failures throw AuthFailureException with the header and the error text.
     */
    private final Token requestAppToken(final String clientAuthorization) {
        try {
            Response response = this.sessionService.exchangeAuthorizationToken(clientAuthorization, "client_credentials").execute();
            Hawk.put("KEY_AME_APP_TOKEN", response.body());
            boolean succeeded;
            if (response != null && (Token) response.body() != null && response.isSuccessful()) {
                succeeded = true;
            } else {
                succeeded = false;
            }

            if (succeeded) {
                return (Token) response.body();
            } else {
                String errorMessage = null;
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        errorMessage = errorBody.string();
                    }
                }

                throw new AuthFailureException(clientAuthorization, errorMessage);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes the expired marker and stores a Session built from the current time, then completes
     * at once; context and onError are only null-checked.
     */
    public void renewSession(Context context, Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Hawk.delete("KEY_SESSION_EXPIRED");
        Hawk.put("KEY_SESSION", new Session(System.currentTimeMillis()));
        onComplete.invoke();
    }

    /**
     * Removes only KEY_SESSION; tokens and client credentials stay in Hawk.
     */
    public void clearSession(Function0<Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Hawk.delete("KEY_SESSION");
        onComplete.invoke();
    }

    /**
     * Gives the user access token to onComplete, refreshing first when its JWT expiry has passed.
     * Without a stored token it broadcasts UNAUTHORIZED and calls onError with a fixed message.
     */
    public void loadUserAccessToken(Function1<? super String, Unit> onComplete, Function1<? super Throwable, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Token token = (Token) Hawk.get("KEY_AME_USER_TOKEN", (Object) null);
        if (token == null) {
            Intent intent = new Intent("com.norvavik.amedigital.UNAUTHORIZED");
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyApplication.INSTANCE.getContext());
            broadcastManager.sendBroadcast(intent);
            onError.invoke(new Exception("N\u00e3o foi poss\u00edvel carregar os dados do usu\u00e1rio"));
        } else {
            Date expiresAt = (new JWT(token.getAccessToken())).getExpiresAt();
            long now = System.currentTimeMillis();
            if (expiresAt == null) {
                Intrinsics.throwNpe();
            }

            if (now > expiresAt.getTime()) {
                // The refresh is enqueued, so onComplete or onError runs later from the Retrofit
                // callback, not before this method returns.
                this.refreshUserTokenAsync(token, new StringCallbackWrapper(onComplete), new ThrowableCallbackWrapper(onError));
            } else {
                onComplete.invoke(token.getAccessToken());
            }
        }

    }

    /**
     * Enqueues the refresh_token grant with the stored refresh token; LoginCallback gets the
     * result along with both callbacks.
     */
    private final void refreshUserTokenAsync(Token token, Function1<? super String, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        Call call = this.sessionService.refreshToken("refresh_token", token.getRefreshToken());
        Callback callback = (Callback) (new LoginCallback(onSuccess, onError));
        call.enqueue(callback);
    }

    /**
     * Refreshes synchronously. On success the new token replaces the stored one and its access
     * token is returned, or null for an empty body. Any other outcome deletes the stored user
     * token and throws ServerErrorException with the status code (null without a response), the
     * old access token and the error text.
     */
    private final String refreshUserAccessToken(Token token) throws ServerErrorException, NotLoggedInException, IOException {
        if (token == null) {
            throw new NotLoggedInException();
        } else {
            Response response = this.sessionService.refreshToken("refresh_token", token.getRefreshToken()).execute();
            if (response != null && response.isSuccessful()) {
                Hawk.put("KEY_AME_USER_TOKEN", (Token) response.body());
                Token refreshed = (Token) response.body();
                return refreshed != null ? refreshed.getAccessToken() : null;
            } else if (response != null && response.code() == 401) {
                Hawk.delete("KEY_AME_USER_TOKEN");
                Integer code = 401;
                String accessToken = token.getAccessToken();
                ResponseBody errorBody = response.errorBody();
                String errorMessage;
                if (errorBody != null) {
                    errorMessage = errorBody.string();
                } else {
                    errorMessage = null;
                }

                throw new ServerErrorException(code, accessToken, errorMessage);
            } else {
                Hawk.delete("KEY_AME_USER_TOKEN");
                Integer code;
                if (response != null) {
                    code = response.code();
                } else {
                    code = null;
                }

                String accessToken = token.getAccessToken();
                String errorMessage = null;
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        errorMessage = errorBody.string();
                    }
                }

                throw new ServerErrorException(code, accessToken, errorMessage);
            }
        }
    }

    public SessionRepository(AuthApi sessionService) {
        Intrinsics.checkParameterIsNotNull(sessionService, "sessionService");
        this.sessionService = sessionService;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
