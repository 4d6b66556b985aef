/*
 * Mirrors the view model's loading flag on the SMS validation screen by showing or hiding the
 * cached loading container.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.ViewExtensionsKt;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

final class SmsValidateLoadingObserver<T> implements Observer<Boolean> {
   final SignUpOAuthSMSValidateActivity activity;

   @Override
   public final void onChanged(Boolean isLoading) {
      // Only an explicit true shows the loader; false and null both hide it.
      if (Boolean.TRUE.equals(isLoading)) {
         // The keyboard is hidden only on the way into loading; hiding the loader leaves the
         // keyboard as it is.
         KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
         LinearLayout loadingContainer = (LinearLayout)this.activity.findCachedViewById(ResourceIds.containerLoading);
         ViewExtensionsKt.showView(loadingContainer);
      } else {
         LinearLayout loadingContainer = (LinearLayout)this.activity.findCachedViewById(ResourceIds.containerLoading);
         ViewExtensionsKt.dismissView(loadingContainer);
      }

   }

   SmsValidateLoadingObserver(SignUpOAuthSMSValidateActivity activity) {
      this.activity = activity;
   }
}
