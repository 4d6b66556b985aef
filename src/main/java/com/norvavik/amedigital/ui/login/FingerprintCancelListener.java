/*
 * Cancel button for the fingerprint prompt: it hides the fingerprint panel and then calls
 * Reprint.cancelAuthentication on the pending scan.
 */
package com.norvavik.amedigital.ui.login;

import android.view.View;
import android.widget.RelativeLayout;

import com.norvavik.amedigital.ResourceIds;
import com.github.ajalt.reprint.core.Reprint;

import kotlin.jvm.internal.Intrinsics;

final class FingerprintCancelListener implements View.OnClickListener {

    final LoginActivity activity;

    FingerprintCancelListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout fingerPrintLayout = (RelativeLayout) this.activity.findViewCached(ResourceIds.fingerPrintLayout);
        // Unlike the callers that null-check fingerPrintLayout, this check throws when the view is
        // missing from the layout.
        Intrinsics.checkExpressionValueIsNotNull(fingerPrintLayout, "fingerPrintLayout");
        fingerPrintLayout.setVisibility(View.GONE);
        Reprint.cancelAuthentication();
    }
}
