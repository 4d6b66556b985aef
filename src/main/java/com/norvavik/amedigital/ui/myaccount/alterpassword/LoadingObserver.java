/*
 * Shows or hides the loading overlay as AlterPasswordViewModel's loading flag changes. Only true
 * shows the overlay, and it also hides the keyboard. False and null both hide the overlay.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
   final AlterPasswordActivity activity;

   @Override
   public final void onChanged(Boolean loading) {
      // areEqual tolerates a null flag, which takes the hide branch.
      if (Intrinsics.areEqual(loading, true)) {
         LinearLayout loadingContainer = (LinearLayout)this.activity._$_findCachedViewById(ResourceIds.containerLoading);
         // 0 is View.VISIBLE.
         loadingContainer.setVisibility(0);
         KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
      } else {
         LinearLayout loadingContainer = (LinearLayout)this.activity._$_findCachedViewById(ResourceIds.containerLoading);
         // 8 is View.GONE.
         loadingContainer.setVisibility(8);
      }

   }

   LoadingObserver(AlterPasswordActivity activity) {
      this.activity = activity;
   }
}
