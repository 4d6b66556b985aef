/*
 * Fetches the ClickBus rules as a Single by delegating straight to getClickBusRules on the
 * injected ClickBusApi.
 */
package com.norvavik.amedigital.clickbus.usecase;

import com.norvavik.amedigital.api.ClickBusApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.clickbus.ClickBusRule;

import io.reactivex.Single;

public final class GetRulesUseCase extends UseCaseExecutor<ClickBusRule, Void> {

    private final ClickBusApi clickBusRepository;

    public GetRulesUseCase(PostExecutionThread postExecutionThread,
                              ClickBusApi clickBusRepository) {
        super(postExecutionThread);
        this.clickBusRepository = clickBusRepository;
    }

    /**
     * The input type is Void, so the argument is ignored and may be null; unlike the other use
     * cases here, there is no null check.
     */
    @Override
    public Single<ClickBusRule> buildUseCaseSingle(Void unused) {
        return clickBusRepository.getClickBusRules();
    }
}
