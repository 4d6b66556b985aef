/*
 * Error callback for the email request that publishes a failed ResponseStatus to the view model's
 * emailStatus LiveData.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.model.ResponseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmailErrorListener extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final MainViewModel viewModel;

    EmailErrorListener(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable it) {
        // The throwable's message becomes the status text; a null throwable or a throwable without
        // a message yields a null text.
        viewModel.getEmailStatus().setValue(new ResponseStatus(false, it != null ? it.getMessage() : null));
        return Unit.INSTANCE;
    }
}
