/*
 * Holds two lookup tables indexed by Resource.Status ordinal, each mapping LOADING, SUCCESS, ERROR
 * and NET_ERROR to case numbers 1 to 4 in that order.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import com.norvavik.amedigital.ui.utils.Resource;

/** Ordinal lookup tables for switching over {@link Resource.Status}. */
public final class TransferStateMappings {
    /**
     * Sized to the full status count, so any status not assigned below keeps the default value 0.
     */
    public static final int[] BALANCE_STATUS_MAPPING = new int[Resource.Status.values().length];
    public static final int[] CREDIT_CARDS_STATUS_MAPPING;

    static {
        BALANCE_STATUS_MAPPING[Resource.Status.LOADING.ordinal()] = 1;
        BALANCE_STATUS_MAPPING[Resource.Status.SUCCESS.ordinal()] = 2;
        BALANCE_STATUS_MAPPING[Resource.Status.ERROR.ordinal()] = 3;
        BALANCE_STATUS_MAPPING[Resource.Status.NET_ERROR.ordinal()] = 4;
        CREDIT_CARDS_STATUS_MAPPING = new int[Resource.Status.values().length];
        CREDIT_CARDS_STATUS_MAPPING[Resource.Status.LOADING.ordinal()] = 1;
        CREDIT_CARDS_STATUS_MAPPING[Resource.Status.SUCCESS.ordinal()] = 2;
        CREDIT_CARDS_STATUS_MAPPING[Resource.Status.ERROR.ordinal()] = 3;
        CREDIT_CARDS_STATUS_MAPPING[Resource.Status.NET_ERROR.ordinal()] = 4;
    }
}
