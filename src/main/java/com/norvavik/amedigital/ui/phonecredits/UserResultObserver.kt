/*
 * Relays customer Resource updates to PhoneCreditsFragment: LOADING shows the host activity's
 * loader, SUCCESS binds the user, and ERROR passes the message to showError, which ends loading.
 */
package com.norvavik.amedigital.ui.phonecredits

import androidx.lifecycle.Observer
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.ui.utils.Resource

internal class UserResultObserver(private val fragment: PhoneCreditsFragment) :
    Observer<Resource<User>> {

    override fun onChanged(userResult: Resource<User>?) {

        // A null resource or status falls to else and changes nothing.
        when (userResult?.status) {

            Resource.Status.LOADING -> (fragment.activity as PhoneCreditsActivity).showLoading()
            Resource.Status.SUCCESS -> fragment.bindUser(userResult?.data)
            Resource.Status.ERROR -> fragment.showError(userResult?.message)
            else -> {
            }
        }
    }
}
