/*
 * Click handler that opens EgiftRescueActivity from the renderer's activity and passes along the
 * rescue URL given at construction; the launch goes through IntentLauncher rather than the
 * activity itself.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.egift.rescue.EgiftRescueActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class EgiftRescueClickListener implements View.OnClickListener {
    final String rescueUrl;
    final EgiftDetailRenderer presenter;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.presenter.getActivity(), EgiftRescueActivity.class);
        // The URL travels as a string extra under the literal key RESCUE_URL, which any reader
        // must match.
        intent.putExtra("RESCUE_URL", this.rescueUrl);
        IntentLauncher.INSTANCE.startActivity(this.presenter.getActivity(), intent);
    }

    EgiftRescueClickListener(String rescueUrl, EgiftDetailRenderer presenter) {
        this.rescueUrl = rescueUrl;
        this.presenter = presenter;
    }
}
