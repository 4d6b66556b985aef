/*
 * Watches zip code field text and starts a lookup when the text reaches 9 characters. The text is
 * stripped by MaskFormatter before it goes to the ViewModel. A zip-code-requested flag kept on the
 * activity is written on every call: true if this call started a search, false otherwise.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import com.norvavik.amedigital.ui.utils.MaskFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * invoke casts its argument to String, so it must only be wired to text callbacks; it returns Unit
 * to fit a Kotlin function type.
 */
final class ZipCodeInputHandler extends Lambda implements Function1 {
    final FormAddressActivity activity;

    @Override
    public Object invoke(Object obj) {
        handleZipCodeInput((String) obj);
        return Unit.INSTANCE;
    }

    public final void handleZipCodeInput(String str) {
        FormAddressActivity formAddressActivity = this.activity;
        boolean z = false;
        // A complete masked zip code is searched only once until the text changes again
        if (str.length() == 9 && !FormAddressActivity.isZipCodeRequested(this.activity)) {
            String stripNonDigits = MaskFormatter.INSTANCE.stripNonDigits(str);
            FormAddressActivity.getViewModel(this.activity).searchZipCode(stripNonDigits);
            z = true;
        }
        // A 9-character input while the flag is already true starts no search and resets the flag
        // to false. Any other length also leaves the flag false.
        FormAddressActivity.setZipCodeRequested(formAddressActivity, z);
    }

    ZipCodeInputHandler(FormAddressActivity formAddressActivity) {
        // 1 is the lambda's arity, matching Function1.
        super(1);
        this.activity = formAddressActivity;
    }
}
