/*
 * Click handler that opens PlanAccountDataActivity through IntentLauncher, building the intent
 * from the host fragment's context and activity.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.myaccount.plandata.PlanAccountDataActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class PlanDataClickListener implements View.OnClickListener {
    final HomeMyAccountFragment fragment;

    @Override
    public final void onClick(View it) {
        IntentLauncher.instance.startActivity(this.fragment.getActivity(), new Intent(this.fragment.getContext(), PlanAccountDataActivity.class));
    }

    PlanDataClickListener(HomeMyAccountFragment myAccountFragment) {
        this.fragment = myAccountFragment;
    }
}
