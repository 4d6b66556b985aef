package com.norvavik.amedigital.ext;

public final class RoundingKt {
    /**
     * Example: 7 to a multiple of 5 gives 10, and 10 stays 10. A zero multiple yields 0.
     */
    public static final long roundToMultiple(long $this$roundUpToMultiple, long multiple) {
        return (long)((double)multiple * Math.ceil((double)$this$roundUpToMultiple / (double)multiple));
    }

    // Values above the bound round down to a multiple at or below the bound; others round up.
    public static final long roundToMultipleWithMax(long $this$roundToMultipleBounded, long multiple, long bound) {
        // Example with multiple 5 and bound 11: 12 gives 10.
        return $this$roundToMultipleBounded > bound
                ? (long)((double)multiple * Math.floor((double)bound / (double)multiple))
                : (long)((double)multiple * Math.ceil((double)$this$roundToMultipleBounded / (double)multiple));
    }
}
