package com.norvavik.amedigital.c.d.vba;

import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.CardApi;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds SaveCreditCardUseCase from two providers. Every get() makes a new use case, and nothing
 * is cached here.
 */
public final class SaveCreditCardUseCaseFactory implements d_2<SaveCreditCardUseCase> {
    private final a_2<PostExecutionThread> postExecutionThreadProvider;

    private final a_2<CardApi> vbaRepositoryProvider;

    public SaveCreditCardUseCaseFactory(a_2<PostExecutionThread> postExecutionThreadProvider,
                                        a_2<CardApi> vbaRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.vbaRepositoryProvider = vbaRepositoryProvider;
    }

    @Override
    public SaveCreditCardUseCase get() {
        // The thread provider is called before the repository provider, following the
        // constructor's parameter order.
        return new SaveCreditCardUseCase(postExecutionThreadProvider.get(), vbaRepositoryProvider.get());
    }

    public static SaveCreditCardUseCaseFactory create(
            a_2<PostExecutionThread> postExecutionThreadProvider,
            a_2<CardApi> vbaRepositoryProvider) {
        // Static shortcut, equivalent to calling the constructor.
        return new SaveCreditCardUseCaseFactory(postExecutionThreadProvider, vbaRepositoryProvider);
    }
}
