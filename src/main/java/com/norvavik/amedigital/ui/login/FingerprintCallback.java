/*
 * Receives the result of the Reprint fingerprint scan that TouchIdObserver starts, and reaches
 * LoginActivity through that observer's activity field. On success it hands the ForterUserDevice
 * to the view model, sends the fingerprint-login event and starts the biometric login. It then
 * tracks the local-notification event when the launch intent asks for it, and runs the activity's
 * running-task check. On failure it hides the fingerprint panel when there is no hardware; for any
 * other reason it writes the failed-identification text into the error view.
 */
package com.norvavik.amedigital.ui.login;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.analytics.AppsFlyerEvent;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;

import kotlin.jvm.internal.Intrinsics;

public final class FingerprintCallback implements AuthenticationListener {

    final TouchIdObserver outer;

    FingerprintCallback(TouchIdObserver touchIdObserver) {
        this.outer = touchIdObserver;
    }

    @Override
    public void onSuccess(int moduleTag) {
        // The device is set on the view model before loginWithBiometric runs on that same view
        // model.
        LoginActivity.getViewModelFor(this.outer.activity).setDeviceInForter(ForterUserDevice.Companion.getForterUserDevice(this.outer.activity));
        LoginActivity.sendAppsFlyerEventFor(this.outer.activity, AppsFlyerEvent.LOGIN_FINGERPRINT);
        LoginActivity.getViewModelFor(this.outer.activity).loginWithBiometric();

        // The extra defaults to false, so an intent without KEY_LOCAL_NOTIFICATION_IS_ORIGIN skips
        // the local-notification event.
        if (this.outer.activity.getIntent().getBooleanExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", false))
            AnalyticsTracker.instance.trackEvent((Context) this.outer.activity, AppsFlyerEvent.LOCAL_NOTIFICATION_DESTINY_LOGIN.getEventName());

        // The running-task check runs on every success, after the analytics calls and the login
        // call have been made.
        LoginActivity.checkRunningTaskFor(this.outer.activity);
    }

    @Override
    public void onFailure(AuthenticationFailureReason fingerprintStatus, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
        // A null reason skips the switch and reaches the generic error text at the end.
        if (fingerprintStatus != null) {
            switch (fingerprintStatus) {
                // NO_HARDWARE shows no message and returns whether or not the panel exists in the
                // layout.
                case NO_HARDWARE:
                    RelativeLayout fingerPrintLayout = (RelativeLayout) this.outer.activity.findViewCached(ResourceIds.fingerPrintLayout);
                    if (fingerPrintLayout != null) {
                        fingerPrintLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                // This sets the same text as the fallback below; every reason not listed in the
                // switch drops out of it to that fallback.
                case AUTHENTICATION_FAILED:
                    TextView tvMessageError = (TextView) this.outer.activity.findViewCached(ResourceIds.tvMessageError);
                    // Throws if the error view is missing, unlike the null check on
                    // fingerPrintLayout above.
                    Intrinsics.checkExpressionValueIsNotNull(tvMessageError, "tvMessageError");
                    tvMessageError.setText(this.outer.activity.getString(R.string.login_fingerprint_failed_identification));
                    return;
            }
        }
        TextView tvMessageError = (TextView) this.outer.activity.findViewCached(ResourceIds.tvMessageError);
        Intrinsics.checkExpressionValueIsNotNull(tvMessageError, "tvMessageError");
        tvMessageError.setText(this.outer.activity.getString(R.string.login_fingerprint_failed_identification));
    }
}
