/*
 * RxJava mapping function that unwraps a StoresResponse by returning getStoresList() directly; a
 * null response fails the Kotlin parameter check with an exception.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.Store;
import com.norvavik.amedigital.model.StoresResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class StoreListMapper<T, R> implements Function<StoresResponse, ArrayList<Store>> {
    public static final StoreListMapper INSTANCE = new StoreListMapper();

    @Override
    public final ArrayList<Store> apply(StoresResponse t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        return t.getStoresList();
    }

    StoreListMapper() {
    }
}
