/*
 * Zero-argument success callback for the email request that publishes a successful ResponseStatus,
 * with an empty message, to the view model's emailStatus LiveData.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmailSuccessListener extends Lambda<Unit> implements Function0<Unit> {
    final MainViewModel viewModel;

    EmailSuccessListener(MainViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        viewModel.getEmailStatus().setValue(new ResponseStatus(true, ""));
        return Unit.INSTANCE;
    }
}
