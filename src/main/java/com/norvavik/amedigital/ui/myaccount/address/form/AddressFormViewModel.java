/*
 * Holds the address form's state as LiveData and runs three use cases: creating an address,
 * updating one and looking up an address by zip code. saveAddress picks create or update from the
 * address id. Each request sets loading to true first and hands the use case a callback from this
 * package. The callback later sets loading back to false and publishes the result into
 * createStatus, updateStatus or zipcodeAddress, which the activity observes. onCleared disposes
 * all three use cases, so their lifetime ends with this ViewModel.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.usecase.address.GetAddressByZipcodeUseCase;
import com.norvavik.amedigital.usecase.address.SaveAddressUseCase;
import com.norvavik.amedigital.domain.usecase.address.UpdateAddressUseCase;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.AddressType;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.ZipcodeAddress;

import java.util.List;

public final class AddressFormViewModel extends ViewModel {
    /**
     * Stays without a value until loadAddressTypes is called, and each later call replaces the
     * whole list.
     */
    private MutableLiveData<List<AddressType>> addressTypes = new MutableLiveData<>();
    private final SaveAddressUseCase createAddressUseCase;
    private final GetAddressByZipcodeUseCase getAddressZipCodeUseCase;
    private final UpdateAddressUseCase updateAddressUseCase;
    /**
     * One flag is shared by create, update and zip code lookups, so if requests overlap, the first
     * callback to finish hides the loading state for all of them.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Set to null by ZipCodeCallback when a lookup fails, so observers must treat null as "not
     * found" rather than "not loaded".
     */
    private MutableLiveData<ZipcodeAddress> zipcodeAddress = new MutableLiveData<>();
    /**
     * Create and update results are published separately so observers can tell which operation
     * finished.
     */
    private MutableLiveData<ResponseStatus> createStatus = new MutableLiveData<>();
    private MutableLiveData<ResponseStatus> updateStatus = new MutableLiveData<>();

    public AddressFormViewModel(UpdateAddressUseCase updateAddressUseCase, SaveAddressUseCase createAddressUseCase, GetAddressByZipcodeUseCase getAddressZipCodeUseCase) {
        this.updateAddressUseCase = updateAddressUseCase;
        this.createAddressUseCase = createAddressUseCase;
        this.getAddressZipCodeUseCase = getAddressZipCodeUseCase;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here, in onCleared, ties each use case's lifetime to this ViewModel's.
        this.updateAddressUseCase.dispose();
        this.getAddressZipCodeUseCase.dispose();
        this.createAddressUseCase.dispose();
    }

    public final MutableLiveData<List<AddressType>> getAddressTypes() {
        return this.addressTypes;
    }

    public final MutableLiveData<ResponseStatus> getCreateStatus() {
        return this.createStatus;
    }

    public final MutableLiveData<ResponseStatus> getUpdateStatus() {
        return this.updateStatus;
    }

    public final MutableLiveData<ZipcodeAddress> getZipcodeAddress() {
        return this.zipcodeAddress;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    private final void createAddress(Address address) {
        this.loading.setValue(Boolean.valueOf(true));
        this.createAddressUseCase.execute(new CreateAddressCallback(this), SaveAddressUseCase.Params.FACTORY.create(address));
    }

    private final void updateAddress(Address address) {
        this.loading.setValue(Boolean.valueOf(true));
        this.updateAddressUseCase.execute(new UpdateAddressCallback(this), UpdateAddressUseCase.Params.FACTORY.create(address));
    }

    /**
     * A null or empty id means the address has never been saved. For example, an id of "" goes to
     * createAddress, and an id of "42" goes to updateAddress.
     */
    public final void saveAddress(Address address) {
        CharSequence id = address.getId();
        if (id == null || id.length() == 0) {
            createAddress(address);
        } else {
            updateAddress(address);
        }
    }

    /**
     * The string is forwarded unchanged; ZipCodeInputHandler strips the mask before calling this.
     */
    public final void searchZipCode(String str) {
        this.loading.setValue(Boolean.valueOf(true));
        this.getAddressZipCodeUseCase.execute(new ZipCodeCallback(this), GetAddressByZipcodeUseCase.Params.FACTORY.create(str));
    }

    public final void loadAddressTypes(Context context) {
        // The Context is used only to resolve the three labels; the list order is HOME, BILLING,
        // SHIPMENT.
        this.addressTypes.setValue(kotlin.collections.CollectionsKt.mutableListOf(new AddressType[]{new AddressType(com.norvavik.amedigital.model.enums.AddressType.HOME, context.getResources().getString(R.string.address_type_home)), new AddressType(com.norvavik.amedigital.model.enums.AddressType.BILLING, context.getResources().getString(R.string.address_type_billing)), new AddressType(com.norvavik.amedigital.model.enums.AddressType.SHIPMENT, context.getResources().getString(R.string.address_type_shipment))}));
    }
}
