/*
 * Runs the checkout screen for event tickets, where the user pays with account balance, a credit
 * card or a mix of both. onCreate reads the intent extras, fills the order summary and asks the
 * view model for transaction rules. The rules observer then starts the balance load, and the
 * balance observer closes the loading view and re-clamps the amounts. Choosing a mode sets
 * paymentMode and rewrites both amount fields, while balanceValue, creditCardValue and
 * maxCashValue hold the split between them. submitPaymentRequest turns the fields into a payment
 * list for viewModel.pay, and the transaction observer reports the outcome.
 */
package com.norvavik.amedigital.ui.ingresse.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.Payment
import com.norvavik.amedigital.model.PaymentVbaErroResponse
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.TransactionRule
import com.norvavik.amedigital.model.TransactionRuleType
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.ingresse.IngresseTicketGroupList
import com.norvavik.amedigital.model.ingresse.request.IngressePayment
import com.norvavik.amedigital.model.response.PaymentResponse
import com.norvavik.amedigital.ui.pay.CreditCardPagerAdapter
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateFormats
import com.norvavik.amedigital.util.DateUtils
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import kotlinx.android.synthetic.main.activity_ingresse_pay.*
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.koin.android.viewmodel.ext.android.viewModel
import com.norvavik.amedigital.ui.contact.ContactActivity
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener.Companion.showKeyboard

@Suppress("DEPRECATION")
class PayIngresseActivity : SessionBaseActivity() {

    /**
     * Koin supplies this view model, which owns the rules, balance, cards and transaction LiveData
     * and builds the payment request sent by submitPaymentRequest.
     */
    val viewModel: PayIngresseViewModel by viewModel()

    /**
     * These four values are assigned only in readIntentExtras, which onCreate calls before
     * bindSummary reads eventName; reading them earlier throws.
     */
    private lateinit var eventName: String
    private lateinit var eventLocal: String
    private lateinit var sessionId: String
    private lateinit var eventId: String

    /**
     * Set in onCreate and unregistered in onDestroy, so keyboard callbacks stop once the screen is
     * destroyed.
     */
    private var keyboardListener: Unregistrar? = null
    /**
     * The balance amount to use, parsed from etBalanceToUse and clamped by applyBalanceLimits to
     * no more than maxCashValue and no more than the ticket total.
     */
    private var balanceValue: Long = 0L
    /**
     * The card share, computed by updateCreditCardValue as the total minus balanceValue, floored
     * at 0.
     */
    private var creditCardValue: Long = 0L
    /**
     * The available balance as reported by the balance LiveData. It starts at 0, so until the
     * balance arrives any clamping caps the balance share at 0.
     */
    private var maxCashValue: Long? = 0L
    /**
     * Copied from the CASH transaction rule and passed on to loadBalance.
     */
    private var canReceiveCashback: Boolean? = null
    private var cardSelected: Boolean = false
    /**
     * Holds the view id of the selected payment container. The when blocks in submitPaymentRequest
     * and updatePaymentView branch on it, and the account-only container is the default.
     */
    private var paymentMode: Int = R.id.containerMyAccount
    /**
     * Comes from the optional KEY_INGRESSE_TICKETS extra. When it is null the summary rows,
     * balance clamping and insufficient-funds check are skipped.
     */
    private var ticketGroupList: IngresseTicketGroupList? = null

    /**
     * Set by setupCardPager when a non-empty card list arrives. Null tells the submit path to ask
     * the user to register a card instead of showing a generic error.
     */
    private var cardPagerAdapter: CreditCardPagerAdapter? = null
    /**
     * When a request made with this code returns RESULT_OK, onActivityResult reloads the cards.
     * getAuthRequestCode exposes the code to code outside this class.
     */
    private val authRequestCode = 2

    /**
     * The emitted value is ignored, and the current value of viewModel.rules is read again
     * instead.
     */
    private val transactionRulesLiveData = Observer<Resource<List<TransactionRule>>> {
        applyTransactionRules(viewModel.rules)
    }

