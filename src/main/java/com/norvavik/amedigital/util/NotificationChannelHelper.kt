/*
 * Creates a high-importance notification channel with lights, a red light color, vibration and
 * public lock-screen visibility, and supplies its id to notification builders.
 */
package com.norvavik.amedigital.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color

class NotificationChannelHelper(private val context: Context) {

    companion object {
        /**
         * Held in the companion object, so every instance registers and returns the same id.
         */
        private var channelId = "YOUR_CHANNEL_ID"
        private var channelName = "Miscellaneous"
        private var channelDescription = "description"
    }

    /**
     * Uses NotificationChannel, which exists only from API 26, so callers must check the SDK
     * level; registering an id that already exists does not change its importance.
     */
    fun createNotificationChannel2() {
        // NOTE: The importance must be set on construction of the channel.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            description = channelDescription
            enableLights(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            lightColor = Color.RED
            enableVibration(true)
        }

        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        // Register the channel with the system.
        notificationManager.createNotificationChannel(channel)
    }

    fun getChannelId(): String = channelId
}
