/*
 * Task listener that runs LoginActivity's minimum-version check once its Task<Void> completes.
 */
package com.norvavik.amedigital.ui.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

final class LoginCompleteListener<TResult> implements OnCompleteListener<Void> {

    final LoginActivity activity;

    LoginCompleteListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onComplete (Task<Void> task) {
        // Only the task's non-nullness is checked, so the version check runs whether the task
        // succeeded or failed.
        Intrinsics.checkParameterIsNotNull(task, "it");
        LoginActivity.checkMinimumVersionFor(this.activity);
    }
}
