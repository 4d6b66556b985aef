/*
 * Registers a device description with the user API as a Completable use case.
 * buildUseCaseCompletable takes a params object, throws the superclass's null-params message when
 * it is null, and otherwise passes the wrapped device to the repository and returns its
 * Completable. The nested params class is an immutable holder for that one device value, with a
 * Companion factory and value-based equals, hashCode and toString.
 */
package com.norvavik.amedigital.domain.user;

import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.api.UserApi;

import io.reactivex.Completable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterForterDeviceUseCase extends UseCase<RegisterForterDeviceUseCase.RegisterForterDeviceParams> {
  private final UserApi userRepository;

  public RegisterForterDeviceUseCase(PostExecutionThread postExecutionThread, UserApi userRepository) {
    super(postExecutionThread);
    Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
    Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
    this.userRepository = userRepository;
  }

  @Override
  public Completable buildUseCaseCompletable(RegisterForterDeviceUseCase.RegisterForterDeviceParams registerForterDeviceParams) {
    // Throws directly from this method, so a null params never reaches the repository and no
    // Completable is returned.
    if(registerForterDeviceParams == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }
    // The device object is passed through as is; no copy or validation happens here beyond the
    // earlier null checks.
    return userRepository.sendForterDevice(registerForterDeviceParams.getForterUserDevice());
  }

  /**
   * Immutable holder whose single field is fixed at construction; it has no setters.
   */
  public static final class RegisterForterDeviceParams {
    public static final RegisterForterDeviceUseCase.RegisterForterDeviceParams.Companion Companion = new RegisterForterDeviceUseCase.RegisterForterDeviceParams.Companion(null);

    /**
     * Cannot be null after construction, since both the constructor and Companion.create check it.
     */
    private final ForterUserDevice forterUserDevice;

    public RegisterForterDeviceParams(ForterUserDevice forterUserDevice) {
      Intrinsics.checkParameterIsNotNull(forterUserDevice, "forterUserDevice");
      this.forterUserDevice = forterUserDevice;
    }

    public final ForterUserDevice getForterUserDevice() {
      return forterUserDevice;
    }

    /**
     * Lets callers build params with Companion.create; the private no-arg constructor leaves the
     * static field as the only instance.
     */
    public static final class Companion {
      private Companion() {
      }

      /**
       * Checks for null itself and then delegates to the constructor, which checks again.
       */
      public final RegisterForterDeviceParams create(ForterUserDevice forterUserDevice) {
        Intrinsics.checkParameterIsNotNull(forterUserDevice, "forterUserDevice");
        return new RegisterForterDeviceParams(forterUserDevice);
      }

      /**
       * Only reachable with a marker that is ignored; the static field passes null.
       */
      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
      }
    }

    /**
     * Equality uses only forterUserDevice under Intrinsics.a. The hashCode below delegates to
     * forterUserDevice.hashCode, with null giving 0, so keep both on the same field.
     */
    public boolean equals(Object other) {
      if(this == other) {
        return true;
      }
      if(!(other instanceof RegisterForterDeviceUseCase.RegisterForterDeviceParams)) {
        return false;
      } else {
        RegisterForterDeviceUseCase.RegisterForterDeviceParams params = (RegisterForterDeviceUseCase.RegisterForterDeviceParams)other;
        return Intrinsics.areEqual(forterUserDevice, params.forterUserDevice);
      }
    }

    public int hashCode() {
      return forterUserDevice != null?forterUserDevice.hashCode():0;
    }

    /**
     * Prints the device through its own toString, under the label Params rather than the class
     * name.
     */
    public String toString() {
      return "Params(forterUserDevice=" + forterUserDevice + ")";
    }
  }
}
