/*
 * Base for use cases that produce a single result through RxJava. execute(observer, params) gets
 * the Single from execute(params), which walks the chain of build methods down to the one a
 * subclass overrides. It then subscribes on the io scheduler, observes on the post-execution
 * scheduler, and records the subscription in one CompositeDisposable. The static execute helpers
 * accept the default-argument call form and pass params through, set to null when bit 2 of the
 * mask is set. dispose() ends every recorded subscription together.
 */
package com.norvavik.amedigital.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Single counterpart of UseCase: builds a {@link Single} of T, runs it on the io scheduler and
 * delivers its one result on the {@link PostExecutionThread} to the given observer. Every observer
 * handed to execute is kept until dispose() cancels them all.
 * <p>
 * Subclasses build their Single under one of four names (buildUseCaseObservable,
 * buildUseCaseSingle, buildUseCase, buildObservable); each name falls through to the next, so
 * overriding any one of them is enough. A subclass may instead override execute(Params).
 *
 * @param <T> The result type the use case emits.
 * @param <Params> An input for the use case represented as generic type.
 */
public abstract class UseCaseExecutor<T, Params> {

    private final String paramsNullMessage = "params cannot be null";
    private final PostExecutionThread postExecutionThread;
    /**
     * Shared by all execute calls. Once disposed, a CompositeDisposable disposes any later
     * addition at once, so observers passed after dispose() are cancelled immediately.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UseCaseExecutor(PostExecutionThread postExecutionThread) {
        this.postExecutionThread = postExecutionThread;
    }

    public Single<T> buildUseCaseObservable(Params params) {
        return buildUseCaseSingle(params);
    }

    public Single<T> buildUseCaseSingle(Params params) {
        return buildUseCase(params);
    }

    public Single<T> buildUseCase(Params params) {
        return buildObservable(params);
    }

    public Single<T> buildObservable(Params params) {
        // Reached only when a subclass overrides none of the build methods, so the message names
        // the concrete class.
        throw new UnsupportedOperationException(getClass().getName() + " builds no Single");
    }

    /**
     * @return The Single this use case runs for params, not yet scheduled.
     */
    public Single<T> execute(Params params) {
        return buildUseCaseObservable(params);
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
     * @param observer Observer which will receive the result or the error.
     * @param params Generic object with parameters passed by the client to build it.
     */
    public void execute(DisposableSingleObserver<T> observer, Params params) {
        // execute(params) itself runs on the caller's thread, so only the subscription work moves
        // to io. observeOn then moves delivery of the result or error to the post-execution
        // scheduler.
        final Single<T> single = this.execute(params)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler());
        // subscribeWith returns the same observer. Since the observer is a Disposable, it can be
        // recorded for later disposal.
        addDisposable(single.subscribeWith(observer));
    }

    /**
     * The default-argument form of execute: bit 2 of mask leaves params at its default, null.
     */
    @SuppressWarnings("unchecked")
    public static void execute$default(UseCaseExecutor useCase, DisposableSingleObserver observer,
                                       Object params, int mask, Object marker) {
        // Example: a mask of 2 replaces whatever params were passed with null, and a mask of 0
        // passes them unchanged. Other bits and the marker are ignored.
        if ((mask & 2) != 0) {
            params = null;
        }
        useCase.execute(observer, params);
    }

    /**
     * This overload and the next one only forward their arguments unchanged to execute$default.
     */
    public static void executeDefault(UseCaseExecutor useCase, DisposableSingleObserver observer,
                                      Object params, int mask, Object marker) {
        execute$default(useCase, observer, params, mask, marker);
    }

    public static void execute(UseCaseExecutor useCase, DisposableSingleObserver observer,
                               Object params, int mask, Object marker) {
        execute$default(useCase, observer, params, mask, marker);
    }

    /**
     * Unsubscribe subscriptions in discriminate way.
     */
    public final void dispose() {
        // Cancels every observer added so far. Later executions on this instance are cancelled as
        // soon as they are added.
        disposables.dispose();
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
