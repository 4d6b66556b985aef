/*
 * Holds two lookup tables, each indexed by a Resource.Status ordinal. Both give SUCCESS, LOADING
 * and ERROR the case numbers 1, 2 and 3, so a switch can branch on table[status.ordinal()].
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.ui.utils.Resource;

public final class ResultStateSwitchMap {
    // Case numbers of ResultState constants for the two state switches
    public static final int[] $EnumSwitchMapping$0 = new int[Resource.Status.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[Resource.Status.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$0[Resource.Status.LOADING.ordinal()] = 2;
        $EnumSwitchMapping$0[Resource.Status.ERROR.ordinal()] = 3;
        // The table is sized by the enum's constant count; any status not listed here maps to 0,
        // the default int value.
        $EnumSwitchMapping$1 = new int[Resource.Status.values().length];
        $EnumSwitchMapping$1[Resource.Status.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$1[Resource.Status.LOADING.ordinal()] = 2;
        $EnumSwitchMapping$1[Resource.Status.ERROR.ordinal()] = 3;
    }
}
