/*
 * Returns a tracker's seat id as a CharSequence; the single static INSTANCE holds no state, and
 * super(1) gives the lambda an arity of one.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import com.norvavik.amedigital.model.clickbus.ClickBusTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClickBusSeatIdLabel extends Lambda<CharSequence> implements Function1<ClickBusTracker, CharSequence> {
  public static final ClickBusSeatIdLabel INSTANCE;

  @Override
  public final CharSequence invoke(ClickBusTracker it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    String clickBusSeatId = it.getClickBusSeatId();
    // A null seat id is replaced by an empty string, so callers never receive null.
    if (clickBusSeatId == null) {
      clickBusSeatId = "";
    }

    return clickBusSeatId;
  }

  ClickBusSeatIdLabel() {
    super(1);
  }

  static {
    INSTANCE = new ClickBusSeatIdLabel();
  }
}
