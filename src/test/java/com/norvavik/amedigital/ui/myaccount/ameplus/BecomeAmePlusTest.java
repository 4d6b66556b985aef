/*
 * Drives the upgrade to the plus plan for a person and for a company. The person goes through the
 * whole chain of identity check screens and then confirms; the company confirms without any check.
 * Robolectric only records each start-for-result, so next() waits for the recorded intent and the
 * test builds the next screen from it. takePhoto plays the camera, and passBack hands each
 * finished screen's result back to its opener, innermost first. Success is checked both on the
 * store's user object and on the screen that gets started.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus;

import static com.norvavik.amedigital.AppStarter.callWithToken;
import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Switch;

import com.google.gson.Gson;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.bioaccess.activity.BioAccessActivity;
import com.norvavik.amedigital.ui.bioaccess.bioaccessdocumenttypes.BioAccessDocumentTypesActivity;
import com.norvavik.amedigital.ui.bioaccess.bioaccessphoto.BioAccessPhotoActivity;
import com.norvavik.amedigital.ui.bioaccess.bioaccesspreview.BioAccessPhotoPreviewActivity;
import com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess.BioAccessSuccessActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import backend.BackendServer;
import backend.Store;

/**
 * A basic user upgrades to the plus plan: the benefits screen starts the identity check
 * (photo hints, a selfie, the document type, a CNH photo), and the confirmation approves it; the
 * backend then holds the user on the plus plan and the success screen opens. The camera is a
 * device: it answers with a picture made for the run.
 */
@RunWith(RobolectricTestRunner.class)
public class BecomeAmePlusTest {

    @Test
    public void theIdentityCheckAndConfirmationMoveTheUserToThePlusPlan() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("67122965015", "plus74@example.com", "Marta", "11931500080", "senha123");
        // The user starts with only the BSC plan, so the final check can tell whether it was
        // replaced.
        user.planTypes = Collections.singletonList("BSC");
        String token = store.issueAccessToken("user", user.id);
        Hawk.put("KEY_AME_USER_TOKEN", new Token(token, store.issueRefreshToken("user", user.id)));
        // Camera permission is granted in advance, so the photo screens go straight to the capture
        // intent without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The user is fetched from the backend and parsed into the app's User model, so the
        // benefits screen gets the same object it would get in the app.
        User shown = new Gson().fromJson(callWithToken(backend, token, "GET", "api/customer/user", null), User.class);

