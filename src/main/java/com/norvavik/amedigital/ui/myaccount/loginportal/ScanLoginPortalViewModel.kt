/*
 * Wraps ProcessQrCodeUseCase for the portal-login scanner and shows each attempt on loginResult as
 * LOADING, then SUCCESS or ERROR.
 */
package com.norvavik.amedigital.ui.myaccount.loginportal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvavik.amedigital.domain.user.ProcessQrCodeUseCase
import com.norvavik.amedigital.ui.utils.Resource
import io.reactivex.observers.DisposableCompletableObserver

/**
 * Sends a scanned web-portal QR code with the user's session, so the portal logs the user in.
 */
class ScanLoginPortalViewModel(private val processQrCodeUseCase: ProcessQrCodeUseCase) : ViewModel() {

    val loginResult = MutableLiveData<Resource<Unit>>()

    fun loginPortal(qrCode: String) {
        // LOADING first, so the scanner ignores further frames until the answer arrives.
        loginResult.value = Resource.factory.loading()
        // The Completable carries no value, so success posts Unit; onError wraps the throwable so
        // the screen can read its message.
        processQrCodeUseCase.execute(object : DisposableCompletableObserver() {
            override fun onComplete() {
                loginResult.value = Resource.factory.success(Unit)
            }

            override fun onError(e: Throwable) {
                loginResult.value = Resource.factory.error(e)
            }
        }, ProcessQrCodeUseCase.ProcessQrCodeParams(qrCode))
    }

    /**
     * onCleared runs only when the screen finishes for good, not on rotation, and then the use
     * case is disposed.
     */
    override fun onCleared() {
        super.onCleared()
        processQrCodeUseCase.dispose()
    }
}
