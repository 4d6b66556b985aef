/*
 * Exposes the NPS repository's fetchNpsAnswered query as a use case whose Single<Boolean> runs
 * through the UseCaseExecutor base, which receives the injected post-execution thread. The use
 * case takes no input.
 */
package com.norvavik.amedigital.usecase.nps;

import com.norvavik.amedigital.api.NpsApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class GetNpsAvailabilityUseCase extends UseCaseExecutor<Boolean, Void> {

    private final NpsApi repository;

    public GetNpsAvailabilityUseCase(PostExecutionThread postExecutionThread, NpsApi npsRepository) {
        super(postExecutionThread);
        // Java requires the super call first, so the base constructor receives postExecutionThread
        // before these null checks run.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(npsRepository, "npsRepository");
        this.repository = npsRepository;
    }

    @Override
    public Single<Boolean> buildUseCaseObservable(Void input) {
        return repository.fetchNpsAnswered();
    }
}
