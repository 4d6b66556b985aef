/*
 * Handles the result of fetching a UserTOTP for PaymentCodesViewModel and turns it into a
 * composite payment code. Failure and invalid data both clear loading and set inProgress to true,
 * which here marks an error state. On success it generates a 6-digit TOTP for the TrueTime clock,
 * ciphers the user with it, appends the OTP, and publishes the same string as barcode, QR code and
 * text.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes

import com.norvavik.amedigital.domain.base.ResultObserver
import com.norvavik.amedigital.model.UserTOTP
import com.norvavik.amedigital.util.VigenereCipher
import com.instacart.library.truetime.TrueTime
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TotpObserver(private val outer: PaymentCodesViewModel) : ResultObserver<UserTOTP>() {

    override fun onFailure(t: Throwable) {
        outer.loading.value = false
        outer.inProgress.value = true
    }

    override fun onSuccess(data: UserTOTP) {
        outer.loading.value = false

        // Invalid data stops here, before any code is generated.
        if (!data?.isValidUserTOTP()!!){
            outer.inProgress.value = true
            return
        }

        outer.inProgress.value = false

        try {
            // 30 second steps, 6 digits, SHA1
            val config = TimeBasedOneTimePasswordConfig(30, TimeUnit.SECONDS, 6, HmacAlgorithm.SHA1)

            val totpGenerator =
                    TimeBasedOneTimePasswordGenerator(
                            data.secret.toByteArray(),
                            config
                    )

            // Network-synced time keeps the code independent of the device clock; if TrueTime is
            // not initialized, the exception lands in the catch.
            val trueTime = TrueTime.now()
            val truedate = Date(trueTime.time)

            val tz = TimeZone.getDefault()
            val toTz = TimeZone.getTimeZone("GMT")

            PaymentCodesViewModel.convertDateTimeZoneOf(outer, truedate, tz, toTz)

            val otp = totpGenerator.generate(trueTime)

            // Passes the user, the OTP and a digit alphabet to the shared VigenereCipher.
            val cipheredCode = VigenereCipher.instance.crypt(data.user, otp, "1234567890", true)

            // For example, a ciphered "5731" and OTP "123456" give "5731123456".
            val compositeCode = cipheredCode + otp

            // All three outputs get the same string, so the barcode, the QR code and the visible
            // text always match.
            PaymentCodesViewModel.renderBarcodeOf(outer, compositeCode)

            PaymentCodesViewModel.generateQrCodeOf(outer, compositeCode)

            outer.codeText.value = compositeCode


        } catch (e: Exception) {
            // Any generation error shows the same error state as a failed fetch.
            outer.inProgress.value = true
            e.printStackTrace()
        }
    }
}
