/*
 * Schedules and shows local reminder notifications driven by a remote-config JSON, using
 * AlarmManager broadcasts to a receiver component. scheduleAlarms parses the config, gives each
 * interval a random request code, sets one wake-up alarm per interval and saves the config, with
 * those codes, as JSON in Hawk. cancelAlarms later reads that saved copy to rebuild and cancel the
 * same PendingIntents. rescheduleIfChanged compares the live config with the saved one and runs
 * cancel then schedule when they differ. showNotification posts the notification itself, which
 * opens PorteiroActivity with the event name as an extra.
 */
package com.norvavik.amedigital.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.norvavik.amedigital.R
import com.norvavik.amedigital.analytics.AppsFlyerEvent
import com.norvavik.amedigital.broadcastreceiver.LocalNotificationReceiver
import com.norvavik.amedigital.ext.toHtml
import com.norvavik.amedigital.model.localnotification.LocalNotification
import com.norvavik.amedigital.model.localnotification.LocalNotificationInterval
import com.norvavik.amedigital.model.localnotification.LocalNotificationIntervalType
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity
import com.norvavik.amedigital.util.FirebaseConfig
import com.norvavik.amedigital.util.NotificationChannelHelper
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import java.util.Calendar
import java.util.Random

object LocalNotificationScheduler {

    /**
     * Nothing is posted when the config is missing or disabled, though the PendingIntent is still
     * built. notificationId is both the PendingIntent request code and the notification id, so a
     * second call with the same id replaces the earlier notification and, through
     * FLAG_CANCEL_CURRENT, its earlier PendingIntent.
     */
    fun showNotification(context: Context, eventName: String = AppsFlyerEvent.LOCAL_NOTIFICATION_OPEN_APP.eventName, notificationId: Int) {
        Log.d("NOTIFICAÇÃO", "NOTIFICAÇÃO")
        val soundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent = Intent(context, PorteiroActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("EVENT_NAME_LOCAL_NOTIFICATION", eventName)
        // addNextIntentWithParentStack puts the parent activities declared for PorteiroActivity
        // beneath it, so Back walks through them instead of leaving the app.
        val stackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntentWithParentStack(intent)
        }
        val pendingIntent = stackBuilder.getPendingIntent(
            notificationId,
            PendingIntent.FLAG_CANCEL_CURRENT
        )

        loadLocalNotification()?.takeIf { it.isEnabled }?.let {
            // Blank or missing remote text falls back to string resources, and both texts are
            // converted from HTML before display.
            val title = if (it.title.isNullOrEmpty()) context.getString(R.string.local_notification_register_title) else it.title
            val message = if (it.message.isNullOrEmpty()) context.getString(R.string.local_notification_register_message) else it.message
            val notificationBuilder = createNotificationBuilder(context)
                .setContentTitle(title?.toHtml())
                .setContentText(message?.toHtml())
                .setStyle(NotificationCompat.BigTextStyle())
                .setAutoCancel(true)
                .setSound(soundUri)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setVisibility(1)
                .setPriority(2)
                .setDefaults(2)
                .build()
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.notify(notificationId, notificationBuilder)
        }

    }

    /**
     * Enabling or disabling the receiver component decides whether alarm broadcasts reach it at
     * all; DONT_KILL_APP keeps the system from killing the app process when the state changes.
     */
    private fun setReceiverEnabled(context: Context, state: Int) {
        val receiver = ComponentName(context, LocalNotificationReceiver::class.java)
        val pm = context.packageManager
        pm.setComponentEnabledSetting(receiver, state, PackageManager.DONT_KILL_APP)
    }

