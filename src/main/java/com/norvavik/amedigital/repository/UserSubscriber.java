/*
 * RxJava observer for user data. It forwards each emitted User to onSuccess and converts errors
 * through ErrorMapper before passing them to onError. On completion it stores a logged-in flag in
 * Hawk.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.util.ErrorMapper;
import com.orhanobut.hawk.Hawk;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserSubscriber implements Observer<User> {
    final Function1 onError;
    final Function1 onSuccess;

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is not kept, so this observer cannot cancel its own subscription.
        Intrinsics.checkParameterIsNotNull(d, "d");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.onError.invoke(ErrorMapper.instance.toAmeException(e));
    }

    @Override
    public void onComplete() {
        // Set only on normal completion; an error leaves the stored flag unchanged.
        Hawk.put("KEY_HAS_LOGGED", true);
    }

    @Override
    public void onNext(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.onSuccess.invoke(user);
    }

    UserSubscriber(Function1 onError, Function1 onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }
}
