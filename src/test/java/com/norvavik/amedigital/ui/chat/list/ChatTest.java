/*
 * Runs the support chat against the in-process backend and checks the outcome on the backend's
 * side. A typed message and a gallery photo with a caption are sent, then read back from the chat
 * GET endpoint as the last two messages. The photo path crosses the chat, an attachment dialog and
 * CameraPreviewActivity. Each result is handed back by hand with receiveResult, using the request
 * intent kept from the earlier step. An agent reply marking the chat solved then lets the user
 * reopen it. The second test checks that granting storage on the preview screen leads on to the
 * picker.
 */
package com.norvavik.amedigital.ui.chat.list;

import static com.norvavik.amedigital.AppStarter.call;
import static com.norvavik.amedigital.AppStarter.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.preview.CameraPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.Store;

/** The support chat sends a text and a photo, and a solved conversation is reopened. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void textAndPhotoReachTheAgentAndASolvedChatReopens() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("83679473559", "carla@example.com", "Carla", "11923450003", "senha123");
        AppStarter.loggedIn(store, user);
        // Both storage permissions are granted up front, so the preview's first started-for-result
        // intent is the picker itself; the second test covers the case where the permission is
        // asked first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The help center opens the chat with a plain intent.
        ChatListActivity chat = Robolectric.buildActivity(ChatListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatListActivity.class)).setup().get();
        settle(600);
        ((EditText) chat.findViewById(ResourceIds.etMessage)).setText("Meu Pix não chegou");
        chat.findViewById(ResourceIds.ivSend).performClick();
        settle(600);

        // A photo from the gallery, with a caption, through the preview screen.
        chat.findViewById(ResourceIds.ivAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.llGallery).performClick();
        // The gallery entry starts the preview screen for a result. The request is kept so its
        // intent can later route the preview's result back to the chat.
        ShadowActivity.IntentForResult previewRequest = shadowOf(chat).getNextStartedActivityForResult();
        CameraPreviewActivity preview = Robolectric.buildActivity(CameraPreviewActivity.class, previewRequest.intent).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(preview).getNextStartedActivityForResult();
        // Answers the preview's picker as a gallery would, with a file URI pointing to the PNG
        // from photo().
        shadowOf(preview).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        ((EditText) preview.findViewById(ResourceIds.etMessage)).setText("Comprovante");
        preview.findViewById(ResourceIds.ivSend).performClick();
        // Sending from the preview must finish it. Its result code and data are then forwarded to
        // the chat, and the chat's handling of them is what the backend check below depends on.
        assertTrue(preview.isFinishing());
        shadowOf(chat).receiveResult(previewRequest.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        settle(800);

        JsonArray messages = conversation(backend, user).getAsJsonArray("messages");
        // Relies on order: the text was sent first and the photo last, so they are the final two
        // entries in the conversation.
        JsonObject text = messages.get(messages.size() - 2).getAsJsonObject();
        JsonObject photo = messages.get(messages.size() - 1).getAsJsonObject();
        assertEquals("Meu Pix não chegou", text.get("text").getAsString());
        assertEquals("Comprovante", photo.get("text").getAsString());
        // The caption travels as the photo message's own text, and hasFile shows the image belongs
        // to that same message.
        assertTrue(photo.get("hasFile").getAsBoolean());

        // The agent answers and marks the conversation solved; the push tells the open screen.
        AppStarter.callWithToken(backend, null, "POST", "buda/v1/agent/chat/" + user.id, "{\"message\":\"Pix estornado.\",\"status\":\"solved\"}");
        // Sends the local broadcast action the open screen reacts to as a push would, so it
        // fetches the agent's reply and the solved status.
        LocalBroadcastManager.getInstance(chat).sendBroadcast(new Intent("com.norvavik.amedigital.NEW_CHAT_MESSAGE"));
        settle(600);
        RecyclerView list = chat.findViewById(ResourceIds.rvChat);
        // The list is given a 1080 by 1920 size and laid out, because RecyclerView creates view
        // holders only for laid-out children. Without this, findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The reopen button is looked for on the last item, the one added by the agent's solving
        // reply.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView
                .findViewById(ResourceIds.btReopenChat).performClick();
        settle(600);

        // Reopening is confirmed on the backend, where the conversation status is back to open.
        assertEquals("open", conversation(backend, user).get("status").getAsString());
    }

    @Test
    public void grantingTheGalleryPermissionOpensThePicker() throws Exception {
        Store store = AppStarter.backend().store;
        AppStarter.loggedIn(store, store.registerUser("83679473559", "carla@example.com", "Carla", "11923450003", "senha123"));
        ChatListActivity chat = Robolectric.buildActivity(ChatListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatListActivity.class)).setup().get();
        settle(600);
        chat.findViewById(ResourceIds.ivAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.llGallery).performClick();
        CameraPreviewActivity preview = Robolectric.buildActivity(CameraPreviewActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();

        // The first visit asks for the storage permission (the system's screen); the user grants it.
        ShadowActivity.PermissionsRequest asked = shadowOf(preview).getLastRequestedPermission();
        // Drops the intent of the permission screen, so the next intent read is whatever the
        // preview starts after the grant.
        shadowOf(preview).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED; one entry is passed for each of the two
        // permissions the preview is expected to ask for. The callback is called by hand so the
        // preview reacts to the grant.
        preview.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});

        ShadowActivity.IntentForResult picker = shadowOf(preview).getNextStartedActivityForResult();
        assertNotNull(picker);
        // The picker is opened through a chooser, so the action seen is ACTION_CHOOSER rather than
        // the gallery's own action.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
    }

    /** A small PNG made for the run, where a gallery keeps its pictures. */
    private static File photo() throws Exception {
        // The parent dir is created first in case the app's external files dir does not exist yet
        // in this run.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "comprovante.png");
        file.getParentFile().mkdirs();
        // A 64 by 48 image filled with one color. PNG is lossless, so the quality of 100 has no
        // effect on the output.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static JsonObject conversation(BackendServer backend, Store.User user) throws Exception {
        // Fetches the user's conversation as that user, parsed into an object whose status and
        // messages the test reads.
        return JsonParser.parseString(call(backend, user, "GET", "buda/v1/chat", null)).getAsJsonObject();
    }
}
