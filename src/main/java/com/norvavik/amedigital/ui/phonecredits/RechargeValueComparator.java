/*
 * Sorts RechargeValue items by valueInCents in ascending order; for example, 2000, 500 and 1000
 * sort to 500, 1000, 2000.
 */
package com.norvavik.amedigital.ui.phonecredits;

import com.norvavik.amedigital.model.response.RechargeValue;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RechargeValueComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // compareValues puts a null amount before any number; an element that is not a
        // RechargeValue throws ClassCastException.
        return ComparisonsKt.compareValues(((RechargeValue) t).getValueInCents(), ((RechargeValue) t2).getValueInCents());
    }
}
