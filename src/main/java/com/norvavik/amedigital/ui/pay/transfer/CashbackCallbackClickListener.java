/*
 * Click handler used while the cashback option is disabled: a tap passes the owning CashbackView's
 * activity, as a Context, to the callback that the feature toggle supplied.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

 final class CashbackCallbackClickListener implements android.view.View.OnClickListener {
    /**
     * Callback handed in through CashbackView.onDisabled; its Unit result is ignored.
     */
    final Function1<? super Context, Unit> clickListener;

     CashbackCallbackClickListener(com.norvavik.amedigital.ui.pay.transfer.CashbackView owner, Function1<? super Context, Unit> clickListener) {
        this.owner = owner;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(android.view.View it) {
        this.clickListener.invoke(this.owner.activity);
    }

    final com.norvavik.amedigital.ui.pay.transfer.CashbackView owner;
}
