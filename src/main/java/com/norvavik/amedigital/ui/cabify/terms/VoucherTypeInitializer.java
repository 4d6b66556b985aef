/*
 * Lazy initializer that reads the voucher type string from the activity's intent extra; it returns
 * null if the extra is missing, which callers check before loading.
 */
package com.norvavik.amedigital.ui.cabify.terms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoucherTypeInitializer extends Lambda<String> implements Function0<String> {
    final CabifyTermsActivity activity;

    VoucherTypeInitializer(CabifyTermsActivity cabifyTermsActivity) {
        super(0);
        this.activity = cabifyTermsActivity;
    }

    @Override
    public final String invoke() {
        return this.activity.getIntent().getStringExtra("KEY_VOUCHER_TYPE");
    }
}
