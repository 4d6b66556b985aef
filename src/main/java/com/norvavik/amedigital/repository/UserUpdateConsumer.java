/*
 * Applies a fetched User locally: updates AmePlusState with its feature toggles, saves it through
 * the owning UserSessionRepository, then stores its checked-email flag in Hawk.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.util.AmePlusState;
import com.orhanobut.hawk.Hawk;
import io.reactivex.functions.Consumer;

final class UserUpdateConsumer<T> implements Consumer<User> {
    final UserSessionRepository owner;

    @Override
    public final void accept(User user) {
        AmePlusState.INSTANCE.setPlusConfig(user != null ? user.getFeatureToggleList() : null);
        UserSessionRepository.saveUserSession(this.owner, user);
        // A null user or a null getCheckedEmail leaves the stored flag false.
        boolean checkedEmail = false;
        Boolean userCheckedEmail;
        if (user != null && (userCheckedEmail = user.getCheckedEmail()) != null) {
            checkedEmail = userCheckedEmail;
        }

        Hawk.put("KEY_CHECKED_EMAIL", checkedEmail);
    }

    UserUpdateConsumer(UserSessionRepository owner) {
        this.owner = owner;
    }
}
