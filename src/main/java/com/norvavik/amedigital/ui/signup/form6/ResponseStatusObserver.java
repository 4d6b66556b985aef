/*
 * Reacts to the upload ResponseStatus that DocumentViewModel publishes. On success, the status
 * message, which UploadSuccessHandler fills with the upload result, is stored as the user's
 * document image, and the user is passed on to the picture signup step. On failure or a null
 * status, an error alert shows the status message together with the activity's capture listener.
 */
package com.norvavik.amedigital.ui.signup.form6;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.ui.signup.form7.SignUpFormPictureActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class ResponseStatusObserver<T> implements Observer<ResponseStatus> {
    final SignUpFormDocumentActivity activity;

    @Override
    public final void onChanged(ResponseStatus status) {
        if (status != null && status.getSuccess()) {
            NewUser user = (NewUser) SignUpFormDocumentActivity.accessViewModel(activity).getUser().getValue();
            if (user != null) {
                // The user held in LiveData is changed in place, so the extra read again below
                // carries the new document image.
                user.setDocumentImage(status.getMessage());
            }
            Intent intent = new Intent(activity, SignUpFormPictureActivity.class);
            // NewUser is cast to Parcelable for the extra. A null user is put as a null extra and
            // does not stop the navigation.
            intent.putExtra("KEY_EXTRA_USER", (Parcelable) SignUpFormDocumentActivity.accessViewModel(activity).getUser().getValue());
            IntentLauncher.INSTANCE.startActivity(activity, intent);
        } else {
            CustomAlertDialog messageAlert = activity.getMessageAlert();
            Activity context = activity;
            messageAlert.showAlert(context, context.getString(R.string.generic_title_message_error),
                    status != null ? status.getMessage() : null,
                    activity.getString(R.string.ok_label), SignUpFormDocumentActivity.accessCaptureListener(activity), true);
        }
    }

    ResponseStatusObserver(SignUpFormDocumentActivity activity) {
        this.activity = activity;
    }
}
