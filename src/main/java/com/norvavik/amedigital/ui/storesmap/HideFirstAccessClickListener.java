/*
 * Click listener that starts location setup on the map activity and then hides the first-access
 * container, removing it from layout with GONE rather than only making it invisible.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class HideFirstAccessClickListener implements View.OnClickListener {
    HideFirstAccessClickListener(StoresMapActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @Override
    public void onClick(View view) {
        // Setup starts before the container lookup, so a missing container still leaves location
        // setup started.
        StoresMapActivity.runInitLocation(activity);
        ConstraintLayout containerStoresFirstAccess = (ConstraintLayout) activity.findViewById(ResourceIds.containerStoresFirstAccess);
        Intrinsics.checkExpressionValueIsNotNull(containerStoresFirstAccess, "containerStoresFirstAccess");
        containerStoresFirstAccess.setVisibility(ConstraintLayout.GONE);
    }

    final StoresMapActivity activity;
}
