/*
 * Sets the account fragment's notifications badge from the Marketing Cloud unread inbox count,
 * then asks MainActivity to refresh its own inbox badge.
 */
package com.norvavik.amedigital.ui.main.home2

import android.view.View
import android.widget.TextView
import com.norvavik.amedigital.ui.main.MainActivity
import com.norvavik.amedigital.ResourceIds
import com.salesforce.marketingcloud.MarketingCloudSdk

// Shows the inbox message count as a badge once the SDK is ready
class InboxMessageListener(private val fragment: HomeMyAccountFragment) : MarketingCloudSdk.WhenReadyListener {
    override fun ready(marketingCloudSdk: MarketingCloudSdk) {
        val messageCount = marketingCloudSdk.inboxMessageManager.unreadMessageCount

        // The cast throws ClassCastException if the host is not MainActivity.
        val activity = fragment.requireActivity() as MainActivity

        // A count of 3 shows the text "3" on the badge, while zero or less hides it.
        if(messageCount > 0) {
            fragment.requireView().findViewById<TextView>(ResourceIds.icBadgeNotifications).text = messageCount.toString()
            fragment.requireView().findViewById<TextView>(ResourceIds.icBadgeNotifications).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<TextView>(ResourceIds.icBadgeNotifications).visibility = View.GONE
        }
        // Runs whatever the count is, including zero, after the fragment's badge has been set.
        activity.refreshInboxBadge()
    }
}
