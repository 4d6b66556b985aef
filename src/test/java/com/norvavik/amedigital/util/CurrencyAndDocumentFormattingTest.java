/*
 * Plain JVM checks of money and document formatting: cents to and from a Brazilian real string,
 * the CPF, CNPJ and CEP masks, and the Luhn card-number check.
 */
package com.norvavik.amedigital.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvavik.amedigital.ext.StringUtilsKt;
import com.norvavik.amedigital.model.enums.MaskType;
import com.norvavik.amedigital.ui.utils.MaskFormatter;

import org.junit.Test;

public class CurrencyAndDocumentFormattingTest {

    @Test
    public void centsAreShownAndReadBackAsReais() {
        // The formatter may put a no-break space after the currency sign, and replacing it lets
        // the literal compare. 123456 cents reads as R$ 1.234,56.
        String shown = CurrencyFormatter.formatCurrency(123456L).replace('\u00a0', ' ');
        assertEquals("R$ 1.234,56", shown);
        assertEquals(123456L, CurrencyFormatter.parseCurrency(shown));
        assertEquals("-", CurrencyFormatter.formatNullableCurrency(null));
    }

    @Test
    public void documentsGetTheirMasks() {
        assertEquals("123.456.789-09", MaskFormatter.INSTANCE.applyMask("12345678909", MaskType.CPF, true, ""));
        // The CNPJ input is already masked, and applying the mask leaves it unchanged.
        assertEquals("12.345.678/0001-95", MaskFormatter.INSTANCE.applyMask("12.345.678/0001-95", MaskType.CNPJ, true, ""));
        // A partial CEP keeps the literal that precedes the missing digits
        assertEquals("12345-", MaskFormatter.INSTANCE.applyMask("12345", MaskType.CEP, true, ""));
    }

    @Test
    public void cardNumbersPassTheLuhnCheck() {
        // The Luhn sum here is 8 for the doubled leading 4, plus 14 for the seven other doubled
        // 1s, plus 8 for the eight undoubled 1s, giving 30, a multiple of 10. Ending in 2 makes
        // the sum 31, so the second number fails.
        assertTrue(StringUtilsKt.isCreditCardValid("4111111111111111"));
        assertFalse(StringUtilsKt.isCreditCardValid("4111111111111112"));
    }
}
