/*
 * Error-recovery function for e-gift payment streams. HTTP 422 and 404 failures become a
 * ProductOutOfDateException that carries the message ErrorMapper derives from the error. Every
 * other throwable is emitted again unchanged.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.exception.ProductOutOfDateException;
import com.norvavik.amedigital.model.response.EgiftPaymentResponse;
import com.norvavik.amedigital.util.ErrorMapper;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

final class EgiftErrorMapper<T, R>
  implements Function<Throwable, SingleSource<? extends EgiftPaymentResponse>>
{
  /**
   * It holds no state, so one shared instance is handed to onErrorResumeNext.
   */
  public static final EgiftErrorMapper INSTANCE = new EgiftErrorMapper<>();
  
  @Override
  public final SingleSource<? extends EgiftPaymentResponse> apply(Throwable error)
  {
    if (error instanceof HttpException)
    {
      HttpException httpException = (HttpException)error;
      // Only these two status codes are translated; a 500, for example, falls through to the
      // unchanged error below.
      if (httpException.code() == 422 || httpException.code() == 404)
      {
        String localizedMessage = ErrorMapper.instance.toAmeException(error).getLocalizedMessage();
        return Single.error(new ProductOutOfDateException(localizedMessage));
      }
    }
    return Single.error(error);
  }
}
