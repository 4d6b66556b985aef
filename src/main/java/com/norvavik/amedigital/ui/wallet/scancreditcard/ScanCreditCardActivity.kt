/*
 * Starts the scanner once, waits for its result, then forwards to FormCreditCardActivity and
 * finishes. The scan requires the expiry date and the cardholder name, skips the CVV, and hides
 * the scanner logo. The form always receives KEY_EXTRA_ADD_CARD with the name of an add-card
 * event, either capture or manual. Only a successful scan also passes the scanned card.
 */
package com.norvavik.amedigital.ui.wallet.scancreditcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norvavik.amedigital.analytics.ForterEvent
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardActivity
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

/**
 * Reads a card with the camera (card.io) and hands it to the card form. A cancelled or failed
 * scan opens the same form empty, for the card to be typed in.
 */
class ScanCreditCardActivity : SessionBaseActivity() {

    /**
     * Results with any other request code are passed to super and otherwise ignored.
     */
    private val scanRequestCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the scanner is already open, so it is not started twice.
        if (savedInstanceState == null) {
            startScan()
        }
    }

    private fun startScan() {
        val scanIntent = Intent(this, CardIOActivity::class.java)
            .putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
            .putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
            .putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true)
            .putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
        startActivityForResult(scanIntent, scanRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != scanRequestCode) return

        val scannedCard = data?.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
        val form = Intent(this, FormCreditCardActivity::class.java)
        // Any result other than cancel that carries a card counts as a capture. A non-cancel
        // result without a card still falls back to manual entry.
        if (resultCode != Activity.RESULT_CANCELED && scannedCard != null) {
            form.putExtra("KEY_EXTRA_ADD_CARD", ForterEvent.ADD_CARD_BY_CAPTURE.name)
            form.putExtra("KEY_EXTRA_CREDIT_CARD_CARD_IO", scannedCard)
        } else {
            form.putExtra("KEY_EXTRA_ADD_CARD", ForterEvent.ADD_CARD_BY_MANUALLY.name)
        }
        startActivity(form)
        // Finishing here removes this screen from the back stack, so going back from the form does
        // not return to it.
        finish()
    }
}
