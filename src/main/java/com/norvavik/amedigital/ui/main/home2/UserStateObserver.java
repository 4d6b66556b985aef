/*
 * Updates HomeMyAccountFragment from userState. LOADING makes the loading container visible,
 * SUCCESS binds the user and ERROR shows the resource's message. Other statuses and a null
 * resource are ignored.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

final class UserStateObserver implements Observer<Resource<User>> {
   final HomeMyAccountFragment fragment;

   @Override
   public final void onChanged(Resource<User> user) {
      Resource.Status status;
      if(user != null) {
         status = user.getStatus();
      } else {
         status = null;
      }

      if(status != null) {
         switch(status) {
         case LOADING: {
            // requireView throws if the fragment has no view, and the check that follows throws if
            // containerLoading is missing.
            LinearLayout loadingLayout = (LinearLayout)this.fragment.requireView().findViewById(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull(loadingLayout, "containerLoading");
            // 0 is View.VISIBLE; nothing in this observer sets the container back to hidden.
            loadingLayout.setVisibility(0);
            break;
         }
         case SUCCESS:
            this.fragment.bindUser(user.getData());
            break;
         case ERROR:
            this.fragment.showError(user.getMessage());
            break;
         // NET_ERROR ends here, but UserCallback reports network failures as ERROR, so they still
         // reach showError.
         default:
            break;
         }
      }

   }

   UserStateObserver(HomeMyAccountFragment fragment) {
      this.fragment = fragment;
   }
}
