/*
 * Error-recovery function for the loan-offer request. It turns a 404 or a 400 into a placeholder
 * LoanOffered whose search status tells the caller why no offer exists. Other errors pass through
 * unchanged.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.LoanOffered;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

final class LoanOfferedErrorMapper<T, R>
  implements Function<Throwable, SingleSource<? extends LoanOffered>>
{
  public static final LoanOfferedErrorMapper INSTANCE = new LoanOfferedErrorMapper<>();
  
  @Override
  public final SingleSource<? extends LoanOffered> apply(Throwable error)
  {
    boolean isHttpError = error instanceof HttpException;
    if (isHttpError && ((HttpException)error).code() == 404) {
      // A 404 yields NOT_FOUND and a 400 yields EXPIRED. Every other field is an empty string or
      // null, so consumers must check the status before reading anything else.
      return Single.just(new LoanOffered("", "", null, "", "", null, null, null, LoanOffered.LoanOfferedSearchStatus.NOT_FOUND));
    }
    if (isHttpError && ((HttpException)error).code() == 400) {
      return Single.just(new LoanOffered("", "", null, "", "", null, null, null, LoanOffered.LoanOfferedSearchStatus.EXPIRED));
    }
    return Single.error(error);
  }
}