    /**
     * When rules data is present, the first CASH rule supplies the cashback flag for the balance
     * load; if the list has no CASH rule, no balance load starts here. Any emission whose data is
     * null starts the load with a null flag.
     */
    private fun applyTransactionRules(rules: LiveData<Resource<List<TransactionRule>>>) {
        if (rules.value?.data != null) {
            val cashRule = rules.value?.data?.firstOrNull { it.paymentMethod == TransactionRuleType.CASH }
            if (cashRule != null) {
                canReceiveCashback = cashRule.canReceiveCashback
                viewModel.loadBalance(canReceiveCashback)
            }
        } else {
            viewModel.loadBalance(null)
        }

    }

    private val cashbackEnabledLiveData = Observer<Boolean> {
    }

    /**
     * A null or empty list shows the register-card prompt. Otherwise the card section is shown and
     * the pager is rebuilt with the new list.
     */
    private val creditCardsLiveData = Observer<List<CreditCard>> {
        if (it.isNullOrEmpty()) {
            showRegisterCardPrompt()
        } else {

            showCreditCardSection()
            setupCardPager(it)
        }
    }

    /**
     * Shown in mixed mode when the card check returns a PaymentVbaErroResponse. The title and
     * message come from that response, and the first button leads to card authentication.
     */
    private fun showCardAuthDialog(paymentError: PaymentResponse) {
        viewDialog.showDualAlert(
            this,
            paymentError.titleError,
            paymentError.messageError,
            "Autenticar cartão",
            "Cancelar",
            createAuthCardListener(),
            createDismissListener(),
            false
        )
    }

    /**
     * Dismisses the dialog and opens the card authentication flow.
     */
    private fun createAuthCardListener() = View.OnClickListener {
        viewDialog.dismissDialog()
        AuthenticateCardClickListener(this).onClick(it)
    }

    /**
     * Each card-list emission, such as the reload after authentication, replaces the adapter with
     * a new one built on a mutable copy of the list. The page indicator is then bound to the
     * pager.
     */
    private fun setupCardPager(cards: List<CreditCard>?) {
        cardPagerAdapter = CreditCardPagerAdapter(
            cards = cards?.toMutableList()
        )
        vpCards.adapter = cardPagerAdapter
        indicator.setViewPager(vpCards)
    }

