/*
 * Fills the transaction detail screen for a transport card purchase. render applies the
 * status-specific title and amount style first. It then sets the labels, hides the second line and
 * description, shows the checkout warning and items block, uses the city as the receiver name, and
 * appends one item row with the product name. Because these shared steps run after the status
 * step, they override any visibility the status step set for the same views.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView

import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds.*
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.enums.TransactionStatus
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity
import com.norvavik.amedigital.ext.capitalizeSentence
import com.norvavik.amedigital.ext.formatCancel
import com.norvavik.amedigital.ext.formatHold
import com.norvavik.amedigital.ext.formatNegative

internal class TransportCardDetailRenderer(
    private val activity: TransactionDetailActivity,
    private val transaction: Transaction
) : StatusRenderer {
    override fun render() {
        // AUTHORIZED and HOLD map to in-progress; any status besides those and CANCELED is shown
        // as approved.
        when (transaction.status) {
            TransactionStatus.AUTHORIZED, TransactionStatus.HOLD -> showProcessingState()
            TransactionStatus.CANCELED -> showCanceledState()
            else -> showApprovedState()
        }

        activity.findViewById<TextView>(tvReceiverTypeLabel)!!.text =
            activity.getString(R.string.transport_card_pay_label)
        activity.findViewById<TextView>(tvDateTitle)!!.text =
            activity.getString(R.string.label_purchase_date)
        activity.findViewById<TextView>(tvAttentionCheckout)!!.text =
            activity.getString(R.string.payment_transport_card_warning_message)
        activity.findViewById<TextView>(tvLabelSplits)!!.text =
            activity.getString(R.string.transport_card_payment)
        activity.findViewById<LinearLayout>(containerSecondLine)!!.visibility = GONE
        activity.findViewById<LinearLayout>(containerDescription)!!.visibility = GONE
        activity.findViewById<LinearLayout>(containerCheckoutWarning)!!.visibility = VISIBLE
        activity.findViewById<LinearLayout>(containerItems)!!.visibility = VISIBLE
        activity.findViewById<TextView>(tvIdDescription)!!.visibility = VISIBLE
        // With no attributes or no city, the receiver text is set to null.
        activity.findViewById<TextView>(tvReceiverType)!!.text = transaction.attributes?.city
        activity.findViewById<LinearLayout>(containerItems)!!.visibility = VISIBLE
        activity.findViewById<TextView>(tvIdDescription)!!.text =
            activity.getString(R.string.payment_transport_card_purchase_item)
        addItemRow()
    }

    private fun addItemRow() {
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The row is inflated without a parent and attached below, so each render call adds one
        // more row.
        val item = inflater.inflate(R.layout.detail_item, null)
        // The product name goes through capitalizeSentence only when present; otherwise the row
        // text is set to null.
        item.findViewById<TextView>(R.id.tvItemDescription)!!.text =
            transaction.attributes?.productName?.capitalizeSentence()
        activity.findViewById<LinearLayout>(containerItemsDetails)!!.addView(item)
    }

    private fun showApprovedState() {
        activity.findViewById<TextView>(tvDetailsTitle)!!.text =
            activity.getString(R.string.approved_payment)
        activity.findViewById<TextView>(tvAmount)!!.formatNegative()
    }

    private fun showProcessingState() {
        activity.findViewById<TextView>(tvDetailsTitle)!!.text =
            activity.getString(R.string.label_in_progress_payment)
        activity.findViewById<TextView>(tvAmount)!!.formatHold()
    }

    private fun showCanceledState() {
        activity.findViewById<TextView>(tvDetailsTitle)!!.text =
            activity.getString(R.string.cancelled_payment)
        activity.findViewById<TextView>(tvAmount)!!.formatCancel()
        // Hands cancellation-specific screen changes to the activity before the status step's own
        // visibility change.
        activity.onTransactionCanceled()
        activity.findViewById<LinearLayout>(containerCheckoutWarning)!!.visibility = GONE
    }
}
