/*
 * Acts on a tap of the AME Plus confirm button. In the ALLOW state it reads the host activity's
 * amePlusUser and starts one request on the fragment's view model. In any other state it hands off
 * to the fragment's denied flow.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus

import android.view.View
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.User

internal class AcceptClickListener(private val fragment: ConfirmAmePlusFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (fragment.acceptanceState == ConfirmAmePlusFragment.AcceptanceState.ALLOW) {
            val user = (fragment.activity as BecomeAmePlusActivity).amePlusUser

            // A null user and a null document number both end in the generic error dialog, and no
            // request is sent.
            if (user?.documentNumber == null) {
                fragment.showErrorDialog(fragment.getString(R.string.generic_error_try_contact))
            } else {
                // Company accounts are validated by document, others approve the bio access process
                if (user.isCNPJ()) {
                    fragment.viewModel.validateAmePlusCpfCnpj(user.documentNumber!!)
                } else {
                    // Reads the key that newInstance writes; when that value is null, a tap from a
                    // non-company user does nothing.
                    fragment.arguments?.getString("KEY_EXTRA_BIO_ACCESS_PROCESS_ID", null)?.let {
                        fragment.viewModel.approveBioAccess(it)
                    }
                }
            }
        } else {
            fragment.onAccessDenied()
        }
    }
}
