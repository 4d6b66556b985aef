/*
 * Injects a PaymentReceiptActivity's dependencies; the nested Builder creates one injector from
 * each activity instance it is given.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.paymentreceipt.PaymentReceiptActivity;
import dagger.android.AndroidInjector;

public interface PaymentReceiptActivityInjector extends AndroidInjector<PaymentReceiptActivity> {
    interface Builder extends AndroidInjector.Factory<PaymentReceiptActivity> {
    }
}
