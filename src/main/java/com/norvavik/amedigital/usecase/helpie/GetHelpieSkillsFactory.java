/*
 * Dagger factory that creates a new GetHelpieSkills on every get call from the current results of
 * its PostExecutionThread and HelpieApi providers. The providers are stored without checks.
 */
package com.norvavik.amedigital.usecase.helpie;

import com.norvavik.amedigital.api.HelpieApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHelpieSkillsFactory implements Factory<GetHelpieSkills> {

    private final Provider<PostExecutionThread> postExecutionThread;

    private final Provider<HelpieApi> helpieRepository;

    public GetHelpieSkillsFactory(Provider<PostExecutionThread> postExecutionThread,
                              Provider<HelpieApi> helpieRepository) {
        this.postExecutionThread = postExecutionThread;
        this.helpieRepository = helpieRepository;
    }

    /**
     * Static equivalent of the constructor, with the same provider order.
     */
    public static GetHelpieSkillsFactory create(Provider<PostExecutionThread> postExecutionThread,
                                         Provider<HelpieApi> helpieRepository) {
        return new GetHelpieSkillsFactory(postExecutionThread, helpieRepository);

    }

    /**
     * Each call reads both providers again; a null result fails the GetHelpieSkills constructor's
     * checks.
     */
    @Override
    public GetHelpieSkills get() {
        return new GetHelpieSkills(postExecutionThread.get(), helpieRepository.get());
    }
}
