/*
 * Stateless one-argument Kotlin function, shared as INSTANCE, that maps a ClickBusSeat to its seat
 * name and throws on a null seat.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import com.norvavik.amedigital.model.clickbus.ClickBusSeat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SeatNameMapper extends Lambda<String> implements Function1<ClickBusSeat, String> {
    public static final SeatNameMapper INSTANCE = new SeatNameMapper();

    @Override
    public final String invoke(ClickBusSeat it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getSeatName();
    }

    SeatNameMapper() {
        // 1 is the arity passed to Lambda.
        super(1);
    }
}
