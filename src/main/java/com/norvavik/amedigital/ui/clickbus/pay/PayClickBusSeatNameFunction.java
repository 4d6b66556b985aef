/*
 * Stateless function that maps a seat to its seat name, shared through one singleton, for use
 * wherever a Kotlin one-argument function is expected.
 */
package com.norvavik.amedigital.ui.clickbus.pay;

import com.norvavik.amedigital.model.clickbus.ClickBusSeat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PayClickBusSeatNameFunction extends Lambda<String> implements Function1<ClickBusSeat, String> {
    public static final PayClickBusSeatNameFunction INSTANCE = new PayClickBusSeatNameFunction();

    @Override
    public final String invoke(ClickBusSeat it) {
        // Throws if the seat is null.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getSeatName();
    }

    PayClickBusSeatNameFunction() {
        super(1);
    }
}
