/*
 * Adapts a Retrofit callback for JSON responses to two Kotlin functions. A successful response
 * passes its body to onSuccess. Transport failures and non-success responses are converted through
 * ErrorMapper and passed to onError.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.util.ErrorMapper;

import java.io.Reader;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResultCallback implements Callback<com.google.gson.JsonElement> {
   final Function1 onError;
   final Function1 onSuccess;

   ResultCallback(Function1 onError, Function1 onSuccess) {
      this.onError = onError;
      this.onSuccess = onSuccess;
   }

   @Override
   public void onFailure(Call<com.google.gson.JsonElement> call, Throwable error) {
      // A network or conversion failure with no HTTP response is mapped from the throwable itself.
      this.onError.invoke(ErrorMapper.instance.toAmeException(error));
   }

   @Override
   public void onResponse(Call<com.google.gson.JsonElement> call, Response<com.google.gson.JsonElement> response) {
      // Successful means an HTTP status in the 2xx range; the body may still be null and is passed
      // on as is.
      if(response != null && response.isSuccessful()) {
         this.onSuccess.invoke(response.body());
      } else {
         Function1 onError = this.onError;
         ErrorMapper errorMapper = ErrorMapper.instance;
         ResponseBody errorBody;
         Reader reader;
         if(response != null && (errorBody = response.errorBody()) != null) {
            reader = errorBody.charStream();
         } else {
            reader = null;
         }

         // The error body is read fully as text; without one, String.valueOf turns the null into
         // the text "null" before it is parsed.
         onError.invoke(errorMapper.fromErrorBody(String.valueOf(reader == null ? null : TextStreamsKt.readText(reader))));
      }

   }
}
