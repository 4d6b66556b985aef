/*
 * Keeps an EditText formatted while the user types. Each user edit strips the text to digits,
 * picks a mask by digit count, tells the listener the MaskType, rebuilds the masked string, and
 * writes it back with the cursor at the end. Writing back re-enters onTextChanged, so ignoreChange
 * and lastText carry state between the two calls. lastText holds the digits last written, which
 * tells growing input from shrinking input.
 */
package com.norvavik.amedigital.ui.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norvavik.amedigital.model.enums.MaskType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reformats typed text into a CPF or CNPJ mask and reports the chosen MaskType to the listener on
 * every user edit.
 */
public final class CpfCnpjMaskTextWatcher implements TextWatcher {

    /**
     * Set just before setText and cleared by the echoed callback that setText causes.
     */
    private boolean ignoreChange;
    /**
     * Digits-only form of the text last written back. It starts empty, so the first edit always
     * counts as growth.
     */
    private String lastText;
    final Function1 listener;
    final EditText editText;

    CpfCnpjMaskTextWatcher(Function1 listener, EditText editText) {
        this.listener = listener;
        this.editText = editText;
        this.lastText = "";
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        String text = MaskFormatter.INSTANCE.stripNonDigits(s.toString());
        // setText below fires this callback again; the flag makes that echo only record its digits
        // as lastText, with no second reformat.
        if (this.ignoreChange) {
            this.lastText = text;
            this.ignoreChange = false;
        } else {
            MaskType maskType = null;
            String mask = null;
            // More than 11 digits switches to the CNPJ mask, e.g. 12 digits take
            // "##.###.###/####-##"; 11 digits "12345678901" give "123.456.789-01".
            if (text.length() > 11) {
                mask = "##.###.###/####-##";
                maskType = MaskType.CNPJ;
            } else {
                mask = "###.###.###-##";
                maskType = MaskType.CPF;
            }
            // The listener hears the type on every user edit, even when the type did not change.
            this.listener.invoke((maskType));
            String masked = "";
            int index = 0;
            // Trace: typing from 123 to 1234 gives 123.4. The dot is written as a literal, and the
            // loop stops when a fifth digit is missing. Deleting from 1234 back to 123 takes the
            // digit branch at the dot, where charAt throws, so the output ends at 123 with no
            // trailing dot.
            for (char maskChar : (mask.toCharArray())) {
                // Digits fill the '#' slots; literal mask characters are only kept while the text grows,
                // or while it shrinks and digits are still left to place.
                if (maskChar == '#' || text.length() <= this.lastText.length() && (maskChar == '#' || text.length() >= this.lastText.length() || text.length() == index)) {
                    try {
                        masked = masked + text.charAt(index);
                        index++;
                    } catch (Exception e) {
                        // Running out of digits ends the output at that point.
                        break;
                    }
                } else {
                    masked = masked + maskChar;
                }
            }

            this.ignoreChange = true;
            this.editText.setText(masked);
            // Keeps the cursor after the last character of the rebuilt text.
            this.editText.setSelection(masked.length());
        }
    }

    /**
     * This and beforeTextChanged only check their argument. All the formatting work happens in
     * onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }
}
