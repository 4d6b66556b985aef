/*
 * Holds a lookup table from Resource.Status ordinals to switch case numbers, filled once when the
 * class loads.
 */
package com.norvavik.amedigital.ui.signup.formintro;

import com.norvavik.amedigital.ui.utils.Resource;

// Maps each Resource.Status ordinal to its switch case
public final class UiStateMapping {
    /**
     * LOADING, ERROR and SUCCESS map to 1, 2 and 3; any other status keeps the array's default 0.
     */
    public static final int[] STATUS_SWITCH_MAP = new int[Resource.Status.values().length];

    static {
        STATUS_SWITCH_MAP[Resource.Status.LOADING.ordinal()] = 1;
        STATUS_SWITCH_MAP[Resource.Status.ERROR.ordinal()] = 2;
        STATUS_SWITCH_MAP[Resource.Status.SUCCESS.ordinal()] = 3;
    }
}
