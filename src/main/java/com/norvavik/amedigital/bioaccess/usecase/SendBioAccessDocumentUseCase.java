/*
 * Builds the RxJava Completable that uploads a BioAccess document. Params carries a process id and
 * a BioAccessDocumentRequest, and buildUseCase passes both to BioAccessService.sendDocument. The
 * result signals only completion or error, with no value. For that reason the class extends
 * UseCase, whose buildUseCase here returns a Completable, instead of the Single-returning
 * UseCaseExecutor. The PostExecutionThread is handed to the parent, which runs the Completable.
 */
package com.norvavik.amedigital.bioaccess.usecase;

import com.norvavik.amedigital.model.bioaccess.request.BioAccessDocumentRequest;
import com.norvavik.amedigital.repository.BioAccessService;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to send a BioAccess document for a process.
 */
public final class SendBioAccessDocumentUseCase extends UseCase<SendBioAccessDocumentUseCase.Params> {

  private final BioAccessService bioAccessRepository;

  public SendBioAccessDocumentUseCase(PostExecutionThread postExecutionThread,
      BioAccessService bioAccessRepository) {
    super(postExecutionThread);
    this.bioAccessRepository = bioAccessRepository;
  }

  @Override
  public Completable buildUseCase(
      SendBioAccessDocumentUseCase.Params params) {
    // Only the Params reference is checked. A null processId or a null request is passed on to
    // sendDocument unchanged.
    if (params == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }

    return bioAccessRepository.sendDocument(params.getProcessId(),
        params.getBioAccessDocumentRequest());
  }

  public static final class Params {

    /**
     * Shared factory instance. Calling create(processId, request) on it is the same as calling the
     * public constructor.
     */
    public static final Factory Companion = new Factory();

    public String getProcessId() {
      return processId;
    }

    public BioAccessDocumentRequest getBioAccessDocumentRequest() {
      return bioAccessDocumentRequest;
    }

    public static final class Factory {

      private Factory() {
      }

      public SendBioAccessDocumentUseCase.Params create(
          String processId,
          BioAccessDocumentRequest bioAccessDocumentRequest) {
        return new Params(processId, bioAccessDocumentRequest);
      }
    }

    public Params(String processId, BioAccessDocumentRequest bioAccessDocumentRequest) {
      this.processId = processId;
      this.bioAccessDocumentRequest = bioAccessDocumentRequest;
    }

    private final String processId;
    private final BioAccessDocumentRequest bioAccessDocumentRequest;

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params params = (Params) o;
          // Both fields must match. Each comparison is null-safe, so two Params whose fields are
          // all null are equal.
          if (Intrinsics.areEqual(processId, params.processId)
              && Intrinsics.areEqual(bioAccessDocumentRequest, params.bioAccessDocumentRequest)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Computed as processId's hash times 31 plus the request's hash, with null counting as 0.
      // For example, processId "a" (hash 97) with a null request gives 97 * 31 + 0 = 3007.
      int result = (processId != null ? processId.hashCode() : 0) * 31;
      return result + (bioAccessDocumentRequest != null ? bioAccessDocumentRequest.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Params(processId=" + processId + ", bioAccessDocumentRequest="
          + bioAccessDocumentRequest + ")";
    }
  }

}
