/*
 * Retrofit callback for a token request that stores or clears the saved user token in Hawk and
 * reports the outcome through two function callbacks. A successful response saves the body and
 * passes its access token, or null, to onSuccess. A 401 or any other non-success response clears
 * the stored token and sends a Throwable to onFailure. Transport failures are converted by
 * ErrorMapper.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.util.ErrorMapper;
import com.orhanobut.hawk.Hawk;
import java.io.IOException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback<Token> {
    final Function1 onSuccess;
    final Function1 onFailure;

    @Override
    public void onFailure(Call<Token> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        this.onFailure.invoke(ErrorMapper.instance.toAmeException(t));
    }

    @Override
    public void onResponse(Call<Token> call, Response<Token> response) {
        // Holds the null passed to onSuccess when the body is missing, and later the text of the
        // error body.
        Object errorBody = null;
        if (response != null && response.isSuccessful()) {
            Hawk.put("KEY_AME_USER_TOKEN", response.body());
            Function1 success = this.onSuccess;
            Token token = response.body();
            success.invoke(token != null ? token.getAccessToken() : errorBody);
        } else if (response != null && response.code() == 401) {
            // 401 means wrong credentials
            Hawk.delete("KEY_AME_USER_TOKEN");
            this.onFailure.invoke(new Throwable("Login ou senha incorretos"));
        } else {
            Hawk.delete("KEY_AME_USER_TOKEN");
            Function1 failure = this.onFailure;
            ErrorMapper mapper = ErrorMapper.instance;
            if (response != null) {
                ResponseBody body = response.errorBody();
                if (body != null) {
                    try {
                        // OkHttp's string() reads and consumes the body, so it can be read only
                        // once.
                        errorBody = body.string();
                    } catch (IOException e) {
                        errorBody = null;
                    }
                }
            }

            // With no response, no body, or a failed read, String.valueOf turns null into the text
            // "null", and that text is what ErrorMapper receives.
            failure.invoke(mapper.fromErrorBody(String.valueOf(errorBody)));
        }
    }

    LoginCallback(Function1 onSuccess, Function1 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
}
