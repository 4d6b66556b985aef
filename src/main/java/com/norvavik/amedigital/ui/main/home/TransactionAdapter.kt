/*
 * Renders each transaction in a paginated home-screen list as a row with an icon, two label lines,
 * an amount and a relative date. TransactionAdapter extends PaginatedAdapter, which supplies the
 * item list and the inflater. It creates TransactionViewHolder rows and hands each one the
 * transaction at its position plus the shared click listener. Binding runs in a fixed order: raw
 * name, title, date and amount go in first, then the icon and a style reset, then type- and
 * status-specific labels overwrite the raw text, and last the status decides colors, opacity and
 * the canceled or positive formatting. Rows are recycled, so the reset and status passes overwrite
 * styles that an earlier transaction on the same row set.
 */
package com.norvavik.amedigital.ui.main.home

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ResourceIds.ivTypeTransaction
import com.norvavik.amedigital.ResourceIds.tvDate
import com.norvavik.amedigital.ResourceIds.tvLineOne
import com.norvavik.amedigital.ResourceIds.tvLineThree
import com.norvavik.amedigital.ResourceIds.tvLineTwo
import com.norvavik.amedigital.ext.capitalize
import com.norvavik.amedigital.ext.formatCancel
import com.norvavik.amedigital.ext.formatPositive
import com.norvavik.amedigital.ext.setTransactionImage
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.enums.OperationType
import com.norvavik.amedigital.model.enums.TransactionStatus
import com.norvavik.amedigital.model.enums.TransactionSubType
import com.norvavik.amedigital.model.enums.TransactionType
import com.norvavik.amedigital.presentation.listener.OnItemClickListener
import com.norvavik.amedigital.ui.pagination.PaginatedAdapter
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateUtils
import kotlin.math.abs

/**
 * Item storage, paging and the inflater come from PaginatedAdapter; this class supplies only the
 * row holder, the binding and the ids. The click listener is held for the adapter's lifetime and
 * passed to each row when it is bound.
 */
