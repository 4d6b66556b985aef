/*
 * Dagger factory that builds a new ReceivePayResumeViewModel on each get call, taking one use case
 * from each of its two providers at that moment. The static create method is shorthand for the
 * constructor.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import com.norvavik.amedigital.seller.GetQrCodeUseCase;
import com.norvavik.amedigital.seller.ShareLinkUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceivePayResumeViewModel_Factory implements Factory<ReceivePayResumeViewModel> {
    private final Provider<GetQrCodeUseCase> qrCodeImageUseCaseProvider;
    private final Provider<ShareLinkUseCase> shareLinkUseCaseProvider;

    public ReceivePayResumeViewModel_Factory(Provider<GetQrCodeUseCase> qrCodeImageUseCaseProvider, Provider<ShareLinkUseCase> shareLinkUseCaseProvider) {
        this.qrCodeImageUseCaseProvider = qrCodeImageUseCaseProvider;
        this.shareLinkUseCaseProvider = shareLinkUseCaseProvider;
    }

    @Override
    public ReceivePayResumeViewModel get() {
        // The providers are asked per call, not at construction, so each view model receives
        // whatever instances the providers hand out at that time.
        return new ReceivePayResumeViewModel(this.qrCodeImageUseCaseProvider.get(), this.shareLinkUseCaseProvider.get());
    }

    public static ReceivePayResumeViewModel_Factory create(Provider<GetQrCodeUseCase> qrCodeImageUseCaseProvider, Provider<ShareLinkUseCase> shareLinkUseCaseProvider) {
        return new ReceivePayResumeViewModel_Factory(qrCodeImageUseCaseProvider, shareLinkUseCaseProvider);
    }
}
