package com.norvavik.amedigital.ui.storesmap;

import com.norvavik.amedigital.usecase.store.GetNearbyStores;

/**
 * Each get builds a fresh StoresViewModel and fetches the use case from the provider again.
 */
public final class StoresViewModelFactory implements f.b.d_2<StoresViewModel> {
    private final h.a.a_2<GetNearbyStores> useCaseProvider;

    public StoresViewModelFactory(h.a.a_2<GetNearbyStores> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static StoresViewModelFactory create(h.a.a_2<GetNearbyStores> useCaseProvider) {
        return new StoresViewModelFactory(useCaseProvider);
    }

    @Override
    public StoresViewModel get() {
        return new StoresViewModel((GetNearbyStores)this.useCaseProvider.get());
    }
}
