/*
 * Lists the Marketing Cloud inbox messages and opens a tapped one in a detail screen. Each onStart
 * shows the loading overlay and asks the SDK for its instance; SdkReadyListener then fills the
 * list, registers this activity for inbox changes and stores the manager and adapter back into the
 * fields here. Later inbox changes come in through onInboxMessagesChanged and are posted to the
 * main looper as a MessagesUpdateTask. Opening a message turns it into a Notification, starts the
 * detail screen, marks the message read and refreshes the list.
 */
package com.norvavik.amedigital.ui.notifications.central

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.Notification
import com.norvavik.amedigital.ui.notifications.detail.NotificationDetailActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.util.DateUtils
import com.norvavik.amedigital.util.IntentLauncher
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import kotlinx.android.synthetic.main.activity_notifications_central.*

class NotificationsCentralActivity : SessionBaseActivity(), InboxMessageManager.InboxResponseListener {

    // Bound to the main looper, so inbox change callbacks are handled on the UI thread whatever
    // thread they arrive on.
    private val handler = Handler(Looper.getMainLooper())

    // Both stay null until SdkReadyListener.ready assigns them; openMessage uses safe calls, so
    // before then it skips marking and refreshing.
    var adapter: NotificationsAdapter? = null
    internal var inboxMessageManager: InboxMessageManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notifications_central)

        bindBackButton()
    }

    private fun bindBackButton() {
        ivBack.setOnClickListener(BackClickListener(this))
    }

    override fun onStart() {
        super.onStart()

        showLoading()

        // The listener runs once the SDK is ready and is the only place the loading overlay is
        // hidden.
        com.salesforce.marketingcloud.MarketingCloudSdk.requestSdk(SdkReadyListener(this))


    }

    internal fun updateEmptyState() {

        // The adapter is attached only in SdkReadyListener, so calls made before that leave the
        // empty message as it is.
        if (rvNotifications.adapter == null) return

        val adapter = rvNotifications.adapter as NotificationsAdapter

        if (adapter.itemCount == 0) {
            notificationsCentralEmptyMsg.visibility = View.VISIBLE
        } else {
            notificationsCentralEmptyMsg.visibility = View.GONE
        }
    }

    private fun showLoading() {
        containerLoading.visibility = View.VISIBLE
    }

    internal fun hideLoading() {
        containerLoading.visibility = View.GONE
    }

    internal fun openMessage(inboxMessage: InboxMessage) {

        val intent = Intent(this, NotificationDetailActivity::class.java)
        // toNotification runs before setMessageRead below, so the detail screen gets the read flag
        // from before this tap.
        intent.putExtra("KEY_EXTRA_NOTIFICATION", toNotification(inboxMessage))

        IntentLauncher.startActivity(this, intent)

        inboxMessageManager?.setMessageRead(inboxMessage)
        adapter?.notifyDataSetChanged()
    }

    override fun onInboxMessagesChanged(list: List<InboxMessage>) {
        // Replaces nothing here directly; the posted task receives the new list and works on this
        // activity.
        handler.post(MessagesUpdateTask(this, list))
    }

    // Builds the notification from the message's key/value map; null when the message has none
    fun toNotification(inboxMessage: InboxMessage): Notification? {
        return inboxMessage.customKeys()?.let {
            Notification(
                it["id"],
                it["deeplink"],
                it["title"],
                inboxMessage.sendDateUtc()?.let { it1 -> DateUtils.formatDayMonth(it1) },
                it["image"],
                it["buttonLink"],
                it["buttonText"],
                it["smallText"],
                it["bigText"],
                it["icon"],
                inboxMessage.read()
            )
        }
    }

    // The click handler is internal; MessageClickHandler, a Java class, reaches it through this.
    companion object {
        @JvmStatic fun handleNotificationClick(activity: NotificationsCentralActivity, inboxMessage: InboxMessage) = activity.openMessage(inboxMessage)
    }
}
