/*
 * Drives ConfirmAmePlusFragment from validateResult. Loading shows the host activity's spinner,
 * success passes the user (possibly null) to checkUserStatus, and error shows a dialog with the
 * resource message.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

final class ValidateResultObserver<T> implements Observer<Resource<User>> {
   final ConfirmAmePlusFragment fragment;

   ValidateResultObserver(ConfirmAmePlusFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Resource<User> resource) {
      Resource.Status status;
      if (resource != null) {
         status = resource.getStatus();
      } else {
         status = null;
      }

      if (status != null) {
         switch(status) {
         // The cast below requires BecomeAmePlusActivity as the host.
         case LOADING:
            ((BecomeAmePlusActivity) this.fragment.requireActivity()).showLoading();
            break;
         case SUCCESS:
            // Data can be null here when validation was rejected, because ValidateAmePlusCallback
            // posts success(null) in that case.
            this.fragment.checkUserStatus(resource.getData());
            break;
         case ERROR:
            this.fragment.showErrorDialog(resource.getMessage());
            break;
         default:
            break;
         }
      }

   }
}
