/*
 * Formats a count of hundredths as a percent string by dividing it by 100.
 */
package com.norvavik.amedigital.util;

public final class PercentFormatter {
    public static final com.norvavik.amedigital.util.PercentFormatter instance;

    public final String format(long cents) {
        // Example: 1250 gives "12.5%" and 100 gives "1.0%", because a double's string form keeps
        // at least one decimal place.
        return String.valueOf((double)cents / (double)100) + '%';
    }

    private PercentFormatter() {
    }

    static {
        com.norvavik.amedigital.util.PercentFormatter formatter = new com.norvavik.amedigital.util.PercentFormatter();
        instance = formatter;
    }
}
