/*
 * RxJava mapping function that extracts the list of recharge values from a response. When the
 * response has no list, it returns an empty list, so subscribers get an empty list rather than
 * null.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.response.RechargeValue;
import com.norvavik.amedigital.model.response.ValuesToRechargeResponse;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class RechargeValuesMapper<T, R> implements Function {
    public static final com.norvavik.amedigital.repository.RechargeValuesMapper INSTANCE = new com.norvavik.amedigital.repository.RechargeValuesMapper();

    public final List<RechargeValue> apply(ValuesToRechargeResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        List<RechargeValue> values = it.getValues() == null ? CollectionsKt.emptyList() : it.getValues();
        return values;
    }

    @Override
    public Object apply(Object o) {
        return apply((ValuesToRechargeResponse) o);
    }
}
