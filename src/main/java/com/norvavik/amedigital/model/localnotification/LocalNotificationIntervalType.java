/*
 * Time units, from minute to year, that an interval can use.
 */
package com.norvavik.amedigital.model.localnotification;

public enum  LocalNotificationIntervalType {
    MINUTE,
    HOUR,
    DAY,
    MONTH,
    YEAR
}
