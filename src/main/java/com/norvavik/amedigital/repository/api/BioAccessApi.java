/*
 * Retrofit interface for a document and selfie verification flow. getProcess and submitSelfie
 * address the customer by the cpfCnpj path segment, while insertDocument and approveProcess act on
 * a server process identified by processId. submitVbaSelfie belongs to the card vault's VBA
 * validation and is keyed by a card id. Every call declares JSON for both content type and accept.
 */
package com.norvavik.amedigital.repository.api;

import com.norvavik.amedigital.model.bioaccess.request.BioAccessDocumentRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessVbaSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessApprovalResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessProcessResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessSelfieResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaSelfieResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface BioAccessApi {
    /**
     * Returns a Completable: the document insert reports only success or failure, with no response
     * body.
     */
    @POST("/api/customer/document/process/{processId}/insert")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Completable insertDocument(@Path("processId") String processId, @Body BioAccessDocumentRequest request);

    @GET("/api/customer/document/{cpfCnpj}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<BioAccessProcessResponse> getProcess(@Path("cpfCnpj") String cpfCnpj);

    /**
     * The selfie is posted to the same path that getProcess reads with GET, told apart only by the
     * HTTP method.
     */
    @POST("/api/customer/document/{cpfCnpj}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<BioAccessSelfieResponse> submitSelfie(@Path("cpfCnpj") String cpfCnpj, @Body BioAccessSelfieRequest request);

    /**
     * A PUT with no body: the path alone marks the process approved, and the approval response is
     * parsed.
     */
    @PUT("/api/customer/document/process/{processId}/approved")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<BioAccessApprovalResponse> approveProcess(@Path("processId") String processId);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of from the host root, unlike the other endpoints here.
     */
    @PUT("api/vault/user/card/validations/vba/selfie/{cardId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Single<BioAccessVbaSelfieResponse> submitVbaSelfie(@Path("cardId") String cardId, @Body BioAccessVbaSelfieRequest request);
}
