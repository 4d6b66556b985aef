/*
 * Click listener for one share-sheet option: it asks the view model for the share URL of the
 * activity's QR code and then closes the bottom sheet. The result arrives later through shareUrl,
 * taken from the cache or from a new request.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class ShareOption2ClickListener implements View.OnClickListener {
    final BottomSheetDialog bottomSheet;
    final ReceivePayResumeActivity activity;

    @Override
    public final void onClick(View it) {
        ReceivePayResumeActivity.getReceivePayResumeViewModel2(this.activity).loadShareUrl(ReceivePayResumeActivity.getQrCodeValue(this.activity));
        this.bottomSheet.dismiss();
    }

    ShareOption2ClickListener(ReceivePayResumeActivity activity, BottomSheetDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }
}
