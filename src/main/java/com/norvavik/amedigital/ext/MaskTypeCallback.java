/*
 * Adapts a listener that takes a MaskType to the raw Function1 type. The generic invoke casts its
 * argument to MaskType, passes it to the wrapped function, and returns Unit.
 */
package com.norvavik.amedigital.ext;

import com.norvavik.amedigital.model.enums.MaskType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MaskTypeCallback extends Lambda implements Function1 {
   final Function1 $delegate;

   public final void invoke(MaskType p1) {
      this.$delegate.invoke(p1);
   }

   MaskTypeCallback(Function1 delegate) {
      // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
      super(1);
      this.$delegate = delegate;
   }

   @Override
   public Object invoke(Object o) {
      // A non-MaskType argument fails this cast with ClassCastException.
      invoke((MaskType) o);
      return Unit.INSTANCE;
   }
}
