/*
 * Click handler that closes the fragment's message alert and then forwards a back press to the
 * host activity, skipping the back press when no activity is attached.
 */
package com.norvavik.amedigital.ui.loan.offer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class BackClickListener implements View.OnClickListener {
    final LoanAmountOfPlotsFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.getMessageAlert().dismissDialog();
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    BackClickListener(LoanAmountOfPlotsFragment loanFragment) {
        this.fragment = loanFragment;
    }
}
