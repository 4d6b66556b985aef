/*
 * Turns approval results into ConfirmAmePlusFragment actions. Loading shows the host activity's
 * spinner, success passes the response status type to handleApprovalStatus, and error calls
 * onAccessDenied.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bioaccess.response.BioAccessApprovalResponse;
import com.norvavik.amedigital.ui.utils.Resource;

final class ApprovalResultObserver<T> implements Observer<Resource<BioAccessApprovalResponse>> {
   final ConfirmAmePlusFragment fragment;

   ApprovalResultObserver(ConfirmAmePlusFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Resource<BioAccessApprovalResponse> resource) {
      Resource.Status status;
      if (resource != null) {
         status = resource.getStatus();
      } else {
         status = null;
      }

      // A null resource or null status is skipped, and any other status falls to default and is
      // ignored.
      if (status != null) {
         switch(status) {
         // The cast requires BecomeAmePlusActivity as the host; any other host throws
         // ClassCastException.
         case LOADING:
            ((BecomeAmePlusActivity) this.fragment.requireActivity()).showLoading();
            break;
         case SUCCESS:
            BioAccessApprovalResponse response = resource.getData();
            // A success that carries null data is ignored, and this observer leaves the loading
            // view as it was.
            if (response != null) {
               this.fragment.handleApprovalStatus(response.getStatusType());
            }
            break;
         case ERROR:
            this.fragment.onAccessDenied();
            break;
         default:
            break;
         }
      }

   }
}
