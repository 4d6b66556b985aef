/*
 * Enum with exactly two validation results, APROVADO and REPROVADO.
 */
package com.norvavik.amedigital.model.response;

public enum ValidateAmePlusType {
    APROVADO,
    REPROVADO;
}
