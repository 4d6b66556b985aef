/*
 * Publishes the biometric process lookup for one cpfCnpj to BioAccessViewModel's processResult. A
 * response whose status is PENDING is stamped with the queried cpfCnpj and posted as success. Any
 * other status, and any failure, posts an ERROR resource whose data holds the cpfCnpj with its
 * other fields null. Observers can therefore still read which document the result belongs to.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import com.norvavik.amedigital.domain.base.ResultObserver;
import com.norvavik.amedigital.model.bioaccess.DocumentStatusType;
import com.norvavik.amedigital.model.bioaccess.response.BioAccessProcessResponse;
import com.norvavik.amedigital.ui.utils.Resource;

public final class BioAccessProcessCallback extends ResultObserver<BioAccessProcessResponse> {
   final String cpfCnpj;
   final BioAccessViewModel viewModel;

   BioAccessProcessCallback(BioAccessViewModel viewModel, String cpfCnpj) {
      this.viewModel = viewModel;
      this.cpfCnpj = cpfCnpj;
   }

   public void onComplete() {
      this.viewModel.getProcessResult().setValue(Resource.Companion.complete());
   }

   @Override
   public void onFailure(Throwable error) {
      this.viewModel.getProcessResult().setValue(new Resource(new BioAccessProcessResponse(this.cpfCnpj, (String)null, (DocumentStatusType)null), Resource.Status.ERROR, (String)null, (Throwable)null, 8, null));
   }

   @Override
   public void onSuccess(BioAccessProcessResponse response) {
      // A null response posts nothing, so processResult keeps its loading value.
      if (response != null) {
         DocumentStatusType statusType = response.getStatusType();
         String statusName;
         if (statusType != null) {
            statusName = statusType.name();
         } else {
            statusName = null;
         }

         DocumentStatusType pending = DocumentStatusType.PENDING;
         // The enum names are compared as strings, so a null status type gives a null name, fails
         // the match and takes the error branch.
         if (kotlin.jvm.internal.Intrinsics.areEqual((Object) statusName, (Object) pending.name())) {
            response.setCpfcnpj(this.cpfCnpj);
            this.viewModel.getProcessResult().setValue(Resource.Companion.success(response));
         } else {
            this.viewModel.getProcessResult().setValue(new Resource(new BioAccessProcessResponse(this.cpfCnpj, (String)null, (DocumentStatusType)null), Resource.Status.ERROR, (String)null, (Throwable)null, 8, null));
         }
      }

   }
}
