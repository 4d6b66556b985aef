/*
 * Sends a QR code string to the user API as a Completable. buildUseCaseCompletable rejects a null
 * params object using the superclass's null-params message, then passes the wrapped string to
 * logoutUser. The nested params type holds only that string. It can be built with its constructor
 * or through its Companion, and it compares, hashes and prints by that string alone.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessQrCodeUseCase extends UseCase<ProcessQrCodeUseCase.ProcessQrCodeParams> {
  private final UserApi userRepository;

  public ProcessQrCodeUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  @Override
  public Completable buildUseCaseCompletable(ProcessQrCodeUseCase.ProcessQrCodeParams processQrCodeParams) {
    // A null params throws synchronously from this method instead of producing an erroring
    // Completable.
    if(processQrCodeParams == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }
    return userRepository.logoutUser(processQrCodeParams.getQrCode());
  }

  public static final class ProcessQrCodeParams {
    public static final ProcessQrCodeUseCase.ProcessQrCodeParams.Companion Companion = new ProcessQrCodeUseCase.ProcessQrCodeParams.Companion(null);

    /**
     * Never null, because both the constructor and Companion.create reject null.
     */
    private final String qrCode;

    public ProcessQrCodeParams(String qrCode) {
      Intrinsics.checkParameterIsNotNull(qrCode, "qrCode");
      this.qrCode = qrCode;
    }

    public final String getQrCode() {
      return qrCode;
    }

    /**
     * Exists so callers can write Companion.create. Its no-arg constructor is private, so only the
     * static field creates an instance.
     */
    public static final class Companion {
      private Companion() {
      }

      public final ProcessQrCodeParams create(String qrCode) {
        Intrinsics.checkParameterIsNotNull(qrCode, "qrCode");
        return new ProcessQrCodeParams(qrCode);
      }

      /**
       * The marker argument is ignored; the static field passes null just to reach the private
       * constructor.
       */
      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
      }
    }

    public boolean equals(Object other) {
      if(this == other) {
        return true;
      }
      if(!(other instanceof ProcessQrCodeUseCase.ProcessQrCodeParams)) {
        return false;
      } else {
        ProcessQrCodeUseCase.ProcessQrCodeParams params = (ProcessQrCodeUseCase.ProcessQrCodeParams)other;
        return Intrinsics.areEqual(qrCode, params.qrCode);
      }
    }

    /**
     * Equal qrCode strings give equal hashes, which keeps this consistent with equals.
     */
    public int hashCode() {
      return qrCode != null?qrCode.hashCode():0;
    }

    /**
     * The label is Params rather than the class name; for example, a code of abc prints
     * Params(qrCode=abc).
     */
    public String toString() {
      return "Params(qrCode=" + qrCode + ")";
    }
  }
}
