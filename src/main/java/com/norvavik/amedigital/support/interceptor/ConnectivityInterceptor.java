package com.norvavik.amedigital.support.interceptor;

import android.content.Context;

import com.norvavik.amedigital.util.NetworkUtils;
import com.norvavik.amedigital.support.error.NoInternetException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Este interceptor é usado para validar a conexão com a internet antes de realizar a requisição, caso não haja conexão com a internet este interceptor lança uma NoInternetException.
 */
public final class ConnectivityInterceptor implements Interceptor {
    /**
     * Used only for the connectivity check.
     */
    private final Context context;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        // Fails before any network I/O happens.
        if (!NetworkUtils.INSTANCE.isNetworkConnected(this.context)) {
            // A null message with mask 1 selects the default no-connection text.
            throw new NoInternetException(null, 1, null);
        } else {
            Request request = builder.build();
            Response response = chain.proceed(request);
            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(builder.build())");
            return response;
        }
    }

    public  ConnectivityInterceptor(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
