/*
 * Holds the state for the address list screen. loadAddresses and deleteAddress each post a loading
 * Resource first, then start a use case whose callback object writes the outcome to the matching
 * LiveData. Load and delete results travel on separate streams, so the screen observes them
 * independently. Both use cases are disposed when the ViewModel is cleared.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.address.DeleteAddressUseCase;
import com.norvavik.amedigital.usecase.address.GetAddressesUseCase;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.ui.utils.Resource;

import java.util.List;

public final class AddressListViewModel extends ViewModel {

    private final GetAddressesUseCase getAddressListUseCase;
    private final DeleteAddressUseCase deleteAddressUseCase;
    /**
     * Written by AddressListCallback through its getter: loading, then success, connection error
     * or error.
     */
    private MutableLiveData<Resource<List<Address>>> addressesLiveData;
    /**
     * Written by DeleteAddressCallback. A finished delete yields success with a ResponseStatus of
     * true.
     */
    private MutableLiveData<Resource<ResponseStatus>> deleteStatusLiveData;

    public AddressListViewModel(GetAddressesUseCase getAddressListUseCase,
                                DeleteAddressUseCase deleteAddressUseCase) {
        this.getAddressListUseCase = getAddressListUseCase;
        this.deleteAddressUseCase = deleteAddressUseCase;
        this.addressesLiveData = new MutableLiveData<>();
        this.deleteStatusLiveData = new MutableLiveData<>();
    }

    /**
     * Calls super first, then disposes both use cases in the order they were injected.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        getAddressListUseCase.dispose();
        deleteAddressUseCase.dispose();
    }

    /**
     * Loading is posted before the use case starts, so observers see the busy state first. Each
     * call makes a new AddressListCallback bound to this ViewModel.
     */
    public final void loadAddresses(){
        addressesLiveData.setValue(Resource.Companion.loading());
        // default-argument call: the params argument (mask 2) takes its default value
        UseCaseExecutor.execute(
                getAddressListUseCase,
                new AddressListCallback(this),
                null,
                2,
                null
        );
    }

    /**
     * Exposed as MutableLiveData because AddressListCallback sets values through this getter.
     */
    public final MutableLiveData<Resource<List<Address>>> getAddressesLiveData() {
        return addressesLiveData;
    }

    public final MutableLiveData<Resource<ResponseStatus>> getDeleteStatusLiveData() {
        return deleteStatusLiveData;
    }

    /**
     * Posts loading, then runs the delete with Params built from the id. The outcome arrives only
     * on deleteStatusLiveData, and the address list is not reloaded here.
     */
    public final void deleteAddress(String id) {
        deleteStatusLiveData.setValue(Resource.Companion.loading());
        deleteAddressUseCase.execute(
                new DeleteAddressCallback(this),
                DeleteAddressUseCase.Params.FACTORY.create(id)
        );
    }

}
