/*
 * Error consumer that sets the stored KEY_CHECKED_EMAIL flag to false on any stream failure and
 * ignores the throwable itself; a shared stateless INSTANCE is provided.
 */
package com.norvavik.amedigital.repository;

import com.orhanobut.hawk.Hawk;
import io.reactivex.functions.Consumer;

final class CheckedEmailErrorHandler<T> implements Consumer<Throwable> {
    public static final CheckedEmailErrorHandler INSTANCE = new CheckedEmailErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        Hawk.put("KEY_CHECKED_EMAIL", false);
    }

    CheckedEmailErrorHandler() {
    }
}
