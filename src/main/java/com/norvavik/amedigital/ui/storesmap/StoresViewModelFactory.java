/*
 * A Dagger factory that builds a new StoresViewModel on each get, taking a GetNearbyStores from
 * the provider each time.
 */
package com.norvavik.amedigital.ui.storesmap;

import com.norvavik.amedigital.usecase.store.GetNearbyStores;

public final class StoresViewModelFactory implements dagger.internal.Factory<StoresViewModel> {
    private final javax.inject.Provider<GetNearbyStores> useCaseProvider;

    public StoresViewModelFactory(javax.inject.Provider<GetNearbyStores> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static StoresViewModelFactory create(javax.inject.Provider<GetNearbyStores> useCaseProvider) {
        return new StoresViewModelFactory(useCaseProvider);
    }

    @Override
    public StoresViewModel get() {
        // The provider decides whether the use case instance is shared across view models or new
        // per call.
        return new StoresViewModel((GetNearbyStores)this.useCaseProvider.get());
    }
}
