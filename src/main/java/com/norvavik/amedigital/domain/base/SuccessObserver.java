/*
 * Base for RxJava Observable observers that forwards every emitted item to onSuccess, so a stream
 * of three items calls it three times. A NoSuchElementException becomes onSuccess(null).
 * NoInternetException and timeout, socket or unknown-host errors go to onNetworkFailure, and the
 * rest go to onFailure.
 */
package com.norvavik.amedigital.domain.base;

import com.norvavik.amedigital.support.error.NoInternetException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeoutException;

public abstract class SuccessObserver<T> extends io.reactivex.observers.DisposableObserver<T> {
    public static final SuccessObserver.Companion Companion = new SuccessObserver.Companion((DefaultConstructorMarker)null);

    public abstract void onSuccess(T result);

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        if (e instanceof NoSuchElementException) {
            this.onSuccess(null);
        } else if (Companion.isApiException(e)) {
            this.onNetworkFailure();
        } else if (Companion.isNetworkException(e)) {
            this.onNetworkFailure();
        } else {
            this.onFailure(e);
        }

    }

    public abstract void onFailure(Throwable error);

    /**
     * By default this builds a fresh NoInternetException and hands it to onFailure, discarding the
     * original exception.
     */
    public void onNetworkFailure() {
        this.onFailure((Throwable)(new NoInternetException((String)null, 1, (DefaultConstructorMarker)null)));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        this.onSuccess(t);
    }

    public static final class Companion {
        private Companion() {
        }

        public final boolean isApiException(Throwable error) {
            return error instanceof NoInternetException;
        }

        public final boolean isNetworkException(Throwable error) {
            return error instanceof TimeoutException || error instanceof SocketException || error instanceof UnknownHostException;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
