/*
 * Dagger factory that builds a new EventPostersViewModel on each get call, asking both providers
 * for their use case every time. The providers come in through the constructor, either directly or
 * through the static create method.
 */
package com.norvavik.amedigital.ui.ingresse.posters;

import com.norvavik.amedigital.loan.presentation.GetEventRules;
import com.norvavik.amedigital.loan.presentation.GetTicketEvents;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventPostersViewModelFactory implements Factory<EventPostersViewModel> {
    private final Provider<GetEventRules> eventRulesUseCaseProvider;
    private final Provider<GetTicketEvents> getStatementDetailUseCaseProvider;

    @Override
    public EventPostersViewModel get() {
        // The ticket-events use case is passed first to match the view model constructor; since
        // the two types differ, swapping them would not compile.
        return new EventPostersViewModel(this.getStatementDetailUseCaseProvider.get(), this.eventRulesUseCaseProvider.get());
    }

    public static EventPostersViewModelFactory create(Provider<GetTicketEvents> provider, Provider<GetEventRules> provider2) {
        return new EventPostersViewModelFactory(provider, provider2);
    }

    public EventPostersViewModelFactory(Provider<GetTicketEvents> provider, Provider<GetEventRules> provider2) {
        this.getStatementDetailUseCaseProvider = provider;
        this.eventRulesUseCaseProvider = provider2;
    }
}