    /**
     * Only SUCCESS and ERROR change anything. On success the balance becomes the new cap, and
     * updateMixedPayment(true) re-clamps the balance field in mixed mode.
     */
    private val maxCashLiveData = Observer<Resource<Long>> {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // The balance was the last thing loading: the screen can be used now.
                hideLoadingView()
                maxCashValue = it.data
                // The help icon gets its no-balance dialog only when the balance is exactly 0.
                if(it.data == 0L){
                    ivHelpInsufficientFunds.setOnClickListener {
                        viewDialog.showDualAlert(
                            this,
                            "Sem saldo disponível",
                            "Parece que você está sem saldo disponível. Mas se você fizer uma ação, como participar de uma missão ou simplesmente usar seu App é possível que você ganhe créditos. E aí, bora lá?!",
                            getString(R.string.customersupport_talk_to_us_title),
                            "Fechar",
                            View.OnClickListener {
                                startTalk()
                            },
                            View.OnClickListener {
                                viewDialog.dismissDialog()
                            },
                            false
                        )
                    }
                }
                updateMixedPayment(true)
            }
            Resource.Status.ERROR -> {
                hideLoadingView()
                showErrorMessage(it.error?.message)
            }
            else -> {}
        }
    }

    /**
     * On success, the dialog's OK button returns RESULT_OK and closes the screen. On error, the
     * dialog's button submits the same fields again through createRetryListener.
     */
    private val transactionLiveData = Observer<Resource<Transaction>> {
        when (it.status) {
            Resource.Status.SUCCESS -> viewDialog.showAlert(
                this,
                "Deu tudo certo!",
                "Prepare-se para ir para o evento ${eventName}",
                getString(R.string.ok_label),
                View.OnClickListener {
                    viewDialog.dismissDialog()
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                false
            )
            Resource.Status.LOADING -> showLoadingView()
            Resource.Status.ERROR -> {
                hideLoadingView()
                showRetryErrorMessage(it.error?.message)
            }
            else -> {}
        }
    }

    /**
     * A positive value in the balance field becomes a CASH entry first. Each mode then adds or
     * checks its parts, and any missing input shows a dialog and returns before a request is
     * built. cardPaymentResponse is kept so that the final empty-list branch can show its error
     * text.
     */
    private fun submitPaymentRequest() {
        KeyboardUtils.hideKeyboardFallback(this)

        val payments = mutableListOf<IngressePayment>()

        // In mixed mode the balance field is capped before the cash part is read from it.
        updateMixedPayment()

        // A zero or negative amount gives no cash entry. A positive one becomes a CASH payment
        // with no installments and no card data.
        val paymentCashResponse: IngressePayment? = CurrencyFormatter.parseCurrency(
            etBalanceToUse.getValue()
        ).let {
            if (it > 0) {
                IngressePayment(type = CashType.CASH, installments = null, amountInCents = it, ccToken = null, ccCvv = null)
            } else {
                null
            }
        }

        var cardPaymentResponse: PaymentResponse? = null

        when (paymentMode) {
            R.id.containerMyAccount -> {
                // Account-only mode needs a balance amount. The dialog's button focuses the
                // balance field and opens the keyboard.
                if (paymentCashResponse == null) {
                    viewDialog.showAlert(
                        this,
                        "Faltou colocar o valor",
                        "Informe o quanto quer usar do seu saldo.",
                        getString(R.string.ok_label),
                        createBalanceListener(),
                        false
                    )
                    return
                }
                payments.add(paymentCashResponse)
                // Kept null so that an empty payment list falls back to the generic error.
                cardPaymentResponse = null
            }

            R.id.containerMyAccountAndCreditCard -> {
                // Recomputes the balance cap and rewrites the card field before it is read below.
                // The cash entry above was taken from the field after the same cap was applied.
                updateMixedPayment()
                if (paymentCashResponse != null) payments.add(paymentCashResponse)

                // The card part is added only when the card field is positive. If the balance
                // covers the whole total, updateCreditCardValue has written 0 there and only cash
                // is sent: for a total of 5000 and a balance of 5000, the card share is max(0, 0)
                // = 0.
                if (CurrencyFormatter.parseCurrency(
                        etCreditCard.getValue()
                    ) > 0L
                ) {
                    // This is null when there is no adapter or the card amount is 0. Otherwise it
                    // is a response that holds either a Payment or error text.
                    cardPaymentResponse = getCardPaymentResponse()
                    val cardResponse: IngressePayment? = cardPaymentResponse?.payment.toIngressePayment()

                    if (cardResponse == null) {

                        // A null response means either no card list (the user is asked to register
                        // one) or an unusable selection (generic error). A VBA error opens the
                        // authentication dialog, and any other error shows its own text, with a
                        // button that switches to the authenticate-card prompt.
                        if (cardPaymentResponse == null) {
                            if (cardPagerAdapter == null) {
                                viewDialog.showAlert(
                                    this,
                                    "Faltou o cartão.",
                                    "Cadastre seu cartão para continuar.",
                                    getString(R.string.ok_label),
                                    createDismissListener(),
                                    false
                                )
                            } else {
                                viewDialog.showAlert(
                                    this,
                                    getString(R.string.generic_title_message_error),
                                    "Não foi possível identificar a forma de pagamento.",
                                    getString(R.string.ok_label),
                                    createDismissListener(),
                                    false
                                )
                            }
                        } else if (cardPaymentResponse is PaymentVbaErroResponse) {
                            showCardAuthDialog(cardPaymentResponse)
                        } else {
                            viewDialog.showAlert(
                                this,
                                cardPaymentResponse.titleError,
                                cardPaymentResponse.messageError,
                                getString(R.string.ok_label),
                                createAuthErrorListener(),
                                false
                            )
                        }
                        return
                    }

                    payments.add(cardResponse)
                }
            }

            // Card-only mode reads the whole amount from the card field. Every failure here shows
            // a dismiss-only dialog, unlike mixed mode, which can lead to card authentication.
            R.id.containerCreditCardTransfer -> {
                cardPaymentResponse = getCardPaymentResponse()
                val cardResponse = cardPaymentResponse?.payment.toIngressePayment()

                if (cardResponse == null) {

                    if (cardPaymentResponse == null) {
                        if (cardPagerAdapter == null) {
                            viewDialog.showAlert(
                                this,
                                "Faltou o cartão.",
                                "Cadastre seu cartão para continuar.",
                                getString(R.string.ok_label),
                                createDismissListener(),
                                false
                            )
                        } else {
                            viewDialog.showAlert(
                                this,
                                getString(R.string.generic_title_message_error),
                                "Não foi possível identificar a forma de pagamento.",
                                getString(R.string.ok_label),
                                createDismissListener(),
                                false
                            )
                        }
                    } else {
                        viewDialog.showAlert(
                            this,
                            cardPaymentResponse.titleError,
                            cardPaymentResponse.messageError,
                            getString(R.string.ok_label),
                            createDismissListener(),
                            false
                        )
                    }

                    return

                }
                payments.add(cardResponse)
            }
        }

        // The view model builds the request from the event id, the selected ticket groups, the
        // session id and the collected payments.
        val request = viewModel.buildPaymentRequest(
            eventId,
            ticketGroupList,
            sessionId,
            payments
        )

        // The list is empty when, for example, mixed mode has 0 in both fields. That leaves
        // cardPaymentResponse null, and the generic error is shown.
        if (!request.payments.isEmpty()) {
            viewModel.pay(request)
        } else {
            if (cardPaymentResponse == null) {
                viewDialog.showAlert(
                    this,
                    getString(R.string.generic_title_message_error),
                    "Não foi possível identificar a forma de pagamento.",
                    getString(R.string.ok_label),
                    createDismissListener(),
                    false
                )
            } else {
                viewDialog.showAlert(
                    this,
                    cardPaymentResponse.titleError,
                    cardPaymentResponse.messageError,
                    getString(R.string.ok_label),
                    createDismissListener(),
                    false
                )
            }
        }


    }

    /**
     * The selected container is drawn at full opacity and the other two at 0.3. Card-only mode
     * hides the cash input and shows the card input.
     */
    private fun selectCreditCardTransferMode() {
        paymentMode = R.id.containerCreditCardTransfer
        containerMyAccount.alpha = .3f
        containerCreditCardTransfer.alpha = 1f
        containerMyAccountAndCreditCard.alpha = .3f

        containerCash.visibility = View.GONE
        containerCard.visibility = View.VISIBLE

        updatePaymentView()
    }

    /**
     * Mixed mode makes the balance field editable and gives it the accent color before
     * updatePaymentView fills both fields.
     */
    private fun selectMixedPaymentMode() {
        etBalanceToUse.isEnabled = true
        tvMonetary.isEnabled = true
        etBalanceToUse.setTextColor(getColor(this, R.color.customColorAccent))
        tvMonetary.setTextColor(getColor(this, R.color.customColorAccent))

        paymentMode = R.id.containerMyAccountAndCreditCard
        containerMyAccount.alpha = .3f
        containerCreditCardTransfer.alpha = .3f
        containerMyAccountAndCreditCard.alpha = 1f

        containerCash.visibility = View.VISIBLE
        containerCard.visibility = View.VISIBLE

        updatePaymentView()
    }

    /**
     * Account-only mode locks the balance field. updatePaymentView then forces it to the ticket
     * total, clamped by the available balance.
     */
    private fun selectAccountPaymentMode() {
        paymentMode = R.id.containerMyAccount
        containerMyAccount.alpha = 1f
        containerCreditCardTransfer.alpha = .3f
        containerMyAccountAndCreditCard.alpha = .3f
        btValueEdit.visibility = View.GONE

        containerCash.visibility = View.VISIBLE
        containerCard.visibility = View.GONE
        tvcontainerCardTitle.visibility = View.GONE
        etBalanceToUse.setTextColor(getColor(this, R.color.textColorDisabled))
        tvMonetary.setTextColor(getColor(this, R.color.textColorDisabled))
        etBalanceToUse.isEnabled = false

        updatePaymentView()
    }

    /**
     * The raw total goes into the field, and applyBalanceInput re-reads it, clamps it and writes
     * back the formatted value. For a total of 5000 and a balance of 3000, the field ends at 3000
     * and the card share at 2000.
     */
    private fun updatePaymentView() {
        val total = (ticketGroupList?.totalValue?.toString() ?: "0").trim()

        when (paymentMode) {
            R.id.containerMyAccount -> {
                // applyBalanceInput also writes the card share through updateCreditCardValue. The
                // next line then overwrites the card field with 0, because this mode uses no card.
                etBalanceToUse.setText(total)
                applyBalanceInput()
                etCreditCard.setText("0")
                btValueEdit.visibility = View.GONE

                if (ticketGroupList == null) {
                    tvInsufficientFundsSubTitle.visibility = View.GONE
                } else if (CurrencyFormatter.parseCurrency(etBalanceToUse.getValue()) < ticketGroupList!!.totalValue!!) {
                    tvInsufficientFundsSubTitle.visibility = View.VISIBLE
                    btPay.visibility = View.GONE
                    etBalanceToUse.setTextColor(getColor(this, R.color.textColorDisabled))
                    tvMonetary.setTextColor(getColor(this, R.color.textColorDisabled))
                    etBalanceToUse.isEnabled = false

                } else {
                    tvInsufficientFundsSubTitle.visibility = View.GONE
                    btPay.visibility = View.VISIBLE
                    etBalanceToUse.isEnabled = false

                }

            }

            // The balance field is set to 0 and the whole total goes to the card field.
            R.id.containerCreditCardTransfer -> {
                btValueEdit.visibility = View.VISIBLE
                btPay.visibility = View.VISIBLE
                etBalanceToUse.setText("0")
                etCreditCard.setText(ticketGroupList?.totalValue.toString())
            }

            // Mixed mode starts from the full total as balance. Clamping then lowers it to the
            // available balance and passes the rest to the card field.
            R.id.containerMyAccountAndCreditCard -> {
                btValueEdit.visibility = View.VISIBLE
                etBalanceToUse.isEnabled = true
                tvMonetary.setTextColor(getColor(this, R.color.customColorAccent))
                etBalanceToUse.setTextColor(getColor(this, R.color.customColorAccent))
                tvInsufficientFundsSubTitle.visibility = View.GONE
                btPay.visibility = View.VISIBLE
                etBalanceToUse.setText(total)
                applyBalanceInput()

            }
        }
    }

    /**
     * Shows the card pager and the amount inputs in place of the no-card prompt.
     */
    private fun showCreditCardSection() {
        containerCreditCard.visibility = View.VISIBLE
        containerNoCreditCard.visibility = View.GONE
        containerInputCash.visibility = View.VISIBLE
    }

    /**
     * Reuses the no-card container as a register prompt. Its button listener receives this
     * activity.
     */
    private fun showRegisterCardPrompt() {
        containerCreditCard.visibility = View.GONE
        containerNoCreditCard.visibility = View.VISIBLE
        containerInputCash.visibility = View.GONE
        tvcontainerCardTitle.visibility = View.GONE

        tvNoCreditCardTitle.text = "Cadastra aí ;)"
        tvNoCreditCard.text = "Você não possui cartão de crédito cadastrado"
        btNewCard.text = getString(R.string.register_credit_card)
        btNewCard.setOnClickListener(NewAddressClickListener(this))
    }

    /**
     * Reuses the same container as an authenticate-card prompt, with a button that starts card
     * authentication.
     */
    private fun showAuthCardPrompt() {
        containerCreditCard.visibility = View.GONE
        containerNoCreditCard.visibility = View.VISIBLE
        containerInputCash.visibility = View.GONE
        tvcontainerCardTitle.visibility = View.GONE
        tvNoCreditCardTitle.visibility = View.VISIBLE

        tvNoCreditCardTitle.text = "Autentica aí ;)"
        tvNoCreditCard.text =
            "Ih, seu cartão não está autenticado. Essa é uma forma de te dar mais segurança e você só precisa fazer uma vez!"
        btNewCard.text = getString(R.string.auth_credit_card)
        btNewCard.setOnClickListener(AuthenticateCardClickListener(this))
    }

    /**
     * Hides the installment views, fills the event name and formatted total, then appends the date
     * row before the ticket rows to containerItemsDetails.
     */
    private fun bindSummary() {
        tvTotalPlots.visibility = View.GONE
        tvPlotsFinal.visibility = View.GONE
        tvValuePlots.visibility = View.GONE
        tvTitlePlots.visibility = View.GONE
        btValueEditPlots.visibility = View.GONE
        tvEventName.text = eventName
        tvAmount.text = CurrencyFormatter.formatCurrency(ticketGroupList?.totalValue)
        addDateDetails()

        addTicketDetails()
    }

    /**
     * Joins every date of every ticket in every selected group into one text, one line each, with
     * the event location on the last line. Two tickets with one date each give "d1\nd2\nlocal\n".
     */
    private fun addDateDetails() {
        ticketGroupList?.let {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val eventView = inflater.inflate(R.layout.detail_ingresse_item_date, null)

            var date = ""

            it.selectedGroups?.forEach {
                it.tickets?.forEach {
                    it.dates?.forEach {
                        date += String.format("%s\n", DateFormats.formatUpperDateTime(it.datetime))
                    }
                }
            }

            (eventView.findViewById<View>(R.id.tvDetailValue) as TextView).text = String.format(
                "%s%s\n",
                date,
                eventLocal
            )

            containerItemsDetails.addView(eventView)

        }
    }

    /**
     * Adds one row per ticket. The counter runs across all groups, so group A with two tickets and
     * group B with one are labelled 1, 2 and 3, and each row's value reads "group - ticket".
     */
    private fun addTicketDetails() {
        ticketGroupList?.let {
            var counterDetail = 0
            it.selectedGroups?.forEach { group ->
                group.tickets?.forEach { ticket ->
                    counterDetail++

                    val inflater =
                        applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                    val ticketView = inflater.inflate(R.layout.detail_ingresse_item, null)

                    (ticketView.findViewById<View>(R.id.tvDetailLabel) as TextView).text = getString(
                        R.string.ingresse_pay_label_detail_counter,
                        counterDetail
                    )

                    (ticketView.findViewById<View>(R.id.tvDetailValue) as TextView).text = String.format(
                        "%s - %s",
                        group.name,
                        ticket.name
                    )

                    containerItemsDetails.addView(ticketView)

                }
            }
        }
    }

    /**
     * Requires a non-null ticketGroupList with a total, and is called only from the non-null
     * branch of applyBalanceLimits. For a total of 5000 and a balance of 1200, the result is 3800.
     */
    private fun updateCreditCardValue() {
        creditCardValue = listOf(ticketGroupList?.totalValue!! - balanceValue, 0L).max()!!
        etCreditCard.setText(creditCardValue.toString())
    }

    /**
     * The flag is passed on as applyBalanceLimits' setText, so a false value clamps the balance
     * without rewriting the balance field.
     */
    fun updateMixedPayment(b: Boolean = true) {
        if (paymentMode == R.id.containerMyAccountAndCreditCard) applyBalanceInput(b)
    }

    /**
     * Parses the balance field into balanceValue before clamping. Reading the field first is what
     * lets a value the user typed be capped.
     */
    private fun applyBalanceInput(setText: Boolean = true) {
        balanceValue = CurrencyFormatter.parseCurrency(
            etBalanceToUse.getValue()
        )

        applyBalanceLimits(setText)
    }

    /**
     * The balance is capped first by the available balance and then by the total. With a cap of
     * 3000, a total of 2500 and 4000 typed, the result is 2500. Without a ticket list, the balance
     * resets to 0 and the card field is left unchanged.
     */
    private fun applyBalanceLimits(setText: Boolean) {
        ticketGroupList?.let {
            if (balanceValue > maxCashValue!!) {
                balanceValue = maxCashValue!!
            }

            if (balanceValue > it.totalValue!!) {
                balanceValue = it.totalValue!!
            }
            if (setText)
                etBalanceToUse.setText(CurrencyFormatter.formatCurrency(balanceValue))
            updateCreditCardValue()
        } ?: kotlin.run {
            balanceValue = 0L
            if (setText) {
                etBalanceToUse.setText(
                    CurrencyFormatter.formatCurrency(balanceValue)
                )
            }
        }
    }

    /**
     * The amount comes from the card field, and the card is the one on the pager's visible page.
     * Nothing is returned unless the amount is positive and cards are loaded.
     */
    private fun getCardPaymentResponse(): PaymentResponse? {
        val creditCardValue = CurrencyFormatter.parseCurrency(
            etCreditCard.getValue()
        )
        if (creditCardValue > 0 && cardPagerAdapter != null) {
            val creditCard = cardPagerAdapter
                ?.cards!!
                .get(vpCards.currentItem)

            if (this.cardSelected) {
                return creditCard.toPaymentRequest(creditCardValue)
            }

            return creditCard.toPaymentRequest(creditCardValue)
        }

        return null
    }

    /**
     * A missing or blank CVV returns the report-CVV error, and a trimmed CVV under three
     * characters returns the invalid-CVV error. Otherwise the Payment is built from the amount,
     * the literal 1, the CVV, the card id, expiry and status, with empty title and message.
     */
    private fun CreditCard.toPaymentRequest(amount: Long): PaymentResponse {
        if (cvv != null) {
            if (!cvv?.trim().equals("")) {
                // a CVV shorter than three digits is rejected before building the payment
                if (cvv?.trim()!!.length < 3) {
                    return PaymentResponse(
                        null,
                        getString(R.string.generic_title_message_error),
                        getString(R.string.credit_card_invalid_cvv)
                    )
                }
                return PaymentResponse(
                    Payment(amount, 1, cvv, id, expDate, CashType.CARD, status),
                    "",
                    ""
                )
            }
        }
        return PaymentResponse(
            null,
            getString(R.string.credit_card_report_the_cvv_title),
            getString(R.string.credit_card_report_the_cvv)
        )
    }

    /**
     * Opens the help contact screen from the no-balance dialog.
     */
    private fun startTalk() {
        startActivity(Intent(this, ContactActivity::class.java))
    }

    private fun getCvvEditText(): EditText = cardPagerAdapter!!.cvvEditText

    private fun hideLoadingView() {
        containerLoading.visibility = View.GONE
    }

    /**
     * Switches the card area to the authenticate-card prompt before the dialog closes.
     */
    private fun createAuthErrorListener(): View.OnClickListener {
        return View.OnClickListener {
            showAuthCardPrompt()
            viewDialog.dismissDialog()
        }
    }

    /**
     * Runs the whole submit path again with the values currently in the fields.
     */
    private fun createRetryListener(): View.OnClickListener {
        return View.OnClickListener {
            submitPaymentRequest()
            viewDialog.dismissDialog()
        }
    }

    private fun createDismissListener(): View.OnClickListener {
        return View.OnClickListener {
            viewDialog.dismissDialog()
        }
    }

    private fun createBalanceListener(): View.OnClickListener = View.OnClickListener {
        etBalanceToUse.requestFocus()
        showKeyboard(this)
        viewDialog.dismissDialog()
    }

    /**
     * Like showErrorMessage, but its button resubmits the payment. A null or empty message falls
     * back to a generic text.
     */
    private fun showRetryErrorMessage(
        message: String?
    ) {
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            if (!message.isNullOrEmpty()) message else "Erro desconhecido. Tente novamente.",
            getString(R.string.ok_label),
            createRetryListener(),
            true
        )
    }

    /**
     * All four string extras must be present, because the properties are non-null. The ticket list
     * is optional, but if it is present it must be an IngresseTicketGroupList or the cast fails.
     */
    private fun readIntentExtras() {
        eventName = intent.getStringExtra("KEY_EVENT_TITLE")
        eventLocal = intent.getStringExtra("KEY_EVENT_LOCAL")
        sessionId = intent.getStringExtra("KEY_INGRESSE_TICKET_SESSION_ID")
        eventId = intent.getStringExtra("KEY_EVENT_ID")

        if (intent.hasExtra("KEY_INGRESSE_TICKETS"))
            intent.getSerializableExtra("KEY_INGRESSE_TICKETS")?.apply {
                ticketGroupList = this as IngresseTicketGroupList
            }
    }

    private fun setupListeners() {
        // CurrencyTextWatcher is added before BalanceTextWatcher, so it runs first on each change
        // to the balance field.
        etBalanceToUse.addTextChangedListener(CurrencyTextWatcher(etBalanceToUse))
        etCreditCard.addTextChangedListener(CurrencyTextWatcher(etCreditCard))

        etBalanceToUse.addTextChangedListener(BalanceTextWatcher(this))

        ivBack.setOnClickListener(PayBackClickListener(this))

        etBalanceToUse.setOnEditorActionListener(ImeDoneListener(this))

        // Anko calls the handler on every focus change of the balance field.
        etBalanceToUse.onFocusChange(handler = PayIngresseListenerCoroutine(this)::invoke)

        btPay.setOnClickListener(PayRetryClickListener(this))
        containerMyAccount.setOnClickListener(PaySubmitClickListener(this))
        containerMyAccountAndCreditCard.setOnClickListener(PayConfirmClickListener(this))
        containerCreditCardTransfer.setOnClickListener(PayCancelClickListener(this))
        btValueEdit.setOnClickListener(ValueFocusClickListener(this))


    }

    /**
     * All observers are tied to this activity's lifecycle. They are registered before loadRules so
     * that its results are received.
     */
    private fun observeViewModel() {
        viewModel.balance.observe(this, maxCashLiveData)
        viewModel.cardsLoading.observe(this, cashbackEnabledLiveData)
        viewModel.creditCards.observe(this, creditCardsLiveData)
        viewModel.transaction.observe(this, transactionLiveData)
        viewModel.rules.observe(this, transactionRulesLiveData)
    }

    private fun showLoadingView() {
        containerLoading.visibility = View.VISIBLE
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * setContentView must come before any synthetic view access, and observers must exist before
     * loadRules. readIntentExtras fills the fields that bindSummary reads, and the loading view
     * stays up until the balance observer hides it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ingresse_pay)

        observeViewModel()
        setupListeners()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // When the keyboard opens outside mixed mode, the fields get the accent color and the edit
        // button is shown. When it closes, the focused field is dimmed, but in mixed mode the
        // balance field keeps its accent color.
        keyboardListener = KeyboardVisibilityEvent.registerEventListener(this) { isKeyboardVisible ->
            if (isKeyboardVisible) {
                if ((paymentMode != R.id.containerMyAccountAndCreditCard)) {
                    tvMonetary.setTextColor(getColor(this, R.color.customColorAccent))
                    etCreditCard.setTextColor(getColor(this, R.color.customColorAccent))
                    btValueEdit.visibility = View.VISIBLE
                }

            } else {
                // keyboard is hidden
                when (currentFocus) {
                    etBalanceToUse -> {
                        if (paymentMode != R.id.containerMyAccountAndCreditCard) {
                            etBalanceToUse.setTextColor(getColor(this, R.color.textColorDisabled))
                        }
                    }
                    etCreditCard -> {
                        etCreditCard.setTextColor(getColor(this, R.color.textColorDisabled))
                    }
                }
            }
        }

        showLoadingView()

        readIntentExtras()

        bindSummary()

        viewModel.loadRules()
    }

    /**
     * Only RESULT_OK is handled. The auth code reloads the cards, and the other handled code
     * passes RESULT_OK on and closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                authRequestCode -> {
                    viewModel.loadCreditCards()
                }
                8283 ->{
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()

        KeyboardUtils.hideKeyboardFallback(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardListener?.unregister()
    }

    /**
     * Sets today's date each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()

        tvDate.text = DateUtils.todayBr()

    }

    /**
     * Same fallback text as showRetryErrorMessage, but its button only closes the dialog.
     */
    private fun showErrorMessage(
        message: String?
    ) {
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            if (!message.isNullOrEmpty()) message else "Erro desconhecido. Tente novamente.",
            getString(R.string.ok_label),
            createDismissListener(),
            true
        )
    }

    /**
     * A null Payment maps to null. Otherwise it becomes a single-installment CREDIT_CARD entry
     * carrying the token and CVV, with a missing amount sent as 0.
     */
    private fun Payment?.toIngressePayment() =
        this?.let {
            IngressePayment(
                type = CashType.CREDIT_CARD,
                installments = 1,
                amountInCents = it.amount ?: 0L,
                ccToken = it.token,
                ccCvv = it.cvv
            )
        }

    /**
     * Looks the view up by id each time it is called.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Static entry points that give listener classes outside this file access to the private
     * submit, mode-selection and auth-code members.
     */
    companion object {
        @JvmStatic
        fun updateMixedPaymentFor(activity: PayIngresseActivity, b: Boolean) = activity.updateMixedPayment(b)

        @JvmStatic
        fun submitPayment(activity: PayIngresseActivity) = activity.submitPaymentRequest()

        @JvmStatic
        fun selectAccountPayment(activity: PayIngresseActivity) = activity.selectAccountPaymentMode()

        @JvmStatic
        fun selectMixedPayment(activity: PayIngresseActivity) = activity.selectMixedPaymentMode()

        @JvmStatic
        fun selectCreditCardTransfer(activity: PayIngresseActivity) = activity.selectCreditCardTransferMode()

        @JvmStatic
        fun getAuthRequestCode(activity: PayIngresseActivity): Int = activity.authRequestCode
    }
}
