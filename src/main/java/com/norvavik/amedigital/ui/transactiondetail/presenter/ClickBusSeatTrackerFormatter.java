/*
 * Builds the text "seat id - tracker id" from a ClickBusTracker, through one stateless shared
 * INSTANCE used as a one-argument function.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import com.norvavik.amedigital.model.clickbus.ClickBusTracker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClickBusSeatTrackerFormatter extends Lambda<String> implements Function1<ClickBusTracker, String> {
  public static final ClickBusSeatTrackerFormatter INSTANCE;

  @Override
  public final String invoke(ClickBusTracker it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    StringBuilder builder = new StringBuilder();
    String clickBusSeatId = it.getClickBusSeatId();
    // Each null id is replaced by an empty string, so the " - " separator is always present: seat
    // id 12A with no tracker id gives "12A - ".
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

  ClickBusSeatTrackerFormatter() {
    super(1);
  }

  static {
    INSTANCE = new ClickBusSeatTrackerFormatter();
  }
}
