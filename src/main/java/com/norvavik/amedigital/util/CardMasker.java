/*
 * Singleton helpers for card numbers. One formats a number with MaskFormatter's credit-card mask;
 * the other cuts a number down to its last four characters.
 */
package com.norvavik.amedigital.util;

import com.norvavik.amedigital.model.enums.MaskType;
import com.norvavik.amedigital.ui.utils.MaskFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class CardMasker {
    public static final com.norvavik.amedigital.util.CardMasker instance;

    public final String maskCreditCard(String number) {
        Intrinsics.checkParameterIsNotNull(number, "number");
        return MaskFormatter.applyMask(MaskFormatter.INSTANCE, number, MaskType.CreditCard, false, null, 8, (Object)null);
    }

    public final String getLastFourDigits(String number) {
        if (number != null && number.length() != 0) {
            // Only strings longer than four characters are cut: "4111111111111111" gives "1111",
            // while "123" is returned unchanged. Null or empty input returns "".
            if (number.length() != 4 && number.length() > 4) {
                number = number.substring(number.length() - 4);
                Intrinsics.checkExpressionValueIsNotNull(number, "(this as java.lang.String).substring(startIndex)");
            }
            return number;
        }
        return "";
    }

    private CardMasker() {
    }

    static {
        com.norvavik.amedigital.util.CardMasker masker = new com.norvavik.amedigital.util.CardMasker();
        instance = masker;
    }
}
