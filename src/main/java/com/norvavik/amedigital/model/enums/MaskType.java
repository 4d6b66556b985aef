/*
 * Declares seven MaskType constants, with no parcel or JSON mapping.
 */
package com.norvavik.amedigital.model.enums;

public enum MaskType {
    CPF,
    CNPJ,
    PhoneMask,
    CEP,
    CreditCard,
    Custom,
    RG
}
