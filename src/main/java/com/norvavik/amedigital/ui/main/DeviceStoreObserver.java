/*
 * Stateless observer, shared through INSTANCE, that persists every emitted device to Hawk storage
 * under the key "KEY_DEVICE".
 */
package com.norvavik.amedigital.ui.main;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Device;
import com.orhanobut.hawk.Hawk;

final class DeviceStoreObserver implements Observer<Device> {
    public static final DeviceStoreObserver INSTANCE = new DeviceStoreObserver();

    @Override
    public final void onChanged(Device device) {
        Hawk.put("KEY_DEVICE", device);
    }
}
