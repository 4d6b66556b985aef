package com.norvavik.amedigital.ui.myaccount.nickname;

import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the outcome of the nickname update on the view model's result.
 */
public final class UpdateNicknameCallback extends g.b.f.a_2 {
    final NicknameViewModel viewModel;

    UpdateNicknameCallback(NicknameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.viewModel.getNicknameResult().b(Resource.Companion.error(e));
    }

    @Override
    public void d() {
        // Success carries an empty string as data; no nickname value is passed back.
        this.viewModel.getNicknameResult().b(Resource.Companion.success(""));
    }
}
