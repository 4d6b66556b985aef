/*
 * Click handler that dismisses the host fragment's message alert dialog.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.view.View;

final class MessageAlertDismissListener implements View.OnClickListener {
    final HomeMyAccountFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.getMessageAlert().dismissDialog();
    }

    MessageAlertDismissListener(HomeMyAccountFragment myAccountFragment) {
        this.fragment = myAccountFragment;
    }
}
