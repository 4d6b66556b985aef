/*
 * RxJava completable observer that writes the outcome of the nickname update into
 * NicknameViewModel.nicknameResult. Completion posts SUCCESS with an empty string as data, and any
 * error posts an ERROR built from the throwable.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateNicknameCallback extends io.reactivex.observers.DisposableCompletableObserver {
    final NicknameViewModel viewModel;

    UpdateNicknameCallback(NicknameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.viewModel.getNicknameResult().setValue(Resource.Companion.error(e));
    }

    @Override
    public void onComplete() {
        this.viewModel.getNicknameResult().setValue(Resource.Companion.success(""));
    }
}
