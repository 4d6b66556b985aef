/*
 * Declares the eight HelpieStatus constants, with no parcel or JSON mapping of their own.
 */
package com.norvavik.amedigital.model.enums;

public enum HelpieStatus {
    AVAILABLE,
    CREATED,
    ASSIGNED,
    EXECUTION,
    FINISHED,
    CANCELLED,
    FAIL,
    REQUEST
}
