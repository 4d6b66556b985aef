/*
 * Describes a local notification: its text, whether it is enabled, an immediate-show expiration
 * and its reminder intervals.
 */
package com.norvavik.amedigital.model.localnotification

data class LocalNotification(
    var title: String?,
    var message: String?,
    var isEnabled: Boolean,
    var shouldShowImmediately: Boolean,
    var shouldShowImmediatelyExpiration: LocalNotificationInterval,
    var intervals: List<LocalNotificationInterval>
)
