/*
 * Declares balance and transaction reads, each emitting one result or an error through a Single.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.model.Paging;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.OperationType;

import java.util.List;

public interface BalanceTransactionApi {

    io.reactivex.Single<BalanceResponse> getBalance();

    /**
     * page and size are plain ints and dates is a List of String, and nothing here sets a range or
     * format on them. OperationType narrows the page by type.
     */
    io.reactivex.Single<Paging<Transaction>> getTransactionPage(int page, int size, OperationType type, List<String> dates);

    io.reactivex.Single<Transaction> getTransaction(String id);
}
