/*
 * Plain enum of three constants with no fields or behaviour.
 */
package com.norvavik.amedigital.model.bioaccess;

public enum DocumentType {
    CNH,
    RG_FRENTE,
    RG_VERSO;
}
