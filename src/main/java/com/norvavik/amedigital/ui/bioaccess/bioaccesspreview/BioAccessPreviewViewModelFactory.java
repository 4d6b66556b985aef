/*
 * Dagger factory that builds BioAccessPreviewViewModel from three use-case providers. get() asks
 * each provider for an instance at call time and passes them to the view model's constructor in
 * the order selfie, VBA selfie, document. Each call therefore yields a new view model with
 * whatever instances the providers return at that moment. create is a static shortcut to the
 * constructor with the same argument order.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import com.norvavik.amedigital.bioaccess.usecase.BioAccessVbaSelfieUseCase;
import com.norvavik.amedigital.bioaccess.usecase.SendBioAccessDocumentUseCase;
import com.norvavik.amedigital.bioaccess.usecase.SendBioAccessSelfieUseCase;

public final class BioAccessPreviewViewModelFactory implements dagger.internal.Factory<BioAccessPreviewViewModel> {
    /**
     * The fields are declared in a different order from the constructor parameters, so only their
     * names tie each provider to its argument in get().
     */
    private final javax.inject.Provider<SendBioAccessDocumentUseCase> documentUseCaseProvider;
    private final javax.inject.Provider<SendBioAccessSelfieUseCase> selfieUseCaseProvider;
    private final javax.inject.Provider<BioAccessVbaSelfieUseCase> vbaSelfieUseCaseProvider;

    public BioAccessPreviewViewModelFactory(javax.inject.Provider<SendBioAccessSelfieUseCase> selfieUseCaseProvider, javax.inject.Provider<BioAccessVbaSelfieUseCase> vbaSelfieUseCaseProvider, javax.inject.Provider<SendBioAccessDocumentUseCase> documentUseCaseProvider) {
        this.selfieUseCaseProvider = selfieUseCaseProvider;
        this.vbaSelfieUseCaseProvider = vbaSelfieUseCaseProvider;
        this.documentUseCaseProvider = documentUseCaseProvider;
    }

    @Override
    public BioAccessPreviewViewModel get() {
        return new BioAccessPreviewViewModel(this.selfieUseCaseProvider.get(), this.vbaSelfieUseCaseProvider.get(), this.documentUseCaseProvider.get());
    }

    public static BioAccessPreviewViewModelFactory create(javax.inject.Provider<SendBioAccessSelfieUseCase> selfieUseCaseProvider, javax.inject.Provider<BioAccessVbaSelfieUseCase> vbaSelfieUseCaseProvider, javax.inject.Provider<SendBioAccessDocumentUseCase> documentUseCaseProvider) {
        return new BioAccessPreviewViewModelFactory(selfieUseCaseProvider, vbaSelfieUseCaseProvider, documentUseCaseProvider);
    }
}
