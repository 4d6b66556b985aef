package com.norvavik.amedigital.ui.signup.oauth.data;

import com.norvavik.amedigital.ui.utils.Resource;

import i.Unit;
import i.f.a.Function1;
import i.f.b.Lambda;

final class ErrorHandler extends Lambda implements Function1 {
    ErrorHandler(CellViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    final CellViewModel viewModel;

    @Override
    public Object a(Object value) {
        this.invoke((Throwable)value);
        return Unit.a;
    }

    /**
     * Any failure of the phone check is posted as an ERROR resource, so the observer shows its
     * message.
     */
    public final void invoke(Throwable it) {
        this.viewModel.getResultLiveData().b(Resource.Factory.error(it));
    }
}
