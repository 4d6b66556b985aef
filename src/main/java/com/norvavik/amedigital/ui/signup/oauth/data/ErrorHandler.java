/*
 * Failure callback for the phone check that hands the throwable to the view model's LiveData as an
 * error Resource; because it uses setValue, it must run on the main thread.
 */
package com.norvavik.amedigital.ui.signup.oauth.data;

import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorHandler extends Lambda implements Function1 {
    ErrorHandler(CellViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    final CellViewModel viewModel;

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable)value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        this.viewModel.getResultLiveData().setValue(Resource.Factory.error(it));
    }
}
