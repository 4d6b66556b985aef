/*
 * Bridges ErrorObserver events to function callbacks: completion invokes onComplete, and a failure
 * invokes onError with the Throwable converted by ErrorMapper.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.util.ErrorMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback extends ErrorObserver {
    final Function0 onComplete;
    final Function1 onError;

    @Override
    public void onCompletion() {
        this.onComplete.invoke();
    }

    @Override
    public void onFailure(Throwable e) {
        this.onError.invoke(ErrorMapper.instance.toAmeException(e));
    }

    @Override
    public void onConnectionError() {
        // No Throwable comes with a connection error, so a fixed-message Exception is built for
        // onError.
        this.onError.invoke(new Exception("N\u00e3o foi poss\u00edvel realizar a opera\u00e7\u00e3o."));
    }

    ErrorCallback(Function0 onComplete, Function1 onError) {
        this.onComplete = onComplete;
        this.onError = onError;
    }
}
