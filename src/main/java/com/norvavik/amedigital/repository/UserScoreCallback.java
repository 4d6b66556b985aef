/*
 * Observer for a UserScore stream: each score goes to onSuccess, errors reach onError after
 * ErrorMapper converts them, and onComplete does nothing, so a stream that completes without
 * emitting calls neither callback.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.UserScore;
import com.norvavik.amedigital.util.ErrorMapper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserScoreCallback implements Observer<UserScore> {
    final Function1 onError;
    final Function1 onSuccess;

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.onError.invoke(ErrorMapper.instance.toAmeException(e));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(UserScore userScore) {
        Intrinsics.checkParameterIsNotNull(userScore, "userScore");
        this.onSuccess.invoke(userScore);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is null-checked and dropped; this observer offers no way to dispose the
        // subscription.
        Intrinsics.checkParameterIsNotNull(d, "d");
    }

    UserScoreCallback(Function1 onError, Function1 onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }
}
