/*
 * Shows the event title, the ticket's partner code as text, and a QR code image encoded from that
 * same code. The ticket arrives as the parcelable extra under
 * CalendarEventTicketDetailActivity.KEY_TICKET. If the extra is missing, the !! throws while the
 * screen is being created.
 */
package com.norvavik.amedigital.ui.ingresse.calendar.qrcodedetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedItemInfo
import com.norvavik.amedigital.ui.ingresse.calendar.ticketdetail.CalendarEventTicketDetailActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity

/**
 * The ticket's QR code (its partner code), shown at the event's entrance.
 */
class CalendarEventTicketQrCodeDetailActivity : SessionBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_event_ticket_qr_code_detail)
        val item = intent.getParcelableExtra<IngressePurchasedItemInfo>(CalendarEventTicketDetailActivity.KEY_TICKET)!!
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvEventName).text = item.eventTitle
        findViewById<TextView>(R.id.tvValue).text = item.partnerCode
        // ZXing encodes partnerCode into a 400 by 400 QR bit matrix, and BarcodeEncoder turns it
        // into a bitmap. This runs on the main thread during onCreate. An empty partner code makes
        // encode throw.
        val matrix = MultiFormatWriter().encode(item.partnerCode, BarcodeFormat.QR_CODE, 400, 400)
        findViewById<ImageView>(R.id.ivQrCodeDetail).setImageBitmap(BarcodeEncoder().createBitmap(matrix))
    }
}
