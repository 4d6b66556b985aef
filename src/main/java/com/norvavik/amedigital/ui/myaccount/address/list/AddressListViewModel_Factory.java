/*
 * Dagger factory that builds an AddressListViewModel from providers of its two use cases. Each
 * get() call asks both providers again and constructs a new ViewModel, so whether use cases are
 * shared depends on what the providers return. The static create method just wraps the
 * constructor.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import com.norvavik.amedigital.usecase.address.DeleteAddressUseCase;
import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  private final Provider<GetAddressesUseCase> getAddressListUseCaseProvider;

  private final Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider;

  public AddressListViewModel_Factory(
      Provider<GetAddressesUseCase> getAddressListUseCaseProvider,
      Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider) {
    this.getAddressListUseCaseProvider = getAddressListUseCaseProvider;
    this.deleteAddressUseCaseProvider = deleteAddressUseCaseProvider;
  }

  /**
   * Providers are read in constructor-argument order, the list use case first.
   */
  @Override
  public AddressListViewModel get() {
    return new AddressListViewModel(getAddressListUseCaseProvider.get(), deleteAddressUseCaseProvider.get());
  }

  public static AddressListViewModel_Factory create(
      Provider<GetAddressesUseCase> getAddressListUseCaseProvider,
      Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider) {
    return new AddressListViewModel_Factory(getAddressListUseCaseProvider, deleteAddressUseCaseProvider);
  }
}
