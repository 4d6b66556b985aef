/*
 * Helpers for service tests: logging a user in with a funded wallet, settling the app until a
 * condition holds, and calling the backend directly. loggedInUser funds the balance through call,
 * then stores tokens where the app reads its session. available also goes through call, which
 * signs each request as the given subject with a newly issued access token.
 */
package com.norvavik.amedigital;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;



import backend.BackendServer;
import backend.Store;

/**
 * What the recharge, voucher, gift card and home service tests share: a logged-in user with a
 * balance that another user sent from a card, the settle loop and direct backend calls.
 */
public final class ServiceTestSupport {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private ServiceTestSupport() {
    }

    /** Registers the user, gives them the balance (cents) and logs them in. */
    public static Store.User loggedInUser(String cpf, String email, String phone, long balance) throws Exception {
        // AppStarter.backend() supplies the shared backend, and its store issues the tokens.
        BackendServer backend = AppStarter.backend();
        Store.User user = backend.store.registerUser(cpf, email, "Usuária", phone, "senha123");
        // A card holder who is no customer of the app's login sends the balance.
        call("funder-" + user.id, "POST", "api/wallet/user/transfers?ownerId=" + user.id,
                "{\"amount\":" + balance + ",\"splits\":[{\"cashType\":\"CREDIT_CARD\",\"amount\":" + balance + ",\"cardId\":\"c1\"}]}");
        // Puts an access/refresh pair issued for the user under the key the app reads its session
        // token from.
        Hawk.put("KEY_AME_USER_TOKEN", new Token(backend.store.issueAccessToken("user", user.id),
                backend.store.issueRefreshToken("user", user.id)));
        return user;
    }

    /** Settles until the condition holds, for at most the time given. */
    public static void settleUntil(java.util.function.BooleanSupplier condition, long maxMillis) throws InterruptedException {
        // The deadline is computed once, so maxMillis bounds the whole wait and not each round.
        long deadline = System.currentTimeMillis() + maxMillis;
        // Settling once before the first check means a condition that is already true costs one
        // settle and no sleep.
        AppStarter.settle();
        // The loop ends on success or on the deadline, and it never throws on timeout, so callers
        // must assert afterwards. With 1000 ms, it runs at most about 50 rounds of 20 ms sleeps,
        // plus settle time.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
    }

    /**
     * Returns cashBalance.available from the balances endpoint, queried as the user.
     */
    public static long available(Store.User user) {
        try {
            JsonObject balances = JsonParser.parseString(call(user.id, "GET", "api/wallet/user/balances/splited", null)).getAsJsonObject();
            return balances.getAsJsonObject("cashBalance").get("available").getAsLong();
        } catch (Exception e) {
            // Checked failures are wrapped as IllegalStateException, so this method can be used
            // inside a BooleanSupplier lambda.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Issues a new access token for the subject on every call, then sends method, path and body
     * (null for a GET) through AppStarter.callWithToken.
     */
    public static String call(String subject, String method, String path, String body) throws Exception {
        BackendServer backend = AppStarter.backend();
        return AppStarter.callWithToken(backend, backend.store.issueAccessToken("user", subject), method, path, body);
    }
}
