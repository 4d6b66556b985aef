/*
 * RxJava observer that passes each emitted JsonElement to onSuccess and maps any stream error
 * through ErrorMapper before onError; completion and subscription are ignored, so the Disposable
 * is not kept and the subscription cannot be cancelled from here.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.util.ErrorMapper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserDataCallback implements Observer<com.google.gson.JsonElement> {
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
    public void onNext(com.google.gson.JsonElement t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Each emission calls onSuccess, so a stream that emits several items calls it several
        // times.
        this.onSuccess.invoke(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
    }

    UserDataCallback(Function1 onError, Function1 onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }
}
