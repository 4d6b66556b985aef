/*
 * Fetches the list of phone-recharge carriers from the repository as a Single<List<Carrier>>,
 * executed through UseCaseExecutor with the injected post-execution thread. No input is used.
 */
package com.norvavik.amedigital.usecase.recharge;

import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.Single;

public final class GetCarriersUseCase extends UseCaseExecutor<List<Carrier>, Void> {

    private final PhoneRechargeApi repository;

    public GetCarriersUseCase(PostExecutionThread postExecutionThread, PhoneRechargeApi mobileRechargeRepository) {
        super(postExecutionThread);
        // These checks follow the mandatory super call, so the base constructor sees
        // postExecutionThread before it is validated.
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(mobileRechargeRepository, "mobileRechargeRepository");
        this.repository = mobileRechargeRepository;
    }

    @Override
    public Single<List<Carrier>> buildUseCaseObservable(Void input) {
        return repository.listCarriers();
    }
}
