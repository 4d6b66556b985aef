/*
 * Joins a tracker's seat id and tracker id with " - " into one String; the single static INSTANCE
 * holds no state and super(1) sets its arity to one.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import com.norvavik.amedigital.model.clickbus.ClickBusTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClickBusSeatTrackerLabel extends Lambda<String> implements Function1<ClickBusTracker, String> {
  public static final ClickBusSeatTrackerLabel INSTANCE;

  @Override
  public final String invoke(ClickBusTracker it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    StringBuilder builder = new StringBuilder();
    String clickBusSeatId = it.getClickBusSeatId();
    // Null ids turn into empty strings, so the result is never null and always has the separator;
    // with both ids null the result is " - ".
    if (clickBusSeatId == null) {
      clickBusSeatId = "";
    }

    builder.append(clickBusSeatId).append(" - ");
    String clickBusTrackerId = it.getClickBusTrackerId();
    if (clickBusTrackerId == null) {
      clickBusTrackerId = "";
    }

    return builder.append(clickBusTrackerId).toString();
  }

  ClickBusSeatTrackerLabel() {
    super(1);
  }

  static {
    INSTANCE = new ClickBusSeatTrackerLabel();
  }
}
