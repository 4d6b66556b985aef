/*
 * Handles the next button on the become-AME-plus screen. If the user or the document number is
 * missing, it shows a generic error. Otherwise, CNPJ users open the bio access fragment with no
 * process id, and all other users start a bio access process fetch for their document. It assumes
 * the host activity is a BecomeAmePlusActivity.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus

import android.view.View
import com.norvavik.amedigital.R

class BecomeAmePlusClickListener(private val fragment: BecomeAmePlusFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity as BecomeAmePlusActivity
        val userSetup = activity.amePlusUser
        val cpfCnpj = userSetup?.documentNumber
        if (userSetup == null || cpfCnpj == null) {
            fragment.showError(fragment.getString(R.string.generic_error_try_contact))
        } else {
            // Company accounts skip the bio access step
            when {
                userSetup.isCNPJ() -> activity.showBioAccessFragment(null)
                else -> fragment.viewModel.fetchBioAccessProcess(cpfCnpj)
            }
        }
    }
}