    private fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
        // On API 26 and above a channel id is required, and the channel must already exist, which
        // is the job of NotificationChannelHelper.createNotificationChannel2.
        return if (Build.VERSION.SDK_INT >= 26)
            NotificationCompat.Builder(context, NotificationChannelHelper(context).getChannelId())
        else NotificationCompat.Builder(context)
    }

    /**
     * Returns true only when alarms were rescheduled. An empty saved copy or a config that
     * isSameConfig rejects leads to cancel then schedule; a missing remote config returns false
     * without touching alarms.
     */
    fun rescheduleIfChanged(context: Context): Boolean {
        loadLocalNotification()?.let { fbConfig ->
            Hawk.get("KEY_LOCAL_LAST_NOTIFICATION", "")?.let {
                if (it.isNotEmpty() && isSameConfig(fbConfig, Gson().fromJson(it, LocalNotification::class.java))) {
                    return false
                }
            }

            cancelAlarms(context)
            scheduleAlarms(context)
            return true
        }
        return false
    }

    fun requestConfigSync(context: Context) {
        FirebaseConfig.instance.fetchRemoteConfig().addOnCompleteListener(ImmediateNotificationListener<Void>(context))
    }

    /**
     * Each run draws new random request codes, so PendingIntents from earlier runs can only be
     * found through the copy saved by the previous run.
     */
    fun scheduleAlarms(context: Context) {
        loadLocalNotification()?.takeIf { it.isEnabled }?.let {
            val intervalMap = hashMapOf<Int, Calendar>()
            it.intervals.forEach { interval ->
                val calendar = Calendar.getInstance()
                calendar.add(
                    getCalendarField(interval.intervalType),
                    interval.intervalValue
                )
                // The code is written into the interval object before the config is serialized at
                // the end, which is how cancelAlarms later learns these codes.
                interval.intervalReminderRequestCode = Random().nextInt()
                intervalMap.put(interval.intervalReminderRequestCode, calendar)
            }

            // Only the first interval's code is checked; when such an alarm already exists nothing
            // new is set, yet the config is still saved below.
            if (!hasPendingAlarms(context, it.intervals)) {
                setReceiverEnabled(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
                intervalMap.forEach { (requestCode, calendar) ->
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        requestCode,
                        buildAlarmIntent(context, requestCode),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // set() is not an exact alarm; on newer API levels the system may deliver it
                    // later to batch wake-ups.
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                }
            }
            Hawk.put("KEY_LOCAL_LAST_NOTIFICATION", Gson().toJson(it))
        }

    }

    /**
     * With the receiver disabled first, any alarm that fires is not delivered to it.
     * PendingIntents are rebuilt from the saved request codes, and matching depends on component
     * and request code, not on extras.
     */
    fun cancelAlarms(context: Context) {
        setReceiverEnabled(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        Hawk.get("KEY_LOCAL_LAST_NOTIFICATION", "")?.let {
            if (it.isNotEmpty()) {
                Gson().fromJson(it, LocalNotification::class.java).intervals.forEach { interval ->
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        interval.intervalReminderRequestCode,
                        buildAlarmIntent(context, interval.intervalReminderRequestCode),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarmManager.cancel(pendingIntent)
                    // Cancelling the PendingIntent as well removes it from the system, so a later
                    // FLAG_NO_CREATE lookup in hasPendingAlarms returns null for this code.
                    pendingIntent.cancel()
                }
            }
        }
    }

    /**
     * The request code also travels in the extras; since PendingIntent matching ignores extras,
     * the request code passed to getBroadcast is what tells alarms apart.
     */
    private fun buildAlarmIntent(context: Context, requestCode: Int): Intent {
        return Intent(context, LocalNotificationReceiver::class.java).apply {
            putExtra("KEY_INT_REQUEST_CODE", requestCode)
        }
    }

    /**
     * Reads the value the remote-config instance currently holds, with no fetch here;
     * requestConfigSync is what starts a fetch. A null string returns null.
     */
    fun loadLocalNotification(): LocalNotification? {
        FirebaseConfig.instance.getFirebaseRemoteConfig2().getString("local_notification_config")?.let {
            return Gson().fromJson(it, LocalNotification::class.java)
        }
        return null
    }

    /**
     * FLAG_NO_CREATE returns null instead of creating a PendingIntent, so a non-null result means
     * one for the first interval's code still exists. An empty list gives false.
     */
    fun hasPendingAlarms(context: Context, intervalList: List<LocalNotificationInterval>): Boolean {
        return intervalList.firstOrNull()?.let {
            PendingIntent.getBroadcast(
                context,
                it.intervalReminderRequestCode,
                buildAlarmIntent(context, it.intervalReminderRequestCode),
                PendingIntent.FLAG_NO_CREATE
            ) != null
        } ?: false
    }

    /**
     * Intervals are compared only by count and by the values of the first and last entries; types,
     * request codes and middle values are ignored, so values [1, 5, 10] and [1, 7, 10] count as
     * equal. Two configs with no intervals never match, so rescheduleIfChanged reschedules
     * whenever the list is empty.
     */
    fun isSameConfig(firebaseConfig: LocalNotification, lastNotification: LocalNotification): Boolean {
        return firebaseConfig.title == lastNotification.title
                && firebaseConfig.message == lastNotification.message
                && firebaseConfig.isEnabled == lastNotification.isEnabled
                && firebaseConfig.shouldShowImmediately == lastNotification.shouldShowImmediately
                && firebaseConfig.shouldShowImmediatelyExpiration == lastNotification.shouldShowImmediatelyExpiration
                && firebaseConfig.intervals.size == lastNotification.intervals.size
                && firebaseConfig.intervals.size > 0 && lastNotification.intervals.size > 0
                && firebaseConfig.intervals.first().intervalValue == lastNotification.intervals.first().intervalValue
                && firebaseConfig.intervals.last().intervalValue == lastNotification.intervals.last().intervalValue
    }

    /**
     * Matches the exact enum name, so any other string, such as lowercase "hour" or "WEEK", falls
     * back to HOUR_OF_DAY and is treated as hours.
     */
    fun getCalendarField(intervalType: String): Int {
        return when {
            intervalType == LocalNotificationIntervalType.MINUTE.name -> Calendar.MINUTE
            intervalType == LocalNotificationIntervalType.HOUR.name -> Calendar.HOUR_OF_DAY
            intervalType == LocalNotificationIntervalType.DAY.name -> Calendar.DAY_OF_MONTH
            intervalType == LocalNotificationIntervalType.MONTH.name -> Calendar.MONTH
            intervalType == LocalNotificationIntervalType.YEAR.name -> Calendar.YEAR
            else -> Calendar.HOUR_OF_DAY
        }
    }
}
