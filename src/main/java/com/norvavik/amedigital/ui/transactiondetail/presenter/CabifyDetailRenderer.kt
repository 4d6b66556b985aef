/*
 * Fills TransactionDetailActivity's detail screen for one Cabify voucher transaction. render first
 * picks a status-specific title, amount style and warning. It then shows the voucher code with a
 * copy button, and a quantity row, only when the transaction attributes carry them. Last, it sets
 * the fixed service labels. Every view is looked up on the activity by id and asserted non-null,
 * so a layout lacking any of these ids makes rendering throw.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds.*
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.enums.TransactionStatus
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity
import com.norvavik.amedigital.ext.formatCancel
import com.norvavik.amedigital.ext.formatHold
import com.norvavik.amedigital.ext.formatNegative
import com.norvavik.amedigital.ext.setHtmlText

internal class CabifyDetailRenderer(
    val activity: TransactionDetailActivity,
    private val transaction: Transaction
) : StatusRenderer {

    override fun render() {
        // AUTHORIZED and HOLD share the processing look; every other status besides CANCELED falls
        // through to the done look.
        when (transaction.status) {
            TransactionStatus.AUTHORIZED, TransactionStatus.HOLD -> showProcessingState()
            TransactionStatus.CANCELED -> showCanceledState()
            else -> showDoneState()
        }

        // The voucher container and copy button are only ever made visible here; with no
        // attributes or no voucher code they keep whatever visibility the layout gives them.
        transaction.attributes?.voucherCode?.let { voucherCode ->
            activity.findViewById<LinearLayout>(containerVoucher)!!.visibility = VISIBLE
            activity.findViewById<TextView>(tvVoucherValue)!!.text = voucherCode
            activity.findViewById<Button>(btCopyBarCode)!!.visibility = VISIBLE
            // The listener gets the same code captured by this let block, so the copy acts on the
            // value shown on screen.
            activity.findViewById<Button>(btCopyBarCode)!!
                .setOnClickListener(CopyVoucherClickListener(voucherCode, this))
        }
        activity.findViewById<LinearLayout>(containerInstructions)!!.visibility = VISIBLE
        // A null quantity skips the whole items block, while a quantity of zero still adds a row.
        transaction.attributes?.voucherQuantity?.let { voucherQuantity ->
            activity.findViewById<LinearLayout>(containerItems)!!.visibility = VISIBLE
            activity.findViewById<TextView>(tvIdDescription)!!.text =
                activity.getString(R.string.cabify_item_label)
            addVoucherItem(voucherQuantity)
        }
        activity.findViewById<TextView>(tvReceiverTypeLabel)!!.text =
            activity.getString(R.string.cabify_service_label)
        activity.findViewById<TextView>(tvReceiverType)!!.text =
            activity.getString(R.string.cabify_voucher_name)
    }

    private fun showDoneState() {
        activity.findViewById<TextView>(tvDetailsTitle)!!.text =
            activity.getString(R.string.cabify_payment_detail_done)
        activity.findViewById<TextView>(tvAmount)!!.formatNegative()
        // Done and processing show the same HTML warning; only the title and the amount styling
        // differ between them.
        activity.findViewById<LinearLayout>(containerCheckoutWarning)!!.visibility = VISIBLE
        activity.findViewById<TextView>(tvAttentionCheckout)!!
            .setHtmlText(activity.getString(R.string.details_cabify_warning))
    }

    private fun showProcessingState() {
        activity.findViewById<TextView>(tvDetailsTitle)!!.text =
            activity.getString(R.string.cabify_payment_detail_processing)
        activity.findViewById<TextView>(tvAmount)!!.formatHold()
        activity.findViewById<LinearLayout>(containerCheckoutWarning)!!.visibility = VISIBLE
        activity.findViewById<TextView>(tvAttentionCheckout)!!
            .setHtmlText(activity.getString(R.string.details_cabify_warning))
    }

    private fun showCanceledState() {
        activity.findViewById<TextView>(tvDetailsTitle)!!.text =
            activity.getString(R.string.cabify_payment_detail_canceled)
        activity.findViewById<TextView>(tvAmount)!!.formatCancel()
        // The canceled look leaves the checkout warning untouched and hands further screen changes
        // to the activity.
        activity.onTransactionCanceled()
    }

    private fun addVoucherItem(voucherQuantity: Int) {
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent gives a detached row that addView then attaches under
        // containerItemsDetails; each render call appends another row.
        val item = inflater.inflate(R.layout.detail_item, null)
        // The quantity and the localized item description are passed as format arguments to
        // product_item_label, so a quantity of 3 fills that template with 3 and the description
        // before setHtmlText renders it.
        item.findViewById<TextView>(R.id.tvItemDescription)!!.setHtmlText(
            activity.getString(
                R.string.product_item_label,
                voucherQuantity,
                activity.getString(R.string.cabify_item_description)
            )
        )
        activity.findViewById<LinearLayout>(containerItemsDetails)!!.addView(item)
    }
}
