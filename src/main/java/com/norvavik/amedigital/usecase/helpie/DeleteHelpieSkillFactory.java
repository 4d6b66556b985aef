/*
 * Dagger factory that produces a new DeleteHelpieSkill on each get call from the current results
 * of its PostExecutionThread and HelpieApi providers. The providers are stored as given.
 */
package com.norvavik.amedigital.usecase.helpie;

import com.norvavik.amedigital.api.HelpieApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteHelpieSkillFactory implements Factory<DeleteHelpieSkill> {

    private final Provider<PostExecutionThread> postExecutionThread;

    private final Provider<HelpieApi> helpieRepository;

    public DeleteHelpieSkillFactory(Provider<PostExecutionThread> postExecutionThread,
                                    Provider<HelpieApi> helpieRepository) {
        this.postExecutionThread = postExecutionThread;
        this.helpieRepository = helpieRepository;
    }

    /**
     * Returns a new factory, the same as the constructor does.
     */
    public static DeleteHelpieSkillFactory create(Provider<PostExecutionThread> postExecutionThread,
                                         Provider<HelpieApi> helpieRepository) {
        return new DeleteHelpieSkillFactory(postExecutionThread, helpieRepository);
    }

    /**
     * Nothing is cached: both providers are read on each call, and the DeleteHelpieSkill
     * constructor rejects null results.
     */
    @Override
    public DeleteHelpieSkill get() {
        return new DeleteHelpieSkill(postExecutionThread.get(), helpieRepository.get());
    }
}
