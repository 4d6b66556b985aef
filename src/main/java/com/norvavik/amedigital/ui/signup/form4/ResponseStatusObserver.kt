/*
 * Reacts to the registration result of the fourth sign-up form by routing the user onward or
 * showing an error. On success it branches on the view model's UserScore: approved users go to
 * SuccessSignUpActivity with the password and marketing choice filled in, and others go to
 * SignUpForm5Activity. A failed status shows an alert.
 */
package com.norvavik.amedigital.ui.signup.form4

import android.content.Intent
import android.widget.Switch
import androidx.lifecycle.Observer
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.model.NewUser
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.UserScore
import com.norvavik.amedigital.ui.signup.form5.SignUpForm5Activity
import com.norvavik.amedigital.ui.signup.successsignup.SuccessSignUpActivity
import com.norvavik.amedigital.util.IntentLauncher
import com.google.android.material.textfield.TextInputLayout

internal class ResponseStatusObserver(private val activity: SignUpForm4Activity) : Observer<ResponseStatus> {

    override fun onChanged(status: ResponseStatus?) {
        if (status != null && status.success) {
            // Both casts throw if the view model holds null, so userScore and newUser must be set
            // before a successful status arrives.
            val userScore =  activity.getViewModelOf().userScore.value as UserScore
            if(userScore.approved) {
                val user = activity.getViewModelOf().newUser.value as NewUser
                user.password = activity.findViewById<TextInputLayout>(ResourceIds.inputPassword).getTextValue()
                user.optInMkt = activity.findViewById<Switch>(ResourceIds.swEmails).isChecked
                val intent = Intent(activity, SuccessSignUpActivity::class.java)
                intent.putExtra("KEY_EXTRA_USER", user)
                val isOriginFromNotification = activity.intent.getBooleanExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", false)
                if(isOriginFromNotification) {
                    intent.putExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", isOriginFromNotification)
                }
                IntentLauncher.startActivity(activity, intent)
            }else {
                val intent = Intent(activity, SignUpForm5Activity::class.java)
                // This path forwards the user extra the activity was started with, not the view
                // model's user, and it does not forward the notification-origin flag.
                intent.putExtra("KEY_EXTRA_USER", activity.intent?.getParcelableExtra<NewUser>("KEY_EXTRA_USER"))
                IntentLauncher.startActivity(activity, intent)
            }
        } else {
            // A null status lands here too and passes a null message; the alert's button gets a
            // new SubmitClickListener through the activity's companion.
            activity.messageAlert.showAlert(activity,
                    activity.getString(R.string.generic_title_message_error),
                    status?.message,
                    activity.getString(R.string.ok_label),
                    SignUpForm4Activity.getNextButtonListener(activity), true)
        }
    }
}
