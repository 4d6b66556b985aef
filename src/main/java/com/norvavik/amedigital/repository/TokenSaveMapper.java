/*
 * Used as a flat-mapping function over a token Single. It stores each received Token with Hawk,
 * runs the session's logged-user check with the captured device, and then emits the same token
 * again.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.Token;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class TokenSaveMapper<T, R> implements Function<Token, Single<Token>> {
    final UserSessionRepository session;
    final ForterUserDevice device;

    @Override
    public final Single<Token> apply(Token response) {
        // The token is persisted before the user check runs, so it is saved whatever that check
        // does.
        com.orhanobut.hawk.Hawk.put("KEY_AME_USER_TOKEN", response);
        UserSessionRepository.access$checkUserLogged(session, device, new TokenSaveAction(response), ErrorPropagator.INSTANCE);
        // The emitted value is the original response and does not depend on the check's callbacks.
        return Single.just(response);
    }

    TokenSaveMapper(UserSessionRepository userSessionRepository, ForterUserDevice forterUserDevice) {
        this.session = userSessionRepository;
        this.device = forterUserDevice;
    }
}
