/*
 * Builds the RxJava Single that fetches a BioAccess approval. A caller wraps a CPF/CNPJ string in
 * Params, and buildUseCase unpacks it and hands it to BioAccessService.getApproval, returning that
 * Single unchanged. The PostExecutionThread goes to UseCaseExecutor, which decides how the Single
 * is run; this class only supplies the source.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.model.bioaccess.response.BioAccessApprovalResponse;
import com.norvavik.amedigital.repository.BioAccessService;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to get the BioAccess approval for a CPF/CNPJ.
 */
public final class GetBioAccessApprovalUseCase
    extends UseCaseExecutor<BioAccessApprovalResponse, GetBioAccessApprovalUseCase.Params> {

  /**
   * The approval lookup is delegated to this service, which is set once in the constructor.
   */
  private final BioAccessService bioAccessRepository;

  public GetBioAccessApprovalUseCase(PostExecutionThread postExecutionThread,
      BioAccessService bioAccessRepository) {
    super(postExecutionThread);
    this.bioAccessRepository = bioAccessRepository;
  }

  @Override
  public Single<BioAccessApprovalResponse> buildUseCase(
      Params params) {
    // A null Params throws here, synchronously, before any Single exists. A Params holding a null
    // cpfCnpj is not checked and reaches the service as null.
    if (params == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }

    return bioAccessRepository.getApproval(params.getCpfCnpj());
  }

  public static final class Params {

    /**
     * Shared instance of the nested factory. Its constructor is private, so code outside Params
     * goes through this instance to call create.
     */
    public static final Factory Companion = new Factory();

    public String getCpfCnpj() {
      return cpfCnpj;
    }

    public static final class Factory {

      private Factory() {
      }

      public Params create(
          String processId) {
        return new Params(processId);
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
          // Intrinsics.areEqual treats two nulls as equal, so Params(null) equals Params(null).
          // This agrees with hashCode, which maps null to 0.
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
      return cpfCnpj != null ? cpfCnpj.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(cpfCnpj=" + cpfCnpj + ")";
    }
  }

}
