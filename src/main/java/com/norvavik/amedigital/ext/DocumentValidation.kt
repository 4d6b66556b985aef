/*
 * Forwards to DocumentValidationKt.isValidWithBypass, with this validator as the first argument.
 */
@file:JvmName("DocumentValidation")

package com.norvavik.amedigital.ext

import br.com.concretesolutions.canarinho.validator.Validador

fun Validador.isValidWithBypass(doc: String): Boolean = DocumentValidationKt.isValidWithBypass(this, doc)
