/*
 * Unwraps a vouchers response to its list of voucher items for a map step. The untyped apply casts
 * its argument and delegates, so a null or wrongly typed input fails there.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.CabifyVoucher;
import com.norvavik.amedigital.model.response.CabifyVouchersResponse;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class CabifyVouchersMapper<T, R> implements Function {
   public static final CabifyVouchersMapper INSTANCE = new CabifyVouchersMapper();

   public final List<CabifyVoucher> apply(CabifyVouchersResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "it");
      return response.getCabifyTypeItems();
   }

   @Override
   public Object apply(Object response) {
      return this.apply((CabifyVouchersResponse)response);
   }
}
