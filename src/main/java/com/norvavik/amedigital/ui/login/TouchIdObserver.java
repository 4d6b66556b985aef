/*
 * Observes a Boolean LiveData on LoginActivity and starts fingerprint login when it is turned on.
 * A true value runs the running-task check. Otherwise the Hawk flag KEY_TOUCH_ID_ENABLED decides
 * what happens next. When it is set, the fingerprint panel is shown and a Reprint scan starts,
 * with its result going to FingerprintCallback. When it is not set, the panel is hidden and the
 * view model is asked to check the session.
 */
package com.norvavik.amedigital.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import com.github.ajalt.reprint.core.Reprint;
import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

final class TouchIdObserver<T> implements Observer<Boolean> {

    final LoginActivity activity ;

    TouchIdObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (Intrinsics.areEqual(bool, (Object) true)) {
            LoginActivity.checkRunningTaskFor(this.activity);
            return;
        }
        // Hawk.get returns the default false when the key is absent, so a device without the
        // stored flag goes to the session check.
        Boolean isTouchIdEnabled = Hawk.get("KEY_TOUCH_ID_ENABLED", false);
        Intrinsics.checkExpressionValueIsNotNull(isTouchIdEnabled, "isTouchIdEnabled");
        if (isTouchIdEnabled)  {
            RelativeLayout fingerPrintLayout = (RelativeLayout) this.activity.findViewCached(ResourceIds.fingerPrintLayout);
            if (fingerPrintLayout != null) {
                fingerPrintLayout.setVisibility(View.VISIBLE);
            }
            LinearLayout containerSplash = (LinearLayout) this.activity.findViewCached(ResourceIds.containerSplash);
            Intrinsics.checkExpressionValueIsNotNull(containerSplash, "containerSplash");
            containerSplash.setVisibility(View.GONE);

            // 3 is the platform's SOFT_INPUT_STATE_ALWAYS_HIDDEN; it is set before the keyboard is
            // hidden while the fingerprint panel is up.
            this.activity.getWindow().setSoftInputMode(3);
            KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
            // FingerprintCallback receives this observer and reaches the activity through its
            // activity field.
            Reprint.authenticate(new FingerprintCallback(this));
            return;
        }
        RelativeLayout fingerPrintLayout2 = (RelativeLayout) this.activity.findViewCached(ResourceIds.fingerPrintLayout);
        if (fingerPrintLayout2 != null) {
            fingerPrintLayout2.setVisibility(View.GONE);
        }
        LoginActivity.getViewModelFor(this.activity).checkSession();
    }
}
