/*
 * Lets a Completable be subscribed to without supplying any callbacks.
 */
package com.norvavik.amedigital.repository;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Completable observer that ignores every event. */
public final class EmptyObserver implements CompletableObserver {
    /**
     * Package-private, so only classes in this repository package can create one.
     */
    EmptyObserver() {
    }

    @Override // io.reactivex.CompletableObserver
    public void onSubscribe(Disposable disposable) {
    }

    @Override // io.reactivex.CompletableObserver
    public void onError(Throwable error) {
    }

    @Override // io.reactivex.CompletableObserver
    public void onComplete() {
    }
}
