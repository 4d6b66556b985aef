/*
 * Holds the nickname-update state for its screen. submitNickname posts LOADING into nicknameResult
 * and then runs the injected use case with an UpdateNicknameCallback, which posts SUCCESS or ERROR
 * into the same LiveData. The use case is disposed when the ViewModel is cleared.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.seller.UpdateNicknameUseCase;
import com.norvavik.amedigital.model.NicknameSeller;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class NicknameViewModel extends ViewModel {
    private final UpdateNicknameUseCase updateNicknameUseCase;
    /**
     * One LiveData serves every submission, so each new state replaces the previous one for all
     * observers.
     */
    private MutableLiveData<Resource<String>> nicknameResult = new MutableLiveData<>();

    public NicknameViewModel(UpdateNicknameUseCase updateNicknameUseCase) {
        Intrinsics.checkParameterIsNotNull(updateNicknameUseCase, "updateNicknameUseCase");
        this.updateNicknameUseCase = updateNicknameUseCase;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.updateNicknameUseCase.dispose();
    }

    public final MutableLiveData<Resource<String>> getNicknameResult() {
        return this.nicknameResult;
    }

    public final void submitNickname(String nickname) {
        Intrinsics.checkParameterIsNotNull(nickname, "nickname");
        // LOADING is set before the use case starts, so observers see loading first. setValue also
        // means this method has to run on the main thread.
        this.nicknameResult.setValue(Resource.Companion.loading());
        this.updateNicknameUseCase.execute(new UpdateNicknameCallback(this), UpdateNicknameUseCase.Params.Companion.create(new NicknameSeller(nickname)));
    }
}
