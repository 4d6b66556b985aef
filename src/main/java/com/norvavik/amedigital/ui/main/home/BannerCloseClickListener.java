/*
 * Hides the home screen's warning banner when it is tapped. The banner is read through
 * HomeFragment's view cache and checked for null with Kotlin's intrinsics before its visibility is
 * set.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class BannerCloseClickListener implements View.OnClickListener {
    final HomeFragment this$0;

    BannerCloseClickListener(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // findViewCache must find the banner. A null result makes the check below throw.
        ConstraintLayout constraintLayout = (ConstraintLayout) this.this$0.findCachedViewById(ResourceIds.bfWarningContainer);
        // The exception names bfWarningContainer, so a crash trace points at the view that was
        // missing.
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "bfWarningContainer");
        // GONE hides the warning banner and frees its space. This listener never shows it again.
        constraintLayout.setVisibility(8);
    }
}
