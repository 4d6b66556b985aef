/*
 * LiveData observer that sends each Resource<User> update to one TransactionDetailActivity display
 * method chosen by its status. LOADING shows loading, SUCCESS shows the user's data, NET_ERROR
 * shows the network error and ERROR shows the generic error.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

final class TransactionUserObserver<T> implements Observer<Resource<User>> {
   final TransactionDetailActivity activity;

   TransactionUserObserver(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Resource<User> resource) {
      Resource.Status status;
      if (resource != null) {
         status = resource.getStatus();
      } else {
         status = null;
      }

      // A null resource leaves status null and no method is called; any other status ends in the
      // empty default branch.
      if (status != null) {
         switch(status) {
         case LOADING:
            TransactionDetailActivity.showLoading(this.activity);
            break;
         case SUCCESS:
            TransactionDetailActivity.showUser(this.activity, resource.getData());
            break;
         case NET_ERROR:
            TransactionDetailActivity.showNetError(this.activity);
            break;
         case ERROR:
            TransactionDetailActivity.showGenericError(this.activity);
            break;
         default:
            break;
         }
      }

   }
}
