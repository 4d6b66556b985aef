/*
 * Maps each non-null Resource<User> emission onto the fragment: LOADING calls finishAfterDelete,
 * SUCCESS hands the user to the host activity, which must be a BankAccountActivity or the cast
 * throws, and ERROR shows the message in a dialog.
 */
package com.norvavik.amedigital.ui.bank

import androidx.lifecycle.Observer
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.ui.utils.Resource

class BankAccountObserver(private val fragment: RegisterBankFormFragment) : Observer<Resource<User>>{

    override fun onChanged(result: Resource<User>?) {
        result?.run {
            when (status) {
                Resource.Status.LOADING -> fragment.finishAfterDelete()
                Resource.Status.SUCCESS -> (fragment.activity as BankAccountActivity).setUser(data)
                Resource.Status.ERROR -> fragment.showErrorDialog(message)
                else -> run { }
            }
        }
    }
}
