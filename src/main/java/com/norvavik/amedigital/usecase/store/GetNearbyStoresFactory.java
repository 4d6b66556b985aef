/*
 * Builds GetNearbyStores instances for Dagger from two providers, one for the post-execution
 * thread and one for StoreLocatorApi.
 */
package com.norvavik.amedigital.usecase.store;

import com.norvavik.amedigital.api.StoreLocatorApi;
import com.norvavik.amedigital.thread.PostExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyStoresFactory implements Factory<GetNearbyStores> {
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<StoreLocatorApi> storeRepositoryProvider;

    /**
     * Stores the providers without checking them, so a null provider only shows up when get() is
     * called.
     */
    public GetNearbyStoresFactory(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StoreLocatorApi> storeRepositoryProvider) {
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    /**
     * Each call asks both providers again and returns a new GetNearbyStores, whose constructor
     * rejects null values.
     */
    @Override
    public GetNearbyStores get() {
        return new GetNearbyStores(this.postExecutionThreadProvider.get(), this.storeRepositoryProvider.get());
    }

    public static GetNearbyStoresFactory create(Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StoreLocatorApi> storeRepositoryProvider){
        return new GetNearbyStoresFactory(postExecutionThreadProvider, storeRepositoryProvider);
    }


}
