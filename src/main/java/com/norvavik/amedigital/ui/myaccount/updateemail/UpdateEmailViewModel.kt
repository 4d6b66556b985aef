/*
 * Sends the new e-mail through UpdateEmailUseCase and publishes the outcome on emailResult as a
 * Resource that holds either the updated User or the error.
 */
package com.norvavik.amedigital.ui.myaccount.updateemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvavik.amedigital.domain.user.UpdateEmailUseCase
import com.norvavik.amedigital.model.UpdateEmail
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.ui.utils.Resource
import io.reactivex.observers.DisposableSingleObserver

/**
 * Holds the e-mail update state so it survives configuration changes. The screen observes
 * emailResult.
 */
class UpdateEmailViewModel(private val updateEmailUseCase: UpdateEmailUseCase) : ViewModel() {

    val emailResult = MutableLiveData<Resource<User>>()

    fun submitEmail(email: String) {
        // LOADING is set first, so observers see it ahead of the SUCCESS or ERROR the callback posts.
        emailResult.value = Resource.factory.loading()
        // The callbacks use setValue, so the use case must deliver on the main thread; success
        // carries the User it returned, and an error wraps the throwable.
        updateEmailUseCase.execute(object : DisposableSingleObserver<User>() {
            override fun onSuccess(user: User) {
                emailResult.value = Resource.factory.success(user)
            }

            override fun onError(e: Throwable) {
                emailResult.value = Resource.factory.error(e)
            }
        }, UpdateEmailUseCase.UpdateEmailParams(UpdateEmail(email)))
    }

    /**
     * Runs only when the screen finishes for good, not on rotation, and then disposes the use
     * case.
     */
    override fun onCleared() {
        super.onCleared()
        updateEmailUseCase.dispose()
    }
}
