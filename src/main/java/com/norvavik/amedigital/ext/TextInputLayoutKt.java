/*
 * Reads and writes the text field inside a TextInputLayout, turns its text into an ISO date
 * through DateUtils, and attaches a CPF/CNPJ mask. The mask's watcher carries a HintUpdater so the
 * layout's hint can follow the mask type.
 */
package com.norvavik.amedigital.ext;

import android.text.TextWatcher;
import android.widget.EditText;

import com.norvavik.amedigital.ui.utils.MaskFormatter;
import com.norvavik.amedigital.util.DateUtils;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutKt {
    /**
     * Null content is written as an empty string. A layout without an EditText is left untouched.
     */
    public static final void setTextValue(TextInputLayout value, String content) {
        EditText editText = value.getEditText();
        if (editText != null) {
            String text = content;
            if (content == null) {
                text = "";
            }
            editText.setText(text);
        }

    }

    /**
     * With no EditText this returns the four-character string "null", not null and not an empty
     * string.
     */
    public static final String getTextValue(TextInputLayout value) {
        EditText editText = value.getEditText();
        return String.valueOf(editText != null ? editText.getText() : null);
    }

    public static final String getText(TextInputLayout value) {
        return getTextValue(value);
    }

    public static final String getFormattedDate(TextInputLayout $this$toDate) {
        DateUtils dateUtils = DateUtils.INSTANCE;
        EditText editText = $this$toDate.getEditText();
        String text;
        if (editText != null) {
            text = EditTextExtensionsKt.getValue(editText);
        } else {
            text = null;
        }

        // Throws when the layout has no text field.
        return dateUtils.toIsoDate(text.toString());
    }

    /**
     * Does nothing when the layout has no EditText. The field is fetched a second time for the
     * watcher, and the throw fires only if that second read returns null. The watcher comes with a
     * HintUpdater bound to this same layout.
     */
    public static final void applyCpfCnpjMask(final TextInputLayout maskCPFAndCNPJ) {
        EditText editText = maskCPFAndCNPJ.getEditText();

        if (editText != null) {
            EditText maskedEditText = maskCPFAndCNPJ.getEditText();
            if (maskedEditText == null) {
                throw new NullPointerException();
            }
            TextWatcher textWatcher = MaskFormatter.INSTANCE.createChangeWatcher(maskedEditText, new HintUpdater(maskCPFAndCNPJ));
            editText.addTextChangedListener(textWatcher);
        }
    }
}
