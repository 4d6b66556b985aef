/*
 * Stateless barcode helpers reached through the single instance created in the static initializer.
 * One spaces a barcode string for display; the other lists the ZXing formats to scan for.
 */
package com.norvavik.amedigital.util;

import com.google.zxing.BarcodeFormat;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class BarcodeUtils {
    public static final com.norvavik.amedigital.util.BarcodeUtils instance;

    // Inserts a space after every group of four characters, except at the end.
    public final String formatBarcode(String barcode) {
        Intrinsics.checkParameterIsNotNull(barcode, "barcode");
        // Example: "123456789" becomes "1234 5678 9", and "12345678" becomes "1234 5678" with no
        // trailing space.
        return new Regex("....(?!$)").replace(barcode, "$0 ");
    }

    public final List<BarcodeFormat> getItfFormats() {
        // A one-element list holding only ITF (interleaved 2 of 5).
        List formats = CollectionsKt.listOf(BarcodeFormat.ITF);
        List result = (List)formats;
        return result;
    }

    private BarcodeUtils() {
    }

    static {
        com.norvavik.amedigital.util.BarcodeUtils utils = new com.norvavik.amedigital.util.BarcodeUtils();
        instance = utils;
    }
}
