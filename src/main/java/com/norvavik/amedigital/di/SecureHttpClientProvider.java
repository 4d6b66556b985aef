/*
 * Supplies an OkHttpClient from AppModule.provideSecureHttpClient, which is a different module
 * method from the one LoggingHttpClientProvider calls. get() calls it anew each time and keeps no
 * reference.
 */
package com.norvavik.amedigital.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class SecureHttpClientProvider implements Factory<OkHttpClient> {
    private final AppModule module;

    public SecureHttpClientProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideClient(module);
    }

    public static SecureHttpClientProvider create(AppModule module) {
        return new SecureHttpClientProvider(module);
    }

    public static OkHttpClient provideClient(AppModule instance) {
        // If the module returns null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(instance.provideSecureHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
