/*
 * Receives the document upload outcome from the use case and writes it to the view model's
 * documentLiveData. Completion carries no value, so success is posted with null data, and a
 * connection error posts a network-error Resource. Failures go through the view model's two body
 * checks in order. An IOException from reading the body is rethrown unchecked.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import com.norvavik.amedigital.domain.base.ErrorObserver;
import com.norvavik.amedigital.ui.utils.Resource;

public final class DocumentUseCaseCallback extends ErrorObserver {
    final BioAccessPreviewViewModel viewModel;

    DocumentUseCaseCallback(BioAccessPreviewViewModel bioAccessPreviewViewModel) {
        this.viewModel = bioAccessPreviewViewModel;
    }

    @Override
    public void onConnectionError() {
        this.viewModel.getDocumentLiveData().setValue(Resource.Factory.networkError());
    }

    @Override
    public void onCompletion() {
        this.viewModel.getDocumentLiveData().setValue(Resource.Factory.success(null));
    }

    @Override
    public void onFailure(Throwable e) {
        if (e != null) {
            try {
                // The VBA check runs first, and if it is true the result is mapped with
                // mapSelfieError; the ApiErrorResponse check runs only when it is false. If both
                // are false, or e is null, documentLiveData is not updated.
                if (this.viewModel.isVbaErrorResponse(e)) {
                    this.viewModel.getDocumentLiveData().setValue((Resource) this.viewModel.mapSelfieError(e));
                } else if (this.viewModel.isApiErrorResponse(e)) {
                    this.viewModel.getDocumentLiveData().setValue(Resource.Factory.error(e));
                }
            } catch (java.io.IOException readError) {
                // Wraps the checked IOException thrown by the body checks, so it leaves onFailure
                // as an unchecked exception.
                throw new java.io.UncheckedIOException(readError);
            }
        }
    }
}
