/*
 * Sends three kinds of bio-access uploads through injected use cases and publishes each outcome on
 * its own LiveData: a VBA selfie keyed by cardId, a selfie keyed by cpfCnpj, and a document keyed
 * by processId. Each send method first posts a loading Resource and then starts its use case with
 * a callback object that holds this view model. That callback later posts success, a network error
 * or a mapped error to the same LiveData. The helper methods parse a Retrofit HttpException error
 * body with Gson, either to test it against a response type or to copy its message into an error
 * Resource.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesspreview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.bioaccess.usecase.BioAccessVbaSelfieUseCase;
import com.norvavik.amedigital.bioaccess.usecase.SendBioAccessDocumentUseCase;
import com.norvavik.amedigital.bioaccess.usecase.SendBioAccessSelfieUseCase;
import com.norvavik.amedigital.model.ApiErrorResponse;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessDocumentRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessVbaSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessErrorResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessErrorThrowable;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessSelfieResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaSelfieResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BioAccessPreviewViewModel extends ViewModel {
    private final SendBioAccessSelfieUseCase selfieUseCase;
    private final BioAccessVbaSelfieUseCase vbaSelfieUseCase;
    private final SendBioAccessDocumentUseCase documentUseCase;
    /**
     * There is one LiveData per request kind, and each holds no value until its send method first
     * runs, so an observer attached earlier is not called until then.
     */
    private final MutableLiveData<Resource<BioAccessVbaSelfieResponse>> vbaSelfieLiveData;
    private final MutableLiveData<Resource<BioAccessSelfieResponse>> selfieLiveData;
    private final MutableLiveData<Resource<Boolean>> documentLiveData;

    public BioAccessPreviewViewModel(SendBioAccessSelfieUseCase sendSelfieBioAccessUseCase, BioAccessVbaSelfieUseCase sendVbaSelfieBioAccessUseCase, SendBioAccessDocumentUseCase sendDocumentBioAccessUseCase) {
        this.selfieUseCase = sendSelfieBioAccessUseCase;
        this.vbaSelfieUseCase = sendVbaSelfieBioAccessUseCase;
        this.documentUseCase = sendDocumentBioAccessUseCase;
        this.vbaSelfieLiveData = new MutableLiveData<>();
        this.selfieLiveData = new MutableLiveData<>();
        this.documentLiveData = new MutableLiveData<>();
    }

    /**
     * The getters return the mutable LiveData itself, and the callbacks in this package write
     * results through them with setValue, which LiveData requires to run on the main thread.
     */
    public final MutableLiveData<Resource<BioAccessVbaSelfieResponse>> getVbaSelfieLiveData() {
        return this.vbaSelfieLiveData;
    }

    public final MutableLiveData<Resource<BioAccessSelfieResponse>> getSelfieLiveData() {
        return this.selfieLiveData;
    }

    public final MutableLiveData<Resource<Boolean>> getDocumentLiveData() {
        return this.documentLiveData;
    }

    /**
     * Loading is set synchronously before execute, so observers see LOADING ahead of any result
     * that VbaSelfieUseCaseCallback later posts to vbaSelfieLiveData.
     */
    public final void sendVbaSelfie(String cardId, BioAccessVbaSelfieRequest bioAccessSelfieRequest) {
        this.vbaSelfieLiveData.setValue(Resource.Factory.loading());
        this.vbaSelfieUseCase.execute(new VbaSelfieUseCaseCallback(this), BioAccessVbaSelfieUseCase.Params.Companion.create(cardId, bioAccessSelfieRequest));
    }

    /**
     * Same order as sendVbaSelfie: LOADING is posted first, then SelfieUseCaseCallback posts the
     * outcome to selfieLiveData.
     */
    public final void sendSelfie(String cpfCnpj, BioAccessSelfieRequest bioAccessSelfieRequest) {
        this.selfieLiveData.setValue(Resource.Factory.loading());
        this.selfieUseCase.execute(new SelfieUseCaseCallback(this), SendBioAccessSelfieUseCase.Params.Companion.create(cpfCnpj, bioAccessSelfieRequest));
    }

    /**
     * Same order again: LOADING is posted first, then DocumentUseCaseCallback posts the outcome to
     * documentLiveData.
     */
    public final void sendDocument(String processId, BioAccessDocumentRequest bioAccessDocumentRequest) {
        this.documentLiveData.setValue(Resource.Factory.loading());
        this.documentUseCase.execute(new DocumentUseCaseCallback(this), SendBioAccessDocumentUseCase.Params.Companion.create(processId, bioAccessDocumentRequest));
    }

    /**
     * Returns true only when e is an HttpException whose error body parses to null as a
     * BioAccessVbaSelfieResponse. Any other throwable returns false. Exceptions from reading or
     * parsing the body are not caught here and reach the caller.
     */
    public final boolean isVbaErrorResponse(Throwable e) throws java.io.IOException {
        // Example: an HttpException with no error body gives errorBody null, Gson returns null for
        // a null string, and the method returns true; a body holding a JSON object parses to a
        // non-null object and gives false.
        if (e instanceof retrofit2.HttpException) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            okhttp3.ResponseBody errorBody = ((retrofit2.HttpException) e).response().errorBody();
            if (gson.fromJson(errorBody != null ? errorBody.string() : null, BioAccessVbaSelfieResponse.class) == null) {
                return true;
            }
        }
        return false;
    }

    public final Resource<BioAccessVbaSelfieResponse> mapVbaSelfieError(Throwable e) {
        // This default error is returned unchanged when e is not an HttpException, when parsing throws
        // JsonSyntaxException, or when the body parses to null. Only the message is ever replaced.
        Resource error = Resource.Factory.error(new BioAccessErrorThrowable());
        if (e instanceof retrofit2.HttpException) {
            // Both exception types caught below, a malformed body and a failed read, leave the
            // default error and its message in place.
            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                okhttp3.ResponseBody errorBody = ((retrofit2.HttpException) e).response().errorBody();
                BioAccessVbaSelfieResponse bioAccessVbaSelfieResponse = gson.fromJson(errorBody != null ? errorBody.string() : null, BioAccessVbaSelfieResponse.class);
                // When the body parses to an object, its getMessage() value replaces the message
                // even if that value is null.
                if (bioAccessVbaSelfieResponse != null) {
                    error.setMessage(bioAccessVbaSelfieResponse.getMessage());
                }
            } catch (com.google.gson.JsonSyntaxException | java.io.IOException unused) {
            }
        }
        return error;
    }

    /**
     * Same rule as isVbaErrorResponse, but the body is checked against ApiErrorResponse. It is
     * true only for an HttpException whose body parses to null, and parse exceptions are not caught.
     */
    public final boolean isApiErrorResponse(Throwable e) throws java.io.IOException {
        if (e instanceof retrofit2.HttpException) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            okhttp3.ResponseBody errorBody = ((retrofit2.HttpException) e).response().errorBody();
            // This check tests the body against ApiErrorResponse, while mapSelfieError reads it as
            // BioAccessErrorResponse, so the two methods can disagree about the same body.
            if (gson.fromJson(errorBody != null ? errorBody.string() : null, ApiErrorResponse.class) == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the same default BioAccessErrorThrowable error as mapVbaSelfieError but reads the
     * body as BioAccessErrorResponse. The Resource is raw, which lets DocumentUseCaseCallback cast
     * it onto its Boolean LiveData.
     */
    public final Resource<BioAccessSelfieResponse> mapSelfieError(Throwable e) {
        Resource error = Resource.Factory.error(new BioAccessErrorThrowable());
        if (e instanceof retrofit2.HttpException) {
            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                okhttp3.ResponseBody errorBody = ((retrofit2.HttpException) e).response().errorBody();
                BioAccessErrorResponse bioAccessErrorResponse = gson.fromJson(errorBody != null ? errorBody.string() : null, BioAccessErrorResponse.class);
                // A null parse, from an absent or empty body, keeps the default message.
                // IOException and JsonSyntaxException are swallowed, as in mapVbaSelfieError.
                if (bioAccessErrorResponse != null) {
                    error.setMessage(bioAccessErrorResponse.getMessage());
                }
            } catch (com.google.gson.JsonSyntaxException | java.io.IOException unused) {
            }
        }
        return error;
    }
}
