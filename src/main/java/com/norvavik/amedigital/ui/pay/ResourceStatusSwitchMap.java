/*
 * Maps each Resource.Status ordinal to a case number: LOADING to 1, SUCCESS to 2 and ERROR to 3.
 * Any other constant keeps Java's default 0, which matches no case.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.ui.utils.Resource;

// Ordinal lookup table for switches over Resource.Status
public final class ResourceStatusSwitchMap {
    public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status = new int[Resource.Status.values().length];

    static {
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.LOADING.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.ERROR.ordinal()] = 3;
    }
}
