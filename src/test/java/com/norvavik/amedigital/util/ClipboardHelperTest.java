/*
 * Checks two small utilities under Robolectric: ClipboardHelper placing text as the system
 * clipboard's primary clip, read back through ClipboardManager, and PhoneNumberFormatter's output
 * for a formatted Brazilian number.
 */
package com.norvavik.amedigital.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardHelperTest {

    @Test
    public void copiedValueBecomesThePrimaryClip() {
        Application context = RuntimeEnvironment.getApplication();
        ClipboardHelper.Companion.copyToClipboard(context, "34191.79001 01043.510047");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("34191.79001 01043.510047", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void phoneNumberKeepsElevenDigits() {
        // "+55 (11) 1234-5678" holds twelve digits, 551112345678. The expected result drops every
        // non-digit and keeps only the first eleven digits, so the trailing 8 is lost.
        assertEquals("55111234567", PhoneNumberFormatter.INSTANCE.formatPhoneNumber("+55 (11) 1234-5678"));
    }
}
