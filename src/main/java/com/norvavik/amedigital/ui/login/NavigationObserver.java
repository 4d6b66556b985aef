/*
 * Observes a String LiveData and decides what LoginActivity shows at start-up. A non-null value
 * asks the view model to refresh the session. A null value is checked against four cases in order.
 * A do-login launch hides the splash and then either runs the running-task check for a re-login or
 * hides the fingerprint panel. Intent data hides the splash and the fingerprint panel. A do-error
 * launch hides the splash and shows the auth error alert. Any other launch finishes the activity
 * and opens PorteiroActivity.
 */
package com.norvavik.amedigital.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity;

import kotlin.jvm.internal.Intrinsics;

final class NavigationObserver<T> implements Observer<String>  {

    final LoginActivity activity;

    NavigationObserver(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onChanged(String str) {
        // Only null selects the start-up cases; any non-null string goes to refreshSession.
        if (str == null) {
            // isDoLogin is tested before intent data and isDoError, so a launch that has both
            // login and intent data takes this case.
            if (LoginActivity.isDoLogin(this.activity)) {
                LinearLayout containerSplash = (LinearLayout) this.activity.findViewCached(ResourceIds.containerSplash);
                Intrinsics.checkExpressionValueIsNotNull(containerSplash, "containerSplash");
                containerSplash.setVisibility(View.GONE);

                if (LoginActivity.isReLogin(this.activity)) {
                    LoginActivity.checkRunningTaskFor(this.activity);
                } else {
                    RelativeLayout fingerPrintLayout = (RelativeLayout) this.activity.findViewCached(ResourceIds.fingerPrintLayout);
                    // fingerPrintLayout may be missing and is null-checked, while a missing
                    // containerSplash throws in the check above.
                    if (fingerPrintLayout != null) {
                        fingerPrintLayout.setVisibility(View.GONE);
                    }
                }
            } else if (LoginActivity.hasIntentDataFor(this.activity)) {
                LinearLayout containerSplash2 = (LinearLayout) this.activity.findViewCached(ResourceIds.containerSplash);
                Intrinsics.checkExpressionValueIsNotNull(containerSplash2, "containerSplash");
                containerSplash2.setVisibility(View.GONE);

                RelativeLayout fingerPrintLayout2 = (RelativeLayout) this.activity.findViewCached(ResourceIds.fingerPrintLayout);
                if (fingerPrintLayout2 != null) {
                    fingerPrintLayout2.setVisibility(View.GONE);
                }
            } else if (LoginActivity.isDoError(this.activity)) {
                LinearLayout containerSplash3 = (LinearLayout) this.activity.findViewCached(ResourceIds.containerSplash);
                Intrinsics.checkExpressionValueIsNotNull(containerSplash3, "containerSplash");
                containerSplash3.setVisibility(View.GONE);

                LoginActivity.showAuthErrorAlertFor(this.activity);
            } else {
                // finish only schedules the activity's removal, so the activity still works as the
                // context for starting PorteiroActivity on the next line.
                this.activity.finish();
                IntentLauncher.INSTANCE.startActivity(this.activity, new Intent(this.activity, PorteiroActivity.class));
            }
        } else {
            LoginActivity.getViewModelFor(this.activity).refreshSession();
        }
    }

}
