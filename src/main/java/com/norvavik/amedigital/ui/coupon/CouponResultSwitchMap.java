/*
 * Holds two lookup tables that turn a Resource status into a branch number from 1 to 4, used by
 * the coupon and balance observers.
 */
package com.norvavik.amedigital.ui.coupon;

import com.norvavik.amedigital.ui.utils.Resource;

// Maps each resource status to the branch index used by the observers.
public final class CouponResultSwitchMap {
    /**
     * Tables are indexed by Status ordinal. Both assign SUCCESS 1, NET_ERROR 2, LOADING 3 and
     * ERROR 4. A status left unassigned maps to 0 and matches no observer branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Resource.Status.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[Resource.Status.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$0[Resource.Status.NET_ERROR.ordinal()] = 2;
        $EnumSwitchMapping$0[Resource.Status.LOADING.ordinal()] = 3;
        $EnumSwitchMapping$0[Resource.Status.ERROR.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[Resource.Status.values().length];
        $EnumSwitchMapping$1[Resource.Status.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$1[Resource.Status.NET_ERROR.ordinal()] = 2;
        $EnumSwitchMapping$1[Resource.Status.LOADING.ordinal()] = 3;
        $EnumSwitchMapping$1[Resource.Status.ERROR.ordinal()] = 4;
    }
}
