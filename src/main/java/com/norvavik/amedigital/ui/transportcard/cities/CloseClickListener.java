/*
 * Close handler that dismisses the fragment's dialog and then finishes the hosting activity.
 */
package com.norvavik.amedigital.ui.transportcard.cities;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final /* synthetic */ TransportPlacesFragment fragment;

    @Override
    final public void onClick(View view) {
        this.fragment.getViewDialog().dismissDialog();
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached; in that case only the dialog is
        // dismissed.
        if (activity != null) {
            activity.finish();
        }
    }

    CloseClickListener(TransportPlacesFragment fragment) {
        this.fragment = fragment;
    }
}
