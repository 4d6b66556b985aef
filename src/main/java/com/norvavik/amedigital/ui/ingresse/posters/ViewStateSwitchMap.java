package com.norvavik.amedigital.ui.ingresse.posters;

import com.norvavik.amedigital.ui.utils.Resource;

public final class ViewStateSwitchMap {
    // Maps each resource status to its case index in the posters state switch
    public static final int[] $EnumSwitchMapping$0 = new int[Resource.Status.values().length];

    static {
        // Slots follow enum ordinals at runtime, so reordering Resource.Status keeps the cases
        // right. Any status not listed maps to 0.
        $EnumSwitchMapping$0[Resource.Status.LOADING.ordinal()] = 1;
        $EnumSwitchMapping$0[Resource.Status.SUCCESS.ordinal()] = 2;
        $EnumSwitchMapping$0[Resource.Status.NET_ERROR.ordinal()] = 3;
        $EnumSwitchMapping$0[Resource.Status.ERROR.ordinal()] = 4;
    }
}
