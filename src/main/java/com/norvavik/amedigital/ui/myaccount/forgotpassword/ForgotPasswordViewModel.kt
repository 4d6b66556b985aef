/*
 * Exposes loading and response LiveData for the forgot-password screen and fills them from
 * AuthRepository's success and error callbacks.
 */
package com.norvavik.amedigital.ui.myaccount.forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.repository.AuthRepository

/**
 * Asks the backend to send a new password to the user with the given CPF or e-mail. Loading is
 * raised before the call and lowered by either answer, before the response is posted.
 */
class ForgotPasswordViewModel(private val authenticationRepository: AuthRepository) : ViewModel() {

    val loadingStatus: MutableLiveData<Boolean> = MutableLiveData()

    val responseStatus: MutableLiveData<ResponseStatus> = MutableLiveData()

    fun requestPasswordReset(username: String) {
        loadingStatus.value = true
        // Both callbacks use setValue, so the repository must call them on the main thread.
        // Success posts a status with a null message, and an error posts the exception's message.
        authenticationRepository.requestPasswordReset(username, {
            loadingStatus.value = false
            responseStatus.value = ResponseStatus(true, null)
        }, {
            loadingStatus.value = false
            responseStatus.value = ResponseStatus(false, it.message)
        })
    }
}
