/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and turns each push into a system
 * notification, a handoff to the SDK's PushMessageHandler, or a local-notification config sync.
 * onMessageReceived picks a route from the keys in the data map, and typed chat and order messages
 * go on to handleDataMessage. Every notification this class posts goes through
 * showSimpleNotification or showTaskStackNotification. Both use the same id, so a new push
 * replaces the one shown before. A tap opens either the app's launch activity or a back stack
 * built with TaskStackBuilder. onNewToken re-subscribes to a topic and passes each new token to
 * AppsFlyer and to the SDK's PushTokenUpdater.
 */
package com.norvavik.amedigital.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.Html
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.appsflyer.AppsFlyerLib
import com.norvavik.amedigital.MyApplication
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.toHtml
import com.norvavik.amedigital.util.NotificationChannelHelper
import com.norvavik.amedigital.notification.LocalNotificationScheduler
import com.norvavik.amedigital.model.Notification
import com.norvavik.amedigital.ui.chat.list.ChatListActivity
import com.norvavik.amedigital.ui.main.MainActivity
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity
import com.torromex.flowsensesdk.PushNotification.FCM.PushMessageHandler
import com.torromex.flowsensesdk.PushNotification.FCM.PushTokenUpdater
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import com.google.gson.Gson

import com.orhanobut.hawk.Hawk

class AmeFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Two keys read "title": intentTitleKey for extras of the intent built from the message, and
     * titleKey for the raw data map.
     */
    private val typeKey = "type"
    private val chatTypeValue = "chat"
    private val intentTitleKey = "title"
    private val bodyKey = "body"
    private val clickActionKey = "clickAction"
    private val orderIdKey = "orderId"
    private val alertKey = "alert"
    private val torromexKey = "is_torromex"
    private val titleKey = "title"
    private val deeplinkKey = "deeplink"

    /**
     * Branch order matters. A payload with both "alert" and "is_torromex" is shown as a data
     * notification and never reaches the second branch.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data = remoteMessage.data

        // A push with no data payload carries only its notification block, so title and body come
        // from there and a tap opens the launch activity.
        if (data.isNullOrEmpty()) {
            showNotificationMessage(remoteMessage, createLaunchPendingIntent())
            return
        }

        if (data.containsKey(alertKey)) {
            showDataNotification(remoteMessage, createLaunchPendingIntent())
        } else if (data.containsKey(torromexKey)) {
            // Messages flagged with "is_torromex" are passed whole to the SDK handler, and this
            // class posts nothing for them.
            PushMessageHandler(
                applicationContext,
                remoteMessage.getData()
            )
        } else if (data.containsKey("local_notification_config")) {
            // A config push shows nothing; it only asks the scheduler to re-sync the local
            // notification settings.
            LocalNotificationScheduler.requestConfigSync(applicationContext)
        } else {
            // Anything else, such as a chat or order update, is handled only if it has a "type"
            // key.
            handleDataMessage(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        // Only the fact of a refresh is logged, not the token value.
        Log.d("Token", "Refreshed token")
        // The subscription is repeated on each refresh, so the new token is tied to the "PUSH_RC"
        // topic.
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)

        if (token != null) {
            registerTorromexToken(token)
        }
    }

    private fun registerTorromexToken(token: String) {
        val uiHandler = Handler(applicationContext.mainLooper)
        // The token registration runs through the updater's execute() call.
        PushTokenUpdater(applicationContext, token).execute()
    }

    /**
     * A "chat" type goes to showChatNotification, and any other type is treated as an order push.
     * A message without a "type" key is ignored.
     */
    private fun handleDataMessage(message: RemoteMessage) {
        if (message.data.containsKey(typeKey)) {
            if (message.data[typeKey]  == chatTypeValue) {
                showChatNotification(message)
            } else {
                // toIntent copies the data pairs into the intent's extras, which is why
                // openTransactionFromIntent reads orderId, title and body as string extras.
                val intent = message.toIntent()
                openTransactionFromIntent(intent)
            }
        }
    }

    /**
     * Posts a notification whose tap opens the order named by "orderId", with
     * TransactionDetailActivity's declared parent activities stacked under it. Messages without
     * "orderId" are dropped without any notification.
     */
    private fun openTransactionFromIntent(intent: Intent) {
        if (intent.hasExtra(orderIdKey)) {
            // The screen to open is chosen by the payload's clickAction string, which is matched
            // against intent-filter actions.
            intent.action = intent.getStringExtra(clickActionKey)
            // The order id is copied under KEY_TRANSACTION_ID, and the original orderId extra
            // stays in place.
            intent.putExtra("KEY_TRANSACTION_ID",
                intent.getStringExtra(orderIdKey))
            intent.putExtra("IS_COMING_FROM_NOTIFICATION",
                true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // A missing title falls back to the app name, and a missing body to an empty string.
            val title =
                intent.getStringExtra(intentTitleKey) ?: getString(R.string.app_name)
            val body =
                intent.getStringExtra(bodyKey) ?: ""

            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addParentStack(TransactionDetailActivity::class.java)
            stackBuilder.addNextIntent(intent)

            showTaskStackNotification(stackBuilder, title, body)
        }
    }

    /**
     * This is the tap target for notifications that name no screen: the app's launcher activity.
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
     */
    private fun createLaunchPendingIntent(): PendingIntent {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return pendingIntent
    }

    private fun showTaskStackNotification(
        stackBuilder: TaskStackBuilder,
        title: String,
        body: String
    ) {
        // Request code 0 with FLAG_CANCEL_CURRENT builds a fresh PendingIntent with the current
        // extras each time. Any earlier stack PendingIntent made with code 0 stops working.
        val pendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = createNotificationBuilder(applicationContext)
        // Title and body are parsed as HTML, so tags such as <b> render as formatting.
        notificationBuilder.setContentTitle(Html.fromHtml(title))
        notificationBuilder.setSound(soundUri)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle())
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setContentText(Html.fromHtml(body))
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1000 is shared with showSimpleNotification, so any notification from this
        // service replaces the one currently shown.
        notificationManager.notify(
            1000,
            notificationBuilder.build()
        )
    }

    private fun showChatNotification(message: RemoteMessage) {
        // The local broadcast goes out first and always, so open screens can refresh even when no
        // notification is posted.
        val intent = Intent("com.norvavik.amedigital.NEW_CHAT_MESSAGE")
        LocalBroadcastManager.getInstance(MyApplication.getAppContext())
            .sendBroadcast(intent)

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(MainActivity::class.java)
        stackBuilder.addNextIntent(Intent(applicationContext, ChatListActivity::class.java))

        val pendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        val alreadyWentToBackground = Hawk.get(
            "appAlreadyWentToBackground",
            false
        )
        // If the Hawk flag says the app has gone to the background (default false), the
        // notification is always shown. Otherwise it is skipped only while ChatListActivity is the
        // current activity. For example, with the flag false, MainActivity in front means it is
        // shown, but ChatListActivity in front means it is not.
        if (alreadyWentToBackground) {
            showNotificationMessage(message, pendingIntent)
        } else {
            if (MyApplication.getCurrentActivity() !is ChatListActivity) {
                showNotificationMessage(message, pendingIntent)
            }
        }

    }

    private fun showNotificationMessage(
        message: RemoteMessage,
        pendingIntent: PendingIntent?
    ) {
        // This reads the notification block, not the data map. A data-only chat push has no block,
        // so it shows the app name with an empty body.
        val title = message.notification?.title ?: getString(R.string.app_name)
        val body = message.notification?.body ?: ""

        showSimpleNotification(pendingIntent, title, body)
    }

    /**
     * From Android O a builder needs a channel id; older versions use the builder without one.
     */
    private fun createNotificationBuilder(context: Context) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, NotificationChannelHelper(context).getChannelId())
        } else {
            NotificationCompat.Builder(context)
        }

    /**
     * Unlike showTaskStackNotification, this uses PRIORITY_MAX, public lock-screen visibility,
     * default vibration and the toHtml extension. A null pendingIntent leaves the notification
     * with no tap action.
     */
    private fun showSimpleNotification(pendingIntent: PendingIntent?, title: String, body: String) {
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = createNotificationBuilder(applicationContext)
        notificationBuilder.setContentTitle(title.toHtml())
        notificationBuilder.setSound(soundUri)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle())
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setContentText(body.toHtml())
        notificationBuilder.priority = NotificationCompat.PRIORITY_MAX
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(
            1000,
            notificationBuilder.build()
        )
    }

    private fun showDataNotification(
        message: RemoteMessage,
        pendingIntent: PendingIntent
    ) {
        // For pushes carrying "alert", that value is the body and "title" is the title. The passed
        // launch pendingIntent is used only when no "deeplink" key is present.
        val title = message.data[titleKey] ?: getString(R.string.app_name)
        val alert = message.data[alertKey] ?: ""

        val stackBuilder = TaskStackBuilder.create(this)

        val messageIntent = message.toIntent()

        if (message.data.containsKey(deeplinkKey)) {
            val gsonPretty = Gson()
            // The string map is round-tripped through JSON so Gson can fill the Notification model
            // by field name. A data map whose "deeplink" value is d yields a model whose deeplink
            // is d.
            val gsonPrettyJSONString = gsonPretty.toJson(message.data)
            val myDataString = gsonPretty.fromJson(gsonPrettyJSONString, Notification::class.java)

            // ACTION_VIEW with the deeplink as data lets the system pick the activity whose intent
            // filter matches that URI. The parsed model travels along as KEY_EXTRA_NOTIFICATION.
            messageIntent.data = Uri.parse(myDataString.deeplink)
            messageIntent.putExtra("KEY_EXTRA_NOTIFICATION", myDataString)
            messageIntent.putExtra("IS_COMING_FROM_NOTIFICATION", true)
            messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            messageIntent.action = Intent.ACTION_VIEW

            // The resolved activity's declared parents are added before it, so Back leads through
            // them.
            stackBuilder.addNextIntentWithParentStack(messageIntent)

            showTaskStackNotification(stackBuilder, title, alert)
        } else {
            showSimpleNotification(pendingIntent, title, alert)
        }
    }

    companion object
}
