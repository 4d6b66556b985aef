/*
 * Declares five NPSTypeEnum constants, with no parcel or JSON mapping.
 */
package com.norvavik.amedigital.model.enums;

public enum NPSTypeEnum {
    NOT_DEFINED,
    DEFLACTOR_WITH_COMMENTS,
    DEFLACTOR_WITHOUT_COMMENTS,
    NEUTRAL,
    PROMOTERS
}
