/*
 * Observes the logout result. A successful logout restarts the app at PorteiroActivity on a fresh
 * task and closes the current activity; anything else shows the fragment's logout error.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity;

final class LogoutObserver<T> implements Observer<ResponseStatus> {
    final HomeMyAccountFragment fragment;

    @Override
    public final void onChanged(ResponseStatus status) {
        // A null status is handled the same as a failed one.
        if (status == null || !status.getSuccess()) {
            this.fragment.showLogoutError();
            return;
        }
        Intent intent = new Intent(this.fragment.getActivity(), PorteiroActivity.class);
        // These are FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK. Together they clear the
        // existing task, so back navigation cannot return to the logged-in screens.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        this.fragment.startActivity(intent);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        // The fragment's logout() runs last, after the new activity is started and the current one
        // is finishing.
        this.fragment.logout();
    }

    LogoutObserver(HomeMyAccountFragment myAccountFragment) {
        this.fragment = myAccountFragment;
    }
}
