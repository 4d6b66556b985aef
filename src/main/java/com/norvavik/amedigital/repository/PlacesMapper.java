/*
 * A singleton RxJava mapper that reduces a places response to its list. The Object overload casts
 * its argument, so any other type throws ClassCastException, and a null input fails the Intrinsics
 * check.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.clickbus.ClickBusPlace;
import com.norvavik.amedigital.model.response.ClickBusPlacesResponse;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class PlacesMapper implements Function {
   public static final PlacesMapper INSTANCE = new PlacesMapper();

   public final List<ClickBusPlace> apply(ClickBusPlacesResponse it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.getList();
   }

   @Override
   public Object apply(Object value) {
      return apply((ClickBusPlacesResponse) value);
   }

   PlacesMapper() {
   }
}
