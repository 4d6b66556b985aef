/*
 * Returns the list of Cabify vouchers as a single emission by delegating to
 * CabifyApi.listCabifyVouchers; it needs no input, so its parameter type is Void.
 */
package com.norvavik.amedigital.cabify.usecase;

import com.norvavik.amedigital.api.CabifyApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.CabifyVoucher;

import io.reactivex.Single;

import java.util.List;

/**
 * GetCabifyVouchersUseCase
 *
 * Use case used to return a list of cabify vouchers
 */
public final class GetCabifyVouchersUseCase extends UseCaseExecutor<List<CabifyVoucher>, Void> {

    private final CabifyApi cabifyRepository;

    public GetCabifyVouchersUseCase(PostExecutionThread postExecutionThread, CabifyApi cabifyRepository) {
        super(postExecutionThread);
        this.cabifyRepository = cabifyRepository;
    }

    @Override
    public Single<List<CabifyVoucher>> buildUseCaseObservable(Void aVoid) {
        return cabifyRepository.listCabifyVouchers();
    }
}
