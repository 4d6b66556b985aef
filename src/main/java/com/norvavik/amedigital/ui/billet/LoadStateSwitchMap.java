/*
 * Holds two identical lookup tables that turn a Resource.Status ordinal into a case number from 1
 * to 4, in the order LOADING, SUCCESS, ERROR, NET_ERROR, for switches that branch on an int taken
 * from the ordinal.
 */
package com.norvavik.amedigital.ui.billet;

import com.norvavik.amedigital.ui.utils.Resource;

// Ordinal lookup tables for switching on Resource.Status.
public final class LoadStateSwitchMap {
    /**
     * Sized by values().length, so every current ordinal is a valid index; a status not assigned
     * below reads 0, which matches none of the case numbers 1 to 4.
     */
    public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status = new int[Resource.Status.values().length];
    public static final int[] $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$;

    static {
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.LOADING.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.ERROR.ordinal()] = 3;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status[Resource.Status.NET_ERROR.ordinal()] = 4;
        // The second table is built in the same static block after the first, so both are complete
        // once the class is initialized.
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$ = new int[Resource.Status.values().length];
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[Resource.Status.LOADING.ordinal()] = 1;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[Resource.Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[Resource.Status.ERROR.ordinal()] = 3;
        $SwitchMap$com$norvavik$amedigital$ui$utils$Resource$Status$[Resource.Status.NET_ERROR.ordinal()] = 4;
    }
}
