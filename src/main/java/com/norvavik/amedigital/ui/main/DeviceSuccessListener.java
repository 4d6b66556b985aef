/*
 * Callback for a successful device update that pushes the returned device into the view model's
 * device LiveData.
 */
package com.norvavik.amedigital.ui.main;

import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.model.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeviceSuccessListener extends Lambda<Unit> implements Function1<Device, Unit> {
    final MainViewModel viewModel;

    DeviceSuccessListener(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Device it) {
        MutableLiveData<Device> device = viewModel.getDevice();
        // getDevice returns null once DeviceErrorListener or RegistrationCallback has run, and in
        // that case the new device is dropped instead of stored.
        if (device != null) {
            device.setValue(it);
        }
        return Unit.INSTANCE;
    }
}
