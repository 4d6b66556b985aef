/*
 * Click handler that calls onBackPressed on the NicknameSellerActivity it was built with, so a tap
 * acts like the system back key.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final NicknameSellerActivity this$0;

    BackClickListener(NicknameSellerActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.onBackPressed();
    }
}
