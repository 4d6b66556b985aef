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

/**
 * authenticationServiceApp serves email, phone and document checks, sign-up, score and password
 * reset; authenticationServiceUser serves device registration, device deletion, password change
 * and the email-check resend.
 */
class AuthRepository(
    private val authenticationServiceApp: CustomerApi,
    private val authenticationServiceUser: CustomerApi
) {

    fun checkEmail(
        email: String, onComplete: (v: d.g.c.v) -> Unit,
        onError: (th: Throwable) -> Unit
    ) {
        authenticationServiceApp.checkEmail(email).a(JsonResponseCallback(onError, onComplete))
    }

    fun checkCellPhone(
        cellPhone: String,
        onComplete: (v: d.g.c.v) -> Unit,
        onError: (t: Throwable) -> Unit
    ) {
        authenticationServiceApp.checkPhone(cellPhone).a(
            ResultCallback(
                onError,
                onComplete
            )
        )
    }

    fun checkDocument(
        documentNumber: String,
        documentType: DocumentType,
        onComplete: (d.g.c.v) -> Unit,
        onError: (t: Throwable) -> Unit
    ) {
        authenticationServiceApp.checkCustomer(documentNumber, documentType)
            .b(g.b.h.b_2.b())
            .a(g.b.a.b.b_2.a())
            .c(g.b.h.b_2.b()).a(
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
        authenticationServiceApp.createCustomer(
            mobileUid, newUser.verificationCode,
            newUser
        )
            .b(g.b.h.b_2.b())
            .a(g.b.a.b.b_2.a())
            .c(g.b.h.b_2.b())
            .a(
                UserSubscriber(
                    onError,
                    onComplete
                )
            )
    }

    fun restoreSession(onComplete: () -> Unit, onError: (t: Throwable) -> Unit) {
        val device = if (d.i.a.g_2.a("KEY_DEVICE")) {
            // Unchecked cast: any other type stored under this key throws ClassCastException here.
            val storedDevice: Any? = d.i.a.g_2.c("KEY_DEVICE")
            storedDevice as Device
        } else null

        // Cleared before branching, so both the local-only and the device-deletion paths start
        // without a plus config.
        AmePlusState.setPlusConfig(null)
        // With no stored device there is nothing to delete remotely: local data is wiped and
        // onComplete runs at once, with no request.
        if (device == null) {
            clearLocalData()
            onComplete.invoke()
            return
        }
        // A stored device must carry a deviceId; a null one throws before any request is made.
        authenticationServiceUser
            .deleteDevice(device.deviceId!!)
            .b(g.b.h.b_2.b())
            .a(g.b.a.b.b_2.a())
            .c(g.b.h.b_2.b()).a(LogoutCallback(this, onComplete))
    }

    fun loadUserScore(
        cpf: String,
        onComplete: (UserScore) -> Unit,
        onError: (t: Throwable) -> Unit
    ) {
        authenticationServiceApp
            .getClearance(cpf).b(g.b.h.b_2.b()).a(g.b.a.b.b_2.a())
            .c(g.b.h.b_2.b()).a(UserScoreCallback(onError, onComplete))
    }

    fun updateDevice(
        onComplete: (device: Device) -> Unit,
        onError: (t: Throwable) -> Unit,
        device: Device
    ) {
        authenticationServiceUser.registerDeviceInfo(device)
            .b(g.b.h.b_2.b())
            .a(g.b.a.b.b_2.a()).a(
                DeviceRegistrationCallback(onError, device, onComplete)
            )
    }

    fun logout(onComplete: () -> Unit, onError: (t: Throwable) -> Unit) {
        authenticationServiceUser.resendEmailCheck()
            .b(g.b.h.b_2.b())
            .a(g.b.a.b.b_2.a())
            .c(g.b.h.b_2.b()).a(
                ActionCallback(onComplete, onError)
            )
    }

    fun updatePassword(
        updatePassword: UpdatePassword, onComplete: () -> Unit, onError: (t: Throwable) -> Unit
    ) {
        authenticationServiceUser.changePassword(updatePassword)
            .b(g.b.h.b_2.b())
            .a(g.b.a.b.b_2.a())
            .c(g.b.h.b_2.b()).a(
                ErrorCallback(
                    onComplete,
                    onError
                )
            )
    }

    fun requestPasswordReset(cpf: String, onComplete: () -> Unit, onError: (t: Throwable) -> Unit) {
        authenticationServiceApp.resetPassword(cpf).a(
            VoidResponseCallback(onComplete, onError)
        )
    }

    /**
     * Affects only state on this device and sends no request; reached when no device is stored and
     * through logoutAndClear.
     */
    private fun clearLocalData() {
        clearPreferences()

        clearCrashlytics()

        clearAppsFlyerUser()

        unregisterMarketingCloud()

        clearMerchantAccount()
    }

    private fun clearMerchantAccount() {
        d.e.a.a.a_2.b().a(d.e.a.a.e.b_2.MERCHANT_ACCOUNT_ID, "")
    }

    private fun clearPreferences() {
        d.i.a.g_2.b("KEY_EXTRA_USER")
        d.i.a.g_2.b("KEY_AME_USER_TOKEN")
        d.i.a.g_2.b("KEY_SHOW_BALANCE")
        d.i.a.g_2.b("KEY_USER_LOGIN")
        d.i.a.g_2.b("KEY_TOUCH_ID_ENABLED")
        d.i.a.g_2.b("KEY_CHECKED_EMAIL")
        d.i.a.g_2.b("KEY_I_DO_NOT_WANT_TO_TOUCH_ID")
        d.i.a.g_2.b("KEY_DEVICE")
        d.i.a.g_2.b("KEY_SESSION_EXPIRED")
        d.i.a.g_2.b("KEY_USER_LOGGED")
        d.i.a.g_2.b("KEY_TOTP_PASSWORD")
        d.i.a.g_2.b("KEY_TOTP_SECRET")
        d.i.a.g_2.b("KEY_CHECK_NPS")
        d.i.a.g_2.b("KEY_USER_ID")
        d.i.a.g_2.b("KEY_IS_AME_PLUS")
        d.i.a.g_2.b("KEY_DRAFT_LOAN")
        d.i.a.g_2.b("KEY_USER_TRANSPORT_CARDS")
    }

    private fun unregisterMarketingCloud() {
        com.salesforce.marketingcloud.f_2.a(ResetRegistrationListener)
    }

    private fun clearAppsFlyerUser() {
        // A null customer id stops later AppsFlyer events being tied to the signed-out user.
        AppsFlyerLib.getInstance().setCustomerUserId(null)
        AppsFlyerLib.getInstance().setUserEmails(
            AppsFlyerProperties.EmailsCryptType.MD5,
            ""
        )
    }

    private fun clearCrashlytics() {
        Crashlytics.b("unknown")
        Crashlytics.a("unknown")
        Crashlytics.c("unknown")
    }

    companion object {
        /**
         * Lets code outside the class run the private local cleanup without the device deletion
         * restoreSession performs.
         */
        fun logoutAndClear(authRepository: AuthRepository) {
            authRepository.clearLocalData()
        }
    }
}
