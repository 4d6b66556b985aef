/*
 * Connects countdown timer callbacks to the payment codes activity. Each tick updates the shown
 * fragment's countdown and the activity's progress, and expiry reloads the codes.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import com.norvavik.amedigital.time.CountdownTimer;

public final class CountdownListener implements CountdownTimer.TickListener {
    final PhysicalStorePaymentCodesActivity activity;

    CountdownListener(PhysicalStorePaymentCodesActivity physicalStorePaymentCodesActivity) {
        this.activity = physicalStorePaymentCodesActivity;
    }

    @Override
    public final void tick(long j) {
        // Ticks and expiry that arrive after the activity starts finishing are dropped. Example: a
        // tick of j = 12000 gives i = 18000, which goes both to the fragment and to setProgressOf.
        if (!this.activity.isFinishing()) {
            // time passed within the 30000 ms period
            int i = 30000 - (int) j;
            PaymentCodesView currentFragment = this.activity.getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.showCountdown(i);
            }
            PhysicalStorePaymentCodesActivity.setProgressOf(this.activity, i);
        }
    }

    @Override
    public final void expire() {
        if (!this.activity.isFinishing()) {
            PhysicalStorePaymentCodesActivity.reloadCodesOf(this.activity);
        }
    }
}
