/*
 * RxJava function used with flatMap to turn an OkHttp ResponseBody into a Single holding its text;
 * it keeps no state, so one INSTANCE serves every caller.
 */
package com.norvavik.amedigital.loan.usecase;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.io.IOException;
import okhttp3.ResponseBody;

// Reads the whole response body into a String.
final class ResponseBodyToString<T, R> implements Function<ResponseBody, Single<String>> {
  public static final ResponseBodyToString INSTANCE = new ResponseBodyToString<>();

  @Override
  public final Single<String> apply(ResponseBody it) throws IOException {
    return Single.just(it.string());
  }
}
