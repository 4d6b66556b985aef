/*
 * Checks AmeFirebaseMessagingService through direct calls. A new push token must reach the SDK's
 * device record in the backend. Title/alert, chat and order pushes must become notifications whose
 * taps open the right screens, and a chat push must also light the badge on an open
 * ContactActivity. The backend and SDK stores are prepared once for the whole class, because the
 * app's start registers the device with the SDK.
 */
package com.norvavik.amedigital.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.chat.list.ChatListActivity;
import com.norvavik.amedigital.ui.contact.ContactActivity;
import com.norvavik.amedigital.ui.contact.ContactViewModel;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.Store;
import d.d.a.settings.PreferenceStore;

/**
 * The app's push service (with the chat badge the push's broadcast reaches) turns
 * an alert into a notification, a chat message into one that opens the chat (and the badge of the
 * open help screen), and an order into one that opens its transaction detail; a new token goes to
 * the SDK's server.
 */
@RunWith(RobolectricTestRunner.class)
public class AmeFirebaseMessagingServiceTest {

    /** The SDK registers the device as the app starts: its server is up before that. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend starts before any test in the class launches the app.
        AppStarter.backend();
        // AppStarter.freshSdkStores() runs once, before the app's start registers the device.
        AppStarter.freshSdkStores();
    }

    @Test
    public void aNewTokenReachesTheSdk() throws Exception {
        Store store = AppStarter.backend().store;
        // A token is refreshed after the app's start has registered the device with the SDK.
        AppStarter.waitFor(() -> PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getPersonaUuid() != null);
        // Creating the service only after the persona id exists means the token refresh cannot run
        // before registration.
        AmeFirebaseMessagingService service = Robolectric.setupService(AmeFirebaseMessagingService.class);

        // onNewToken receives the token string that the backend's device record must later hold.
        service.onNewToken("fJx2kQ7rTn8:APA91bNovoTokenDoAparelho");
        // Every step tolerates missing data, so polling before the device or token exists gives
        // false instead of throwing. The device is found by the install id the app saved, and
        // push_token must be a primitive equal to the token that was sent.
        BooleanSupplier sent = () -> {
            String installUuid = PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getDeviceUniqueId();
            JsonObject device = installUuid == null ? null : store.sdk.byInstallUuid.get(installUuid);
            return device != null && device.has("push_token") && device.get("push_token").isJsonPrimitive()
                    && "fJx2kQ7rTn8:APA91bNovoTokenDoAparelho".equals(device.get("push_token").getAsString());
        };
        AppStarter.waitFor(sent);
        // Re-checks the same condition after waitFor, and the message names what failed.
        assertTrue("the SDK's push token", sent.getAsBoolean());
    }

    /**
     * The three pushes are delivered in order, and the test reads the latest notification under id
     * 1000 each time.
     */
    @Test
    public void pushesBecomeNotificationsThatOpenTheirScreens() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("98830797456", "pedro@example.com", "Pedro", "11923450004", "senha123");
        AppStarter.loggedIn(store, user);
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AmeFirebaseMessagingService service = Robolectric.setupService(AmeFirebaseMessagingService.class);

        service.onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com")
                .addData("title", "Cashback").addData("alert", "Seu cashback de R$ 5,00 chegou").build());
        // The alert push is built from its "title" and "alert" data and posted under id 1000.
        Notification alert = shadowOf(notifications).getNotification(1000);
        assertEquals("Cashback", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Seu cashback de R$ 5,00 chegou", alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A chat answer while the help screen is open: its badge lights up, and the notification opens the chat.
        ContactActivity help = Robolectric.buildActivity(ContactActivity.class, new Intent(app, ContactActivity.class)).setup().get();
        // The screen's own badge check has answered (its value set past the first): a "no messages"
        // landing after the push would hide the badge the push lit.
        LiveData<Boolean> badge = new ViewModelProvider(help).get(ContactViewModel.class).getHasMessages();
        // LiveData.getVersion is not public, so it is called by reflection. A version above zero
        // means a value has been set at least once.
        AppStarter.waitFor(() -> (int) ReflectionHelpers.callInstanceMethod(badge, "getVersion") > 0);
        service.onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com").addData("type", "chat").build());
        // Settling lets the broadcast the push sends reach the open screen's badge before
        // visibility is read.
        AppStarter.settle();
        assertEquals(View.VISIBLE, help.findViewById(ResourceIds.icHasMessage).getVisibility());
        // Reading id 1000 again returns the chat notification, which has replaced the alert. The
        // last saved intent is the one that opens ChatListActivity.
        Intent[] chat = shadowOf(shadowOf(notifications).getNotification(1000).contentIntent).getSavedIntents();
        assertEquals(ChatListActivity.class.getName(), chat[chat.length - 1].getComponent().getClassName());

        // The order push carries its order id and a clickAction naming the screen to open.
        service.onMessageReceived(new RemoteMessage.Builder("push@fcm.googleapis.com").addData("type", "order")
                .addData("orderId", "ord-771").addData("clickAction", "com.norvavik.amedigital.TRANSACTION_DETAIL")
                .addData("title", "Pagamento aprovado").build());
        Notification order = shadowOf(notifications).getNotification(1000);
        assertEquals("Pagamento aprovado", order.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent[] detail = shadowOf(order.contentIntent).getSavedIntents();
        Intent opens = detail[detail.length - 1];
        // The push's orderId reaches the screen under the KEY_TRANSACTION_ID extra.
        assertEquals("ord-771", opens.getStringExtra("KEY_TRANSACTION_ID"));
        // resolveActivity is used so the check holds whether the intent names its component or
        // only an action that the manifest maps to TransactionDetailActivity.
        assertEquals(TransactionDetailActivity.class.getName(), app.getPackageManager().resolveActivity(opens, 0).activityInfo.name);

    }
}
