package com.norvavik.amedigital.ui.helpie.address;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.norvavik.amedigital.model.Address;
import com.google.android.material.textfield.TextInputLayout;

import i.f.b.j_2;

/**
 * Saves the form into an address, hands it to the opening screen, then closes this screen.
 */
final class SaveAddressClickListener implements View.OnClickListener {

    SaveAddressClickListener(HelpieAddressFragment helpieAddressFragment) {
        this.fragment = helpieAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        // Errors are cleared before validation runs, so only this click's failures remain.
        HelpieAddressFragment.clearErrorsOf(this.fragment);

        // When validation fails, nothing is saved and the screen stays open.
        if (!HelpieAddressFragment.validateFieldsOf(this.fragment)) return;
        fragment.setAddress(new Address());

        // Each field is copied only when an address is returned; the country code is always BRA.
        Address aAddress = fragment.getSessionBaseViewModel2();
        if (aAddress != null) {
            TextInputLayout inputCEP = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputCEP);
            j_2.a(inputCEP, "inputCEP");
            aAddress.setZipCode(TextInputLayoutKt.getTextValue(inputCEP));
        }
        if (aAddress != null) {
            TextInputLayout inputAddress = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputAddress);
            j_2.a(inputAddress, "inputAddress");
            aAddress.setAddress(TextInputLayoutKt.getTextValue(inputAddress));
        }
        if (aAddress != null) {
            TextInputLayout inputNumber = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputNumber);
            j_2.a(inputNumber, "inputNumber");
            aAddress.setNumber(TextInputLayoutKt.getTextValue(inputNumber));
        }
        if (aAddress != null) {
            TextInputLayout inputAdditionalInfo = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputAdditionalInfo);
            j_2.a(inputAdditionalInfo, "inputAdditionalInfo");
            aAddress.setAdditionalInfo(TextInputLayoutKt.getTextValue(inputAdditionalInfo));
        }
        if (aAddress != null) {
            TextInputLayout inputNeighborhood = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputNeighborhood);
            j_2.a(inputNeighborhood, "inputNeighborhood");
            aAddress.setDistrict(TextInputLayoutKt.getTextValue(inputNeighborhood));
        }
        if (aAddress != null) {
            TextInputLayout inputCity = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputCity);
            j_2.a(inputCity, "inputCity");
            aAddress.setCity(TextInputLayoutKt.getTextValue(inputCity));
        }
        if (aAddress != null) {
            TextInputLayout inputState = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputState);
            j_2.a(inputState, "inputState");
            aAddress.setState(TextInputLayoutKt.getTextValue(inputState));
        }
        if (aAddress != null) {
            aAddress.setCountryCode("BRA");
        }

        intent = new Intent();
        // The extra is read again from the fragment, not taken from aAddress.
        intent.putExtra("HELPIE_ADDRESS", fragment.getSessionBaseViewModel2());

        // 999 is the request code OpenAddressClickListener uses when it opens this screen; keep
        // the two equal.
        b.k.a.h_2 targetFragment = fragment.F();
        if (targetFragment != null) {
            targetFragment.a(999, 3, intent);
        }
        // The result is delivered before the back press closes this screen. A missing target or
        // activity skips that step without error.
        b.k.a.k_2 activity = fragment.g();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private final HelpieAddressFragment fragment;
}
