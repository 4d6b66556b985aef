/*
 * Builds the RxJava Single that verifies a billet by its barcode and yields a
 * TransactionBilletVerification. Params wraps the barcode string, and buildUseCase checks it and
 * passes it to BilletPaymentApi.verifyBillet. UseCaseExecutor gets the PostExecutionThread and
 * handles running the Single.
 */
package com.norvavik.amedigital.usecase.billpayment;

import com.norvavik.amedigital.api.BilletPaymentApi;
import com.norvavik.amedigital.model.TransactionBilletVerification;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to verify a Billet by its barcode.
 */
public final class BilletVerificationUseCase
    extends UseCaseExecutor<TransactionBilletVerification, BilletVerificationUseCase.Params> {

  private final BilletPaymentApi billPaymentRepository;

  public BilletVerificationUseCase(PostExecutionThread postExecutionThread,
      BilletPaymentApi billPaymentRepository) {
    super(postExecutionThread);
    this.billPaymentRepository = billPaymentRepository;
  }

  @Override
  public Single<TransactionBilletVerification> buildUseCase(
      BilletVerificationUseCase.Params params) {
    // A null Params and a null barcode both throw the same IllegalArgumentException here. An empty
    // barcode string is not rejected and goes on to verifyBillet.
    if (params == null || params.getBarcode() == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }

    return billPaymentRepository.verifyBillet(params.getBarcode());
  }

  public static final class Params {

    /**
     * Shared factory instance, named FACTORY. Its create(barcode) does the same as new
     * Params(barcode).
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {

      private Factory() {
      }

      public BilletVerificationUseCase.Params create(
          String barcode) {
        return new Params(barcode);
      }
    }

    public Params(String barcode) {
      this.barcode = barcode;
    }

    private final String barcode;

    public String getBarcode() {
      return barcode;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params params = (Params) o;
          // The comparison is null-safe, so two Params with null barcodes are equal. hashCode maps
          // null to 0 to stay consistent with that.
          if (Intrinsics.areEqual(barcode, params.barcode)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return barcode != null ? barcode.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(barcode=" + barcode + ")";
    }
  }

}
