/*
 * Text listener for the CEP field that starts a zip-code search once the masked input is complete.
 * Disabling the field before searching stops further edits from firing a second lookup, and
 * ZipCodeStatusObserver enables it again on error.
 */
package com.norvavik.amedigital.ui.helpie.address;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.MaskFormatter;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ZipCodeWatcher extends Lambda implements Function1 {

    ZipCodeWatcher(HelpieAddressFragment helpieAddressFragment) {
        super(1);
        this.fragment = helpieAddressFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        String it = (String) p1;
        Intrinsics.checkParameterIsNotNull(it, "it");
        // only search once the whole masked CEP has been typed
        if (it.length() == 9) {
            TextInputLayout inputCEP = (TextInputLayout) fragment.findCachedView(ResourceIds.inputCEP);
            Intrinsics.checkExpressionValueIsNotNull(inputCEP, "inputCEP");
            // A disabled field is skipped, which is how a search already in flight blocks another
            // one.
            if (inputCEP.isEnabled()) {
                TextInputLayout inputCEP2 = (TextInputLayout) fragment.findCachedView(ResourceIds.inputCEP);
                Intrinsics.checkExpressionValueIsNotNull(inputCEP2, "inputCEP");
                inputCEP2.setEnabled(false);
                // stripNonDigits removes the mask characters so only digits reach the view model.
                fragment.getViewModel().searchZipCode(MaskFormatter.INSTANCE.stripNonDigits(it));
            }
        }
        return Unit.INSTANCE;
    }

    private final HelpieAddressFragment fragment;
}
