/*
 * Retrofit callback for calls without a body: success calls onComplete, 404 and 400 both give the
 * same fixed message, other statuses become an ErrorMapper exception built from the error body
 * text, and transport failures are mapped from their Throwable.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.util.ErrorMapper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VoidResponseCallback implements Callback<Void> {
    final Function0 onComplete;
    final Function1 onError;

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        if (response.isSuccessful()) {
            this.onComplete.invoke();
        } else if (response.code() == 404) {
            this.onError.invoke(new Throwable("Usu\u00e1rio n\u00e3o encontrado"));
        } else if (response.code() == 400) {
            this.onError.invoke(new Throwable("Usu\u00e1rio n\u00e3o encontrado"));
        } else {
            Function1 callback = this.onError;
            ErrorMapper errorMapper = ErrorMapper.instance;
            ResponseBody errorBody = response.errorBody();
            String errorText = null;
            if (errorBody != null) {
                try {
                    // If reading the error body throws, onError gets the mapped IOException and
                    // the method returns, so onError fires once.
                    errorText = errorBody.string();
                } catch (IOException e) {
                    callback.invoke(errorMapper.toAmeException(e));
                    return;
                }
            }
            // A missing error body leaves errorText null, which is passed on as the text "null".
            callback.invoke(errorMapper.fromErrorBody(String.valueOf(errorText)));
        }

    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        this.onError.invoke(ErrorMapper.instance.toAmeException(t));
    }

    VoidResponseCallback(Function0 onComplete, Function1 onError) {
        this.onComplete = onComplete;
        this.onError = onError;
    }
}
