package com.norvavik.amedigital.usecase;

import com.norvavik.amedigital.thread.PostExecutionThread;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stream counterpart of UseCase: emits values of T instead of only completing, with the same
 * params message and disposal rules.
 */
public abstract class ObservableUseCase<T, Params> {

    private final String paramsNullMessage = "params cannot be null";
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ObservableUseCase(PostExecutionThread postExecutionThread) {
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Builds the stream which will be used when the current user case is executed.
     * @params params Generic object with parameters passed by the client to build it.
     *
     * @return A stream which represents a generic use case.
     */
    public abstract Observable<T> buildUseCaseObservable(Params params);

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
    public void execute(final io.reactivex.observers.DisposableObserver<T> observer, Params params) {
        // Built on the caller's thread; an exception from buildUseCaseObservable escapes execute
        // before anything is tracked.
        final Observable<T> observable = this.buildUseCaseObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler());
        // subscribeWith returns the given observer; that observer is what dispose() later cancels.
        addDisposable(observable.subscribeWith(observer));
    }

    /**
     * Unsubscribe subscriptions in discriminate way.
     */
    public final void dispose() {
        disposables.dispose();
    }

    /**
     * Adds the disposable to the current {@link CompositeDisposable}.
     */
    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

}
