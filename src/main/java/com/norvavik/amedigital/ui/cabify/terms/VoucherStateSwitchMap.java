/*
 * Maps Resource.Status ordinals to stable case numbers, 1 for loading, 2 for success and 3 for
 * error, shared by the terms and payment state observers; unlisted statuses stay 0.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import com.norvavik.amedigital.ui.utils.Resource;

public final class VoucherStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Resource.Status.values().length];
        $EnumSwitchMapping$0 = mapping;
        mapping[Resource.Status.LOADING.ordinal()] = 1;
        $EnumSwitchMapping$0[Resource.Status.SUCCESS.ordinal()] = 2;
        $EnumSwitchMapping$0[Resource.Status.ERROR.ordinal()] = 3;
    }
}
