/*
 * Save handler for the address form. After clearing old errors and validating, it builds a fresh
 * Address from the text of seven input fields plus a fixed country code. It sends that address
 * back to the fragment that opened this screen and then leaves the screen with a back press. The
 * hand-back uses request code 999, the same code OpenAddressClickListener sets with
 * setTargetFragment, so the form fragment can recognise the result.
 */
package com.norvavik.amedigital.ui.helpie.address;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.norvavik.amedigital.model.Address;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class SaveAddressClickListener implements View.OnClickListener {

    SaveAddressClickListener(HelpieAddressFragment helpieAddressFragment) {
        this.fragment = helpieAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        this.fragment.clearErrors();

        // Errors are cleared first so only problems found by this pass remain; if validateFields
        // returns false, nothing is built, no result is sent and the screen stays open.
        if (!this.fragment.validateFields()) return;
        // A new Address replaces whatever the fragment held, so values not typed into these fields
        // are not carried over from an earlier address.
        fragment.setAddress(new Address());

        // The address is read back from the fragment, and each fill step is guarded against null,
        // so a null getter result skips every field instead of failing.
        Address aAddress = fragment.getAddress();
        if (aAddress != null) {
            TextInputLayout inputCEP = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputCEP);
            Intrinsics.checkExpressionValueIsNotNull(inputCEP, "inputCEP");
            aAddress.setZipCode(TextInputLayoutKt.getTextValue(inputCEP));
        }
        if (aAddress != null) {
            TextInputLayout inputAddress = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputAddress);
            Intrinsics.checkExpressionValueIsNotNull(inputAddress, "inputAddress");
            aAddress.setAddress(TextInputLayoutKt.getTextValue(inputAddress));
        }
        if (aAddress != null) {
            TextInputLayout inputNumber = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputNumber);
            Intrinsics.checkExpressionValueIsNotNull(inputNumber, "inputNumber");
            aAddress.setNumber(TextInputLayoutKt.getTextValue(inputNumber));
        }
        if (aAddress != null) {
            TextInputLayout inputAdditionalInfo = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputAdditionalInfo);
            Intrinsics.checkExpressionValueIsNotNull(inputAdditionalInfo, "inputAdditionalInfo");
            aAddress.setAdditionalInfo(TextInputLayoutKt.getTextValue(inputAdditionalInfo));
        }
        if (aAddress != null) {
            TextInputLayout inputNeighborhood = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputNeighborhood);
            Intrinsics.checkExpressionValueIsNotNull(inputNeighborhood, "inputNeighborhood");
            aAddress.setDistrict(TextInputLayoutKt.getTextValue(inputNeighborhood));
        }
        if (aAddress != null) {
            TextInputLayout inputCity = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputCity);
            Intrinsics.checkExpressionValueIsNotNull(inputCity, "inputCity");
            aAddress.setCity(TextInputLayoutKt.getTextValue(inputCity));
        }
        if (aAddress != null) {
            TextInputLayout inputState = (TextInputLayout) this.fragment.findCachedView(ResourceIds.inputState);
            Intrinsics.checkExpressionValueIsNotNull(inputState, "inputState");
            aAddress.setState(TextInputLayoutKt.getTextValue(inputState));
        }
        if (aAddress != null) {
            // The country code is not taken from any input; each address built here gets "BRA".
            aAddress.setCountryCode("BRA");
        }

        intent = new Intent();
        intent.putExtra("HELPIE_ADDRESS", fragment.getAddress());

        androidx.fragment.app.Fragment targetFragment = fragment.getTargetFragment();
        if (targetFragment != null) {
            // Result code 3 goes straight to the target's onActivityResult before the back press,
            // so the form receives the address while this screen is still attached; with no target
            // fragment, nothing receives it.
            targetFragment.onActivityResult(999, 3, intent);
        }
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private final HelpieAddressFragment fragment;
}
