/*
 * Checks that a boot broadcast schedules one alarm per interval in the remote-config reminder
 * JSON, and that firing the earliest alarm shows the configured title and text with a tap that
 * opens PorteiroActivity. The config is passed as a system property, which clearConfig removes
 * after the test.
 */
package com.norvavik.amedigital.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/** Boot arms the reminders remote config describes; a reminder that fires is shown and opens the app. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationReceiverTest {

    /**
     * System properties last for the whole JVM, so the config is cleared after the test to keep it
     * out of later tests.
     */
    @After
    public void clearConfig() {
        System.clearProperty("remote_config.local_notification_config");
    }

    @Test
    public void bootArmsTheRemoteRemindersAndAFiredOneIsShown() throws Exception {
        // The reminder is enabled and not shown immediately, and it has two intervals: 1 day and 3
        // days.
        System.setProperty("remote_config.local_notification_config", "{\"title\":\"Volte para a Orbi\","
                + "\"message\":\"Seu cashback espera por você\",\"isEnabled\":true,\"shouldShowImmediately\":false,"
                + "\"shouldShowImmediatelyExpiration\":{\"intervalType\":\"DAY\",\"intervalValue\":1},"
                + "\"intervals\":[{\"intervalType\":\"DAY\",\"intervalValue\":1},{\"intervalType\":\"DAY\",\"intervalValue\":3}]}");
        Application app = RuntimeEnvironment.getApplication();
        // The time is taken before the broadcast, so the expected trigger times are measured from
        // this moment.
        long now = System.currentTimeMillis();

        // setPackage limits the boot broadcast to this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        AppStarter.settle();

        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // One alarm is expected for each of the two configured intervals.
        assertEquals(2, alarms.size());
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24L * 60 * 60 * 1000;
        // The alarms are sorted by trigger time, so the test does not rely on the order the shadow
        // lists them.
        ShadowAlarmManager.ScheduledAlarm first = alarms.get(0).triggerAtTime < alarms.get(1).triggerAtTime ? alarms.get(0) : alarms.get(1);
        ShadowAlarmManager.ScheduledAlarm last = first == alarms.get(0) ? alarms.get(1) : alarms.get(0);
        // A 60,000 ms tolerance covers the time spent between capturing now and scheduling. The
        // first alarm is expected near now + 86,400,000 and the last near now + 259,200,000.
        assertTrue(Math.abs(first.triggerAtTime - (now + day)) < 60_000);
        assertTrue(Math.abs(last.triggerAtTime - (now + 3 * day)) < 60_000);

        // The first reminder's time comes.
        first.operation.send();
        // Settling lets the receiver started by the fired PendingIntent run and post its
        // notification.
        AppStarter.settle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification: firing one alarm shows only its own reminder.
        assertEquals(1, shown.size());
        assertEquals("Volte para a Orbi", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Seu cashback espera por você", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The PendingIntent may hold a stack of intents, and the last one is the screen the tap
        // shows.
        Intent[] opens = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        assertEquals(PorteiroActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }
}
