package com.norvavik.amedigital.usecase.helpie;

import com.norvavik.amedigital.api.HelpieApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HelpiePaymentUseCase. The providers are stored without null checks.
 */
public final class HelpiePaymentFactory implements Factory<HelpiePaymentUseCase> {

    private final Provider<PostExecutionThread> postExecutionThread;

    private final Provider<HelpieApi> helpieRepository;

    public HelpiePaymentFactory(Provider<PostExecutionThread> postExecutionThread,
                                    Provider<HelpieApi> helpieRepository) {
        this.postExecutionThread = postExecutionThread;
        this.helpieRepository = helpieRepository;
    }

    public static HelpiePaymentFactory create(Provider<PostExecutionThread> postExecutionThread,
                                                       Provider<HelpieApi> helpieRepository) {
        return new HelpiePaymentFactory(postExecutionThread, helpieRepository);
    }

    /**
     * Each call builds a new HelpiePaymentUseCase from fresh provider results. A null provider throws
     * only here.
     */
    @Override
    public HelpiePaymentUseCase get() {
        return new HelpiePaymentUseCase(postExecutionThread.get(), helpieRepository.get());
    }
}
