/*
 * Formats strings by filling the '#' slots of a pattern with characters from the input and copying
 * every other pattern character as a literal. The pattern comes from the MaskType (CPF, CNPJ,
 * phone, CEP, credit card, RG) or, for any other type, from the caller. The class also builds
 * TextWatchers for EditTexts. A single INSTANCE is created in the static initializer so that the
 * static methods can reach stripNonDigits.
 */
package com.norvavik.amedigital.ui.utils;

import android.text.TextWatcher;
import android.widget.EditText;

import com.norvavik.amedigital.model.enums.MaskType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MaskFormatter {
    public static final MaskFormatter INSTANCE;

    private MaskFormatter() {
    }

    /**
     * If bit 4 of mask is set, customPattern is replaced with an empty string. The marker is
     * ignored and the three-argument overload does the work.
     */
    public static TextWatcher createMaskWatcher(MaskFormatter formatter, EditText editText, MaskType maskType, String customPattern, int mask, Object marker) {
        if ((mask & 4) != 0) {
            customPattern = "";
        }

        return formatter.createMaskWatcher(editText, maskType, customPattern);
    }

    /**
     * Bit 4 forces onlyDigits to true and bit 8 empties customPattern. Other bits and the marker
     * have no effect.
     */
    public static String applyMask(MaskFormatter formatter, String number, MaskType maskType, boolean onlyDigits, String customPattern, int mask, Object marker) {
        if ((mask & 4) != 0) {
            onlyDigits = true;
        }

        if ((mask & 8) != 0) {
            customPattern = "";
        }

        return formatter.applyMask(number, maskType, onlyDigits, customPattern);
    }

    /**
     * The regex removes every character outside ASCII 0-9, so "(11) 98-76" becomes "119876", and
     * an input with no digits becomes "".
     */
    public final String stripNonDigits(String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        return (new kotlin.text.Regex("[^0-9]*")).replace(s, "");
    }

    /**
     * Keeps digits only and passes no custom pattern.
     */
    public static String applyMask(String number, MaskType maskType) {
        return applyMask(number, maskType, true, "");
    }

    public static String applyMask(String number, MaskType maskType, boolean onlyDigits, String customPattern) {
        Intrinsics.checkParameterIsNotNull(number, "number");
        Intrinsics.checkParameterIsNotNull(maskType, "maskType");
        Intrinsics.checkParameterIsNotNull(customPattern, "customPattern");
        String text = number;
        // The phone choice and the slot filling below both use text, so without stripping,
        // separators already in the input count as characters.
        if (onlyDigits) {
            text = INSTANCE.stripNonDigits(number);
        }

        String mask = null;
        if (maskType != MaskType.CPF)
            if (maskType != MaskType.CNPJ)
                if (maskType != MaskType.PhoneMask)
                    if (maskType != MaskType.CEP)
                        if (maskType != MaskType.CreditCard)
                            if (maskType != MaskType.RG) {
                                mask = customPattern;
                            } else {
                                mask = "##.###.###-#";
                            }
                        else {
                            mask = "#### #### #### ####";
                        }
                    else {
                        mask = "#####-###";
                    }
                else if (text.length() <= 10) {
                    mask = "(##)####-####";
                } else {
                    mask = "(##)#####-####";
                }
            else {
                mask = "##.###.###/####-##";
            }
        else {
            mask = "###.###.###-##";
        }

        // Only Custom with an empty pattern skips masking, and it returns number as given, not the
        // stripped text.
        if (maskType == MaskType.Custom && Intrinsics.areEqual(customPattern, "")) {
            return number;
        } else {
            String masked = "";
            int index = 0;
            // The loop walks the pattern, so input beyond the slots is dropped: CEP "123456789"
            // gives "12345-678". A literal is copied while text is non-empty, even after the last
            // digit is used, so CPF "123" gives "123.", and "1234" gives "123.4".
            for (char maskChar : mask.toCharArray()) {
                if (maskChar != '#' && text.length() > 0 || maskChar != '#' && text.length() < 0 && text.length() != index) {
                    masked = masked + maskChar;
                } else {
                    try {
                        masked = masked + text.charAt(index);
                        index++;
                    } catch (Exception e) {
                        break;
                    }
                }
            }

            return masked;
        }
    }

    public static TextWatcher createMaskWatcher(EditText editText, MaskType maskType) {
        return createMaskWatcher(editText, maskType, "");
    }

    /**
     * The watcher gets the EditText and pattern, but this method does not register it on the
     * EditText.
     */
    public static TextWatcher createMaskWatcher(EditText editText, MaskType maskType, String customPattern) {
        Intrinsics.checkParameterIsNotNull(editText, "editText");
        Intrinsics.checkParameterIsNotNull(maskType, "maskType");
        Intrinsics.checkParameterIsNotNull(customPattern, "customPattern");
        TextWatcher watcher = new MaskTextWatcher(maskType, customPattern, editText);
        return watcher;
    }

    /**
     * Returns a CpfCnpjMaskTextWatcher that calls listener with a MaskType, and does not register
     * it on the EditText.
     */
    public final TextWatcher createChangeWatcher(EditText editText, Function1<? super MaskType, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(editText, "editText");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        TextWatcher watcher = new CpfCnpjMaskTextWatcher(listener, editText);
        return watcher;
    }

    static {
        MaskFormatter formatter = new MaskFormatter();
        INSTANCE = formatter;
    }
}
