/*
 * Implements the ride-voucher API over the injected RideVoucherApi. Two calls return raw response
 * bodies, one for the catalog and one for a given voucher type. A third lists the vouchers
 * unwrapped from their response, and a fourth orders a voucher and returns the transaction.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.api.CabifyApi;
import com.norvavik.amedigital.model.CabifyVoucher;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.CabifyPaymentRequest;
import com.norvavik.amedigital.repository.api.RideVoucherApi;

import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

public final class CabifyRepository implements CabifyApi {
   private final RideVoucherApi cabifyService;

   public CabifyRepository(RideVoucherApi cabifyService) {
      Intrinsics.checkParameterIsNotNull(cabifyService, "cabifyService");
      this.cabifyService = cabifyService;
   }

   @Override
   public Single<ResponseBody> getCabifyCatalog() {
      return this.cabifyService.getInstructions();
   }

   @Override
   public Single<ResponseBody> getCabifyItem(String voucherType) {
      Intrinsics.checkParameterIsNotNull(voucherType, "voucherType");
      return this.cabifyService.getConditions(voucherType);
   }

   @Override
   public Single<List<CabifyVoucher>> listCabifyVouchers() {
      // The mapper keeps only the list of voucher items and drops the rest of the response.
      Single vouchers = this.cabifyService.getCabifyVouchers().map(CabifyVouchersMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(vouchers, "cabifyService.getVoucher\u2026ap { it.cabifyTypeItems }");
      return vouchers;
   }

   @Override
   public Single<Transaction> payCabify(CabifyPaymentRequest cabifyPaymentRequest) {
      Intrinsics.checkParameterIsNotNull(cabifyPaymentRequest, "cabifyPaymentRequest");
      return this.cabifyService.orderVoucher(cabifyPaymentRequest);
   }
}
