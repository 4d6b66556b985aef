/*
 * Finishes the activity hosting the vouchers fragment when close is clicked; if the fragment is
 * detached, getActivity returns null and the click does nothing.
 */
package com.norvavik.amedigital.ui.cabify.vouchers;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final VouchersFragment fragment;

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }


    CloseClickListener(VouchersFragment fragment) {
        this.fragment = fragment;
    }
}
