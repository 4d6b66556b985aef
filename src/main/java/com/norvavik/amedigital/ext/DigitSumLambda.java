package com.norvavik.amedigital.ext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DigitSumLambda extends Lambda implements Function1 {
    public static final DigitSumLambda INSTANCE = new DigitSumLambda();

    // Adds the last digit to the value divided by ten (the digit sum of a two-digit number).
    public final int invoke(int it) {
        // Example: 14 gives 1 + 4 = 5. For 123 it gives 12 + 3 = 15.
        return it / 10 + it % 10;
    }

    DigitSumLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // A non-Number argument throws ClassCastException.
        return this.invoke(((Number) value).intValue());
    }
}
