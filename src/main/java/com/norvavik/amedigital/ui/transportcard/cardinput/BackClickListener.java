package com.norvavik.amedigital.ui.transportcard.cardinput;

import android.view.View;

/**
 * Back handler for the card-id screen: the fragment's back step runs before the session view model
 * call.
 */
final class BackClickListener implements View.OnClickListener {
    final /* synthetic */ TransportDataUserFragment fragment;

    @Override
    final public void onClick(View view) {
        TransportDataUserFragment.handleBack(this.fragment);
        this.fragment.getSessionBaseViewModel2().a();
    }

    BackClickListener(TransportDataUserFragment fragment) {
        this.fragment = fragment;
    }
}