        // The benefits screen: no check yet for this document, so the identity check starts.
        BecomeAmePlusActivity plan = Robolectric.buildActivity(BecomeAmePlusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BecomeAmePlusActivity.class).putExtra("KEY_EXTRA_USER", shown)).setup().get();
        plan.findViewById(ResourceIds.btnNextBenefits).performClick();
        ShadowActivity.IntentForResult toCheck = next(plan);
        BioAccessActivity check = Robolectric.buildActivity(BioAccessActivity.class, toCheck.intent).setup().get();

        // The intro, then the three photo hints.
        check.findViewById(ResourceIds.tvBioAccessIntroBtn).performClick();
        AppStarter.settle();
        // There are three hint pages, and each Next is settled before the next click so the page
        // change is done first.
        for (int page = 0; page < 3; page++) {
            check.findViewById(ResourceIds.btnAccessBioPhotoHintsNext).performClick();
            AppStarter.settle();
        }
        ShadowActivity.IntentForResult toSelfie = next(check);
        BioAccessPhotoActivity selfie = Robolectric.buildActivity(BioAccessPhotoActivity.class, toSelfie.intent).setup().get();
        ShadowActivity.IntentForResult toSelfiePreview = takePhoto(selfie);
        BioAccessPhotoPreviewActivity selfiePreview = Robolectric.buildActivity(BioAccessPhotoPreviewActivity.class, toSelfiePreview.intent).setup().get();
        selfiePreview.findViewById(ResourceIds.tvBioAccessPhotoPreviewBtnGo).performClick();

        // The selfie opened the check; the user picks the CNH and photographs it.
        ShadowActivity.IntentForResult toTypes = next(selfiePreview);
        BioAccessDocumentTypesActivity types = Robolectric.buildActivity(BioAccessDocumentTypesActivity.class, toTypes.intent).setup().get();
        types.findViewById(ResourceIds.ibBioAccessDocumentTypeBtnCNH).performClick();
        ShadowActivity.IntentForResult toCnh = next(types);
        BioAccessPhotoActivity cnh = Robolectric.buildActivity(BioAccessPhotoActivity.class, toCnh.intent).setup().get();
        ShadowActivity.IntentForResult toCnhPreview = takePhoto(cnh);
        BioAccessPhotoPreviewActivity cnhPreview = Robolectric.buildActivity(BioAccessPhotoPreviewActivity.class, toCnhPreview.intent).setup().get();
        cnhPreview.findViewById(ResourceIds.tvBioAccessPhotoPreviewBtnGo).performClick();
        waitFor(cnhPreview::isFinishing);

        // Each screen hands the check's result back to the one that opened it.
        Intent result = shadowOf(cnhPreview).getResultIntent();
        // Results travel back from the innermost screen to the outermost. Each opener can only
        // finish after it gets its child's result, so this order lets every passBack's wait
        // succeed.
        passBack(cnh, toCnhPreview, cnhPreview);
        passBack(types, toCnh, cnh);
        passBack(selfiePreview, toTypes, types);
        passBack(selfie, toSelfiePreview, selfiePreview);
        passBack(check, toSelfie, selfie);
        passBack(plan, toCheck, check);
        // The process id the last preview returned must reach the check screen's own result
        // unchanged, passing through every screen between them.
        assertEquals(result.getStringExtra("KEY_EXTRA_BIO_ACCESS_PROCESS_ID"), shadowOf(check).getResultIntent().getStringExtra("KEY_EXTRA_BIO_ACCESS_PROCESS_ID"));

        // The confirmation: accept the terms and confirm.
        AppStarter.settle();
        ((Switch) plan.findViewById(ResourceIds.swAcceptAmePlus)).setChecked(true);
        plan.findViewById(ResourceIds.btnConfirmAmePlus).performClick();
        // The started screens are recorded app-wide, earlier ones first.
        Intent[] success = new Intent[1];
        // The lambda can only capture effectively final locals, so the intent goes into a one-slot
        // array. Each poll removes one recorded intent and skips the earlier screens until the
        // success screen comes up.
        waitFor(() -> (success[0] = shadowOf(plan).getNextStartedActivity()) != null
                && success[0].getComponent() != null
                && success[0].getComponent().getClassName().equals(BioAccessSuccessActivity.class.getName()));

        assertEquals(BioAccessSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        // For a person the plan list becomes just PLS, so BSC was replaced.
        assertEquals(Collections.singletonList("PLS"), user.planTypes);
    }

    /** A company account skips the identity check: its CNPJ is checked and the plan changed. */
    @Test
    public void aCompanyIsValidatedByItsCnpjAndMovedToThePlusPlan() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        // A CNPJ-formatted document marks this registration as a company.
        Store.User company = store.registerUser("97.742.449/0001-67", "empresa74@example.com", "Mercado Norte", "11931500081", "senha123");
        company.planTypes = Collections.singletonList("BSC");
        String token = store.issueAccessToken("user", company.id);
        Hawk.put("KEY_AME_USER_TOKEN", new Token(token, store.issueRefreshToken("user", company.id)));
        User shown = new Gson().fromJson(callWithToken(backend, token, "GET", "api/customer/user", null), User.class);

        BecomeAmePlusActivity plan = Robolectric.buildActivity(BecomeAmePlusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BecomeAmePlusActivity.class).putExtra("KEY_EXTRA_USER", shown)).setup().get();
        plan.findViewById(ResourceIds.btnNextBenefits).performClick();
        AppStarter.settle();
        ((Switch) plan.findViewById(ResourceIds.swAcceptAmePlus)).setChecked(true);
        plan.findViewById(ResourceIds.btnConfirmAmePlus).performClick();
        // The wait ends once PLS is in the list; the exact list is asserted next.
        waitFor(() -> company.planTypes.contains("PLS"));

        // Unlike the person's path, here PLS is added after BSC instead of replacing it.
        assertEquals(java.util.Arrays.asList("BSC", "PLS"), company.planTypes);
        // Nothing was started for a result, which shows the company skipped the identity check.
        assertEquals(null, shadowOf(plan).peekNextStartedActivityForResult());
    }

    /** The camera writes a picture where the screen asked, and answers OK; the preview opens. */
    private static ShadowActivity.IntentForResult takePhoto(BioAccessPhotoActivity screen) throws Exception {
        screen.findViewById(ResourceIds.ivBioAccessPhotoBtn).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The screen chose the output URI. The picture is written to the screen's external
        // pictures directory under that URI's last segment, so the screen can find it.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // A 320 by 240 bitmap in one solid colour, saved as a JPEG at quality 90, is enough for
        // the preview to load.
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 160, 120));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The screen gets RESULT_OK with no data, because the picture is already in the file.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        return next(screen);
    }

    private static void passBack(Activity opener, ShadowActivity.IntentForResult request, Activity finished) throws InterruptedException {
        // The opener is only given the result once the finished screen has set it and is
        // finishing, so the result code and intent are final.
        waitFor(finished::isFinishing);
        shadowOf(opener).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static ShadowActivity.IntentForResult next(Activity screen) throws InterruptedException {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The one-slot array lets the lambda store the intent it polled. The call removes that
        // intent from the record, so the same start is never returned twice.
        waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        return started[0];
    }
}
