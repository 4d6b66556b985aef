/*
 * Reacts to zip-code lookup states on HelpieAddressFragment: loading shows progress, success hands
 * the found address to the fragment, and error resets the CEP input so the user can type again.
 */
package com.norvavik.amedigital.ui.helpie.address;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.ZipcodeAddress;
import com.norvavik.amedigital.ui.utils.Resource;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

final class ZipCodeStatusObserver<T> implements Observer<Resource<ZipcodeAddress>> {

    ZipCodeStatusObserver(HelpieAddressFragment helpieAddressFragment) {
        this.fragment = helpieAddressFragment;
    }

    @Override
    public final void onChanged(Resource<ZipcodeAddress> resource) {
        Resource.Status status = resource.getStatus();
        switch (status) {
            case SUCCESS:
                fragment.onZipcodeResult(resource.getData());
                break;
            case ERROR:
                // On error the CEP field, disabled by ZipCodeWatcher when the search started, is
                // re-enabled and emptied, and then loading is hidden. If the watcher sees the
                // emptied text, its length 0 is not 9, so no new search starts.
                fragment.showCepNotFoundError();
                ((TextInputLayout) fragment.findCachedView(ResourceIds.inputCEP)).setEnabled(true);
                TextInputLayout inputCEP = (TextInputLayout) fragment.findCachedView(ResourceIds.inputCEP);
                Intrinsics.checkExpressionValueIsNotNull(inputCEP, "inputCEP");
                EditText editText = inputCEP.getEditText();
                if (editText != null) {
                    editText.setText("");
                }
                fragment.hideLoading();
                break;
            case LOADING:
                fragment.showLoading();
                break;
        }
    }

    private final HelpieAddressFragment fragment;
}
