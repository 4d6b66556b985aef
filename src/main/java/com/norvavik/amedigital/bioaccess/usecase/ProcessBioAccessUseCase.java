/*
 * Builds the RxJava Single that fetches a BioAccess process for a CPF/CNPJ. The caller wraps the
 * string in Params, and buildUseCase passes it to BioAccessService.getProcess and returns that
 * Single as is. Scheduling and subscription belong to UseCaseExecutor, which receives the
 * PostExecutionThread from the constructor.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.model.bioaccess.response.BioAccessProcessResponse;
import com.norvavik.amedigital.repository.BioAccessService;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to get the BioAccess process for a CPF/CNPJ.
 */
public final class ProcessBioAccessUseCase
    extends UseCaseExecutor<BioAccessProcessResponse, ProcessBioAccessUseCase.Params> {

  /**
   * Service used for the process lookup; it is assigned once and never replaced.
   */
  private final BioAccessService bioAccessRepository;

  public ProcessBioAccessUseCase(PostExecutionThread postExecutionThread,
      BioAccessService bioAccessRepository) {
    super(postExecutionThread);
    this.bioAccessRepository = bioAccessRepository;
  }

  @Override
  public Single<BioAccessProcessResponse> buildUseCase(
      Params params) {
    // A null Params is rejected by throwing before the service call. A null cpfCnpj inside Params
    // is forwarded unchecked.
    if (params == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }

    return bioAccessRepository.getProcess(params.getCpfCnpj());
  }

  public static final class Params {

    /**
     * The one factory instance. Because the Factory constructor is private, callers outside Params
     * reach create only through it.
     */
    public static final Factory Companion = new Factory();

    public String getCpfCnpj() {
      return cpfCnpj;
    }

    public static final class Factory {

      private Factory() {
      }

      public Params create(
          String cpfCnpj) {
        return new Params(cpfCnpj);
      }
    }

    public Params(String cpfCnpj) {
      this.cpfCnpj = cpfCnpj;
    }

    private final String cpfCnpj;

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params params = (Params) o;
          if (Intrinsics.areEqual(cpfCnpj, params.cpfCnpj)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Null maps to 0, so equal Params share a hash code, including two Params whose cpfCnpj is
      // null.
      return cpfCnpj != null ? cpfCnpj.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(cpfCnpj=" + cpfCnpj + ")";
    }
  }

}
