/*
 * Kotlin-style one-argument callback for a failed device update; it ignores the error and replaces
 * the view model's device LiveData with null.
 */
package com.norvavik.amedigital.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeviceErrorListener extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final MainViewModel viewModel;

    DeviceErrorListener(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable notUsed) {
        viewModel.setDevice(null);
        return Unit.INSTANCE;
    }
}
