/*
 * Saripaar rule for fields annotated with NoMonetaryValue, judging the text by its parsed currency
 * amount.
 */
package com.norvavik.amedigital.ui.validations;

import com.norvavik.amedigital.util.CurrencyFormatter;
import com.mobsandgeeks.saripaar.AnnotationRule;

import kotlin.jvm.internal.Intrinsics;

public final class NoMonetaryValueRule extends AnnotationRule<NoMonetaryValue, String> {
    protected NoMonetaryValueRule(NoMonetaryValue value) {
        super(value);
        Intrinsics.checkParameterIsNotNull(value, "value");
    }

    @Override
    public boolean isValid(String charSequence) {
        if (charSequence == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return CurrencyFormatter.INSTANCE.parseCurrency(charSequence) > 0;
    }
}
