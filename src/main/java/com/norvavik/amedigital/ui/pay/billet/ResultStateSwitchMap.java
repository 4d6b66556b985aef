/*
 * Two lookup tables that translate each Resource.Status ordinal into a case number for switch
 * statements. The first numbers SUCCESS, LOADING and ERROR as 1, 2 and 3. The second numbers
 * SUCCESS, ERROR and LOADING as 1, 2 and 3. Any status not listed maps to 0.
 */
package com.norvavik.amedigital.ui.pay.billet;

import com.norvavik.amedigital.ui.utils.Resource;

public final class ResultStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Resource.Status.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[Resource.Status.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$0[Resource.Status.LOADING.ordinal()] = 2;
        $EnumSwitchMapping$0[Resource.Status.ERROR.ordinal()] = 3;
        $EnumSwitchMapping$1 = new int[Resource.Status.values().length];
        $EnumSwitchMapping$1[Resource.Status.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$1[Resource.Status.ERROR.ordinal()] = 2;
        $EnumSwitchMapping$1[Resource.Status.LOADING.ordinal()] = 3;
    }
}
