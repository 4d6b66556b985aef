/*
 * Converts errors into AmeException through a single instance. toAmeException passes an existing
 * AmeException through unchanged and logs anything else to Crashlytics before mapping it. For HTTP
 * errors it parses the response's error body as JSON into ApiErrorResponse to take the error code
 * and description. fromErrorBody does the same parsing from a string. When no usable message
 * exists, a fixed generic message is used.
 */
package com.norvavik.amedigital.util;

import com.norvavik.amedigital.model.AmeException;
import com.norvavik.amedigital.model.ApiErrorResponse;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

public final class ErrorMapper {
    public static final com.norvavik.amedigital.util.ErrorMapper instance;

    public final AmeException toAmeException(Throwable throwable) {
        boolean isAmeException = throwable instanceof AmeException;
        if (isAmeException) {
            // Returned before the logging step, so errors that were already mapped are not
            // reported to Crashlytics again.
            return (AmeException)throwable;
        }
        Crashlytics.logException(throwable);
        AmeException result;
        if (throwable instanceof HttpException) {
            Gson gson = new Gson();
            ResponseBody errorBody = ((HttpException)throwable).response().errorBody();
            try {
                // A missing error body gives a null string, which Gson turns into a null response,
                // and that leads to the generic message.
                String body = errorBody != null ? errorBody.string() : null;
                ApiErrorResponse response = gson.fromJson(body, ApiErrorResponse.class);
                if (response == null) {
                    result = new AmeException((Integer)null, (String)null, (String)null, new Throwable("Não foi possível realizar a operação"));
                } else {
                    String errorDescription = response.getErrorDescription();
                    // The API's error field becomes the second constructor argument, and its
                    // description becomes the message; when the description is absent, the generic
                    // text is used.
                    result = new AmeException((Integer)null, response.getError(), (String)null, new Throwable(errorDescription == null ? "Não foi possível realizar a operação" : errorDescription));
                }
            } catch (Exception e) {
                // Any failure while reading or parsing, such as a body that is not JSON, falls
                // back to the generic message and is not propagated.
                result = new AmeException((Integer)null, (String)null, (String)null, new Throwable("Não foi possível realizar a operação"));
            }
        } else {
            result = isAmeException ? (AmeException)throwable : new AmeException((Integer)null, (String)null, (String)null, new Throwable("Não foi possível realizar a operação"));
        }

        return result;
    }

    public final AmeException fromErrorBody(String errorBody) {
        ApiErrorResponse response;
        try {
            response = (new Gson()).fromJson(errorBody, ApiErrorResponse.class);
        } catch (Exception e) {
            response = null;
        }

        Throwable error;
        if (response == null) {
            error = new Throwable("Não foi possível realizar a operação");
        } else {
            // The description may be null, which gives a Throwable with no message. The response's
            // error field is not copied here, unlike in toAmeException.
            Throwable descriptionError = new Throwable(response.getErrorDescription());
            error = descriptionError;
        }

        // The Throwable built above is what gets logged, not the raw body.
        Crashlytics.logException(error);
        return new AmeException((Integer)null, (String)null, (String)null, error);
    }

    private ErrorMapper() {
    }

    static {
        com.norvavik.amedigital.util.ErrorMapper mapper = new com.norvavik.amedigital.util.ErrorMapper();
        instance = mapper;
    }
}
