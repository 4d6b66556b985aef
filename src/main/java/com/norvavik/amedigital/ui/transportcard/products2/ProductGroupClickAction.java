package com.norvavik.amedigital.ui.transportcard.products2;

import com.norvavik.amedigital.model.transportcard.TransportProductGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProductGroupClickAction extends Lambda implements Function1 {
   // $FF: synthetic field
   final TransportProductsFragment outer;

   /**
    * Forwards the tapped group to the fragment's showProductGroup. A null group throws before the
    * fragment is reached.
    */
   public final void onItemClicked(TransportProductGroup group) {
      Intrinsics.checkParameterIsNotNull(group, "it");
      this.outer.showProductGroup(group);
   }

   // $FF: synthetic method
   @Override
   public Object invoke(Object group) {
      // Any argument that is not a TransportProductGroup throws ClassCastException. The result is
      // always Unit.
      this.onItemClicked((TransportProductGroup)group);
      return Unit.INSTANCE;
   }

   ProductGroupClickAction(TransportProductsFragment fragment) {
      // Arity 1: this lambda takes exactly one argument.
      super(1);
      this.outer = fragment;
   }
}
