/*
 * One reminder interval: a type and value, plus a request code.
 */
package com.norvavik.amedigital.model.localnotification

data class LocalNotificationInterval(
    var intervalType: String,
    var intervalValue: Int,
    var intervalReminderRequestCode: Int
)
