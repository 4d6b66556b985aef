/*
 * Handles a back tap on the seat screen: it clears the session first, then passes the back press
 * to the hosting activity.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final ClickBusSeatSelectionFragment fragment;

    BackClickListener(ClickBusSeatSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getSessionBaseViewModel().clearSession();
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // getActivity() is null once the fragment is detached, so the back press is skipped then,
        // but the session is still cleared.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
