/*
 * Sets the X-Platform header on every request passing through the chain, then returns the
 * downstream response unchanged.
 */
package com.norvavik.amedigital.support.interceptor;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adiciona o header "X-Platform" em todas as requisições.
 */
public final class PlatformHeaderInterceptor implements Interceptor {

    /**
     * Always "Android", set by the only constructor.
     */
    private final String platform;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        // header() replaces any X-Platform value already on the request instead of adding a
        // duplicate.
        Request platformRequest = request != null?request.newBuilder().header("X-Platform", this.platform).build():null;

        // Nothing is retried or inspected here; the response is returned exactly as the rest of
        // the chain produced it.
        Response response = chain.proceed(platformRequest);
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");
        return response;
    }

    public PlatformHeaderInterceptor() {
      this.platform = "Android";
    }

}
