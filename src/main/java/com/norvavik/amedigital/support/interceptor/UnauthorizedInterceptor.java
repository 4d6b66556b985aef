/*
 * Forwards each request unchanged and checks the response status. A 401 or 409 sends a local
 * UNAUTHORIZED broadcast carrying that code, but the response is still returned to the caller.
 * Unlike the authorization interceptors, it never changes the request or aborts the call itself.
 */
package com.norvavik.amedigital.support.interceptor;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvavik.amedigital.MyApplication;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Notifica o app com um broadcast quando a resposta retorna 401 ou 409.
 */
public final class UnauthorizedInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain != null?chain.request():null;
        Response response = chain != null?chain.proceed(request):null;
        // && binds tighter than ||, so this means (non-null and 409) or (non-null and 401); a 403,
        // for example, sends nothing.
        if (response != null && response.code() == 409 || response != null && response.code() == 401) {
            Intent localIntent = new Intent("com.norvavik.amedigital.UNAUTHORIZED");
            // Carries the actual status, 401 or 409, unlike the fixed 401 sent by the
            // authorization interceptors.
            localIntent.putExtra("UnauthorizedReceiver.CODE", response.code());
            LocalBroadcastManager.getInstance(MyApplication.instance.getAppContext()).sendBroadcast(localIntent);
        }

        // A null chain leaves response null. throwNpe then raises NullPointerException instead of
        // returning null.
        if (response == null) {
            Intrinsics.throwNpe();
        }

        return response;
    }

}
