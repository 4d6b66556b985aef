package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.util.ErrorMapper;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Each successful response's body goes to onSuccess as a string. Stream errors and responses with a
 * non-2xx status (whose error body tells the cause) are mapped by ErrorMapper and go to onError.
 */
public final class ResponseBodyObserver implements Observer<Response<ResponseBody>> {
   final Function1 onError;
   final Function1 onSuccess;

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      this.onError.invoke(ErrorMapper.instance.toAmeException(e));
   }

   @Override
   public void onNext(Response<ResponseBody> responseBody) {
      Intrinsics.checkParameterIsNotNull(responseBody, "responseBody");
      if (!responseBody.isSuccessful()) {
         this.onError(new HttpException(responseBody));
         return;
      }
      try {
         // string() consumes the body, and a read failure is rethrown unchecked instead of reaching
         // onError.
         this.onSuccess.invoke(responseBody.body().string());
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public void onSubscribe(Disposable d) {
      Intrinsics.checkParameterIsNotNull(d, "d");
   }

   @Override
   public void onComplete() {
   }

   ResponseBodyObserver(Function1 onError, Function1 onSuccess) {
      this.onError = onError;
      this.onSuccess = onSuccess;
   }
}
