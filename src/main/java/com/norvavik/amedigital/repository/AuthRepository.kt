/*
 * Sends customer lookups, registration, session, device, password and reset requests through two
 * CustomerApi clients: authenticationServiceApp for calls made before login and
 * authenticationServiceUser for calls on the user's behalf. Some requests use enqueue with
 * callback objects. The rest are RxJava chains subscribed on the io scheduler and observed on the
 * Android main thread, so their callbacks run on the UI thread. Every result is passed to a
 * callback class built from the caller's onComplete and onError lambdas. restoreSession and
 * logoutAndClear both reach clearLocalData, which deletes the stored user keys and resets user
 * identity in the third-party SDKs.
 */
package com.norvavik.amedigital.repository

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.norvavik.amedigital.model.Device
import com.norvavik.amedigital.model.NewUser
import com.norvavik.amedigital.model.UpdatePassword
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.UserScore
import com.norvavik.amedigital.model.enums.DocumentType
import com.norvavik.amedigital.repository.api.CustomerApi
import com.norvavik.amedigital.util.AmePlusState
import com.crashlytics.android.Crashlytics

class AuthRepository(
    private val authenticationServiceApp: CustomerApi,
    private val authenticationServiceUser: CustomerApi
) {

    fun checkEmail(
        email: String, onComplete: (v: com.google.gson.JsonElement) -> Unit,
        onError: (th: Throwable) -> Unit
    ) {
        authenticationServiceApp.checkEmail(email).enqueue(JsonResponseCallback(onError, onComplete))
    }

    fun checkCellPhone(
        cellPhone: String,
        onComplete: (v: com.google.gson.JsonElement) -> Unit,
        onError: (t: Throwable) -> Unit
    ) {
        authenticationServiceApp.checkPhone(cellPhone).enqueue(
            ResultCallback(
                onError,
                onComplete
            )
        )
    }

    fun checkDocument(
        documentNumber: String,
        documentType: DocumentType,
        onComplete: (com.google.gson.JsonElement) -> Unit,
        onError: (t: Throwable) -> Unit
    ) {
        // subscribeOn moves the request off the main thread and observeOn brings the result back
        // to it. unsubscribeOn also keeps disposal on io.
        authenticationServiceApp.checkCustomer(documentNumber, documentType)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                UserDataCallback(
                    onError,
                    onComplete
                )
            )
    }

    fun registerUser(
        mobileUid: String,
        newUser: NewUser,
        onComplete: (User) -> Unit,
        onError: (t: Throwable) -> Unit
    ) {
        // The verification code is passed as its own argument and also travels inside newUser.
        authenticationServiceApp.createCustomer(
            mobileUid, newUser.verificationCode,
            newUser
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                UserSubscriber(
                    onError,
                    onComplete
                )
            )
    }

    fun restoreSession(onComplete: () -> Unit, onError: (t: Throwable) -> Unit) {
        // contains is checked first, so a missing key yields null and the local-only branch below.
        val device = if (com.orhanobut.hawk.Hawk.contains("KEY_DEVICE")) {
            val storedDevice: Any? = com.orhanobut.hawk.Hawk.get("KEY_DEVICE")
            storedDevice as Device
        } else null

        // The plus config is reset before branching, so both paths clear it.
        AmePlusState.setPlusConfig(null)
        // With no stored device, nothing is sent to the server. Local data is wiped and onComplete
        // runs synchronously on the calling thread.
        if (device == null) {
            clearLocalData()
            onComplete.invoke()
            return
        }
        // This path does not call clearLocalData itself. LogoutCallback gets this repository and
        // onComplete, and onError is not passed on.
        authenticationServiceUser
            .deleteDevice(device.deviceId!!)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(LogoutCallback(this, onComplete))
    }

    fun loadUserScore(
        cpf: String,
        onComplete: (UserScore) -> Unit,
        onError: (t: Throwable) -> Unit
    ) {
        authenticationServiceApp
            .getClearance(cpf).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(UserScoreCallback(onError, onComplete))
    }

    fun updateDevice(
        onComplete: (device: Device) -> Unit,
        onError: (t: Throwable) -> Unit,
        device: Device
    ) {
        // This chain has no unsubscribeOn, unlike the others. The device is handed to the callback
        // so it can be returned to onComplete.
        authenticationServiceUser.registerDeviceInfo(device)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                DeviceRegistrationCallback(onError, device, onComplete)
            )
    }

    fun logout(onComplete: () -> Unit, onError: (t: Throwable) -> Unit) {
        // Sends the resendEmailCheck request and clears no local data. ActionCallback takes
        // onComplete first, the reverse of the onError-first callbacks above.
        authenticationServiceUser.resendEmailCheck()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                ActionCallback(onComplete, onError)
            )
    }

    fun updatePassword(
        updatePassword: UpdatePassword, onComplete: () -> Unit, onError: (t: Throwable) -> Unit
    ) {
        // ErrorCallback also takes onComplete before onError.
        authenticationServiceUser.changePassword(updatePassword)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
                ErrorCallback(
                    onComplete,
                    onError
                )
            )
    }

    /**
     * Runs through the app client with enqueue rather than Rx, and VoidResponseCallback takes
     * onComplete first.
     */
    fun requestPasswordReset(cpf: String, onComplete: () -> Unit, onError: (t: Throwable) -> Unit) {
        authenticationServiceApp.resetPassword(cpf).enqueue(
            VoidResponseCallback(onComplete, onError)
        )
    }

    /**
     * Reached from the no-device branch of restoreSession and from logoutAndClear. It first
     * deletes stored preferences, then resets the Crashlytics, AppsFlyer, Marketing Cloud and
     * Forter user identity.
     */
    private fun clearLocalData() {
        clearPreferences()

        clearCrashlytics()

        clearAppsFlyerUser()

        unregisterMarketingCloud()

        clearMerchantAccount()
    }

    private fun clearMerchantAccount() {
        // Replaces the merchant account UID with an empty string.
        com.forter.mobile.fortersdk.ForterSDK.getInstance().setAccountUID(com.forter.mobile.fortersdk.models.ForterAccountIDType.MERCHANT_ACCOUNT_ID, "")
    }

    private fun clearPreferences() {
        // Deletes a fixed list of Hawk keys. Removing KEY_DEVICE makes a later restoreSession take
        // the local-only branch. A new per-user key must be added here or it survives logout.
        com.orhanobut.hawk.Hawk.delete("KEY_EXTRA_USER")
        com.orhanobut.hawk.Hawk.delete("KEY_AME_USER_TOKEN")
        com.orhanobut.hawk.Hawk.delete("KEY_SHOW_BALANCE")
        com.orhanobut.hawk.Hawk.delete("KEY_USER_LOGIN")
        com.orhanobut.hawk.Hawk.delete("KEY_TOUCH_ID_ENABLED")
        com.orhanobut.hawk.Hawk.delete("KEY_CHECKED_EMAIL")
        com.orhanobut.hawk.Hawk.delete("KEY_I_DO_NOT_WANT_TO_TOUCH_ID")
        com.orhanobut.hawk.Hawk.delete("KEY_DEVICE")
        com.orhanobut.hawk.Hawk.delete("KEY_SESSION_EXPIRED")
        com.orhanobut.hawk.Hawk.delete("KEY_USER_LOGGED")
        com.orhanobut.hawk.Hawk.delete("KEY_TOTP_PASSWORD")
        com.orhanobut.hawk.Hawk.delete("KEY_TOTP_SECRET")
        com.orhanobut.hawk.Hawk.delete("KEY_CHECK_NPS")
        com.orhanobut.hawk.Hawk.delete("KEY_USER_ID")
        com.orhanobut.hawk.Hawk.delete("KEY_IS_AME_PLUS")
        com.orhanobut.hawk.Hawk.delete("KEY_DRAFT_LOAN")
        com.orhanobut.hawk.Hawk.delete("KEY_USER_TRANSPORT_CARDS")
    }

    private fun unregisterMarketingCloud() {
        // Only hands ResetRegistrationListener.INSTANCE to requestSdk, so any reset work runs in
        // that listener when the SDK calls it.
        com.salesforce.marketingcloud.MarketingCloudSdk.requestSdk(ResetRegistrationListener.INSTANCE)
    }

    private fun clearAppsFlyerUser() {
        // Removes the customer user id and overwrites the email list with an empty string under
        // the MD5 type.
        AppsFlyerLib.getInstance().setCustomerUserId(null)
        AppsFlyerLib.getInstance().setUserEmails(
            AppsFlyerProperties.EmailsCryptType.MD5,
            ""
        )
    }

    private fun clearCrashlytics() {
        // All three Crashlytics user fields are overwritten with the same "unknown" placeholder.
        Crashlytics.setUserIdentifier("unknown")
        Crashlytics.setUserEmail("unknown")
        Crashlytics.setUserName("unknown")
    }

    companion object {
        @JvmStatic
        fun logoutAndClear(authRepository: AuthRepository) {
            authRepository.clearLocalData()
        }
    }
}
