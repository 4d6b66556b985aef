/*
 * Click handler that dismisses the CustomAlertDialog injected into HelpieAddressFragment, reading
 * the dialog through the fragment on every click.
 */
package com.norvavik.amedigital.ui.helpie.address;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    RetryClickListener(HelpieAddressFragment helpieAddressFragment) {
        this.fragment = helpieAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewDialog().dismissDialog();
    }

    private final HelpieAddressFragment fragment;
}
