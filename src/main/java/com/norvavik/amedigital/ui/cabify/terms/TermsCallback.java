/*
 * Turns the use case result into the view model's state: failures become error resources, and a
 * body is read into a string and posted as success.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.ui.utils.Resource;

import okhttp3.ResponseBody;

public final class TermsCallback extends ResultObserver<ResponseBody> {
    final CabifyTermsViewModel viewModel;

    TermsCallback(CabifyTermsViewModel cabifyTermsViewModel) {
        this.viewModel = cabifyTermsViewModel;
    }

    @Override
    public void onFailure(Throwable error) {
        this.viewModel.getState().setValue(Resource.Companion.error(error));
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // string() reads the whole body; a null body posts success with null data, which the
            // activity shows as an error.
            this.viewModel.getState().setValue(Resource.Companion.success(responseBody != null ? responseBody.string() : null));
        } catch (java.io.IOException readError) {
            throw new java.io.UncheckedIOException(readError);
        }
    }
}
