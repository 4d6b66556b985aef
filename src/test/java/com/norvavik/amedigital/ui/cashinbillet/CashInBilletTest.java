/*
 * Drives the deposit-by-slip flow end to end against the in-process backend. An amount is typed
 * and submitted on CashInBilletActivity, and the intent it starts is fed to
 * CashInBilletCheckoutActivity. That screen's line, bar code image, copy button and share button
 * are then checked in turn. The line text read once from the checkout screen ties every later
 * check together: the decoded bar code, the clipboard and the PDF contents are all compared
 * against it. The share step needs the storage permission to be granted first.
 */
package com.norvavik.amedigital.ui.cashinbillet;

import static com.norvavik.amedigital.AppStarter.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.cashinbilletcheckout.CashInBilletCheckoutActivity;
import com.norvavik.amedigital.ui.pay.PaySession;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import br.com.concretesolutions.canarinho.LinhaDigitavel;
import backend.Store;

/** A logged-in user asks for a bank slip, sees its bar code, copies its line and saves its PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashInBilletTest {

    @Test
    public void theSlipIsCreatedItsLineCopiedAndItsPdfSaved() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("934.340.002-08", "deposita.boleto@example.com", "Bruna", "11934340002", "senha123");
        // Logs the user in by storing, under KEY_AME_USER_TOKEN, an access and refresh token pair
        // that the store issued for this user's id, so the screens opened below act for this
        // account.
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        Application app = RuntimeEnvironment.getApplication();

        // The cash-in menu opens the slip screen with a plain intent.
        CashInBilletActivity screen = Robolectric.buildActivity(CashInBilletActivity.class,
                new Intent(app, CashInBilletActivity.class)).setup().get();
        ((EditText) screen.findViewById(ResourceIds.etValue)).setText("5000");
        screen.findViewById(ResourceIds.btGenerate).performClick();
        settle(1000);
        // The test does not build the checkout screen's intent itself; it takes the intent the
        // slip screen started, so the checkout gets exactly the extras the app passed on.
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals(CashInBilletCheckoutActivity.class.getName(), checkout.getComponent().getClassName());

        CashInBilletCheckoutActivity slip = Robolectric.buildActivity(CashInBilletCheckoutActivity.class, checkout).setup().get();
        String line = ((TextView) slip.findViewById(ResourceIds.tvLineNumberBarCode)).getText().toString();
        // A slip's typed line is 47 digits. The regex must match the whole string, so any mask,
        // space or dot fails it, and the line itself becomes the failure message.
        assertTrue(line, line.matches("\\d{47}"));
        // The bar code image shown is the slip's own: a reader gets the bar code of its line.
        ImageView barCode = slip.findViewById(ResourceIds.ivBarCode);
        // (The image loader hands its images on in batches after a delay: the clock has to move.)
        PaySession.await(() -> barCode.getDrawable() instanceof BitmapDrawable);
        Bitmap image = ((BitmapDrawable) barCode.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        // Reads every pixel as a packed ARGB int, row by row with a stride equal to the width,
        // which is the layout RGBLuminanceSource expects.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // LinhaDigitavel.paraBarra turns the 47-digit line into its bar code number, and the
        // reader decodes with no format hint. The check holds only if the drawn bars carry that
        // very number.
        assertEquals(LinhaDigitavel.paraBarra(line), new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText());
        slip.findViewById(ResourceIds.btCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the exact line, not a formatted one, as the clip's first item.
        assertEquals(line, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With the phone's storage allowed, the PDF is saved and handed to the share sheet, which
        // reads it back.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        slip.findViewById(ResourceIds.btShare).performClick();
        settle(1000);
        // The share button starts a chooser. The actual share intent sits inside it under
        // EXTRA_INTENT and carries the PDF URI as EXTRA_STREAM.
        Intent chooser = shadowOf(slip).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is taken from the view model's download result, so the URI and the file on disk
        // are tied together by the file name.
        File saved = slip.getCashInBilletCheckoutViewModel().getDownloadResult().getValue().getData().getFile();
        assertEquals(app.getPackageName() + ".fileprovider", pdf.getAuthority());
        assertTrue(pdf.getPath(), pdf.getPath().endsWith("/boletos/" + saved.getName()));
        // ISO-8859-1 maps every byte to one char, so binary PDF streams decode without error and
        // the ASCII header and digits can be searched as text.
        String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        // The line must appear as plain digits in the file, which holds only when that part of the
        // PDF is stored uncompressed.
        assertTrue(text.contains(line));
    }
}
