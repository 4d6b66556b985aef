/*
 * Forwards a click on the AmePlus container to a Kotlin callback, passing the fragment's context
 * as the callback's argument.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class AmePlusContextClickListener implements View.OnClickListener {
   final Function1 callback;
   final AmePlusView amePlusView;

   @Override
   public final void onClick(View view) {
      Function1 listener = this.callback;
      // requireContext throws IllegalStateException if the fragment is not attached, so the
      // callback never receives a null context.
      Context context = this.amePlusView.fragment.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      listener.invoke(context);
   }

   AmePlusContextClickListener(AmePlusView amePlusView, Function1 callback) {
      this.amePlusView = amePlusView;
      this.callback = callback;
   }
}
