/*
 * Sends the first sign-up form to its view model when Next is tapped, picking the payload by the
 * document type of the activity's user. The name field is trimmed in both branches.
 */
package com.norvavik.amedigital.ui.signup.form1

import android.view.View
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ext.getFormattedDate
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.model.enums.DocumentType
import com.google.android.material.textfield.TextInputLayout

internal class SignUpNextClickListener(private val activity: SignUpForm1Activity): View.OnClickListener {
    override fun onClick(view: View?) {
       // CPF submits the name with the formatted birth date; any other type, null included,
       // submits it with the trimmed company name.
       when (activity.getUserOf().documentType) {
           DocumentType.CPF -> activity.getViewModelOf().submitBirthDate(activity.findViewById<TextInputLayout>(ResourceIds.inputName).getTextValue().trim(), activity.findViewById<TextInputLayout>(ResourceIds.inputBirthDate).getFormattedDate())
            else -> activity.getViewModelOf().submitCompany(activity.findViewById<TextInputLayout>(ResourceIds.inputName).getTextValue().trim(), activity.findViewById<TextInputLayout>(ResourceIds.inputCompanyName).getTextValue().trim())
        }
    }
}
