/*
 * Lists transport cities through the transport card API as a use case with no input.
 * buildUseCaseObservable returns the Single of the city list from listTransportCities directly,
 * and the post-execution thread is passed to the UseCaseExecutor superclass.
 */
package com.norvavik.amedigital.usecase.transport;

import com.norvavik.amedigital.model.transportcard.TransportCity;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.TransportCardApi;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetCitiesUseCase extends UseCaseExecutor<List<TransportCity>, Void> {
  private final TransportCardApi transportRepository;

  public GetCitiesUseCase(PostExecutionThread postExecutionThread, TransportCardApi transportRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(transportRepository, "transportRepository");
    // Held for the life of the use case; every build goes to this same repository instance.
    this.transportRepository = transportRepository;
  }

  @Override
  public Single<List<TransportCity>> buildUseCaseObservable(Void p) {
    // The list is not filtered or sorted here; it arrives in the order the repository emits it.
    return transportRepository.listTransportCities();
  }
}
