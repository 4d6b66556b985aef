/*
 * Adapts the fragment into the one-argument function the adapter expects. Each call casts its
 * argument to a voucher, opens that voucher's payment flow on the fragment and returns Unit.
 */
package com.norvavik.amedigital.ui.cabify.vouchers;

import com.norvavik.amedigital.model.CabifyVoucher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VoucherSelectListener extends Lambda implements Function1 {
    final VouchersFragment fragment;

    @Override
    public Object invoke(Object voucher) {
        this.onVoucherSelected((CabifyVoucher) voucher);
        return Unit.INSTANCE;
    }

    public final void onVoucherSelected(CabifyVoucher cabifyVoucher) {
        this.fragment.openPayVoucher(cabifyVoucher);
    }



    VoucherSelectListener(VouchersFragment fragment) {
        // Arity 1 matches the single voucher argument.
        super(1);
        this.fragment = fragment;
    }
}
