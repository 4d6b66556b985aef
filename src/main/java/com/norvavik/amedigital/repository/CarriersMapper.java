/*
 * RxJava mapping function, shared as one instance with Single.map, that unwraps a carrier list
 * response into its list of carriers.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.model.response.GetCarriersResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class CarriersMapper<T, R> implements Function {
    public static final com.norvavik.amedigital.repository.CarriersMapper INSTANCE = new com.norvavik.amedigital.repository.CarriersMapper();

    public final List<Carrier> apply(GetCarriersResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getCarriers();
    }

    @Override
    public Object apply(Object o) {
        return apply((GetCarriersResponse) o);
    }
}
