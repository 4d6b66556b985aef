package com.norvavik.amedigital.usecase.bank;

import com.norvavik.amedigital.api.BankAccountApi;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.usecase.UseCaseExecutor;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Use case that passes a bank account to the repository and emits the resulting account.
 */
public final class UpdateBankAccountUseCase
    extends UseCaseExecutor<BankAccount, UpdateBankAccountUseCase.Params> {

  /**
   * This is the only repository the use case talks to, and it is set once at construction.
   */
  private final BankAccountApi bankRepository;

  public UpdateBankAccountUseCase(PostExecutionThread postExecutionThread,
      BankAccountApi bankAccountRepository) {
    super(postExecutionThread);
    this.bankRepository = bankAccountRepository;
  }

  /**
   * A null Params or a null account raises IllegalArgumentException before any repository call.
   * What is emitted is whatever updateBankAccount returns for that account.
   */
  @Override
  public Single<BankAccount> buildUseCase(UpdateBankAccountUseCase.Params params) {
    if (params == null || params.getBankAccount() == null) {
      throw new IllegalArgumentException(getParamsNullMessage());
    }
    return bankRepository.updateBankAccount(params.getBankAccount());
  }

  public static final class Params {

    /**
     * This is the sole Factory instance, since Factory's constructor is private. Its create method
     * is equivalent to the public constructor.
     */
    public static final Factory FACTORY = new Factory();

    public BankAccount getBankAccount() {
      return bankAccount;
    }

    public static final class Factory {

      private Factory() {
      }

      public Params create(BankAccount bankAccount) {
        return new Params(bankAccount);
      }
    }

    public Params(BankAccount bankAccount) {
      this.bankAccount = bankAccount;
    }

    private final BankAccount bankAccount;

    /**
     * Equality looks at the account alone, compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Params) {
          Params params = (Params) o;
          if (Intrinsics.areEqual(bankAccount, params.bankAccount)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null account hashes to 0, which keeps hashCode consistent with equals.
      return bankAccount != null ? bankAccount.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(bankAccount=" + bankAccount + ")";
    }
  }
}
