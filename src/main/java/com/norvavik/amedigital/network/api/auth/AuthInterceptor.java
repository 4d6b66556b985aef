/*
 * OkHttp Authenticator that, when a response is challenged, fetches a fresh bearer header through
 * SessionRepository and retries the original request with it as the Authorization header. Each
 * call builds its own Retrofit client for AuthApi, with 30-second timeouts,
 * RefreshTokenInterceptor and basic logging, and takes the base URL from the base_url remote
 * config key. If fetching the token throws, the error is logged to Crashlytics, a local
 * UNAUTHORIZED broadcast with code 401 is sent, and an IOException fails the call.
 */
package com.norvavik.amedigital.network.api.auth;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvavik.amedigital.MyApplication;
import com.norvavik.amedigital.repository.SessionRepository;
import com.norvavik.amedigital.repository.api.AuthApi;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.support.interceptor.RefreshTokenInterceptor;
import com.crashlytics.android.Crashlytics;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AuthInterceptor implements Authenticator {

  @Nullable
  @Override
  public Request authenticate(Route route, Response response) throws IOException {
      // A new Retrofit instance and repository are built on every challenge; nothing is kept
      // between calls.
      AuthApi authService = buildRetrofit().create(AuthApi.class);
      SessionRepository sessionRepository = new SessionRepository(authService);
      String newToken;
      try {
          newToken = sessionRepository.getUserBearerHeader();
      } catch (Exception e) {
          Crashlytics.logException(e);
          Intent intent = new Intent("com.norvavik.amedigital.UNAUTHORIZED");
          intent.putExtra("UnauthorizedReceiver.CODE", 401);
          LocalBroadcastManager.getInstance(MyApplication.instance.getContext()).sendBroadcast(intent);
          // Throwing IOException makes OkHttp fail the call with this message. Returning null
          // would instead hand the original challenged response back to the caller.
          throw new IOException("Não foi possível realizar essa operação.");
      }

      // Returning null tells OkHttp not to retry. This check comes after the token fetch, so a
      // token is requested even when there is no response to copy.
      if (response == null) {
          return null;
      }
      // header replaces any existing Authorization value instead of adding a second one.
      return response.request().newBuilder().header("Authorization", newToken).build();
    }


    private Retrofit buildRetrofit() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30L, TimeUnit.SECONDS);
        client.readTimeout(30L, TimeUnit.SECONDS);
        client.writeTimeout(30L, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the logger sees each
        // request only after RefreshTokenInterceptor has handled it.
        client.addInterceptor(new RefreshTokenInterceptor());
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Headers and bodies carry session tokens, so only request lines are logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        client.addInterceptor(interceptor);

        Retrofit.Builder builder = new Retrofit.Builder()
                  .baseUrl(FirebaseConfig.Companion.getInstance().getString("base_url"))
                  .addConverterFactory(GsonConverterFactory.create(new Gson()))
                  .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                  .client(client.build());


        return builder.build();
    }
}
