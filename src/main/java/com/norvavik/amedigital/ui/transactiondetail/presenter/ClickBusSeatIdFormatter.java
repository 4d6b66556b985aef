/*
 * Maps a ClickBusTracker to its seat id as a CharSequence, through one shared, stateless INSTANCE
 * that callers pass as a one-argument function.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import com.norvavik.amedigital.model.clickbus.ClickBusTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClickBusSeatIdFormatter extends Lambda<CharSequence> implements Function1<ClickBusTracker, CharSequence> {
  public static final ClickBusSeatIdFormatter INSTANCE;

  @Override
  public final CharSequence invoke(ClickBusTracker it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    String clickBusSeatId = it.getClickBusSeatId();
    // A missing seat id becomes an empty string, so the function never returns null.
    if (clickBusSeatId == null) {
      clickBusSeatId = "";
    }

    return clickBusSeatId;
  }

  ClickBusSeatIdFormatter() {
    super(1);
  }

  static {
    INSTANCE = new ClickBusSeatIdFormatter();
  }
}
