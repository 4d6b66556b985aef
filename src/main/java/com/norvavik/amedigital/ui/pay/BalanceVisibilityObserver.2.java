package com.norvavik.amedigital.ui.pay;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class BalanceVisibilityObserver<T> implements Observer<Boolean> {
    final PayActivity activity;

    @Override
    public final void onChanged(Boolean it) {
        // Only Boolean true counts as loading; false and null both show the balance text.
        if (Intrinsics.areEqual(it, true)) {
            TextView textView = (TextView) activity._$_findCachedViewById(ResourceIds.tvBalanceValue);
            textView.setVisibility(8);
            PayActivity.onBalanceLoading(activity);
            return;
        }
        TextView textView2 = (TextView) activity._$_findCachedViewById(ResourceIds.tvBalanceValue);
        textView2.setVisibility(0);
    }

     BalanceVisibilityObserver(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
