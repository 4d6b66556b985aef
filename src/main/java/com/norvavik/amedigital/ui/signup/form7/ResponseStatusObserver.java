/*
 * Reacts to the status of the picture step. On success it stores the returned message as the
 * user's person image and opens the success screen with the user; otherwise it shows an error
 * alert. A null status counts as failure.
 */
package com.norvavik.amedigital.ui.signup.form7;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.ui.signup.successsignup.SuccessSignUpActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class ResponseStatusObserver<T> implements Observer<ResponseStatus> {
    final SignUpFormPictureActivity activity;

    @Override
    public final void onChanged(ResponseStatus response) {
        if (response != null && response.getSuccess()) {
            NewUser user = (NewUser) SignUpFormPictureActivity.getViewModelFrom(activity).getUser().getValue();
            if (user != null) {
                // The success message is used as the image reference. If the view model holds no
                // user, this step is skipped but navigation still happens.
                user.setPersonImage(response.getMessage());
            }
            Intent intent = new Intent(activity, SuccessSignUpActivity.class);
            // The user is read from the view model again here, so the extra may be null.
            intent.putExtra("KEY_EXTRA_USER", (Parcelable) SignUpFormPictureActivity.getViewModelFrom(activity).getUser().getValue());
            IntentLauncher.INSTANCE.startActivity((Activity) activity, intent);
        } else {
            // With a null response, the alert is shown with a null message body.
            this.activity.getMessageAlert().showAlert(this.activity, this.activity.getString(R.string.generic_title_message_error), (String) (response != null ? response.getMessage() : null), this.activity.getString(R.string.ok_label), SignUpFormPictureActivity.getMessageAlertListener(this.activity), true);
        }
    }

    ResponseStatusObserver(SignUpFormPictureActivity activity) {
        this.activity = activity;
    }
}
