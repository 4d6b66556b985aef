/*
 * Builds the RxJava Single that pays a billet and yields the resulting Transaction. Params wraps a
 * BilletPaymentRequest, and buildUseCase checks it and hands it to BilletPaymentApi.payBillet,
 * returning that Single unchanged. The PostExecutionThread goes to UseCaseExecutor, which handles
 * execution of the Single.
 */
package com.norvavik.amedigital.usecase.billpayment;

import com.norvavik.amedigital.api.BilletPaymentApi;
import com.norvavik.amedigital.model.BilletPaymentRequest;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use case to pay a Billet.
 */
public final class PayBilletUseCase
    extends UseCaseExecutor<Transaction, PayBilletUseCase.Params> {

  private final BilletPaymentApi billPaymentRepository;

  public PayBilletUseCase(PostExecutionThread postExecutionThread,
      BilletPaymentApi billPaymentRepository) {
    super(postExecutionThread);
    this.billPaymentRepository = billPaymentRepository;
  }

  @Override
  public Single<Transaction> buildUseCase(
      PayBilletUseCase.Params params) {
    // A null Params and a Params holding a null request both throw here with the same message,
    // before payBillet is reached.
    if (params == null || params.getBilletPaymentRequest() == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }

    return billPaymentRepository.payBillet(params.getBilletPaymentRequest());
  }

  public static final class Params {

    /**
     * Shared instance of the nested Factory, whose private constructor keeps other code from
     * creating one.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {

      private Factory() {
      }

      public PayBilletUseCase.Params create(
          BilletPaymentRequest payBilletPaymentRequest) {
        return new Params(payBilletPaymentRequest);
      }
    }

    public Params(BilletPaymentRequest payBilletPaymentRequest) {
      // Stored under the field name payBilletRequest but read back through
      // getBilletPaymentRequest.
      payBilletRequest = payBilletPaymentRequest;
    }

    private final BilletPaymentRequest payBilletRequest;

    public BilletPaymentRequest getBilletPaymentRequest() {
      return payBilletRequest;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params params = (Params) o;
          // Equality rests only on the request. Intrinsics.areEqual is null-safe and otherwise
          // calls equals, so two Params are equal exactly when BilletPaymentRequest.equals says
          // so.
          if (Intrinsics.areEqual(payBilletRequest, params.payBilletRequest)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return payBilletRequest != null ? payBilletRequest.hashCode() : 0;
    }

    @Override
    public String toString() {
      // The label uses the constructor parameter's name, payBilletPaymentRequest.
      return "Params(payBilletPaymentRequest=" + payBilletRequest + ")";
    }
  }

}
