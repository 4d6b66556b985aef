/*
 * Click handler that opens FaqStoresActivity from the fragment's activity through IntentLauncher.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.utils.FaqStoresActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class FaqClickListener implements View.OnClickListener {
    final PhysicalStorePaymentCodeFragment fragment;

    FaqClickListener(PhysicalStorePaymentCodeFragment physicalStorePaymentCodeFragment) {
        this.fragment = physicalStorePaymentCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Both the launch context and the intent's context come from getActivity(), which is null
        // while the fragment is detached.
        IntentLauncher.instance.launch(this.fragment.getActivity(), new Intent(this.fragment.getActivity(), FaqStoresActivity.class));
    }
}
