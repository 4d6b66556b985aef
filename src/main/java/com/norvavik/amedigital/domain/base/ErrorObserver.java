/*
 * Base for RxJava Completable observers that sorts errors into two callbacks. NoInternetException,
 * TimeoutException, SocketException and UnknownHostException go to onConnectionError, and every
 * other Throwable goes to onFailure. Completion is forwarded to onCompletion, so subclasses
 * implement these three methods instead of the Rx ones.
 */
package com.norvavik.amedigital.domain.base;

import com.norvavik.amedigital.support.error.NoInternetException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class ErrorObserver extends io.reactivex.observers.DisposableCompletableObserver {
    public static final ErrorObserver.Companion Companion = new ErrorObserver.Companion((DefaultConstructorMarker)null);

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // The checks use instanceof, so subclasses match too. For example,
        // java.net.ConnectException extends SocketException and lands in onConnectionError.
        if (Companion.isApiException(e)) {
            this.onConnectionError();
        } else if (Companion.isNetworkException(e)) {
            this.onConnectionError();
        } else {
            this.onFailure(e);
        }

    }

    public abstract void onFailure(Throwable error);

    public abstract void onConnectionError();

    @Override
    public void onComplete() {
        this.onCompletion();
    }

    public abstract void onCompletion();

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
