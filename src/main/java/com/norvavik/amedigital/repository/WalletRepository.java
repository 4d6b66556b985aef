/*
 * Implements BalanceTransactionApi over WalletApi. The balance maps to getBalances, a single
 * transaction to getStatement and a page of transactions to getStatements. No caching or error
 * handling is added.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.BalanceTransactionApi;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.model.Paging;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.repository.api.WalletApi;
import io.reactivex.Single;

import java.util.List;

public final class WalletRepository
  implements BalanceTransactionApi
{
  private final WalletApi walletService;
  
  public WalletRepository(WalletApi walletService)
  {
    this.walletService = walletService;
  }
  
  @Override
  public Single<BalanceResponse> getBalance()
  {
    return this.walletService.getBalances();
  }
  
  @Override
  public Single<Transaction> getTransaction(String id)
  {
    return this.walletService.getStatement(id);
  }
  
  @Override
  public Single<Paging<Transaction>> getTransactionPage(int page, int pageSize, OperationType operation, List<String> status)
  {
    // Paging values, the operation type and the status list are forwarded untouched, with no
    // validation or defaults applied here.
    return this.walletService.getStatements(page, pageSize, operation, status);
  }
}
