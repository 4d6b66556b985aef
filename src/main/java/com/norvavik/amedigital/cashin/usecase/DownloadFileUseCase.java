/*
 * Fetches a DownloadResponse for a file URL string. The string is passed to
 * TransferPaymentApi.getDownload, and the Single that comes back is returned unchanged. Params
 * wraps only the URL, and the use case checks that Params is not null without inspecting the
 * string itself.
 */
package com.norvavik.amedigital.cashin.usecase;

import com.norvavik.amedigital.api.TransferPaymentApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.model.DownloadResponse;

import io.reactivex.Single;

import java.util.Objects;

public final class DownloadFileUseCase extends UseCaseExecutor<DownloadResponse, DownloadFileUseCase.Params> {
  private final TransferPaymentApi cashInRepository;

  public DownloadFileUseCase(
      PostExecutionThread postExecutionThread,
      TransferPaymentApi cashInRepository) {
    super(postExecutionThread);
    this.cashInRepository = cashInRepository;
  }

  @Override
  public Single<DownloadResponse> buildUseCaseObservable(Params params) {
    // Only a null Params is rejected, directly from this method. A null or empty fileUrl inside a
    // non-null Params passes and is forwarded as it is.
    if (params == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }
    return cashInRepository.getDownload(params.getFileUrl());
  }

  public static final class Params {
    public static final Companion Companion = new Companion();
    private final String fileUrl;

    public Params(String fileUrl) {
      this.fileUrl = fileUrl;
    }

    public final String getFileUrl() {
      return fileUrl;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Params)) {
        return false;
      }
      Params other = (Params) o;
      // Compares string content through Objects.equals, so two Params built from equal URL strings
      // are equal even when they are different String objects.
      return Objects.equals(fileUrl, other.fileUrl);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(fileUrl);
    }

    @Override
    public String toString() {
      return "Params(fileUrl=" + fileUrl + ")";
    }

    public static final class Companion {
      /**
       * The private constructor keeps classes outside this use case from creating instances.
       * create only wraps the given URL in a new Params.
       */
      private Companion() {}

      public final Params create(String fileUrl) {
        return new Params(fileUrl);
      }
    }
  }
}
