/*
 * Moves sign-up from the second form to SignUpForm3Activity once the observed flag turns true;
 * false or null does nothing. It writes the entered phone digits and trimmed email into the view
 * model's NewUser and passes that user on as an extra.
 */
package com.norvavik.amedigital.ui.signup.form2

import android.content.Intent
import androidx.lifecycle.Observer
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.ui.signup.form3.SignUpForm3Activity
import com.norvavik.amedigital.ui.utils.MaskFormatter
import com.norvavik.amedigital.util.IntentLauncher
import com.google.android.material.textfield.TextInputLayout

internal class Form2ProceedObserver(private val activity: SignUpForm2Activity): Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {
            val intent = Intent(activity, SignUpForm3Activity::class.java)
            // The notification-origin flag is copied only when true, so otherwise the next screen
            // sees the extra absent rather than false.
            val isOriginFromNotification = activity.intent.getBooleanExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", false)
            if(isOriginFromNotification) {
                intent.putExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", isOriginFromNotification)
            }
            val user = activity.viewModelOf().newUser.value
            // The safe calls mean a null user gets no phone or email and is put into the intent as
            // a null extra.
            user?.phone = MaskFormatter.INSTANCE.stripNonDigits(activity.findViewById<TextInputLayout>(ResourceIds.inputCell).getTextValue()).toString()
            user?.email =  activity.findViewById<TextInputLayout>(ResourceIds.inputEmail).getTextValue().trim()
            intent.putExtra("KEY_EXTRA_USER", user)
            IntentLauncher.startActivity(activity, intent)
        }
    }
}
