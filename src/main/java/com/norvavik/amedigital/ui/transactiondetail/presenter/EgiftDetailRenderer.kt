/*
 * Fills the e-gift variant of the transaction detail screen. render() first applies one of three
 * status looks, which set the title and the amount styling. It then sets the shared labels and
 * appends one item row. Last, it shows or hides the pin code, card number, redeem link and terms
 * blocks, depending on which optional attributes the transaction carries. The copy, redeem and
 * terms taps go to listener objects that receive the value and this renderer. Every view is
 * fetched with findViewById and asserted non-null, so a layout missing one of these ids throws
 * NullPointerException during render.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ext.formatCancel
import com.norvavik.amedigital.ext.formatCancelWithoutStrike
import com.norvavik.amedigital.ext.formatHold
import com.norvavik.amedigital.ext.formatNegative
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.enums.TransactionStatus
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity

/**
 * Renders the e-gift detail screen into views owned by the host activity. It keeps no view
 * references and looks each view up every time it needs it.
 */
class EgiftDetailRenderer(
        val activity: TransactionDetailActivity,
        private val transaction: Transaction
) : StatusRenderer {

    override fun render() {
        // AUTHORIZED and HOLD share the processing look. Every status not listed here, not only
        // completed ones, gets the done look.
        when (transaction.status) {
            TransactionStatus.AUTHORIZED,
            TransactionStatus.HOLD -> showProcessingState()
            TransactionStatus.CANCELED -> showCanceledState()
            else -> showDoneState()
        }

        // Makes the items section visible. The row itself is added later by addEgiftItemView.
        activity.findViewById<LinearLayout>(ResourceIds.containerItems)!!.visibility = View.VISIBLE
        activity.findViewById<TextView>(ResourceIds.tvReceiverTypeLabel)!!.text =
            activity.getString(R.string.details_egift_receiver_type)

        activity.findViewById<TextView>(ResourceIds.tvDateTitle)!!.text =
            activity.getString(R.string.label_purchase_date)

        // Null attributes or a null category leave the receiver type text empty.
        activity.findViewById<TextView>(ResourceIds.tvReceiverType)!!.text = transaction.attributes?.egiftCardCategory

        // The item row is inflated and appended on every call to render, so rendering twice shows
        // the item twice.
        addEgiftItemView()

        // The block is only ever made visible here, never hidden. With no pin code it keeps the
        // visibility set by the layout.
        transaction.attributes?.egiftPinCode?.let { pinCode ->
            activity.findViewById<LinearLayout>(ResourceIds.containerPinCode)!!.visibility = View.VISIBLE
            // The same pin string is displayed and handed to the copy listener, so the copied text
            // always matches what is shown.
            activity.findViewById<TextView>(ResourceIds.tvPinCodeValue)!!.text = pinCode
            activity.findViewById<TextView>(ResourceIds.btPinCodeCopy)!!
                .setOnClickListener(CopyPinClickListener(pinCode, this))
        }

        // Mirrors the pin block: the card number is displayed and handed to its own copy listener
        // together with this renderer.
        transaction.attributes?.egiftCardNumber?.let { cardNumber ->
            activity.findViewById<LinearLayout>(ResourceIds.containerCardNumber)!!.visibility = View.VISIBLE
            activity.findViewById<TextView>(ResourceIds.tvCardNumberValue)!!.text = cardNumber
            activity.findViewById<TextView>(ResourceIds.btCardNumberCopy)!!
                .setOnClickListener(CopyCardClickListener(cardNumber, this))
        }

        // The instructions container is shown for every status and attribute set. Only its link
        // and terms children are hidden below.
        activity.findViewById<LinearLayout>(ResourceIds.containerInstructions)!!.visibility = View.VISIBLE

        // Unlike the pin and card blocks, the redeem link is hidden explicitly when no URL is
        // present.
        transaction.attributes?.egiftRedeemURL?.let { egiftRedeemURL ->
            activity.findViewById<TextView>(ResourceIds.tvCabifyInstructions)!!.visibility = View.VISIBLE
            // The tap handler receives the URL exactly as stored, together with this renderer.
            activity.findViewById<TextView>(ResourceIds.tvCabifyInstructions)!!
                .setOnClickListener(EgiftRescueClickListener(egiftRedeemURL, this))
        } ?: run {
            activity.findViewById<TextView>(ResourceIds.tvCabifyInstructions)!!.visibility = View.GONE
        }

        // For example, a stored value holding a backslash followed by n, as in "a\nb" written
        // literally, becomes "a", a real line break, then "b".
        transaction.attributes?.egiftTermsAndConditions?.let { terms ->
            // Replace escaped "\n" sequences with real line breaks
            val termsString = terms.replace("\\n", "\n")
            // The terms are not shown here. They go to the click listener with real line breaks
            // already in place.
            activity.findViewById<TextView>(ResourceIds.tvCabifyTerms)!!
                .setOnClickListener(EgiftTermsClickListener(termsString, this))
        } ?: run {
            // With no terms text, the terms entry is hidden rather than left visible with no click
            // listener.
            activity.findViewById<TextView>(ResourceIds.tvCabifyTerms)!!.visibility = View.GONE
        }
    }

    /**
     * Processing look for AUTHORIZED and HOLD: the processing title plus hold styling on the
     * amount.
     */
    private fun showProcessingState() {
        activity.findViewById<TextView>(ResourceIds.tvDetailsTitle)!!.text =
            activity.getString(R.string.egift_payment_detail_processing)
        activity.findViewById<TextView>(ResourceIds.tvAmount)!!.formatHold()
    }

    private fun showCanceledState() {
        activity.findViewById<TextView>(ResourceIds.tvDetailsTitle)!!.text =
            activity.getString(R.string.egift_payment_detail_canceled)
        // Strike-through cancel styling on the amount. The item row uses the no-strike form for
        // the same status.
        activity.findViewById<TextView>(ResourceIds.tvAmount)!!.formatCancel()
        // Only the canceled state installs the activity's OK click listener.
        activity.onTransactionCanceled()
    }

    private fun showDoneState() {
        activity.findViewById<TextView>(ResourceIds.tvDetailsTitle)!!.text =
            activity.getString(R.string.egift_payment_detail_done)

        val transactionAmount = activity.findViewById<TextView>(ResourceIds.tvAmount)!!
        transactionAmount.formatNegative()
    }

    /**
     * Sets the items header, then builds one row from detail_item and appends it to
     * containerItemsDetails without clearing earlier rows.
     */
    private fun addEgiftItemView() {
        activity.findViewById<TextView>(ResourceIds.tvIdDescription)!!.text =
            activity.getString(R.string.egift_item_label)

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, the layout params of the inflated root are dropped. The addView
        // below applies the container's default params instead.
        val productView = inflater.inflate(R.layout.detail_item, null)

        // The description view is looked up on the inflated row, not the activity, because the row
        // is not attached to the screen yet.
        val itemDescriptionValue = productView.findViewById<TextView>(R.id.tvItemDescription)!!
        // The quantity is always 1 for an e-gift item.
        itemDescriptionValue.setHtmlText(activity.getString(R.string.product_item_label,
            1,
            transaction.attributes?.egiftCardName))

        // Canceled items use the cancel styling in its no-strike form.
        if (transaction.status == TransactionStatus.CANCELED) {
            itemDescriptionValue.formatCancelWithoutStrike()
        }

        // Attaching comes last, after the text and styling are already set on the detached row.
        activity.findViewById<LinearLayout>(ResourceIds.containerItemsDetails)!!.addView(productView)
    }

}
