package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import com.norvavik.amedigital.bioaccess.usecase.BioAccessVbaSelfieUseCase;
import com.norvavik.amedigital.bioaccess.usecase.SendBioAccessDocumentUseCase;
import com.norvavik.amedigital.bioaccess.usecase.SendBioAccessSelfieUseCase;

/**
 * Builds a BioAccessPreviewViewModel from three use case providers.
 */
public final class BioAccessPreviewViewModelFactory implements f.b.d_2<BioAccessPreviewViewModel> {
    private final h.a.a_2<SendBioAccessDocumentUseCase> documentUseCaseProvider;
    private final h.a.a_2<SendBioAccessSelfieUseCase> selfieUseCaseProvider;
    private final h.a.a_2<BioAccessVbaSelfieUseCase> vbaSelfieUseCaseProvider;

    /**
     * The parameter order is selfie, VBA, document, matching the view model constructor. The three
     * types differ, so swapped arguments fail to compile.
     */
    public BioAccessPreviewViewModelFactory(h.a.a_2<SendBioAccessSelfieUseCase> selfieUseCaseProvider, h.a.a_2<BioAccessVbaSelfieUseCase> vbaSelfieUseCaseProvider, h.a.a_2<SendBioAccessDocumentUseCase> documentUseCaseProvider) {
        this.selfieUseCaseProvider = selfieUseCaseProvider;
        this.vbaSelfieUseCaseProvider = vbaSelfieUseCaseProvider;
        this.documentUseCaseProvider = documentUseCaseProvider;
    }

    @Override
    public BioAccessPreviewViewModel get() {
        return new BioAccessPreviewViewModel(this.selfieUseCaseProvider.get(), this.vbaSelfieUseCaseProvider.get(), this.documentUseCaseProvider.get());
    }

    public static BioAccessPreviewViewModelFactory create(h.a.a_2<SendBioAccessSelfieUseCase> selfieUseCaseProvider, h.a.a_2<BioAccessVbaSelfieUseCase> vbaSelfieUseCaseProvider, h.a.a_2<SendBioAccessDocumentUseCase> documentUseCaseProvider) {
        return new BioAccessPreviewViewModelFactory(selfieUseCaseProvider, vbaSelfieUseCaseProvider, documentUseCaseProvider);
    }
}
