/*
 * Builds the app's networking objects for injection: base URLs, one Gson, a Picasso, five
 * OkHttpClient variants and a set of Retrofit instances. URLs come either from Firebase Remote
 * Config through RemoteConfigUtils or from JVM system properties with fixed defaults. The
 * OkHttpClient methods differ only in which interceptors they add and in what order. Every
 * create*Retrofit method joins a url, a client and a Gson supplied by its caller, so pairing a
 * host with a client happens outside this class. The class has no fields, so each provide or
 * create call builds a new object; ProvideGsonFactory, ProvideBaseUrlFactory and
 * ProvideLocalCacheFactory call these methods and reject a null result.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.BuildConfig;
import com.norvavik.amedigital.MyApplication;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.thread.UiThread;
import com.norvavik.amedigital.network.api.auth.AuthInterceptor;
import com.norvavik.amedigital.util.RemoteConfigUtils;
import com.norvavik.amedigital.support.interceptor.AuthorizationInterceptor;
import com.norvavik.amedigital.support.interceptor.ConnectivityInterceptor;
import com.norvavik.amedigital.support.interceptor.PlatformHeaderInterceptor;
import com.norvavik.amedigital.support.interceptor.RefreshTokenInterceptor;
import com.norvavik.amedigital.support.interceptor.RetryAuthInterceptor;
import com.norvavik.amedigital.support.interceptor.UnauthorizedInterceptor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {

    /**
     * Reads the base_url key on every call, so the value reflects whatever Remote Config has
     * activated at that moment, while a Retrofit built earlier keeps the URL it was given.
     */
    public final String getBaseUrl() {
        RemoteConfigUtils.Companion companion = RemoteConfigUtils.instance;
        String value = companion.getFirebaseRemoteConfig().getString("base_url");
        // Throws IllegalStateException when the config hands back null; the second argument is
        // only the text of that error, not a config key.
        Intrinsics.checkExpressionValueIsNotNull(value, "RemoteConfigUtils.getFir\u2026Y_REMOTE_CONFIG_BASE_URL)");
        return value;
    }

    /**
     * Keep the trailing '/'. Retrofit resolves relative endpoint paths against it and rejects a
     * base URL whose path lacks one. The same applies to the other fixed store URLs below. A run
     * may point a store at another host with the system property store_one_url (store_two_url, ...).
     */
    public final String getStoreOneUrl() {
        // The property is read on each call, so it has to be set before the Retrofit for this
        // store is built; a Retrofit already built keeps its old host.
        return System.getProperty("store_one_url", "https://cliente.shop-one.example/");
    }

    /**
     * Reads ame_plus_url the same way getBaseUrl reads base_url; ProvideBaseUrlFactory calls this
     * method, not getBaseUrl, to supply its String.
     */
    public final String getPlusBaseUrl() {
        RemoteConfigUtils.Companion companion = RemoteConfigUtils.instance;
        String value = companion.getFirebaseRemoteConfig().getString("ame_plus_url");
        Intrinsics.checkExpressionValueIsNotNull(value, "RemoteConfigUtils.getFir\u2026CONFIG_PLUS_BASE_URL)");
        return value;
    }

    /**
     * Same lookup as getStoreOneUrl, using the store_two_url property, and the default likewise
     * ends in '/'.
     */
    public final String getStoreTwoUrl() {
        return System.getProperty("store_two_url", "https://cliente.shop-two.example/");
    }

    public final String getStoreThreeUrl() {
        return System.getProperty("store_three_url", "https://cliente.shop-three.example/");
    }

    public final String getStoreFourUrl() {
        return System.getProperty("store_four_url", "https://cliente.shop-four.example/");
    }

    /**
     * Returns a new UiThread typed as PostExecutionThread on each call; this method keeps no
     * instance of its own.
     */
    public final PostExecutionThread provideLocalCache() {
        return new UiThread();
    }

    /**
     * Builds Picasso on the application context from MyApplication.instance, with
     * OkHttp3Downloader wrapping the given client, so image downloads go through that client's
     * interceptors and timeouts.
     */
    public final Picasso providePicasso(OkHttpClient client) {
        Intrinsics.checkParameterIsNotNull(client, "client");
        Picasso build = new Picasso.Builder(MyApplication.instance.getAppContext()).downloader(new OkHttp3Downloader(client)).build();
        // A null build ends in a NullPointerException from Intrinsics.throwNpe, so callers never
        // receive null.
        if (build != null) {
            return build;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps Java field names to snake_case JSON keys in both directions: a field userId reads
        // and writes the key user_id, while an all-lowercase field such as name keeps its key
        // unchanged.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson create = gsonBuilder.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "gsonBuilder.create()");
        return create;
    }

    /**
     * Application interceptors run in the order they are added on the way out and in reverse on
     * the way back, so PlatformHeaderInterceptor sees each request first and its final response
     * last.
     */
    public final OkHttpClient provideApiHttpClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Each limit is separate and applies per operation, so a call has no overall deadline: a
        // stalled connect fails after 30 s, and each later stalled read or write gets its own 30
        // s.
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.readTimeout(30, TimeUnit.SECONDS);
        client.writeTimeout(30, TimeUnit.SECONDS);
        client.addInterceptor(new PlatformHeaderInterceptor());
        client.addInterceptor(new UnauthorizedInterceptor());
        // OkHttp runs the authenticator inside its own retry step, below every interceptor added
        // here, so a request it rewrites after a 401 does not pass through these interceptors
        // again; they see only the first request and the final response.
        client.authenticator(new AuthInterceptor());
        client.addInterceptor(new AuthorizationInterceptor());
        // Here ConnectivityInterceptor runs after AuthorizationInterceptor, the reverse of
        // provideSecureHttpClient. AuthInterceptor answers 401s as the client's authenticator.
        client.addInterceptor(new ConnectivityInterceptor(MyApplication.instance.getAppContext()));
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies and headers carry tokens, so they are only logged in debug builds
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added last, so it sits nearest the network among these interceptors and logs each
        // request after the earlier interceptors have changed it, and each response before they
        // see it.
        client.addInterceptor(logging);
        OkHttpClient build = client.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "client.build()");
        return build;
    }

    /**
     * All create*Retrofit methods share the same converter and call adapter setup and differ
     * only in the url and client passed in. Change them together to keep them alike.
     */
    public final Retrofit createStoreOneRetrofit(String url, OkHttpClient client, Gson gson) {
        // Throws an exception naming the parameter if any argument is null, before anything is
        // built.
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit.Builder.baseUrl throws IllegalArgumentException when the string is not a valid
        // http or https URL, so a bad config value fails when this method runs, not on the first
        // request.
        builder.baseUrl(url);
        // The converter uses the Gson passed in, so passing the one from provideGson applies its
        // snake_case naming to every request and response body of this Retrofit.
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        // Lets service interfaces return RxJava 2 types such as Single or Observable; create()
        // makes them run the call synchronously on the subscribing thread, so callers have to
        // subscribe on a background scheduler to stay off the main thread.
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        // The client sets interceptors, authentication and timeouts for every call made through
        // this Retrofit; the url only sets the host and base path.
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    /**
     * Has no PlatformHeaderInterceptor, UnauthorizedInterceptor or authenticator, so OkHttp does
     * not retry a 401 here, and it reaches the caller unless RefreshTokenInterceptor handles it.
     */
    public final OkHttpClient provideAnalyticsHttpClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.readTimeout(30, TimeUnit.SECONDS);
        client.writeTimeout(30, TimeUnit.SECONDS);
        // ConnectivityInterceptor is added before RefreshTokenInterceptor, so its check runs first
        // on every outgoing request from this client.
        client.addInterceptor(new ConnectivityInterceptor(MyApplication.instance.getAppContext()));
        client.addInterceptor(new RefreshTokenInterceptor());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies and headers carry tokens, so they are only logged in debug builds
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        client.addInterceptor(logging);
        OkHttpClient build = client.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "client.build()");
        return build;
    }

    /**
     * Built with the same steps as createStoreOneRetrofit; which url and client it gets is left to
     * the caller.
     */
    public final Retrofit createPlusRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    public final Retrofit createAuthRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    /**
     * Only a connectivity check and logging: no platform header, token handling or authenticator,
     * so requests leave exactly as the service interface builds them.
     */
    public final OkHttpClient provideBasicHttpClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.readTimeout(30, TimeUnit.SECONDS);
        client.writeTimeout(30, TimeUnit.SECONDS);
        client.addInterceptor(new ConnectivityInterceptor(MyApplication.instance.getAppContext()));
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies and headers carry tokens, so they are only logged in debug builds
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        client.addInterceptor(logging);
        OkHttpClient build = client.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "client.build()");
        return build;
    }

    public final Retrofit createCheckoutRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    public final Retrofit createDefaultRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    public final Retrofit createLegacyRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    /**
     * Differs from provideApiHttpClient by having RetryAuthInterceptor where that client has
     * AuthorizationInterceptor, while both use the same AuthInterceptor for 401s.
     */
    public final OkHttpClient provideSecureHttpClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.readTimeout(30, TimeUnit.SECONDS);
        client.writeTimeout(30, TimeUnit.SECONDS);

        client.addInterceptor(new PlatformHeaderInterceptor());
        client.addInterceptor(new UnauthorizedInterceptor());
        // RetryAuthInterceptor sits outside ConnectivityInterceptor, so anything it sends again
        // down the chain passes through it once more.
        client.addInterceptor(new RetryAuthInterceptor());
        client.addInterceptor(new ConnectivityInterceptor(MyApplication.instance.getAppContext()));
        // Where authenticator is set among the addInterceptor calls does not change the order,
        // because OkHttp always runs it after every interceptor added here.
        client.authenticator(new AuthInterceptor());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies and headers carry tokens, so they are only logged in debug builds
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        client.addInterceptor(logging);
        OkHttpClient build = client.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "client.build()");
        return build;
    }

    public final Retrofit createStoreTwoRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    public final Retrofit createStoreThreeRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    public final Retrofit createStoreFourRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    /**
     * Same stack as provideBasicHttpClient, but each builder creates its own connection pool and
     * dispatcher, so the two clients share no connections or request queue.
     */
    public final OkHttpClient provideLoggingHttpClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.readTimeout(30, TimeUnit.SECONDS);
        client.writeTimeout(30, TimeUnit.SECONDS);
        client.addInterceptor(new ConnectivityInterceptor(MyApplication.instance.getAppContext()));
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies and headers carry tokens, so they are only logged in debug builds
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        client.addInterceptor(logging);
        OkHttpClient build = client.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "client.build()");
        return build;
    }

    /**
     * Marketplace, outlet and shop hosts come from remote config like base_url, so a run can point
     * them elsewhere.
     */
    public final String getMarketplaceUrl() {
        // Unlike the store URLs, these have no fallback in code, so whatever string Remote Config
        // returns for marketplace_url goes straight to Retrofit.
        RemoteConfigUtils.Companion companion = RemoteConfigUtils.instance;
        String value = companion.getFirebaseRemoteConfig().getString("marketplace_url");
        Intrinsics.checkExpressionValueIsNotNull(value, "RemoteConfigUtils.getFir\u2026CONFIG_MARKETPLACE_URL)");
        return value;
    }

    /**
     * Read fresh on each call from the outlet_url key, with the same null check as getBaseUrl.
     */
    public final String getOutletUrl() {
        RemoteConfigUtils.Companion companion = RemoteConfigUtils.instance;
        String value = companion.getFirebaseRemoteConfig().getString("outlet_url");
        Intrinsics.checkExpressionValueIsNotNull(value, "RemoteConfigUtils.getFir\u2026OTE_CONFIG_OUTLET_URL)");
        return value;
    }

    /**
     * Read fresh on each call from the shop_url key, with the same null check as getBaseUrl.
     */
    public final String getShopUrl() {
        RemoteConfigUtils.Companion companion = RemoteConfigUtils.instance;
        String value = companion.getFirebaseRemoteConfig().getString("shop_url");
        Intrinsics.checkExpressionValueIsNotNull(value, "RemoteConfigUtils.getFir\u2026EMOTE_CONFIG_SHOP_URL)");
        return value;
    }

    public final Retrofit createMarketplaceRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }

    public final Retrofit createOutletRetrofit(String url, OkHttpClient client, Gson gson) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        builder.client(client);
        Retrofit build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "Retrofit.Builder()\n     \u2026\n                .build()");
        return build;
    }
}
