/*
 * Lists all addresses. buildUseCaseObservable forwards to getAddresses, which returns
 * AddressApi.listAddresses unchanged. The class extends the raw UseCaseExecutor type, so the build
 * method takes Object and returns a raw Single.
 */
package com.norvavik.amedigital.usecase.address;

import com.norvavik.amedigital.api.AddressApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.Address;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GetAddressesUseCase extends UseCaseExecutor {

    private final AddressApi addressRepository;

    public GetAddressesUseCase(PostExecutionThread postExecutionThread, AddressApi addressRepository) {
        super(postExecutionThread);
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(addressRepository, "addressRepository");
        this.addressRepository = addressRepository;
    }

    @Override
    public Single buildUseCaseObservable(Object arg) {
        // The cast to Void accepts only null, since Void has no instances; any other argument
        // throws ClassCastException.
        return getAddresses((Void)arg);
    }

    public Single<List<Address>> getAddresses(Void param) {
        return addressRepository.listAddresses();
    }

}
