/*
 * Toolbar click handler that calls onBackPressed on its NicknameSellerActivity, the same action as
 * BackClickListener.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import android.view.View;

final class ToolbarBackClickListener implements View.OnClickListener {
    final NicknameSellerActivity this$0;

    ToolbarBackClickListener(NicknameSellerActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.onBackPressed();
    }
}
