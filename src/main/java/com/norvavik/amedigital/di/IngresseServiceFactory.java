/*
 * Builds a TicketEventsApi by passing the Retrofit from retrofitProvider to
 * ServiceModule.ingresseService. Each get() resolves the Retrofit and calls the module again, and
 * the static provideIngresseService does the same for a caller already holding both.
 * TicketEventsApi is the type that ServiceModule2.provideIngresseService wraps.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.repository.api.TicketEventsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IngresseServiceFactory implements Factory<TicketEventsApi> {
  private final ServiceModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public IngresseServiceFactory(ServiceModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketEventsApi get() {
    return provideIngresseService(module, retrofitProvider.get());
  }

  public static IngresseServiceFactory create(ServiceModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new IngresseServiceFactory(module, retrofitProvider);
  }

  public static TicketEventsApi provideIngresseService(ServiceModule instance, retrofit2.Retrofit retrofit) {
    // A null from ingresseService raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.ingresseService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
