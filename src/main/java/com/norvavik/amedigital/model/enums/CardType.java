/*
 * Maps a card number, or a brand name, to a card brand through Companion.detect. Each constant
 * compiles its regex once, when the enum loads. UNKNOWN has no pattern and is only returned as the
 * fallback.
 */
package com.norvavik.amedigital.model.enums;

import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Card brands the credit card form can tell from a card number. Each brand holds the pattern of
 * its number's leading digits; detect tests them in declaration order, so the narrow ranges (ELO,
 * HIPERCARD) come before the wide ones they overlap (VISA, MASTERCARD, DISCOVER).
 */
public enum CardType {
    /**
     * Example: without a hint, 4011781234567890 matches 401178 here, so detect returns ELO even
     * though VISA's ^4 also fits.
     */
    ELO("^(4011(78|79)|43(1274|8935)|45(1416|7393|763(1|2))|50(4175|6699|67[0-7][0-9]|9[0-9]{3})"
            + "|627780|63(6297|6368)|650(0(3[1-3]|3[5-9]|4[0-9]|5[0-1])|4(0[5-9]|[1-3][0-9]|8[5-9]|9[0-9])"
            + "|5([0-2][0-9]|3[0-8]|4[1-9]|[5-8][0-9]|9[0-8])|7(0[0-9]|1[0-8]|2[0-7])|9(0[1-9]|[1-6][0-9]|7[0-8]))"
            + "|6516(5[2-9]|[6-7][0-9])|6550([0-5][0-9]))"),
    /**
     * 3841 also fits DINERS' 38, so this constant must stay above DINERS.
     */
    HIPERCARD("^(606282|3841)"),
    AMEX("^3[47]"),
    DINERS("^3(0[0-5]|[689])"),
    JCB("^35"),
    DISCOVER("^6(011|5|4[4-9]|22)"),
    MASTERCARD("^(5[1-5]|2(2(2[1-9]|[3-9])|[3-6]|7([01]|20)))"),
    VISA("^4"),
    UNKNOWN(null);

    public static final Companion Companion = new Companion(null);

    /**
     * Null only for UNKNOWN, and detect skips null patterns.
     */
    private final Pattern pattern;

    CardType(String regex) {
        this.pattern = regex != null ? Pattern.compile(regex) : null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The brand of cardNumber, read from its digits (spaces and dots ignored). A brandHint
         * naming a brand, such as the one the backend stored for the card, wins over the digits.
         * UNKNOWN when neither tells.
         */
        public final CardType detect(String cardNumber, String brandHint) {
            if (brandHint != null) {
                for (CardType type : values()) {
                    // Example: " visa " is trimmed and matches VISA, whatever the digits are.
                    // "unknown" or an empty hint falls through to the digits.
                    if (type != UNKNOWN && type.name().equalsIgnoreCase(brandHint.trim())) {
                        return type;
                    }
                }
            }
            // Every non-digit is dropped. A null or digit-free number gives an empty string, and
            // detect returns UNKNOWN.
            String digits = cardNumber != null ? cardNumber.replaceAll("\\D", "") : "";
            if (digits.length() > 0) {
                for (CardType type : values()) {
                    // The ^ anchors find at the start, and the first constant in declaration order
                    // wins: 5500 0000 0000 0004 gives MASTERCARD.
                    if (type.pattern != null && type.pattern.matcher(digits).find()) {
                        return type;
                    }
                }
            }
            return UNKNOWN;
        }
    }
}
