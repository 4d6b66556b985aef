package com.norvavik.amedigital.time;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks every period on the main thread with the time left in the current step of the steps, read
 * on the corrected clock, and reports the end of each step. It runs until cancelled.
 */
public final class CountdownTimer {
    private final TimeSteps timeSteps;
    private final TimeCorrection timeCorrection;
    private final long periodMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };
    private TickListener listener;
    private long stepIndex;
    private boolean running;

    public CountdownTimer(TimeSteps timeSteps, TimeCorrection timeCorrection, long periodMillis) {
        this.timeSteps = timeSteps;
        this.timeCorrection = timeCorrection;
        this.periodMillis = periodMillis;
    }

    public final void setListener(TickListener listener) {
        this.listener = listener;
    }

    public final void start() {
        this.running = true;
        this.stepIndex = this.timeSteps.indexOf(this.timeCorrection.getCorrectedTimeMillis());
        this.handler.removeCallbacks(this.ticker);
        this.handler.post(this.ticker);
    }

    public final void cancel() {
        this.running = false;
        this.handler.removeCallbacks(this.ticker);
    }

    private void onTick() {
        if (!this.running) {
            return;
        }
        long now = this.timeCorrection.getCorrectedTimeMillis();
        long index = this.timeSteps.indexOf(now);
        TickListener current = this.listener;
        if (index != this.stepIndex) {
            // The step the countdown ran for is over
            this.stepIndex = index;
            if (current != null) {
                current.expire();
            }
        } else if (current != null) {
            current.tick(this.timeSteps.timeAt(index + 1) - now);
        }
        if (this.running) {
            this.handler.postDelayed(this.ticker, this.periodMillis);
        }
    }

    public interface TickListener {
        /**
         * Milliseconds left in the current step.
         */
        void tick(long remainingMillis);

        void expire();
    }
}
