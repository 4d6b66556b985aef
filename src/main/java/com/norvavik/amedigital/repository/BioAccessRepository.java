/*
 * Adapts the BioAccessService interface to the remote BioAccessApi, with one service call per
 * method, renamed, and no change to the data. The calls are keyed in three ways: document upload
 * and approval take a process id, process lookup and selfie upload take a cpfCnpj value, and the
 * VBA selfie takes a card id. Every method rejects null arguments before delegating.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.bioaccess.request.BioAccessDocumentRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.request.BioAccessVbaSelfieRequest;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessApprovalResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessProcessResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessSelfieResponse;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessVbaSelfieResponse;
import com.norvavik.amedigital.repository.api.BioAccessApi;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class BioAccessRepository implements BioAccessService {
   private final BioAccessApi bioAccessService;

   public BioAccessRepository(BioAccessApi bioAccessService) {
      Intrinsics.checkParameterIsNotNull(bioAccessService, "bioAccessService");
      this.bioAccessService = bioAccessService;
   }

   @Override
   public Completable sendDocument(String processId, BioAccessDocumentRequest bioAccessDocumentRequest) {
      Intrinsics.checkParameterIsNotNull(processId, "processId");
      Intrinsics.checkParameterIsNotNull(bioAccessDocumentRequest, "bioAccessDocumentRequest");
      return this.bioAccessService.insertDocument(processId, bioAccessDocumentRequest);
   }

   @Override
   public Single<BioAccessApprovalResponse> getApproval(String processId) {
      Intrinsics.checkParameterIsNotNull(processId, "processId");
      return this.bioAccessService.approveProcess(processId);
   }

   @Override
   public Single<BioAccessProcessResponse> getProcess(String cpfCnpj) {
      Intrinsics.checkParameterIsNotNull(cpfCnpj, "cpfCnpj");
      return this.bioAccessService.getProcess(cpfCnpj);
   }

   @Override
   public Single<BioAccessSelfieResponse> sendSelfie(String cpfCnpj, BioAccessSelfieRequest bioAccessSelfieRequest) {
      Intrinsics.checkParameterIsNotNull(cpfCnpj, "cpfCnpj");
      Intrinsics.checkParameterIsNotNull(bioAccessSelfieRequest, "bioAccessSelfieRequest");
      return this.bioAccessService.submitSelfie(cpfCnpj, bioAccessSelfieRequest);
   }

   @Override
   public Single<BioAccessVbaSelfieResponse> sendVbaSelfie(String cardId, BioAccessVbaSelfieRequest bioAccessSelfieRequest) {
      Intrinsics.checkParameterIsNotNull(cardId, "cardId");
      Intrinsics.checkParameterIsNotNull(bioAccessSelfieRequest, "bioAccessSelfieRequest");
      return this.bioAccessService.submitVbaSelfie(cardId, bioAccessSelfieRequest);
   }
}
