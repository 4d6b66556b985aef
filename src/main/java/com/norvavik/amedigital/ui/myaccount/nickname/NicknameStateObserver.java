/*
 * Maps each Resource<String> from the nickname update onto a NicknameSellerActivity hook. LOADING,
 * SUCCESS, NET_ERROR and ERROR each reach their own static method on the activity, and only ERROR
 * passes data along.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.utils.Resource;

final class NicknameStateObserver<T> implements Observer<Resource<String>> {
    final NicknameSellerActivity this$0;

    NicknameStateObserver(NicknameSellerActivity $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onChanged(Resource<String> resource) {
        // A null resource or a resource without a status calls no hook, so the screen keeps
        // whatever state it last showed.
        Resource.Status status = resource != null ? resource.getStatus() : null;
        if (status != null) {
            switch (status) {
                case LOADING:
                    NicknameSellerActivity.onLoadingStarted(this.this$0);
                    return;
                case SUCCESS:
                    NicknameSellerActivity.onSuccessConfirmed(this.this$0);
                    return;
                case NET_ERROR:
                    NicknameSellerActivity.onConnectionError(this.this$0);
                    return;
                case ERROR:
                    // The resource message is passed on unchanged, so the activity decides what to
                    // show when it is empty.
                    NicknameSellerActivity.onErrorMessage(this.this$0, resource.getMessage());
                    return;
                default:
                    return;
            }
        }
    }
}