class TransactionAdapter(
    context: Context,
    private val clickListener: OnItemClickListener
) : PaginatedAdapter<Transaction>(context) {

    /**
     * Inflates the transaction row layout with attachToRoot false, because RecyclerView attaches
     * the holder's view itself. Attaching it here as well would leave the view with a parent, and
     * RecyclerView's own add would then fail.
     */
    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.home_transaction_item, parent, false)
        return TransactionViewHolder(view)
    }

    /**
     * The safe cast skips binding when the holder is of another type. items?.get passes a null
     * transaction when the list is null. The position is handed on so the row's click listener can
     * report it.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TransactionViewHolder)?.bind(items?.get(position), clickListener, position)
    }

    /**
     * Reads straight from the inherited list. The !! throws if the list is null, and a position
     * outside the list throws from the list itself.
     */
    fun getItem(position: Int) = items!![position]

    /**
     * The adapter position is itself the id, so position 3 always gets id 3 whatever transaction
     * sits there. Inserting an item above a row shifts the ids of every row below it.
     */
    override fun getItemIdForPosition(position: Int) = position.toLong()

    /**
     * Holder for one row. It is inner, so it can reach the adapter, and it looks views up by
     * ResourceIds on each bind instead of caching them.
     */
    inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Puts the three text lines back to the enabled color, restores full icon opacity and
        // removes strike-through, so styles left by the transaction this row showed before do not
        // carry over. bind calls it after bindIcon and before the type labels and status styling.
        private fun resetStyles() {
            // with(itemView) lets the lookups and getColor calls below use the row view and its
            // context directly.
            with(itemView) {
                findViewById<TextView>(tvLineOne)!!.setTextColor(getColor(context, R.color.textColorEnabled))
                findViewById<TextView>(tvLineTwo)!!.setTextColor(getColor(context, R.color.textColorEnabled))
                findViewById<TextView>(tvLineThree)!!.setTextColor(getColor(context, R.color.textColorEnabled))
                // Icon opacity is only restored when an image is set; with no drawable the alpha
                // is left unchanged. Example: a row last bound to a HOLD transaction has icon
                // alpha 0.6, and once bindIcon has set a drawable this puts it back to 1 before
                // the new status is styled.
                findViewById<ImageView>(ivTypeTransaction)?.run {
                    if (drawable != null) {
                        this@with.findViewById<ImageView>(ResourceIds.ivTypeTransaction)!!.alpha = 1f
                    }
                }
                // Clearing the strike-through flag keeps it from carrying over from another
                // transaction bound to this row; other paint flags are kept.
                findViewById<TextView>(tvLineOne)!!.apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
                findViewById<TextView>(tvLineTwo)!!.apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
                findViewById<TextView>(tvLineThree)!!.apply { paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
            }
        }

        // Leaves the choice of icon to the setTransactionImage extension. The transaction must be
        // non-null here, because the !! throws on null.
        private fun bindIcon(transaction: Transaction?) {
            itemView.findViewById<ImageView>(ivTypeTransaction)!!.setTransactionImage(transaction!!)
        }

        // Fills a row in layers: raw name, title, date and amount, then the click listener and
        // icon, then resetStyles, then type labels that overwrite lines one and two, and last the
        // status styling. resetStyles must come after bindIcon because its icon alpha reset only
        // acts once a drawable is set. It must also precede the status pass, or it would wipe the
        // status colors. Types and subtypes with no branch keep the raw name and title.
        fun bind(
            transaction: Transaction?,
            onClickListener: OnItemClickListener,
            position: Int
        ) {
            with(itemView) {
                // Line one starts as the transaction name and is capitalized by the extension;
                // most type branches below replace it.
                findViewById<TextView>(tvLineOne)!!.text = transaction?.name
                findViewById<TextView>(tvLineOne)!!.capitalize()
                // The title is compared in lower case, so any casing of the word cashback is shown
                // with the localized label instead of the raw title. A null title takes the else
                // branch and sets null text.
                if (transaction?.title?.toLowerCase() == "cashback") {
                    findViewById<TextView>(tvLineTwo)!!.text = context.getString(R.string.cashback_label)
                } else {
                    findViewById<TextView>(tvLineTwo)!!.text = transaction?.title
                }
                findViewById<TextView>(tvLineTwo)!!.capitalize()
                // The date text comes from DateUtils.formatRelativeDate; the status pass later
                // only recolors and fades it.
                findViewById<TextView>(tvDate)!!.text = DateUtils.formatRelativeDate(transaction?.date)
                // A credit shows its stored amount as it is. A debit shows amount only when it was
                // refunded; otherwise it shows the absolute value of calculatedAmount, so -25.50
                // displays as 25.50 and color carries the direction instead. Any other operation
                // type leaves the amount text unchanged.
                when (transaction?.operationType) {
                    OperationType.CREDIT -> findViewById<TextView>(tvLineThree)!!
                        .text = CurrencyFormatter.formatCurrency(transaction.amount)
                    OperationType.DEBIT -> {
                        val amount = if (transaction.status == TransactionStatus.REFUNDED) {
                            transaction.amount
                        } else {
                            // calculatedAmount must be non-null for a debit that was not refunded,
                            // since the !! throws otherwise.
                            abs(transaction.calculatedAmount!!)
                        }
                        itemView.findViewById<TextView>(tvLineThree)!!
                                .text = CurrencyFormatter.formatCurrency(amount)
                    }
                    else -> {}
                }
                // set click listener
                setOnClickListener(ItemClickListener(this@TransactionViewHolder, onClickListener, position))
                // bind transaction icons
                bindIcon(transaction)
                // reset views
                resetStyles()
                // bind type
                when (transaction?.type) {
                    // Inside each branch the transaction is known to be non-null, because a null
                    // transaction gives a null type and reaches the empty else. Most branches
                    // replace line one with a fixed label and choose line two by status, testing
                    // processing first, then canceled, then the rest.
                    TransactionType.BILL_PAYMENT -> {
                        findViewById<TextView>(tvLineOne)!!.text = "Boleto bancário"
                        // Branch order decides the label. HOLD and AUTHORIZED are tested first,
                        // then CANCELED, and the third test catches every status other than
                        // SUCCESS, REFUNDED and null included. So a refunded bill payment reads
                        // "Boleto", not the approved label, and only SUCCESS reaches the last
                        // test.
                        when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Pagamento em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Pagamento cancelado"
                            transaction.status != TransactionStatus.SUCCESS ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Boleto"
                            transaction.status == TransactionStatus.SUCCESS ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Pagamento aprovado"
                        }
                    }
                    TransactionType.MOBILE_RECHARGE -> {
                        findViewById<TextView>(tvLineOne)!!.text = "Recarga celular"
                        // Unlike the bill payment branch, REFUNDED is grouped with SUCCESS here
                        // and gets the approved label. Only statuses outside HOLD, AUTHORIZED,
                        // CANCELED, SUCCESS and REFUNDED, or a null status, get the plain label.
                        when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Pagamento em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Pagamento cancelado"
                            transaction.status != TransactionStatus.SUCCESS &&
                                    transaction.status != TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Pagamento"
                            transaction.status == TransactionStatus.SUCCESS ||
                                    transaction.status == TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Pagamento aprovado"
                        }
                    }
                    // Same status ladder as the mobile recharge branch, with loan labels; a
                    // refunded loan reads as received.
                    TransactionType.LOAN_CASH_IN -> {
                        findViewById<TextView>(tvLineOne)!!.text = "Empréstimo"
                        when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Cancelado"
                            transaction.status != TransactionStatus.SUCCESS &&
                                    transaction.status != TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Empréstimo"
                            transaction.status == TransactionStatus.SUCCESS ||
                                    transaction.status == TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Recebido"
                        }
                    }
                    // Cash-out and cash-in to a bank account share line one and the processing and
                    // canceled labels; only the final label tells sent from received.
                    TransactionType.BANK_CASH_OUT -> {
                        findViewById<TextView>(tvLineOne)!!.text = "Conta bancária"
                        when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Transferência em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Transferência cancelada"
                            transaction.status != TransactionStatus.SUCCESS &&
                                    transaction.status != TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Transferência"
                            transaction.status == TransactionStatus.SUCCESS ||
                                    transaction.status == TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Transferência enviada"
                        }
                    }
                    // Mirror of the cash-out branch; SUCCESS and REFUNDED both get the received
                    // label.
                    TransactionType.BANK_CASH_IN -> {
                        findViewById<TextView>(tvLineOne)!!.text = "Conta bancária"
                        when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Transferência em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Transferência cancelada"
                            transaction.status != TransactionStatus.SUCCESS &&
                                    transaction.status != TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Transferência"
                            transaction.status == TransactionStatus.SUCCESS ||
                                    transaction.status == TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Transferência recebida"
                        }
                    }
                    TransactionType.TAX -> {
                        findViewById<TextView>(tvLineOne)!!.text = "Taxa"
                        when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Cancelada"
                            // For a tax in any status outside the listed ones, the second line is
                            // set to blank text instead of a label.
                            transaction.status != TransactionStatus.SUCCESS &&
                                    transaction.status != TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = ""
                            transaction.status == TransactionStatus.SUCCESS ||
                                    transaction.status == TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Aprovada"
                        }
                    }
                    // Both partner network branches share the same line one; the second line tells
                    // a withdrawal from a deposit.
                    TransactionType.STORE_CASH_OUT -> {
                        findViewById<TextView>(tvLineOne)!!.text = "Rede Parceira"
                        when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Saque em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Saque cancelado"
                            transaction.status != TransactionStatus.SUCCESS &&
                                    transaction.status != TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Saque"
                            transaction.status == TransactionStatus.SUCCESS ||
                                    transaction.status == TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Saque aprovado"
                        }
                    }
                    // Same ladder as the withdrawal branch; REFUNDED and SUCCESS both read as
                    // deposit received.
                    TransactionType.STORE_CASH_IN -> {
                        findViewById<TextView>(tvLineOne)!!.text = "Rede Parceira"
                        when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Depósito em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Depósito cancelado"
                            transaction.status != TransactionStatus.SUCCESS &&
                                    transaction.status != TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Depósito"
                            transaction.status == TransactionStatus.SUCCESS ||
                                    transaction.status == TransactionStatus.REFUNDED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Depósito recebido"
                        }
                    }
                    // Transfers keep the raw name on line one and take their second-line labels
                    // from string resources. SUCCESS is split by operation type: CREDIT reads as
                    // received, DEBIT as sent, and any other type keeps the title set earlier.
                    // REFUNDED and a null status fall to the generic label.
                    TransactionType.TRANSFER -> when {
                        transaction.status == TransactionStatus.HOLD ||
                                transaction.status == TransactionStatus.AUTHORIZED ->
                            findViewById<TextView>(tvLineTwo)!!.text =
                                context.getString(R.string.transfer_processing)
                        transaction.status == TransactionStatus.CANCELED ->
                            findViewById<TextView>(tvLineTwo)!!.text =
                                context.getString(R.string.transfer_canceled)
                        transaction.status == TransactionStatus.SUCCESS -> when (transaction.operationType) {
                            OperationType.CREDIT -> findViewById<TextView>(tvLineTwo)!!
                                .text = context.getString(R.string.transfer_received)
                            OperationType.DEBIT -> findViewById<TextView>(tvLineTwo)!!
                                .text = context.getString(R.string.transfer_sent)
                            else -> {}
                        }
                        else -> findViewById<TextView>(tvLineTwo)!!.text = "Transferência"
                    }
                    // Service transactions are labeled by subtype in bindSubType.
                    TransactionType.SERVICE -> bindSubType(transaction)
                    // A refund counts as done on SUCCESS or REFUNDED. Then only CREDIT reads as
                    // received, and every other operation type, null included, reads as sent.
                    TransactionType.REFUND -> when {
                        transaction.status == TransactionStatus.HOLD ||
                                transaction.status == TransactionStatus.AUTHORIZED ->
                            findViewById<TextView>(tvLineTwo)!!.text = "Reembolso em processamento"
                        transaction.status == TransactionStatus.CANCELED ->
                            findViewById<TextView>(tvLineTwo)!!.text = "Reembolso de compra cancelado"
                        transaction.status == TransactionStatus.SUCCESS ||
                                transaction.status == TransactionStatus.REFUNDED -> {
                            when (transaction.operationType) {
                                OperationType.CREDIT -> findViewById<TextView>(tvLineTwo)!!
                                    .text = "Reembolso recebido"
                                else -> findViewById<TextView>(tvLineTwo)!!
                                    .text = "Reembolso enviado"
                            }
                        }
                        else -> findViewById<TextView>(tvLineTwo)!!.text = "Reembolso"
                    }
                    // Payments branch on operation type before status: CREDIT uses the sale
                    // labels, and anything else, null included, uses the purchase labels. In both,
                    // REFUNDED falls to the generic label, so a refunded debit payment reads
                    // "Compra".
                    TransactionType.PAYMENT -> when (transaction.operationType) {
                        OperationType.CREDIT -> when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Venda em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Venda cancelada"
                            transaction.status == TransactionStatus.SUCCESS ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Venda recebida"
                            else -> findViewById<TextView>(tvLineTwo)!!.text = "Venda"
                        }
                        else -> when {
                            transaction.status == TransactionStatus.HOLD ||
                                    transaction.status == TransactionStatus.AUTHORIZED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Compra em processamento"
                            transaction.status == TransactionStatus.CANCELED ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Compra cancelada"
                            transaction.status == TransactionStatus.SUCCESS ->
                                findViewById<TextView>(tvLineTwo)!!.text = "Compra aprovada"
                            else -> findViewById<TextView>(tvLineTwo)!!.text = "Compra"
                        }
                    }
                    // Line one depends on cashType: card top-ups get a fixed label, and anything
                    // else shows the description, which may be null.
                    TransactionType.CASH_IN -> {
                        when (transaction.cashType) {
                            CashType.CARD -> findViewById<TextView>(tvLineOne)!!
                                .text = "Cartão de crédito"
                            else -> findViewById<TextView>(tvLineOne)!!
                                .text = transaction.description
                        }
                        // The entry is labeled as cashback only when title and description both
                        // equal this one literal, and it then uses the same texts as the CASH_BACK
                        // branch. Any other pair, including one match and one miss, uses the
                        // top-up labels.
                        if (transaction.title == "Ame Digital" && transaction.description == "Ame Digital") {
                            when {
                                transaction.status == TransactionStatus.HOLD ||
                                        transaction.status == TransactionStatus.AUTHORIZED ->
                                    findViewById<TextView>(tvLineTwo)!!.text = "Aguardando cashback"
                                transaction.status == TransactionStatus.CANCELED ->
                                    findViewById<TextView>(tvLineTwo)!!.text = "Cashback cancelado"
                                transaction.status == TransactionStatus.SUCCESS ->
                                    findViewById<TextView>(tvLineTwo)!!.text = "Cashback recebido"
                                else ->
                                    findViewById<TextView>(tvLineTwo)!!.text = "Cashback"
                            }
                        } else {
                            when {
                                transaction.status == TransactionStatus.HOLD ||
                                        transaction.status == TransactionStatus.AUTHORIZED ->
                                    findViewById<TextView>(tvLineTwo)!!.text = "Recarga em processamento"
                                transaction.status == TransactionStatus.CANCELED ->
                                    findViewById<TextView>(tvLineTwo)!!.text = "Recarga cancelada"
                                transaction.status == TransactionStatus.SUCCESS ->
                                    findViewById<TextView>(tvLineTwo)!!.text = "Recarga recebida"
                                else ->
                                    findViewById<TextView>(tvLineTwo)!!.text = "Recarga"
                            }
                        }
                    }
                    // Cashback keeps the raw name on line one; REFUNDED and a null status fall to
                    // the plain label.
                    TransactionType.CASH_BACK -> when {
                        transaction.status == TransactionStatus.HOLD ||
                                transaction.status == TransactionStatus.AUTHORIZED ->
                            findViewById<TextView>(tvLineTwo)!!.text = "Aguardando cashback"
                        transaction.status == TransactionStatus.CANCELED ->
                            findViewById<TextView>(tvLineTwo)!!.text = "Cashback cancelado"
                        transaction.status == TransactionStatus.SUCCESS ->
                            findViewById<TextView>(tvLineTwo)!!.text = "Cashback recebido"
                        else ->
                            findViewById<TextView>(tvLineTwo)!!.text = "Cashback"
                    }
                    else -> {}
                }
                // bind status
                when (transaction?.status) {
                    // Status styling runs after resetStyles, so anything it does not set keeps the
                    // reset values. HOLD and AUTHORIZED are styled alike: a lighter date, the hold
                    // color on the amount, and 0.6 opacity on the icon, the date and the two label
                    // lines, while the amount stays fully opaque.
                    TransactionStatus.HOLD -> {
                        findViewById<TextView>(tvDate)!!.setTextColor(
                            getColor(context, R.color.textColorPrimaryLight)
                        )
                        // Only the amount gets the hold color; lines one and two keep the enabled
                        // color from resetStyles.
                        findViewById<TextView>(tvLineThree)!!.setTextColor(
                            getColor(context, R.color.holdBalanceColor)
                        )
                        findViewById<ImageView>(ivTypeTransaction)!!.alpha = 0.6f
                        findViewById<TextView>(tvLineTwo)!!.alpha = 0.6f
                        findViewById<TextView>(tvLineOne)!!.alpha = 0.6f
                        findViewById<TextView>(tvDate)!!.alpha = 0.6f
                    }
                    TransactionStatus.AUTHORIZED -> {
                        findViewById<TextView>(tvDate)!!.setTextColor(
                            getColor(context, R.color.textColorPrimaryLight)
                        )
                        findViewById<TextView>(tvLineThree)!!.setTextColor(
                            getColor(context, R.color.holdBalanceColor)
                        )
                        findViewById<ImageView>(ivTypeTransaction)!!.alpha = 0.6f
                        findViewById<TextView>(tvLineTwo)!!.alpha = 0.6f
                        findViewById<TextView>(tvLineOne)!!.alpha = 0.6f
                        findViewById<TextView>(tvDate)!!.alpha = 0.6f
                    }
                    // A canceled row gets the disabled date color and formatCancel on all three
                    // lines, and its icon fades to 0.6.
                    TransactionStatus.CANCELED -> {
                        findViewById<TextView>(tvDate)!!.setTextColor(
                            getColor(context, R.color.textColorDisabled)
                        )
                        // This runs after resetStyles, so formatCancel starts from the reset
                        // colors and paint flags.
                        findViewById<TextView>(tvLineOne)!!.formatCancel()
                        findViewById<TextView>(tvLineTwo)!!.formatCancel()
                        findViewById<TextView>(tvLineThree)!!.formatCancel()
                        findViewById<ImageView>(ivTypeTransaction)!!.alpha = 0.6f
                    }
                    else -> {
                        // Every other status, SUCCESS, REFUNDED and null included, gets the
                        // regular text colors and formatPositive on the amount. The amount color
                        // then follows operation type: the positive balance color for CREDIT and
                        // the negative one for DEBIT. Any other type keeps the color left by
                        // formatPositive or the reset.
                        findViewById<TextView>(tvLineOne)!!.setTextColor(
                            getColor(context, R.color.textColorPrimaryLight)
                        )
                        findViewById<TextView>(tvDate)!!.setTextColor(
                            getColor(context, R.color.textColorPrimaryLight)
                        )
                        findViewById<TextView>(tvLineTwo)!!.setTextColor(
                            getColor(context, R.color.textColorPrimaryLight)
                        )
                        // formatPositive runs before the color is chosen below, so the
                        // operation-type color replaces any text color it sets.
                        findViewById<TextView>(tvLineThree)!!.formatPositive()
                        when (transaction?.operationType) {
                            OperationType.CREDIT -> {
                                findViewById<TextView>(tvLineThree)!!.setTextColor(
                                    getColor(context, R.color.positiveBalanceColor)
                                )
                            }
                            OperationType.DEBIT -> {
                                findViewById<TextView>(tvLineThree)!!.setTextColor(
                                    getColor(context, R.color.negativeBalanceColor)
                                )
                            }
                            else -> {}
                        }
                        // Full opacity is set explicitly because a recycled row may still carry
                        // the 0.6 from a HOLD or AUTHORIZED transaction, and resetStyles restores
                        // only the icon.
                        findViewById<ImageView>(ivTypeTransaction)!!.alpha = 1f
                        findViewById<TextView>(tvLineTwo)!!.alpha = 1f
                        findViewById<TextView>(tvLineOne)!!.alpha = 1f
                        findViewById<TextView>(tvDate)!!.alpha = 1f
                    }
                }
            }
        }

        // Sets both label lines of a SERVICE transaction from its subtype. An unlisted or null
        // subtype leaves the raw name and title set at the start of bind. It runs before the
        // status pass, so colors and opacity are still decided afterward.
        private fun bindSubType(transaction: Transaction?) {
            when (transaction?.subType) {
                // Ride vouchers use a fixed title resource. REFUNDED counts as done, and statuses
                // outside the listed ones get a separate default resource.
                TransactionSubType.RIDE_VOUCHER -> {
                    itemView.findViewById<TextView>(tvLineOne)!!.text =
                            itemView.context.getString(R.string.cabify_payment_title)
                    when {
                        transaction.status == TransactionStatus.HOLD ||
                                transaction.status == TransactionStatus.AUTHORIZED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context.getString(R.string.cabify_payment_processing)
                        transaction.status == TransactionStatus.CANCELED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context.getString(R.string.cabify_payment_canceled)
                        transaction.status == TransactionStatus.SUCCESS ||
                                transaction.status == TransactionStatus.REFUNDED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context.getString(R.string.cabify_payment_done)
                        else -> itemView.findViewById<TextView>(tvLineTwo)!!.text =
                            itemView.context.getString(R.string.cabify_payment_default)
                    }
                }
                // Bus tickets show the raw title on line one. Any status outside the listed ones,
                // null included, reuses the processing resource instead of a default.
                TransactionSubType.BUS_TICKET -> {
                    itemView.findViewById<TextView>(tvLineOne)!!.text = transaction.title
                    when {
                        transaction.status == TransactionStatus.HOLD ||
                                transaction.status == TransactionStatus.AUTHORIZED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context.getString(R.string.clickbus_payment_processing)
                        transaction.status == TransactionStatus.CANCELED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context.getString(R.string.clickbus_payment_canceled)
                        transaction.status == TransactionStatus.SUCCESS ||
                                transaction.status == TransactionStatus.REFUNDED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context.getString(R.string.clickbus_payment_done)
                        else -> itemView.findViewById<TextView>(tvLineTwo)!!.text =
                            itemView.context.getString(R.string.clickbus_payment_processing)
                    }
                }
                // Same layout and fallback as bus tickets, with its own string resources.
                TransactionSubType.EVENT_TICKET -> {
                    itemView.findViewById<TextView>(tvLineOne)!!.text = transaction.title
                    when {
                        transaction.status == TransactionStatus.HOLD ||
                                transaction.status == TransactionStatus.AUTHORIZED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context.getString(R.string.ingresse_payment_processing)
                        transaction.status == TransactionStatus.CANCELED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context.getString(R.string.ingresse_payment_canceled)
                        transaction.status == TransactionStatus.SUCCESS ||
                                transaction.status == TransactionStatus.REFUNDED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context.getString(R.string.ingresse_payment_done)
                        else -> itemView.findViewById<TextView>(tvLineTwo)!!.text =
                            itemView.context.getString(R.string.ingresse_payment_processing)
                    }
                }
                // Same pattern again: the raw title goes on line one, and unlisted or null
                // statuses fall back to the processing text.
                TransactionSubType.RENT_SERVICE -> {
                    itemView.findViewById<TextView>(tvLineOne)!!.text = transaction.title
                    when {
                        transaction.status == TransactionStatus.HOLD ||
                                transaction.status == TransactionStatus.AUTHORIZED -> {
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                    itemView.context.getString(R.string.helpie_payment_processing)
                        }
                        transaction.status == TransactionStatus.CANCELED -> {
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                    itemView.context.getString(R.string.helpie_payment_canceled)
                        }
                        transaction.status == TransactionStatus.SUCCESS ||
                                transaction.status == TransactionStatus.REFUNDED -> {
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                    itemView.context.getString(R.string.helpie_payment_done)
                        }
                        else -> {
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                    itemView.context.getString(R.string.helpie_payment_processing)
                        }
                    }
                }
                // Transport credit uses a fixed title, and its fallback label is a subtitle
                // resource rather than the processing text.
                TransactionSubType.TRANSPORTATION_CREDIT -> {
                    itemView.findViewById<TextView>(tvLineOne)!!.text =
                            itemView.context.getString(R.string.transport_recharge_title)
                    when {
                        transaction.status == TransactionStatus.HOLD ||
                                transaction.status == TransactionStatus.AUTHORIZED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context?.getString(R.string.transport_recharge_processing)
                        transaction.status == TransactionStatus.CANCELED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context?.getString(R.string.transport_recharge_canceled)
                        transaction.status == TransactionStatus.SUCCESS ||
                                transaction.status == TransactionStatus.REFUNDED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context?.getString(R.string.transport_recharge_done)
                        else -> itemView.findViewById<TextView>(tvLineTwo)!!.text =
                            itemView.context.getString(R.string.transport_recharge_subtitle)
                    }
                }
                // The raw title is passed as the format argument of the e-gift title resource
                // instead of being shown on its own.
                TransactionSubType.E_GIFT -> {
                    itemView.findViewById<TextView>(tvLineOne)!!.text =
                        itemView.context.getString(R.string.egift_item_title, transaction.title)
                    when {
                        transaction.status == TransactionStatus.HOLD ||
                                transaction.status == TransactionStatus.AUTHORIZED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context?.getString(R.string.egift_payment_processing)
                        transaction.status == TransactionStatus.CANCELED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context?.getString(R.string.egift_payment_canceled)
                        transaction.status == TransactionStatus.SUCCESS ||
                                transaction.status == TransactionStatus.REFUNDED ->
                            itemView.findViewById<TextView>(tvLineTwo)!!.text =
                                itemView.context?.getString(R.string.egift_payment_done)
                        else -> itemView.findViewById<TextView>(tvLineTwo)!!.text =
                            itemView.context.getString(R.string.egift_payment_default)
                    }
                }
                else -> {}
            }
        }
    }
}
