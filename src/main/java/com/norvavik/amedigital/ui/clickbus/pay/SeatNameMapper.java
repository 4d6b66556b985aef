package com.norvavik.amedigital.ui.clickbus.pay;

import com.norvavik.amedigital.model.clickbus.ClickBusSeat;

import i.f.a.Function1;
import i.f.b.Intrinsics;
import i.f.b.Lambda;

/**
 * Stateless mapping from a seat to its seat name, shared through INSTANCE.
 */
final class SeatNameMapper extends Lambda<String> implements Function1<ClickBusSeat, String> {
    public static final SeatNameMapper INSTANCE = new SeatNameMapper();

    @Override
    public final String invoke(ClickBusSeat it) {
        Intrinsics.b(it, "it");
        return it.getSeatName();
    }

    SeatNameMapper() {
        super(1);
    }
}
