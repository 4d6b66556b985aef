/*
 * Finishes the notifications screen once the Marketing Cloud SDK is ready. It lays out the list,
 * registers the activity for inbox changes, shows the current messages, hides the loading view and
 * sets the empty message.
 */
package com.norvavik.amedigital.ui.notifications.central

import androidx.recyclerview.widget.LinearLayoutManager
import com.salesforce.marketingcloud.MarketingCloudSdk
import kotlinx.android.synthetic.main.activity_notifications_central.*

internal class SdkReadyListener(private val activity: NotificationsCentralActivity) : MarketingCloudSdk.WhenReadyListener {

    override fun ready(sdk: MarketingCloudSdk) {

        activity.rvNotifications.layoutManager = LinearLayoutManager(activity)

        sdk.inboxMessageManager.registerInboxResponseListener(activity)

        // Item taps call openMessage, which depends on the two fields assigned below; a tap before
        // they are set opens the detail screen without marking the message read.
        activity.rvNotifications.adapter = NotificationsAdapter(sdk.inboxMessageManager.messages) { message ->
            activity.openMessage(message)
        }
        activity.hideLoading()
        activity.updateEmptyState()

        activity.inboxMessageManager = sdk.inboxMessageManager
        activity.adapter = activity.rvNotifications.adapter as NotificationsAdapter

    }
}
