/*
 * Orders installments by their installment value in ascending order, so 3 comes before 10.
 */
package com.norvavik.amedigital.ui.pay;

import com.norvavik.amedigital.model.Installment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InstallmentComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        // Both casts assume every element is an Installment; compareValues puts a null value
        // first.
        Installment installment = (Installment) t1;
        Installment installment2 = (Installment) t2;
        return ComparisonsKt.compareValues(installment.getInstallment(), installment2.getInstallment());
    }
}
