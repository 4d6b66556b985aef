/*
 * Builds the RxJava Single that uploads a BioAccess selfie and yields a BioAccessSelfieResponse.
 * Params pairs a CPF/CNPJ string with a BioAccessSelfieRequest, and buildUseCase forwards both to
 * BioAccessService.sendSelfie, returning its Single untouched. UseCaseExecutor receives the
 * PostExecutionThread and governs how the Single is executed.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.model.bioaccess.request.BioAccessSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessSelfieResponse;
import com.norvavik.amedigital.repository.BioAccessService;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to send a BioAccess selfie for a CPF/CNPJ.
 */
public final class SendBioAccessSelfieUseCase
    extends UseCaseExecutor<BioAccessSelfieResponse, SendBioAccessSelfieUseCase.Params> {

  /**
   * Every selfie upload goes through this service, which is fixed at construction.
   */
  private final BioAccessService bioAccessRepository;

  public SendBioAccessSelfieUseCase(PostExecutionThread postExecutionThread,
      BioAccessService bioAccessRepository) {
    super(postExecutionThread);
    this.bioAccessRepository = bioAccessRepository;
  }

  @Override
  public Single<BioAccessSelfieResponse> buildUseCase(
      SendBioAccessSelfieUseCase.Params params) {
    // Throws for a missing Params before the service is touched. The two fields themselves are not
    // validated here.
    if (params == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }

    return bioAccessRepository.sendSelfie(params.getCpfCnpj(),
        params.getBioAccessSelfieRequest());
  }

  public static final class Params {

    /**
     * The one shared factory. Factory's private constructor keeps other code from making its own.
     */
    public static final Factory Companion = new Factory();

    public String getCpfCnpj() {
      return cpfCnpj;
    }

    public BioAccessSelfieRequest getBioAccessSelfieRequest() {
      return bioAccessSelfieRequest;
    }

    public static final class Factory {

      private Factory() {
      }

      public SendBioAccessSelfieUseCase.Params create(
          String cpfCnpj,
          BioAccessSelfieRequest bioAccessSelfieRequest) {
        return new Params(cpfCnpj, bioAccessSelfieRequest);
      }
    }

    public Params(String cpfCnpj, BioAccessSelfieRequest bioAccessSelfieRequest) {
      this.cpfCnpj = cpfCnpj;
      this.bioAccessSelfieRequest = bioAccessSelfieRequest;
    }

    private final String cpfCnpj;
    private final BioAccessSelfieRequest bioAccessSelfieRequest;

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params params = (Params) o;
          // Identity short-circuits to true first. Otherwise both fields are compared with the
          // null-safe Intrinsics.areEqual, and the Params are equal only when both match.
          if (Intrinsics.areEqual(cpfCnpj, params.cpfCnpj)
              && Intrinsics.areEqual(bioAccessSelfieRequest, params.bioAccessSelfieRequest)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The hash is cpfCnpj's hash times 31 plus the request's hash, with nulls counting as 0. A
      // cpfCnpj of "a" (97) with a null request gives 3007, and two nulls give 0.
      int result = (cpfCnpj != null ? cpfCnpj.hashCode() : 0) * 31;
      return result + (bioAccessSelfieRequest != null ? bioAccessSelfieRequest.hashCode() : 0);
    }

    @Override
    public String toString() {
      // The output includes the full cpfCnpj value and the request's own toString.
      return "Params(cpfCnpj=" + cpfCnpj + ", bioAccessSelfieRequest="
          + bioAccessSelfieRequest + ")";
    }
  }

}
