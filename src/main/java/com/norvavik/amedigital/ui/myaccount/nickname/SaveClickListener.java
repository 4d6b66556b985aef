/*
 * Save click handler that calls NicknameSellerActivity.onSubmitClicked on the activity it holds.
 * RetryClickListener makes the same call.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    final NicknameSellerActivity this$0;

    SaveClickListener(NicknameSellerActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        NicknameSellerActivity.onSubmitClicked(this.this$0);
    }
}
