/*
 * Handles the Firebase instance-id task: when it succeeds with a non-null token, the token is
 * wrapped in a Device and registered through the view model, then passed to registerTorromexPush.
 */
package com.norvavik.amedigital.ui.main;

import com.norvavik.amedigital.model.Device;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

final class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {
    final MainActivity activity;

    FcmTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        // A failed task is dropped silently, and getResult is read only after this success check.
        if (!task.isSuccessful()) {
            return;
        }
        InstanceIdResult result = task.getResult();
        String token;
        if (result != null) {
            token = result.getToken();
        } else {
            token = null;
        }
        if (token != null) {
            Device device = new Device(token);
            activity.getMainViewModel().registerDevice(device);
            activity.registerTorromexPush(token);
        }
    }
}
