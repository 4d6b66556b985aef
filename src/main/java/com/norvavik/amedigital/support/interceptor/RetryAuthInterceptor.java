/*
 * Per request, builds a session client and uses SessionRepository.getUserBearerHeader to set the
 * Authorization header before proceeding. Unlike the other two authorization interceptors, its
 * session client itself runs RefreshTokenInterceptor and PlatformHeaderInterceptor. Session calls
 * made while fetching the bearer value therefore carry a client authorization and an X-Platform
 * header, and each of those calls builds yet another client. On failure it logs, broadcasts
 * UNAUTHORIZED with code 401 and throws an IOException.
 */
package com.norvavik.amedigital.support.interceptor;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvavik.amedigital.MyApplication;
import com.norvavik.amedigital.repository.api.AuthApi;
import com.norvavik.amedigital.repository.SessionRepository;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.crashlytics.android.Crashlytics;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Injeta no header "Authorization" o token obtido pelo SessionRepository; em caso de falha
 * notifica o app com um broadcast de não autorizado.
 */
public final class RetryAuthInterceptor implements Interceptor {

    /**
     * Contrói uma nova instância do Retrofit com um Interceptor para injetar o Token de acesso no Header.
     */
    private final Retrofit buildRetrofit() {
        // A new client is built for each intercepted request, so nothing, including the connection
        // pool, is shared between calls.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // 30-second connect, read and write limits apply to the session calls.
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);

        // Interceptors run in the order added. RefreshTokenInterceptor sets Authorization first,
        // then X-Platform is added, and logging runs last.
        okHttpClientBuilder.addInterceptor(new RefreshTokenInterceptor());
        okHttpClientBuilder.addInterceptor(new PlatformHeaderInterceptor());

        // Log interceptor
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs request and response lines, not headers.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);

        Retrofit.Builder builder = new Retrofit.Builder();

        // Read fresh from remote config on each build; Retrofit rejects a base URL without a
        // trailing slash.
        builder.baseUrl(FirebaseConfig.instance.getFirebaseRemoteConfig2().getString("base_url"));
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(okHttpClientBuilder.build());

        Retrofit retrofit = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "Retrofit.Builder()\n     …\n                .build()");

        return retrofit;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");

        Request originalRequest = chain.request();

        Request authorizedRequest;
        // Outside the try, so errors while building the client propagate without a broadcast.
        AuthApi authApi = this.buildRetrofit().create(AuthApi.class);
        Intrinsics.checkExpressionValueIsNotNull(authApi, "sessionService");
        SessionRepository sessionRepository = new SessionRepository(authApi);
        try {
            // If a nested RefreshTokenInterceptor failure surfaces from this call as an exception,
            // this catch sends a second UNAUTHORIZED broadcast after the one sent by that
            // interceptor.
            String userToken = sessionRepository.getUserBearerHeader();
            Request.Builder builder = originalRequest.newBuilder();
            // Replaces any Authorization value already on the outgoing request.
            builder.header("Authorization", userToken);
            authorizedRequest = builder.build();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            Intent localIntent = new Intent("com.norvavik.amedigital.UNAUTHORIZED");
            // The code 401 is fixed here, independent of any status the session call may have
            // returned.
            localIntent.putExtra("UnauthorizedReceiver.CODE", 401);
            LocalBroadcastManager.getInstance(MyApplication.instance.getAppContext()).sendBroadcast(localIntent);
            // The original cause goes only to Crashlytics; the caller sees a generic IOException.
            throw new IOException("Não foi possível realizar essa operação.");
        }

        // Reached only with the bearer header set.
        return chain.proceed(authorizedRequest);
    }

}
