/*
 * Submits an email change to the user API and yields the resulting User as a Single.
 * buildUseCaseObservable unwraps the UpdateEmail from its params and forwards it to
 * updateUserEmail, throwing the superclass's null-params message if the params or its payload is
 * null. The nested params type holds that one payload and defines equality, hashing and printing
 * by it.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.model.UpdateEmail;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateEmailUseCase extends UseCaseExecutor<User, UpdateEmailUseCase.UpdateEmailParams> {
  private final UserApi userRepository;

  public UpdateEmailUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  @Override
  public Single<User> buildUseCaseObservable(UpdateEmailUseCase.UpdateEmailParams updateEmailParams) {
    UpdateEmailUseCase.UpdateEmailParams params = updateEmailParams;
    // The outer null test is on the original argument. Only after it passes is the payload read
    // through the getter.
    if(updateEmailParams != null) {
      UpdateEmail updateEmail = params.getUpdateEmail();
      if(updateEmail != null) {
        // The payload object is passed unchanged, and the repository's Single is returned as is.
        return userRepository.updateUserEmail(updateEmail);
      }
    }

    // A null params and a null payload both end here with the same message, thrown synchronously.
    throw new IllegalArgumentException(getParamsNullMessage());
  }

  public static final class UpdateEmailParams {
    public static final UpdateEmailUseCase.UpdateEmailParams.Companion Companion = new UpdateEmailUseCase.UpdateEmailParams.Companion(null);

    /**
     * Fixed at construction and non-null, given the constructor's check.
     */
    private final UpdateEmail updateEmail;

    /**
     * Rejects null immediately, so a params object always carries a payload.
     */
    public UpdateEmailParams(UpdateEmail updateEmail) {
      Intrinsics.checkParameterIsNotNull(updateEmail, "updateEmail");
      this.updateEmail = updateEmail;
    }

    public final UpdateEmail getUpdateEmail() {
      return updateEmail;
    }

    public static final class Companion {
      private Companion() {
      }

      /**
       * Runs its own null check and then builds through the constructor, so null is caught twice.
       */
      public final UpdateEmailUseCase.UpdateEmailParams create(UpdateEmail updateEmail) {
        Intrinsics.checkParameterIsNotNull(updateEmail, "updateEmail");
        return new UpdateEmailUseCase.UpdateEmailParams(updateEmail);
      }

      /**
       * The argument is ignored; only the static Companion field calls this, passing null.
       */
      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
      }
    }

    /**
     * Two params are equal when their payloads are equal under the null-safe comparison of
     * Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
      if(this == other) {
        return true;
      }
      if(!(other instanceof UpdateEmailUseCase.UpdateEmailParams)) {
        return false;
      } else {
        UpdateEmailUseCase.UpdateEmailParams params = (UpdateEmailUseCase.UpdateEmailParams)other;
        return Intrinsics.areEqual(updateEmail, params.updateEmail);
      }
    }

    /**
     * Returns the payload's own hash, so it agrees with equals; the null branch gives 0.
     */
    public int hashCode() {
      return updateEmail != null?updateEmail.hashCode():0;
    }

    /**
     * Relies on the payload's toString and is labelled Params rather than with the class name.
     */
    public String toString() {
      return "Params(updateEmail=" + updateEmail + ")";
    }
  }
}
