/*
 * Click listener for one share-sheet option: it asks the view model for the PDF URL of the
 * activity's QR code and then closes the bottom sheet. The result arrives later through pdfUrl,
 * taken from the cache or from a new request.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class ShareOption3ClickListener implements View.OnClickListener {
    final BottomSheetDialog bottomSheet;
    final ReceivePayResumeActivity activity;

    @Override
    public final void onClick(View it) {
        ReceivePayResumeActivity.getReceivePayResumeViewModel2(this.activity).loadPdfUrl(ReceivePayResumeActivity.getQrCodeValue(this.activity));
        this.bottomSheet.dismiss();
    }

    ShareOption3ClickListener(ReceivePayResumeActivity activity, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }
}
