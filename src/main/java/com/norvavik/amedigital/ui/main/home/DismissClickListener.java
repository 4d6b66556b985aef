package com.norvavik.amedigital.ui.main.home;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {
    final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        // Only dismisses the message dialog, the same as CancelClickListener.
        this.fragment.getMessageAlert().dismissDialog();
    }

    DismissClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
