/*
 * Binds one voucher to an item view's click and passes that voucher to the shared callback, so one
 * callback serves every row.
 */
package com.norvavik.amedigital.ui.cabify.vouchers;

import android.view.View;

import com.norvavik.amedigital.model.CabifyVoucher;

import kotlin.jvm.functions.Function1;

final class VoucherClickListener implements View.OnClickListener {
    final CabifyVoucher voucher;
    final Function1 callback;

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.voucher);
    }



    VoucherClickListener(CabifyVoucher cabifyVoucher, Function1 callback) {
        this.voucher = cabifyVoucher;
        this.callback = callback;
    }
}
