/*
 * Detail screen for one purchased ticket, filled from the IngressePurchasedItemInfo extra stored
 * under KEY_TICKET. KEY_TICKET is shared: the events list puts the item under it, this screen
 * reads it, and the QR screen reads it back. Changing the key means keeping all three in step.
 */
package com.norvavik.amedigital.ui.ingresse.calendar.ticketdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.ingresse.response.IngressePurchasedItemInfo
import com.norvavik.amedigital.ui.ingresse.calendar.qrcodedetail.CalendarEventTicketQrCodeDetailActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity

/**
 * One purchased ticket: event, place, ticket, date and holder; the button shows its QR code.
 */
class CalendarEventTicketDetailActivity : SessionBaseActivity() {

    companion object {
        const val KEY_TICKET = "KEY_TICKET"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_event_ticket_detail)
        // Because of the !!, a launch without the extra throws as soon as the screen is created.
        val item = intent.getParcelableExtra<IngressePurchasedItemInfo>(KEY_TICKET)!!
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvEventName).text = item.eventTitle
        // A null local name shows as an empty line.
        findViewById<TextView>(R.id.tvAddress).text = item.eventAddress.localName ?: ""
        findViewById<TextView>(R.id.tvDescription).text = item.ticketInfo
        findViewById<TextView>(R.id.tvEventTicketDate).text = item.date ?: ""
        findViewById<TextView>(R.id.tvName).text = item.holderName
        // The same item is passed on unchanged, so the QR screen needs no further lookup.
        findViewById<View>(R.id.containerQrCode).setOnClickListener {
            val intent = Intent(this, CalendarEventTicketQrCodeDetailActivity::class.java)
            intent.putExtra(KEY_TICKET, item)
            startActivity(intent)
        }
    }
}
