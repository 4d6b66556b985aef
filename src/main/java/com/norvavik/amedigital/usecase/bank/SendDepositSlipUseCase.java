/*
 * Builds the RxJava Completable that sends a DepositSlip through BankAccountApi. Params wraps the
 * slip, and buildUseCase checks it and passes it to sendDepositSlip. The PostExecutionThread is
 * handed to UseCase, which runs the Completable.
 */
package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.model.DepositSlip;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to send a deposit slip.
 */
public final class SendDepositSlipUseCase extends UseCase<SendDepositSlipUseCase.Params> {

  /**
   * Every deposit slip is sent through this bank API, which is set once in the constructor.
   */
  private final BankAccountApi bankRepository;

  public SendDepositSlipUseCase(PostExecutionThread postExecutionThread,
      BankAccountApi bankAccountRepository) {
    super(postExecutionThread);
    this.bankRepository = bankAccountRepository;
  }

  @Override
  public Completable buildUseCase(
      SendDepositSlipUseCase.Params params) {
    // This also rejects a Params whose slip is null, which the BioAccess use cases do not. Both
    // cases throw with the same null-params message, before the API is called.
    if (params == null || params.getDepositSlip() == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }

    return bankRepository.sendDepositSlip(params.getDepositSlip());
  }

  public static final class Params {

    /**
     * Named FACTORY here rather than Companion. The Factory constructor is private, so this is the
     * shared instance callers use.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {

      private Factory() {
      }

      public SendDepositSlipUseCase.Params create(DepositSlip sendDepositSlip) {
        return new Params(sendDepositSlip);
      }
    }

    public Params(DepositSlip sendDepositSlip) {
      depositSlip = sendDepositSlip;
    }

    private final DepositSlip depositSlip;

    public DepositSlip getDepositSlip() {
      return depositSlip;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params params = (Params) o;
          // The comparison is null-safe, so equality follows DepositSlip.equals, and two Params
          // with null slips are equal.
          if (Intrinsics.areEqual(depositSlip, params.depositSlip)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return depositSlip != null ? depositSlip.hashCode() : 0;
    }

    @Override
    public String toString() {
      // The label reads sendDepositSlip, the constructor parameter's name, not the field name
      // depositSlip.
      return "Params(sendDepositSlip=" + depositSlip + ")";
    }
  }

}
