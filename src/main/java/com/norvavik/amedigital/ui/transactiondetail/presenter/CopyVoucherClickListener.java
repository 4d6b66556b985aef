/*
 * Click handler that copies its stored text to the clipboard through the host renderer's activity,
 * then confirms with a short toast.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.view.View;
import android.widget.Toast;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.util.ClipboardHelper;

final class CopyVoucherClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every click copies the same text.
     */
    final String copyText;
    final CabifyDetailRenderer host;

    @Override
    public final void onClick(View v) {
        ClipboardHelper.Companion.copyToClipboard(host.getActivity(), copyText);
        Toast.makeText(host.getActivity(), host.getActivity().getString(R.string.details_cabify_voucher_copied), Toast.LENGTH_SHORT).show();

    }

    CopyVoucherClickListener(String copyText, CabifyDetailRenderer host) {
        this.copyText = copyText;
        this.host = host;
    }
}
