package com.norvavik.amedigital.ext;

import com.norvavik.amedigital.util.FirebaseConfig;
import br.com.concretesolutions.canarinho.validator.Validador;

import kotlin.jvm.internal.Intrinsics;

/**
 * With the flag off, every document goes through the validator. With it on, all other numbers still do.
 */
public final class DocumentValidationKt {
    // When the bypass flag is on, the two test document numbers are always accepted.
    public static final boolean isValidWithBypass(Validador $this$ehValidoByPass, String doc) {
        return FirebaseConfig.Companion.getInstance().getBoolean("bypass_document_number")
                ? (Intrinsics.areEqual(doc, "000.000.000-01")
                || Intrinsics.areEqual(doc, "00000000001")
                ? true
                : Validador.CPF.ehValido(doc))
                : Validador.CPF.ehValido(doc);
    }
}
