/*
 * Lists Helpie skills through HelpieApi as a use case with a Void parameter.
 * buildUseCaseObservable ignores its argument, so null is the expected input, and it returns the
 * Single of a List from listHelpieSkills. The UseCaseExecutor base runs that Single on the
 * injected PostExecutionThread.
 */
package com.norvavik.amedigital.usecase.helpie;

import com.norvavik.amedigital.api.HelpieApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.HelpieSkill;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetHelpieSkills extends UseCaseExecutor<List<HelpieSkill>, Void> {

    private final HelpieApi helpieRepository;

    public GetHelpieSkills(PostExecutionThread postExecutionThread, HelpieApi helpieRepository) {
        super(postExecutionThread);
        // A null value for either argument throws an exception that names it.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(helpieRepository, "helpieRepository");
        this.helpieRepository = helpieRepository;
    }

    @Override
    public Single<List<HelpieSkill>> buildUseCaseObservable(Void aVoid) {
        return helpieRepository.listHelpieSkills();
    }
}
