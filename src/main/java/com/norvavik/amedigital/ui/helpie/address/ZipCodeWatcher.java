package com.norvavik.amedigital.ui.helpie.address;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.MaskFormatter;
import com.google.android.material.textfield.TextInputLayout;

import i.f.a.b_2;
import i.f.b.j_2;
import i.f.b.k_2;
import i.r;

/**
 * Starts a CEP lookup from the typed text and disables the CEP input while the lookup runs.
 */
final class ZipCodeWatcher extends k_2 implements b_2 {

    ZipCodeWatcher(HelpieAddressFragment helpieAddressFragment) {
        super(1);
        this.fragment = helpieAddressFragment;
    }

    @Override
    public final Object a(Object p1) {
        String it = (String) p1;
        j_2.b(it, "it");
        // only search once the whole masked CEP has been typed
        if (it.length() == 9) {
            TextInputLayout inputCEP = (TextInputLayout) fragment.findCachedView(ResourceIds.inputCEP);
            j_2.a(inputCEP, "inputCEP");
            // The enabled check allows one search per entry; ZipCodeStatusObserver re-enables the
            // input on ERROR.
            if (inputCEP.isEnabled()) {
                TextInputLayout inputCEP2 = (TextInputLayout) fragment.findCachedView(ResourceIds.inputCEP);
                j_2.a(inputCEP2, "inputCEP");
                inputCEP2.setEnabled(false);
                HelpieAddressFragment.viewModelOf(fragment).searchZipCode(MaskFormatter.INSTANCE.stripNonDigits(it));
            }
        }
        return r.a;
    }

    private final HelpieAddressFragment fragment;
}
