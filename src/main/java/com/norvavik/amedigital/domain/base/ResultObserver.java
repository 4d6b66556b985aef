/*
 * Base for RxJava Single observers that maps errors onto onSuccess, onNetworkFailure or onFailure.
 * A NoSuchElementException becomes onSuccess(null), so subclasses must accept a null result.
 * Connection-type errors go to onNetworkFailure, and everything else reaches onFailure unchanged.
 */
package com.norvavik.amedigital.domain.base;

import com.norvavik.amedigital.support.error.NoInternetException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeoutException;

public abstract class ResultObserver<T> extends io.reactivex.observers.DisposableSingleObserver<T> {
    public static final ResultObserver.Companion Companion = new ResultObserver.Companion((DefaultConstructorMarker)null);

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
     * By default this replaces the original exception with a new NoInternetException and sends it
     * to onFailure. Timeouts and socket errors therefore lose their own type unless a subclass
     * overrides this method.
     */
    public void onNetworkFailure() {
        this.onFailure((Throwable)(new NoInternetException((String)null, 1, (DefaultConstructorMarker)null)));
    }

    public static final class Companion {
        private Companion() {
        }

        public final boolean isApiException(Throwable error) {
            return error instanceof NoInternetException;
        }

        public final boolean isNetworkException(Throwable error) {
            // Because the test is instanceof, subclasses of these exceptions also count as network
            // errors.
            return error instanceof TimeoutException || error instanceof SocketException || error instanceof UnknownHostException;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
