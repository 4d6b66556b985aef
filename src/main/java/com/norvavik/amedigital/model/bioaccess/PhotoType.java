/*
 * Plain enum of five constants with no fields or behaviour.
 */
package com.norvavik.amedigital.model.bioaccess;

public enum PhotoType {
    VBA_SELFIE,
    SELFIE,
    RGFRONT,
    RGBACK,
    CNH;
}
