/*
 * Holds the transaction shown at checkout and downloads its billet PDF. The screen calls
 * setTransaction first, then calls downloadPdf and observes downloadResult. That observable gets a
 * loading state at once. A DownloadPdfCallback later overwrites it with success, error or
 * network-error state.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.cashin.usecase.DownloadFileUseCase;
import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.DownloadResponse;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * ViewModel que requisita o arquivo PDF do boleto bancário.
 */
public final class CashInBilletCheckoutViewModel extends ViewModel {
    private final DownloadFileUseCase downloadBillCashInUseCase;
    private MutableLiveData<Boolean> downloadLoading;
    private MutableLiveData<Resource<DownloadResponse>> downloadResult;
    /**
     * Null until setTransaction runs. downloadPdf and the line-code copy listener both read it
     * through this ViewModel.
     */
    private Transaction transaction;

    public CashInBilletCheckoutViewModel(DownloadFileUseCase downloadBillCashInUseCase) {
        this.downloadBillCashInUseCase = downloadBillCashInUseCase;
        this.downloadLoading = new MutableLiveData<>();
        this.downloadResult = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<DownloadResponse>> getDownloadResult() {
        return this.downloadResult;
    }

    public final void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public final Transaction getTransaction() {
        return this.transaction;
    }

    /**
     * Efetua a requisição do arquivo PDF do boleto bancário.
     *
     * @see DownloadFileUseCase
     */
    public final void downloadPdf() {
        // Loading is published before the request starts, so observers show progress even if the
        // use case answers quickly.
        this.downloadResult.setValue(Resource.Factory.loading());
        this.downloadResult.setValue(Resource.Factory.loading());
        DownloadFileUseCase downloadFileUseCase = this.downloadBillCashInUseCase;
        DownloadPdfCallback callback = new DownloadPdfCallback(this);
        Transaction transaction = this.transaction;
        Attributes attributes;
        String pdfUrl;
        // A missing transaction, missing attributes or missing PDF URL all leave pdfUrl null. Each
        // case ends in the NullPointerException below, so the transaction set earlier must carry a
        // PDF URL.
        if (transaction != null && (attributes = transaction.getAttributes()) != null) {
            pdfUrl = attributes.getPdfUrl();
        } else {
            pdfUrl = null;
        }
        if (pdfUrl == null) {
            throw new NullPointerException();
        }
        // Nothing is returned here; the outcome arrives later through the callback's methods.
        downloadFileUseCase.execute(callback, DownloadFileUseCase.Params.Companion.create(pdfUrl));
    }
}
