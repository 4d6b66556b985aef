/*
 * Retrofit callback for a token request. A successful response stores the token under
 * KEY_AME_USER_TOKEN through Hawk, then asks the user manager to check the logged user, using
 * SaveTokenAction and TokenErrorAction as its success and failure paths. An unsuccessful response
 * deletes any stored token and reports an AmeException built from the status code and the parsed
 * error body. Transport failures are split between onError and the no-argument onIoFailure.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.AmeException;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.util.ErrorMapper;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenCallback implements Callback<Token> {
   final UserSessionRepository userManager;
   final ForterUserDevice forterDevice;
   final Function1 onSuccess;
   final Function1 onError;
   final Function0 onIoFailure;

   @Override
   public void onResponse(Call<Token> call, Response<Token> response) {
      if (response != null && response.isSuccessful()) {
         // The token is saved before the user check runs, and no path in this class deletes it if
         // that check later fails.
         com.orhanobut.hawk.Hawk.put("KEY_AME_USER_TOKEN", response.body());
         UserSessionRepository.access$checkUserLogged(this.userManager, this.forterDevice, new SaveTokenAction(this, response), new TokenErrorAction(this));
      } else {
         // A rejected request clears any stored token, so no token is left behind.
         com.orhanobut.hawk.Hawk.delete("KEY_AME_USER_TOKEN");
         Function1 errorCallback = this.onError;
         Integer code;
         if (response != null) {
            code = response.code();
         } else {
            code = null;
         }

         ErrorMapper errorMapper = ErrorMapper.instance;
         if (response == null) {
            Intrinsics.throwNpe();
         }

         ResponseBody errorBody = response.errorBody();
         if (errorBody == null) {
            Intrinsics.throwNpe();
         }

         AmeException cause;
         try {
            // string() consumes the error body, and a read failure is rethrown unchecked.
            cause = errorMapper.fromErrorBody(errorBody.string());
         } catch (IOException e) {
            throw new RuntimeException(e);
         }
         // The status code becomes the outer exception's code and the parsed body becomes its
         // cause. For example, a 401 gives code 401 with the mapped body beneath it.
         errorCallback.invoke(new AmeException(code, null, null, cause));
      }

   }

   @Override
   public void onFailure(Call<Token> call, Throwable t) {
      Intrinsics.checkParameterIsNotNull(t, "t");
      if (t instanceof IOException) {
         if (t.getMessage() != null) {
            String message = t.getMessage();
            if (message == null) {
               Intrinsics.throwNpe();
            }

            // A case-sensitive match on desconhecido in the message sends the IO failure to
            // onError instead of onIoFailure. Any other IOException, including one with no
            // message, ends in onIoFailure.
            if (StringsKt.contains((CharSequence)message, (CharSequence)"desconhecido", false)) {
               this.onError.invoke(new AmeException(null, null, null, ErrorMapper.instance.toAmeException(t)));
               return;
            }
         }

         this.onIoFailure.invoke();
      } else {
         this.onError.invoke(new AmeException(null, null, null, ErrorMapper.instance.toAmeException(t)));
      }

   }

   TokenCallback(UserSessionRepository userManager, ForterUserDevice forterDevice, Function1 onSuccess, Function1 onError, Function0 onIoFailure) {
      this.userManager = userManager;
      this.forterDevice = forterDevice;
      this.onSuccess = onSuccess;
      this.onError = onError;
      this.onIoFailure = onIoFailure;
   }
}
