/*
 * Fetches the Cabify catalog as a raw okhttp3 ResponseBody through CabifyApi.getCabifyCatalog and
 * takes no parameters; reading or parsing the body is left to the caller.
 */
package com.norvavik.amedigital.cabify.usecase;

import com.norvavik.amedigital.api.CabifyApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

/**
 * GetCabifyDetailsUseCase
 *
 * Use case used to fetch cabify details
 */
public final class GetCabifyDetailsUseCase extends UseCaseExecutor<okhttp3.ResponseBody, Void> {

    private final CabifyApi cabifyRepository;

    public GetCabifyDetailsUseCase(PostExecutionThread postExecutionThread, CabifyApi cabifyRepository) {
        super(postExecutionThread);
        this.cabifyRepository = cabifyRepository;
    }

    @Override
    public Single<okhttp3.ResponseBody> buildUseCaseObservable(Void aVoid) {
        return cabifyRepository.getCabifyCatalog();
    }
}
