/*
 * Retrofit callback for JSON responses: a successful response passes its body to onSuccess, and
 * every other outcome reaches onError as an exception from ErrorMapper, built from the transport
 * failure, from the error body text, or from a failure to read that text.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.util.ErrorMapper;
import java.io.IOException;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JsonResponseCallback implements Callback<com.google.gson.JsonElement> {
    final Function1 onError;
    final Function1 onSuccess;

    @Override
    public void onFailure(Call<com.google.gson.JsonElement> call, Throwable t) {
        this.onError.invoke(ErrorMapper.instance.toAmeException(t));
    }

    @Override
    public void onResponse(Call<com.google.gson.JsonElement> call, Response<com.google.gson.JsonElement> response) {
        // A null response is handled like an unsuccessful one; on success the body passed on may
        // itself be null.
        if (response != null && response.isSuccessful()) {
            this.onSuccess.invoke(response.body());
        } else {
            Function1 callback = this.onError;
            ErrorMapper errorMapper = ErrorMapper.instance;
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            String errorText = null;
            if (errorBody != null) {
                try {
                    errorText = errorBody.string();
                } catch (IOException e) {
                    callback.invoke(errorMapper.toAmeException(e));
                    return;
                }
            }
            // With no error body, errorText stays null and String.valueOf hands fromErrorBody the
            // four-letter text "null".
            callback.invoke(errorMapper.fromErrorBody(String.valueOf(errorText)));
        }

    }

    JsonResponseCallback(Function1 onError, Function1 onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }
}
