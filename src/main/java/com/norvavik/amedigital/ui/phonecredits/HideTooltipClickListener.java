/*
 * Hides the phone-number tooltip container when it is tapped, as the manual counterpart to the
 * delayed hide posted by ShowTooltipClickListener.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.View;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class HideTooltipClickListener implements View.OnClickListener {
    final PhoneCreditsFragment fragment;

    public final void onClick(View view) {
        View tooltip = this.fragment.findCachedView(ResourceIds.containerTooltipAboutPhone);
        Intrinsics.checkNotNullExpressionValue(tooltip, "containerTooltipAboutPhone");
        // GONE rather than INVISIBLE, so the hidden tooltip takes up no layout space.
        tooltip.setVisibility(View.GONE);
    }

    HideTooltipClickListener(PhoneCreditsFragment phoneCreditsFragment) {
        this.fragment = phoneCreditsFragment;
    }
}
