package com.norvavik.amedigital.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A generic use case representation.  A {@link UseCase} executes a specific business logic for a
 * defined system.
 * <p>
 * A business logic constraining a system operation must be asynchronous so this abstraction has
 * asynchronous nature. Note the Params generic class used for representing the arguments acting as
 * input of the execution of a specific use case. An use case will execute a request given by a
 * {@link Completable} this will be evaluated asynchronously given a {@link PostExecutionThread}
 * for shift the execution from a background context to the UI thread for example.
 *
 * @param <Params> An input for the use case represented as generic type.
 *
 */
public abstract class UseCase<Params> {

    /**
     * Shared message for subclasses that reject null params with IllegalArgumentException, as the
     * vault use cases do.
     */
    private final String paramsNullMessage = "params cannot be null";
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables = new CompositeDisposable();


    public UseCase(PostExecutionThread postExecutionThread) {
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Builds an {@link Completable} which will be used when the current user case is executed.
     * @params params Generic object with parameters passed by the client to build it.
     *
     * @return A completable which represents a generic use case.
     * <p>
     * Subclasses build it under one of four names (buildUseCaseCompletable,
     * buildUseCaseObservable, buildUseCase, buildObservable); each name falls through to the next,
     * so overriding any one of them is enough.
     */
    public Completable buildUseCaseCompletable(Params params) {
        return buildUseCaseObservable(params);
    }

    public Completable buildUseCaseObservable(Params params) {
        return buildUseCase(params);
    }

    public Completable buildUseCase(Params params) {
        return buildObservable(params);
    }

    public Completable buildObservable(Params params) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no Completable");
    }

    /**
     * @return An exception message to be thrown when the use case is invoked with a null Params.
     */
    protected final String getParamsNullMessage() {
        return paramsNullMessage;
    }

    /**
     * Executes the current use case.
     *
     * @param observer Observer which will be listening to the completion of use case.
     * @param params Generic object with parameters passed by the client to build it.
     */
    public void execute(io.reactivex.observers.DisposableCompletableObserver observer, Params params) {
        // buildUseCaseCompletable runs synchronously on the caller's thread, so an exception it
        // throws, such as a null-params check, escapes execute and nothing is tracked.
        final Completable completable = this.buildUseCaseCompletable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler());
        // subscribeWith hands back the same observer it was given, and that observer is what
        // dispose() later cancels.
        addDisposable(completable.subscribeWith(observer));

    }

    /**
     * The default-argument form of execute: bit 2 of mask leaves params at its default, null.
     */
    @SuppressWarnings("unchecked")
    public static void execute$default(UseCase useCase, io.reactivex.observers.DisposableCompletableObserver observer,
                                       Object params, int mask, Object marker) {
        if ((mask & 2) != 0) {
            params = null;
        }
        useCase.execute(observer, params);
    }

    /**
     * Unsubscribe subscriptions in discriminate way.
     */
    public final void dispose() {
        // Cancels every tracked subscription at once; a disposed CompositeDisposable stays
        // disposed and is not reset here.
        disposables.dispose();
    }

    /**
     * Adds the disposable to the current {@link CompositeDisposable}.
     */
    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

}
