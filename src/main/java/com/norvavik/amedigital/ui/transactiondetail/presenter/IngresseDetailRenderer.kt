/*
 * Fills the transaction detail screen for an event-ticket purchase. render first applies a
 * status-specific title, amount style and button set. It then hides the instructions, receiver and
 * id description and sets the header image. When the attributes carry eventsTickets, it appends
 * one row listing every ticket date plus the venue name and one numbered row per ticket, then
 * shows the receiver again with the event title. Which action buttons appear depends on both the
 * status and the activity's origin.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds.*
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.enums.TransactionStatus
import com.norvavik.amedigital.model.ingresse.IngresseEventAddress
import com.norvavik.amedigital.model.ingresse.IngresseEventTicketDetail
import com.norvavik.amedigital.model.ingresse.IngresseEventTicketsDetail
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity
import com.norvavik.amedigital.ext.formatCancel
import com.norvavik.amedigital.ext.formatHold
import com.norvavik.amedigital.ext.formatNegative
import com.norvavik.amedigital.ext.setTransactionImage
import com.norvavik.amedigital.util.DateFormats

internal class IngresseDetailRenderer(
    private val activity: TransactionDetailActivity,
    private val transaction: Transaction
) : StatusRenderer {
    override fun render() {
        // AUTHORIZED and HOLD count as processing; every status other than those and CANCELED is
        // treated as done.
        when (transaction.status) {
            TransactionStatus.AUTHORIZED, TransactionStatus.HOLD -> showProcessingState()
            TransactionStatus.CANCELED -> showCanceledState()
            else -> showDoneState()
        }

        activity.findViewById<LinearLayout>(containerInstructions)!!.visibility = GONE
        activity.findViewById<LinearLayout>(containerItems)!!.visibility = VISIBLE
        activity.findViewById<TextView>(tvIdDescription)!!.visibility = GONE
        // The receiver block is hidden up front and only made visible again inside the let below,
        // so a transaction without event details shows no receiver line.
        activity.findViewById<LinearLayout>(containerReceiver)!!.visibility = GONE
        val ivHeader = activity.findViewById<ImageView>(ivDetailHeader)!!
        ivHeader.setTransactionImage(transaction)

        transaction.attributes?.eventsTickets?.let { eventsDetail ->
            addDatesRow(eventsDetail.tickets, eventsDetail.eventAddress)
            addTicketRows(eventsDetail)
            activity.findViewById<TextView>(tvReceiverType)!!.text = eventsDetail.eventTitle
            activity.findViewById<TextView>(tvReceiverTypeLabel)!!.text =
                activity.getString(R.string.ingresse_pay_label)
            activity.findViewById<LinearLayout>(containerReceiver)!!.visibility = VISIBLE
        }
    }

    private fun showDoneState() {
        activity.findViewById<TextView>(tvDetailsTitle)!!.text =
            activity.getString(R.string.cabify_payment_detail_done)
        activity.findViewById<TextView>(tvAmount)!!.formatNegative()
        activity.findViewById<LinearLayout>(containerCheckoutWarning)!!.visibility = GONE
        // updateButtonsVisibility runs before the calendar line, so in the done state the calendar
        // button ends visible whichever origin branch ran.
        updateButtonsVisibility()
        activity.findViewById<Button>(btViewCalendar)!!.visibility = VISIBLE
    }

    private fun showProcessingState() {
        activity.findViewById<TextView>(tvDetailsTitle)!!.text =
            activity.getString(R.string.cabify_payment_detail_processing)
        activity.findViewById<TextView>(tvAmount)!!.formatHold()
        activity.findViewById<LinearLayout>(containerCheckoutWarning)!!.visibility = GONE
        updateButtonsVisibility()
        // This must follow updateButtonsVisibility: with origin "Pagar_Sucesso" that method shows
        // the calendar button, and this line hides it again for a payment still in processing.
        activity.findViewById<Button>(btViewCalendar)!!.visibility = GONE
    }

    private fun showCanceledState() {
        activity.findViewById<TextView>(tvDetailsTitle)!!.text =
            activity.getString(R.string.cabify_payment_detail_canceled)
        activity.findViewById<TextView>(tvAmount)!!.formatCancel()
        activity.onTransactionCanceled()
        // The canceled state skips updateButtonsVisibility and hides all three action buttons
        // directly.
        activity.findViewById<Button>(btCancelTicket)!!.visibility = GONE
        activity.findViewById<Button>(btBackToBegin)!!.visibility = GONE
        activity.findViewById<Button>(btViewCalendar)!!.visibility = GONE
    }

    private fun updateButtonsVisibility() {
        // The origin is compared as an exact string. Any other value takes the else branch, which
        // shows the cancel-ticket button and hides back-to-begin but leaves the calendar button as
        // the caller sets it.
        if (activity.origin == "Pagar_Sucesso") {
            activity.findViewById<Button>(btBackToBegin)!!.visibility = VISIBLE
            activity.findViewById<Button>(btViewCalendar)!!.visibility = VISIBLE
        } else {
            activity.findViewById<Button>(btCancelTicket)!!.visibility = VISIBLE
            activity.findViewById<Button>(btBackToBegin)!!.visibility = GONE
        }
    }

    private fun addDatesRow(
        tickets: ArrayList<IngresseEventTicketDetail>,
        eventAddress: IngresseEventAddress
    ) {
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val datesRow = inflater.inflate(R.layout.detail_ingresse_item_date, null)
        var dates = ""

        // Dates from all tickets are flattened in ticket order, each followed by a newline, and
        // duplicates are kept.
        for (eventDetail in tickets) {
            for (date in eventDetail.ticketDates) {
                dates += String.format("%s\n", DateFormats.formatUpperDateTime(date))
            }
        }

        // For two tickets with one date each, the text is "date1\ndate2\nvenue\n". With an empty
        // ticket list it is only the venue name and a newline.
        datesRow.findViewById<TextView>(R.id.tvDetailValue)!!.text =
            String.format("%s%s\n", dates, eventAddress.localName)
        activity.findViewById<LinearLayout>(containerItemsDetails)!!.addView(datesRow)
    }

    private fun addTicketRows(ticketsDetail: IngresseEventTicketsDetail) {
        // The counter starts at zero and is incremented before use, so ticket labels are numbered
        // from 1.
        var itemCounter = 0

        for (ticket in ticketsDetail.tickets) {
            itemCounter++
            val inflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Each ticket inflates a detached row, which is appended under containerItemsDetails
            // after the dates row.
            val item = inflater.inflate(R.layout.detail_ingresse_item, null)
            item.findViewById<TextView>(R.id.tvDetailLabel)!!.text =
                activity.getString(R.string.ingresse_pay_label_detail_counter, itemCounter)
            item.findViewById<TextView>(R.id.tvDetailValue)!!.text = ticket.eventTitle
            activity.findViewById<LinearLayout>(containerItemsDetails)!!.addView(item)
        }
    }
}
