/*
 * Checks the download of a pending bank slip's PDF. The slip is created through the bankslip API
 * for 4321, and its detail must show the processing title and the send button. Sending and
 * confirming the dialog asks for WRITE_EXTERNAL_STORAGE. The test grants it and delivers the
 * result by hand, after which the activity saves the PDF and starts an ACTION_VIEW through a
 * FileProvider URI. Finally the saved file is checked for a PDF header, the amount and the slip's
 * line.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import static com.norvavik.amedigital.AppStarter.call;
import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import backend.BackendServer;
import backend.Store;

/** The detail of a pending slip, once storage is granted, saves the slip's PDF and opens it. */
@RunWith(RobolectricTestRunner.class)
public class SlipDownloadTest {

    @Test
    public void thePendingSlipsPdfIsSavedAndOpened() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("271.845.390-79", "tania.boleto@main.example", "Tania", "11977070011", "senha123");
        AppStarter.loggedIn(store, user);
        // The slip the cash-in screen asks for (CashInApi.payBankSlip), pending until paid.
        JsonObject slip = JsonParser.parseString(call(backend, user, "POST", "api/services/bankslip", "{\"value\":4321}")).getAsJsonObject();
        String line = slip.getAsJsonObject("attributes").get("line").getAsString();

        // The statement row opens the detail with the entry's id.
        TransactionDetailActivity detail = TransactionDetailTest.open(Collections.<String, Object>singletonMap("id", slip.get("id").getAsString()));
        assertEquals("Recarga em processamento:", TransactionDetailTest.text(detail, ResourceIds.tvDetailsTitle));
        View send = detail.findViewById(ResourceIds.btSendBillet);
        assertEquals(View.VISIBLE, send.getVisibility());

        // Storage is not granted yet: the dialog asks for it, and the grant starts the download.
        send.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btDialog).performClick();
        // Confirming the dialog with storage not yet granted makes the activity request this
        // permission first.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity. Popping it here leaves
        // the next recorded start free for the PDF viewer.
        shadowOf(detail).getNextStartedActivity(); // the platform's permission request
        // Granting in the shadow application does not notify the activity.
        // onRequestPermissionsResult is therefore called directly, with the request's own code, so
        // the activity's handler starts the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The download runs off the main flow; the test waits until a new activity start is
        // recorded.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent view = shadowOf(detail).getNextStartedActivity();
        // The saved file comes from the view model's download LiveData, so its name can be matched
        // against the URI path.
        File saved = TransactionDetailActivity.getViewModel(detail).getDownloadLiveData().getValue().getData().getFile();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri pdf = view.getData();
        assertEquals(detail.getPackageName() + ".fileprovider", pdf.getAuthority());
        assertTrue(pdf.getPath(), pdf.getPath().endsWith("/boletos/" + saved.getName()));
        // ISO_8859_1 maps every byte to one char, so binary PDF content decodes without errors and
        // plain-text searches still work.
        String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        // The whole text is passed as the failure message so a mismatch shows what was written.
        assertTrue(text, text.contains("Valor: 4321 centavos") && text.contains(line));
    }
}
