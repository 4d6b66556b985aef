/*
 * Checks CardType.detect: brand detection from card digits with separators, the narrower ELO and
 * HIPERCARD ranges taking priority inside wider ones, brand hints, and the UNKNOWN cases.
 */
package com.norvavik.amedigital.model.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * CardType.detect reads the brand from the card number's leading digits, the narrow ranges
 * first, and a brand hint naming a brand wins over the digits.
 */
public class CardTypeTest {

    /**
     * detect is reached through CardType.Companion, where the tests call it from Java.
     */
    private static CardType detect(String number, String hint) {
        return CardType.Companion.detect(number, hint);
    }

    @Test
    public void detectsTheBrandFromTheDigits() {
        // Spaces and dots between digit groups do not stop detection.
        assertEquals(CardType.VISA, detect("4111 1111 1111 1111", null));
        assertEquals(CardType.MASTERCARD, detect("5555.5555.5555.4444", null));
        // A number starting with 2221 is also detected as MASTERCARD, not only one starting with
        // 5.
        assertEquals(CardType.MASTERCARD, detect("2221000000000009", null));
        assertEquals(CardType.AMEX, detect("378282246310005", null));
        assertEquals(CardType.DINERS, detect("30569309025904", null));
        // ELO and HIPERCARD ranges sit inside the VISA, DISCOVER and DINERS ones.
        assertEquals(CardType.ELO, detect("4011780000000000", null));
        assertEquals(CardType.ELO, detect("6362970000457013", null));
        assertEquals(CardType.HIPERCARD, detect("6062825624254001", null));
        assertEquals(CardType.HIPERCARD, detect("3841001111222233", null));
        assertEquals(CardType.DISCOVER, detect("6011111111111117", null));
        assertEquals(CardType.JCB, detect("3530111333300000", null));
    }

    @Test
    public void aHintNamingABrandWins() {
        // The lower-case hint "amex" overrides digits that would read as VISA, so hints are
        // matched regardless of case.
        assertEquals(CardType.AMEX, detect("4111111111111111", "amex"));
        // A hint that names no brand is ignored, and the digits decide.
        assertEquals(CardType.VISA, detect("4111111111111111", "NOT_A_BRAND"));
    }

    @Test
    public void unknownWithoutDigitsOrMatch() {
        // Both an empty string and null give UNKNOWN rather than an error.
        assertEquals(CardType.UNKNOWN, detect("", null));
        assertEquals(CardType.UNKNOWN, detect(null, null));
        // Digits that fall in no range also give UNKNOWN.
        assertEquals(CardType.UNKNOWN, detect("9999 9999", null));
    }
}
