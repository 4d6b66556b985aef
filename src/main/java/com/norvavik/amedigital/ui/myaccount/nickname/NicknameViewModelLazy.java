/*
 * Supplier for a lazy delegate that fetches NicknameViewModel through ViewModelProviders, scoped
 * to the activity and built with its getViewModelFactory(). Calls for the same activity get the
 * stored instance back.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NicknameViewModelLazy extends Lambda<NicknameViewModel> implements Function0<NicknameViewModel> {
    final NicknameSellerActivity this$0;

    NicknameViewModelLazy(NicknameSellerActivity $receiver) {
        super(0);
        this.this$0 = $receiver;
    }

    @Override
    public final NicknameViewModel invoke() {
        BaseActivity $receiver = this.this$0;
        return ViewModelProviders.of($receiver, $receiver.getViewModelFactory()).get(NicknameViewModel.class);
    }
}
