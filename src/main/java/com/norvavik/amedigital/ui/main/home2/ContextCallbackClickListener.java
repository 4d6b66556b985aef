/*
 * Forwards a click on an AmePlusMenuItem view to a Kotlin callback, passing the item's fragment
 * context as the argument.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ContextCallbackClickListener implements View.OnClickListener {
   final Function1 callback;
   final AmePlusMenuItem menuItem;

   @Override
   public final void onClick(View view) {
      Function1 listener = this.callback;
      // requireContext throws IllegalStateException when the fragment is detached, so the callback
      // only runs with a real context.
      Context context = this.menuItem.fragment.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      listener.invoke(context);
   }

   ContextCallbackClickListener(AmePlusMenuItem menuItem, Function1 callback) {
      this.menuItem = menuItem;
      this.callback = callback;
   }
}
