/*
 * Supplies an IngresseApi by taking a TicketEventsApi from the injected Provider and passing it to
 * ServiceModule2.provideIngresseService; create and the constructor only store the module and
 * provider, and all work happens in get.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.api.IngresseApi;
import com.norvavik.amedigital.repository.api.TicketEventsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTransferConfigFactory implements Factory<IngresseApi> {
  private final ServiceModule2 module;

  private final Provider<TicketEventsApi> provider;

  public ProvideTransferConfigFactory(
      ServiceModule2 module, Provider<TicketEventsApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideTransferConfigFactory create(
      ServiceModule2 module, Provider<TicketEventsApi> provider) {
    return new ProvideTransferConfigFactory(module, provider);
  }

  /**
   * A null from provideIngresseService becomes a NullPointerException with the message below, so
   * callers never get null.
   */
  public static IngresseApi provideTransferConfig(
      ServiceModule2 instance, TicketEventsApi service) {
    return Preconditions.checkNotNull(instance.provideIngresseService(service), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Nothing is cached, so every call fetches a TicketEventsApi again and reruns
   * provideIngresseService.
   */
  @Override
  public IngresseApi get() {
    return provideTransferConfig(module, provider.get());
  }
}
