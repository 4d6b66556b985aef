/*
 * Completes a device registration: the Device returned by the observed call is given the platform
 * and token of the Device this callback holds, then passed to onSuccess; failures reach onError
 * after ErrorMapper converts them.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.Device;
import com.norvavik.amedigital.util.ErrorMapper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceRegistrationCallback extends ResultObserver<Device> {
    final Function1 onError;
    final Device device;
    final Function1 onSuccess;

    @Override
    public void onFailure(Throwable e) {
        this.onError.invoke(ErrorMapper.instance.toAmeException(e));
    }

    @Override
    public void onSuccess(Device r) {
        if (r != null) {
            r.setPlatform(this.device.getPlatform());
        }

        if (r != null) {
            r.setToken(this.device.getToken());
        }

        Function1 callback = this.onSuccess;
        // A null result throws a null-pointer exception here, so onSuccess never receives null.
        if (r == null) {
            Intrinsics.throwNpe();
        }

        callback.invoke(r);
    }

    DeviceRegistrationCallback(Function1 onError, Device device, Function1 onSuccess) {
        this.onError = onError;
        this.device = device;
        this.onSuccess = onSuccess;
    }
}
