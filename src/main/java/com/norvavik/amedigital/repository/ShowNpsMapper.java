/*
 * RxJava mapping function that reduces a user NPS response to its showNPS flag. Its untyped apply
 * casts the input and boxes the boolean, so a wrong input type fails with ClassCastException.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.response.UserNpsResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ShowNpsMapper<T, R> implements Function<T, R> {
    public static final com.norvavik.amedigital.repository.ShowNpsMapper INSTANCE = new com.norvavik.amedigital.repository.ShowNpsMapper();

    public final boolean shouldShowNps(UserNpsResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getShowNPS();
    }

    @Override
    public Object apply(Object o) {
        return shouldShowNps((UserNpsResponse) o);
    }
}
