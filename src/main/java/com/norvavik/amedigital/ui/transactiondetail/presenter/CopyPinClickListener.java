/*
 * Click handler that copies a PIN, fixed at construction, to the clipboard through the renderer's
 * activity, then shows a toast confirming the copy.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.Toast;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.util.ClipboardHelper;

final class CopyPinClickListener implements View.OnClickListener {
    final String pin;
    final EgiftDetailRenderer presenter;

    @Override
    public final void onClick(View it) {
        ClipboardHelper.Companion.copy(this.presenter.getActivity(), this.pin);
        // Duration 0 is Toast.LENGTH_SHORT, so the notice is brief.
        Toast.makeText(this.presenter.getActivity(),
                this.presenter.getActivity().getString(R.string.details_egift_pin_copied), 0).show();
    }

    CopyPinClickListener(String pin, EgiftDetailRenderer presenter) {
        this.pin = pin;
        this.presenter = presenter;
    }
}
