package torromex.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.torromex.flowsensesdk.PushNotification.CordovaIntent;
import com.torromex.flowsensesdk.PushNotification.FCM.PushMessageHandler;
import com.torromex.flowsensesdk.PushNotification.IntermediateActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

// A plain Application: the SDK is started by the test itself, after the server is up.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Map<String, String> push(JSONObject data) {
        Map<String, String> message = new HashMap<>();
        message.put("is_torromex", "true");
        message.put("title", "Oferta perto de você");
        message.put("small_message", "Passe na loja hoje");
        message.put("data", data.toString());
        return message;
    }

    /** The analytics events saved for upload to the stream, decoded. */
    private String recorded(String stream) throws Exception {
        File file = new File(app.getCacheDir(), "kinesis_firehose_records/" + stream);
        if (!file.exists()) {
            return "";
        }
        StringBuilder events = new StringBuilder();
        for (String line : Files.readAllLines(file.toPath())) {
            events.append(new String(Base64.decode(line, Base64.NO_WRAP), StandardCharsets.UTF_8));
        }
        return events.toString();
    }

    @Test
    public void notificationPushIsShownAndItsArrivalReported() throws Exception {
        new PushMessageHandler(app, push(new JSONObject().put("type", 0).put("push_uuid", "push-1")));
        SdkTestSupport.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1
                && recorded("push_analytics").contains("push_arrived"));

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Oferta perto de você", shadowOf(shown).getContentTitle().toString());
        assertTrue(recorded("push_analytics").contains("push-1"));
    }

    @Test
    public void swipingTheNotificationAwayReportsTheDismissal() throws Exception {
        new PushMessageHandler(app, push(new JSONObject().put("type", 0).put("push_uuid", "push-5")));
        SdkTestSupport.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);

        shadowOf(notifications).getAllNotifications().get(0).deleteIntent.send();
        SdkTestSupport.waitFor(() -> recorded("push_analytics").contains("push_dismissed"));
        assertTrue(recorded("push_analytics").contains("push-5"));
    }

    @Test
    public void dismissButtonReportsTheDismissal() throws Exception {
        JSONArray buttons = new JSONArray().put(new JSONObject().put("id", "b1").put("text", "Agora não").put("is_dismiss_button", true));
        new PushMessageHandler(app, push(new JSONObject().put("type", 0).put("push_uuid", "push-2").put("actionButtons", buttons)));
        SdkTestSupport.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        Intent tap = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        Robolectric.buildActivity(IntermediateActivity.class, tap).create();
        SdkTestSupport.waitFor(() -> recorded("push_analytics").contains("push_dismissed")
                && recorded("inapp_analytics").contains("actionButton"));

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(recorded("inapp_analytics").contains("\"isDismissButton\":\"true\""));
    }

    @Test
    public void pushesDisabledByPushAreNotShown() throws Exception {
        new PushMessageHandler(app, push(new JSONObject().put("type", 6).put("push_uuid", "push-3")));
        new PushMessageHandler(app, push(new JSONObject().put("type", 0).put("push_uuid", "push-4")));
        SdkTestSupport.waitFor(() -> recorded("push_analytics").contains("push-4"));

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void tappingALinkPushOpensTheLinkAloneThroughTheCordovaHandler() throws Exception {
        new PushMessageHandler(app, push(new JSONObject().put("type", 0).put("push_uuid", "push-6").put("app_uri", "amedigital://scanpay")));
        SdkTestSupport.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);

        // The tap as the notification carries it, handled as it is when the Cordova plugin is in the app.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(CordovaIntent.class, tap.setClass(app, CordovaIntent.class)).create();

        assertEquals("amedigital://scanpay", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
