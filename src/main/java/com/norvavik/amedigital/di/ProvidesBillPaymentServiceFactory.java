/*
 * Hands a Retrofit to ServiceModule.billPaymentService and returns the BillPaymentApi it builds.
 * get() takes the Retrofit from the injected provider, and the static provideBillPaymentService
 * accepts it as an argument. Either way, a null module result becomes a NullPointerException with
 * the non-@Nullable message.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.BillPaymentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvidesBillPaymentServiceFactory implements Factory<BillPaymentApi> {
  private final ServiceModule module;
  /**
   * Source of the Retrofit, resolved once per get() call and never stored.
   */
  private final Provider<Retrofit> provider;

  public ProvidesBillPaymentServiceFactory(ServiceModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BillPaymentApi get() {
    return Preconditions.checkNotNull(
        module.billPaymentService(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesBillPaymentServiceFactory create(ServiceModule module, Provider<Retrofit> provider) {
    return new ProvidesBillPaymentServiceFactory(module, provider);
  }

  public static BillPaymentApi provideBillPaymentService(ServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.billPaymentService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
