package com.norvavik.amedigital.usecase.transport;

import com.norvavik.amedigital.model.transportcard.TransportCity;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.TransportCardApi;

import g.b.p;

import i.f.b.j_2;

import java.util.List;

/**
 * Use case with no input that lists transport cities from TransportCardApi. Each build call asks
 * the API again; this class keeps no result.
 */
public final class GetCitiesUseCase extends UseCaseExecutor<List<TransportCity>, Void> {
  private final TransportCardApi transportRepository;

  public GetCitiesUseCase(PostExecutionThread postExecutionThread, TransportCardApi transportRepository) {
    super(postExecutionThread);
    j_2.b(postExecutionThread, "postExecutionThread");
    j_2.b(transportRepository, "transportRepository");
    this.transportRepository = transportRepository;
  }

  /**
   * The parameter is never read, so callers may pass null.
   */
  @Override
  public p<List<TransportCity>> buildUseCaseObservable(Void p) {
    return transportRepository.listTransportCities();
  }
}
