/*
 * Divides a time line into fixed-length steps starting at an offset: timeAt maps a step index to
 * its start time, and indexOf maps a time back to the index of the step containing it. The step
 * must be at least 1 ms, and the offset and queried times must be non-negative, or
 * IllegalArgumentException is thrown.
 */
package com.norvavik.amedigital.time;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeSteps {
    private final long offsetMillis;
    private final long stepMillis;

    public TimeSteps(long stepMillis, long offsetMillis) {
        this.stepMillis = stepMillis;
        this.offsetMillis = offsetMillis;
        if (this.stepMillis < 1) {
            throw new IllegalArgumentException("Time step must be positive: " + this.stepMillis);
        }
        checkNonNegative(this.offsetMillis);
    }

    public TimeSteps(long stepMillis) {
        this(stepMillis, 0);
    }

    /**
     * Bit 2 of mask means the offset was left at its default of 0.
     */
    public TimeSteps(long stepMillis, long offsetMillis, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(stepMillis, (mask & 2) != 0 ? 0 : offsetMillis);
    }

    private final void checkNonNegative(long time) {
        if (time < 0) {
            throw new IllegalArgumentException("Negative time: " + time);
        }
    }

    public final long timeAt(long index) {
        return this.offsetMillis + (this.stepMillis * index);
    }

    public final long indexOf(long time) {
        checkNonNegative(time);
        long elapsed = time - this.offsetMillis;
        // For example step 1000 and offset 500 with time 2700 give elapsed 2200 and index 2, whose
        // start timeAt(2) is 2500.
        if (elapsed >= 0) {
            return elapsed / this.stepMillis;
        }
        // round towards negative infinity for times before the offset
        long step = this.stepMillis;
        // Java division truncates toward zero, so step - 1 is subtracted first: with step 1000 and
        // offset 500, time 200 gives elapsed -300 and (-300 - 999) / 1000 = -1, and timeAt(-1) =
        // -500 is not after 200.
        long index = (elapsed - (step - ((long) 1))) / step;
        return index;
    }
}
