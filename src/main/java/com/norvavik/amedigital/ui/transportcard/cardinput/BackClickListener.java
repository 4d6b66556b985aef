/*
 * Click handler that, through the fragment it holds, triggers the activity's back press and then
 * dismisses the fragment's message alert dialog.
 */
package com.norvavik.amedigital.ui.transportcard.cardinput;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final /* synthetic */ TransportDataUserFragment fragment;

    @Override
    final public void onClick(View view) {
        this.fragment.requireActivity().onBackPressed();
        this.fragment.getMessageAlert().dismissDialog();
    }

    BackClickListener(TransportDataUserFragment fragment) {
        this.fragment = fragment;
    }
}
