/*
 * Routes each token state from PorteiroViewModel.tokenState to a PorteiroActivity helper. On
 * SUCCESS the checked e-mail is cleared before sign-up opens with the token. An ERROR without a
 * message uses generic_message_error, and a null resource or status does nothing.
 */
package com.norvavik.amedigital.ui.porteiro

import androidx.lifecycle.Observer
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.oauth.AmeOAuthToken
import com.norvavik.amedigital.ui.utils.Resource

/**
 * Follows the partner-store login: loading shows the loading view, a token opens the sign-up
 * with it, and a failure shows its message (or the no-connection alert).
 */
class OAuthTokenObserver(private val activity: PorteiroActivity) : Observer<Resource<AmeOAuthToken>> {

    override fun onChanged(resource: Resource<AmeOAuthToken>?) {
        when (resource?.status) {
            Resource.Status.LOADING -> PorteiroActivity.showLoadingView(activity)
            Resource.Status.SUCCESS -> {
                PorteiroActivity.clearCheckedEmail(activity)
                PorteiroActivity.navigateToSignUp(activity, resource.data!!)
            }
            Resource.Status.ERROR -> PorteiroActivity.showError(activity,
                    resource.message ?: activity.getString(R.string.generic_message_error))
            Resource.Status.NET_ERROR -> PorteiroActivity.showNoConnectionError(activity)
            null -> Unit
        }
    }
}
