/*
 * Click handler that opens EgiftTermsActivity from the renderer's activity, passing the terms key
 * given at construction, and starts it through IntentLauncher.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.egift.terms.EgiftTermsActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class EgiftTermsClickListener implements View.OnClickListener {
    final String termsKey;
    final EgiftDetailRenderer presenter;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.presenter.getActivity(), EgiftTermsActivity.class);
        // Passed as a string extra under the literal key KEY_EGIFT_TERMS; whatever reads the extra
        // must use the same key.
        intent.putExtra("KEY_EGIFT_TERMS", this.termsKey);
        IntentLauncher.INSTANCE.startActivity(this.presenter.getActivity(), intent);
    }

    EgiftTermsClickListener(String termsKey, EgiftDetailRenderer presenter) {
        this.termsKey = termsKey;
        this.presenter = presenter;
    }
}
