/*
 * Walks through the selfie verification of a saved card. The user's vault is set to ACESSO_BIO and
 * a card is tokenized, then the intent from the wallet's authenticate action opens the intro. Each
 * screen is built from the intent its predecessor started for a result: intro, photo screen,
 * device camera, preview and success. The test plays the camera itself: it writes a JPEG at the
 * path the photo screen asked for and returns RESULT_OK. Finally, the backend's card list must
 * show verifiedByAme as true.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccessvbaintro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.bioaccess.bioaccessphoto.BioAccessPhotoActivity;
import com.norvavik.amedigital.ui.bioaccess.bioaccesspreview.BioAccessPhotoPreviewActivity;
import com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess.BioAccessSuccessVbaActivity;
import com.norvavik.amedigital.ui.verifiedbyame.VerifiedByAmeTest;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.Store;

/** A card is verified by a selfie; the camera is the device's, its photo one made for the run. */
@RunWith(RobolectricTestRunner.class)
public class VbaSelfieTest {

    @Test
    public void theSelfieTakenVerifiesTheCard() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("934.340.009-84", "selfie@example.com", "Iara", "11934340009", "senha123");
        // Her cards are verified by a selfie.
        store.vaults.of(user.id).vbaMethod = "ACESSO_BIO";
        String cardId = JsonParser.parseString(AppStarter.call(backend, user, "POST", "api/vault/user/card/token",
                "{\"pan\":\"4111111111111111\",\"holder\":\"IARA\",\"expDate\":\"11/30\"}")).getAsJsonObject().get("id").getAsString();
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        // Granted up front so the photo screen can start the camera intent without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // The wallet's "Autenticar cartão" opens the intro for its card; its button opens the camera screen.
        Intent intent = VerifiedByAmeTest.authenticateFromWallet(backend, user);
        // The intro is for the card just saved, her only one.
        assertEquals(cardId, intent.getStringExtra("CARD_ID_PARAM"));
        BioAccessVbaIntroActivity intro = Robolectric.buildActivity(BioAccessVbaIntroActivity.class, intent).setup().get();
        intro.findViewById(ResourceIds.bioAccessVbaStartAuth).performClick();
        // The intro starts the photo screen for a result; only its intent is needed here.
        Intent photoIntent = shadowOf(intro).getNextStartedActivityForResult().intent;
        BioAccessPhotoActivity photo = Robolectric.buildActivity(BioAccessPhotoActivity.class, photoIntent).setup().get();
        photo.findViewById(ResourceIds.ivBioAccessPhotoBtn).performClick();

        // The camera writes its picture where it was asked to: a face-like drawing made here.
        ShadowActivity.IntentForResult camera = shadowOf(photo).getNextStartedActivityForResult();
        // The photo screen must hand off to a camera app through ACTION_IMAGE_CAPTURE.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the last segment of the output Uri is used. The file is written under the app's
        // external pictures directory with that name, where the photo screen reads it back.
        File picture = new File(photo.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // A 480 by 640 portrait picture: a light background and a skin-coloured oval from
        // (120,140) to (360,460). The oval is centred across the width, since 120 + 360 = 480.
        Bitmap selfie = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(selfie);
        canvas.drawColor(Color.rgb(200, 220, 240));
        Paint skin = new Paint();
        skin.setColor(Color.rgb(224, 172, 105));
        canvas.drawOval(120, 140, 360, 460, skin);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // JPEG at quality 90. Try-with-resources closes the stream before the result is
            // delivered, so the file is complete when it is read.
            selfie.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data: the picture is found through the output Uri, not in the result
        // intent.
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // The preview sends the selfie; the card is verified and the success screen opens.
        ShadowActivity.IntentForResult previewIntent = shadowOf(photo).getNextStartedActivityForResult();
        BioAccessPhotoPreviewActivity preview = Robolectric.buildActivity(BioAccessPhotoPreviewActivity.class, previewIntent.intent).setup().get();
        preview.findViewById(ResourceIds.tvBioAccessPhotoPreviewBtnGo).performClick();
        // Gives the selfie upload and the verification request time to answer.
        AppStarter.settle(1000);

        assertEquals(BioAccessSuccessVbaActivity.class.getName(),
                shadowOf(preview).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // get(0) because she has only the one card.
        assertTrue(JsonParser.parseString(AppStarter.call(backend, user, "GET", "api/vault/user/card/token", null))
                .getAsJsonArray().get(0).getAsJsonObject().get("verifiedByAme").getAsBoolean());
    }
}
