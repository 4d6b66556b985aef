/*
 * Drives the partner-store login for the welcome screen. authorize publishes loading, builds a
 * Basic authorization header from the store config's client id, and runs the login use case with a
 * subscriber. The subscriber maps success, failure and network failure to the three Resource
 * states in tokenState, which OAuthTokenObserver reads in the activity. onCleared disposes the use
 * case.
 */
package com.norvavik.amedigital.ui.porteiro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvavik.amedigital.domain.base.ResultObserver
import com.norvavik.amedigital.model.oauth.AmeOAuthToken
import com.norvavik.amedigital.model.oauth.B2WOAuthAuthorizeConfig
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.usecase.oauth.AmeOAuthLoginUseCase
import com.norvavik.amedigital.util.NetworkUtils

/**
 * Welcome screen state: the partner-store login. The code a store's authorize page sends back is
 * exchanged for that store's token and then for an app token, published in tokenState.
 */
class PorteiroViewModel(private val ameOAuthLoginUseCase: AmeOAuthLoginUseCase) : ViewModel() {

    /**
     * Public and mutable, but in this class it is written only by authorize and by
     * OAuthTokenSubscriber.
     */
    val tokenState: MutableLiveData<Resource<AmeOAuthToken>> = MutableLiveData()

    fun authorize(code: String?, config: B2WOAuthAuthorizeConfig) {
        // Loading is published before the call, so the observer shows it before any result.
        tokenState.value = Resource.factory.loading()
        val basicAuth = NetworkUtils.basicAuthHeader(config.getOAuthClientId(), "YOUR_CLIENT_SECRET")
        // The code may be null and is passed to the use case unchanged, together with the header
        // and the store config.
        ameOAuthLoginUseCase.execute(OAuthTokenSubscriber(this), AmeOAuthLoginUseCase.Params(basicAuth, code, config))
    }

    override fun onCleared() {
        super.onCleared()
        ameOAuthLoginUseCase.dispose()
    }

    private class OAuthTokenSubscriber(private val viewModel: PorteiroViewModel) : ResultObserver<AmeOAuthToken>() {

        override fun onSuccess(result: AmeOAuthToken) {
            // setValue must run on the main thread, so the use case has to deliver its callbacks
            // there.
            viewModel.tokenState.value = Resource.factory.success(result)
        }

        override fun onFailure(error: Throwable) {
            viewModel.tokenState.value = Resource.factory.error(error)
        }

        override fun onNetworkFailure() {
            viewModel.tokenState.value = Resource.factory.networkError()
        }
    }
}
