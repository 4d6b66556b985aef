/*
 * Shows or hides the loading container on the resend screen according to the view model's loading
 * flag.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

final class ResendLoadingObserver<T> implements Observer<Boolean> {
   final ResendVerificationCodeActivity activity;

   @Override
   public final void onChanged(Boolean isLoading) {
      // Only an explicit true shows the container; false or null hides it.
      if (Boolean.TRUE.equals(isLoading)) {
         LinearLayout loadingContainer = (LinearLayout)this.activity.findViewById(ResourceIds.containerLoading);
         // 0 is View.VISIBLE.
         loadingContainer.setVisibility(0);
      } else {
         LinearLayout loadingContainer = (LinearLayout)this.activity.findViewById(ResourceIds.containerLoading);
         // 8 is View.GONE, so the hidden container also gives up its layout space.
         loadingContainer.setVisibility(8);
      }

   }

   ResendLoadingObserver(ResendVerificationCodeActivity activity) {
      this.activity = activity;
   }
}
