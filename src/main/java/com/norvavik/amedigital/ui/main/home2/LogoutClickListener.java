/*
 * Shows a confirmation dialog when the logout view is clicked. It passes a ViewModelClickListener
 * and the shared ClearSessionClickListener instance as the dialog's two handlers.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Context;
import android.view.View;

import com.norvavik.amedigital.dialog.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

final class LogoutClickListener implements View.OnClickListener {
   final HomeMyAccountFragment fragment;

   @Override
   public final void onClick(View view) {
      ConfirmDialog dialog = ConfirmDialog.INSTANCE;
      Context context = this.fragment.getContext();
      // A detached fragment has no context; throwNpe then raises a NullPointerException and no
      // dialog is shown.
      if(context == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
      dialog.show(context, new ViewModelClickListener(this), ClearSessionClickListener.INSTANCE);
   }

   LogoutClickListener(HomeMyAccountFragment fragment) {
      this.fragment = fragment;
   }
}
