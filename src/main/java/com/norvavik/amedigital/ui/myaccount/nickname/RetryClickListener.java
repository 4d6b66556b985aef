/*
 * Retry click handler that calls NicknameSellerActivity.onSubmitClicked, which is the same path
 * the save button uses.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final NicknameSellerActivity this$0;

    RetryClickListener(NicknameSellerActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        NicknameSellerActivity.onSubmitClicked(this.this$0);
    }
}
