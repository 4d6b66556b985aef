/*
 * Checks that a chat push posts no notification while a screen is started and posts one after the
 * last started screen stops. The test resets the started-screen count in
 * MyApplication.activityTracker, starts ChatListActivity, and delivers the same push twice through
 * AmeFirebaseMessagingService. Only the screen's lifecycle changes between the two pushes, so the
 * lifecycle alone decides whether a notification is posted.
 */
package com.norvavik.amedigital;

import static com.norvavik.amedigital.AppStarter.settle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.norvavik.amedigital.fcm.AmeFirebaseMessagingService;
import com.norvavik.amedigital.ui.chat.list.ChatListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

/**
 * A chat push while the chat is on screen shows no notification; once the
 * app has gone to the background (the application marks appAlreadyWentToBackground), it does.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushInBackgroundTest {

    /**
     * Both pushes go to one service instance, so a difference in outcome can only come from the
     * started-screen state.
     */
    @Test
    public void aChatPushNotifiesOnceTheAppWentToTheBackground() throws Exception {
        // Registers a user in the backend's store and logs them in, so the chat screen opens for a
        // session.
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("52938110022", "lucia@background.example", "Lucia", "11955510231", "senha123");
        AppStarter.loggedIn(store, user);
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is created and set up by Robolectric, then called directly instead of
        // through a real message delivery.
        AmeFirebaseMessagingService service = Robolectric.setupService(AmeFirebaseMessagingService.class);
        // Earlier tests' screens stay started in the process-wide tracker; count from none, as in a
        // fresh process.
        ReflectionHelpers.setField(MyApplication.activityTracker, "startedActivities", 0);
        // The push has only a "type" of "chat", with no title or text. Both deliveries reuse it,
        // so the message itself never differs.
        RemoteMessage chatPush = new RemoteMessage.Builder("push@fcm.googleapis.com").addData("type", "chat").build();

        // setup() takes the screen through create, start and resume, which raises the tracker's
        // started count from the zeroed value to one.
        ActivityController<ChatListActivity> chat = Robolectric.buildActivity(ChatListActivity.class,
                new Intent(app, ChatListActivity.class)).setup();
        // Lets the screen's pending startup work finish before the first push arrives.
        settle(300);
        service.onMessageReceived(chatPush);
        // Id 1000 is where the later assertion finds the chat notification. Null here means
        // nothing was posted under that id while the screen was started.
        assertNull(shadowOf(notifications).getNotification(1000));

        // The user leaves the app: its last screen stops.
        chat.pause().stop();
        // pause().stop() has brought the started count back to zero, so this same push now counts
        // as arriving in the background.
        service.onMessageReceived(chatPush);
        // The id matches the first check, so the only difference between the two outcomes is the
        // screen having stopped.
        assertNotNull(shadowOf(notifications).getNotification(1000));
    }
}
