/*
 * Declares the biometric access operations the app uses: upload a document to a process, fetch
 * that process's approval, look a process up by a cpfCnpj value, and upload a selfie or a VBA
 * selfie. The document upload reports only completion, while each of the others emits one response
 * object.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.bioaccess.request.BioAccessDocumentRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessVbaSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessApprovalResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessProcessResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessSelfieResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaSelfieResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface BioAccessService {
   Completable sendDocument(String processId, BioAccessDocumentRequest bioAccessDocumentRequest);

   Single<BioAccessApprovalResponse> getApproval(String processId);

   Single<BioAccessProcessResponse> getProcess(String cpfCnpj);

   Single<BioAccessSelfieResponse> sendSelfie(String cpfCnpj, BioAccessSelfieRequest bioAccessSelfieRequest);

   Single<BioAccessVbaSelfieResponse> sendVbaSelfie(String cardId, BioAccessVbaSelfieRequest bioAccessSelfieRequest);
}
