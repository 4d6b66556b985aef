/*
 * Sets a TextInputLayout's hint from the mask type it receives. CNPJ shows only "CNPJ", and any
 * other value or null shows a CPF-or-CNPJ hint. The layout is captured at construction. The
 * generic invoke adapts the class to Kotlin's Function1 by casting its argument and returning
 * Unit.
 */
package com.norvavik.amedigital.ext;

import com.norvavik.amedigital.model.enums.MaskType;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HintUpdater extends Lambda implements Function1 {
    final TextInputLayout $this_maskCPFAndCNPJ;

    /**
     * Null takes the same hint as the default branch, so every call ends with setHint and the hint
     * is never left stale.
     */
    public final void invoke(MaskType it) {
        TextInputLayout layout = this.$this_maskCPFAndCNPJ;
        String hint;
        if (it != null) {
            switch (it) {
                case CNPJ:
                    hint = "CNPJ";
                    break;
                case CPF:
                    hint = "CPF ou CNPJ";
                    break;
                default:
                    hint = "CPF OU CNPJ";
            }
        } else {
            hint = "CPF OU CNPJ";
        }

        layout.setHint(hint);
    }

    HintUpdater(TextInputLayout layout) {
        super(1);
        this.$this_maskCPFAndCNPJ = layout;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((MaskType) value);
        return Unit.INSTANCE;
    }
}
