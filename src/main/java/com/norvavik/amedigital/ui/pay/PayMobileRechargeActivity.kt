/*
 * Runs the payment screen for a mobile recharge that arrives in the launching intent, paid from
 * the account balance, a saved credit card, or a split of both. onCreate reads the recharge, fills
 * the summary, wires the listeners and view-model observers, and asks the view model for the
 * balance and the cards. The balance observer stores the cap in maxAmount and recomputes the
 * fields for the current option. Selecting a container changes selectedPaymentOption, which every
 * later calculation switches on. submitRecharge turns the fields into a list of
 * MobileRechargePayment entries and passes one MobileRechargeRequest to the view model, whose
 * transaction result opens a success or error dialog.
 */
package com.norvavik.amedigital.ui.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import br.com.concretesolutions.canarinho.formatador.FormatadorTelefone
import com.norvavik.amedigital.R
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateUtils
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.MobileRecharge
import com.norvavik.amedigital.model.Payment
import com.norvavik.amedigital.model.PaymentVbaErroResponse
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.request.MobileRechargePayment
import com.norvavik.amedigital.model.request.MobileRechargeRequest
import com.norvavik.amedigital.model.response.PaymentResponse
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.Resource
import kotlinx.android.synthetic.main.activity_pay_mobile_recharge.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

/**
 * Shared mutable state (selectedPaymentOption, usedBalance, maxAmount, mobileRecharge) is read and
 * written only on the main thread, through view callbacks and LiveData observers.
 */
class PayMobileRechargeActivity : SessionBaseActivity() {

    /**
     * Compared in onActivityResult, where only a RESULT_OK result carrying this code triggers a
     * balance reload.
     */
    private val requestCode = 2
    /**
     * Lazy, so the view model is built on first use in observeViewModel, after the activity exists
     * and viewModelFactory can be read.
     */
    private val payViewModel: PayMobileRechargeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PayMobileRechargeViewModel::class.java)
    }
    /**
     * Stays null until readMobileRecharge runs; many later paths dereference it with !!, so those
     * paths need the intent extra.
     */
    private var mobileRecharge: MobileRecharge? = null
    private var cardAdapter: CreditCardPagerAdapter? = null
    /**
     * Balance part of the payment, in the same units as the recharge value, which is sent as
     * totalValueRechargeInCents.
     */
    private var usedBalance = 0L
    /**
     * Receives the remainder computed by updateCreditCardAmount.
     */
    private var creditCardAmount = 0L
    /**
     * Starts at 0, so until the balance arrives the balance cap in updateUsedAmount forces
     * usedBalance to 0.
     */
    private var maxAmount: Long? = 0L
    /**
     * Holds the view id of the chosen payment container and is the key for the when blocks in
     * updatePaymentOptionsUi and submitRecharge.
     */
    private var selectedPaymentOption = R.id.containerMyAccount
    /**
     * Handle for the keyboard-visibility listener registered in onCreate, released in onDestroy.
     */
    private var loadingDialog: Unregistrar? = null
    /**
     * One dialog instance is reused for every alert on this screen.
     */
    private val snackBarDialog = CustomAlertDialog()

    /**
     * Builds a new adapter each time a non-empty list arrives, and ties the page indicator to the
     * pager.
     */
    private fun bindCreditCards(creditCards: List<CreditCard>) {
        cardAdapter = CreditCardPagerAdapter(creditCards)
        vpCards.adapter = cardAdapter
        indicator.setViewPager(vpCards)
    }

    /**
     * Account-only mode: dims the other options and locks the balance field.
     * updatePaymentOptionsUi then fills the field and decides whether the balance covers the
     * recharge.
     */
    private fun selectMyAccount() {
        selectedPaymentOption = R.id.containerMyAccount
        containerMyAccount.alpha = 1f
        containerCreditCardTransfer.alpha = 0.3f
        containerMyAccountAndCreditCard.alpha = 0.3f

        btValueEdit.visibility = View.GONE
        containerCash.visibility = View.VISIBLE
        containerCard.visibility = View.GONE
        tvcontainerCardTitle.visibility = View.GONE

        etBalanceToUse.setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))
        tvMonetary.setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))
        etBalanceToUse.isEnabled = false

        updatePaymentOptionsUi()

    }

    /**
     * Split mode is the only option where the balance field stays editable, so the user can choose
     * how much balance to use.
     */
    private fun selectMyAccountAndCreditCard() {
        tvMonetary.isEnabled = true
        etBalanceToUse.isEnabled = true
        etBalanceToUse.setTextColor(ContextCompat.getColor(this, R.color.customColorAccent))
        tvMonetary.setTextColor(ContextCompat.getColor(this, R.color.customColorAccent))

        selectedPaymentOption = R.id.containerMyAccountAndCreditCard
        containerMyAccount.alpha = 0.3f
        containerCreditCardTransfer.alpha = 0.3f
        containerMyAccountAndCreditCard.alpha = 1f
        containerCash.visibility = View.VISIBLE
        containerCard.visibility = View.VISIBLE
        updatePaymentOptionsUi()

    }

    /**
     * Card-only mode hides the cash block entirely; updatePaymentOptionsUi zeroes the balance
     * field.
     */
    private fun selectCreditCardTransfer() {
        selectedPaymentOption = R.id.containerCreditCardTransfer
        containerMyAccount.alpha = 0.3f
        containerCreditCardTransfer.alpha = 1f
        containerMyAccountAndCreditCard.alpha = 0.3f
        containerCash.visibility = View.GONE
        containerCard.visibility = View.VISIBLE
        updatePaymentOptionsUi()
    }

    private fun showCreditCardSection() {
        containerCreditCard.visibility = View.VISIBLE
        containerNoCreditCard.visibility = View.GONE
        containerInputCash.visibility = View.VISIBLE
    }

    private fun showNoCreditCardSection() {
        containerCreditCard.visibility = View.GONE
        containerNoCreditCard.visibility = View.VISIBLE
        containerInputCash.visibility = View.GONE
        tvcontainerCardTitle.visibility = View.GONE

        tvNoCreditCardTitle.text = "Cadastra aí ;)"
        tvNoCreditCard.text = "Você não possui cartão de crédito cadastrado"

        btNewCard.text = getString(R.string.register_credit_card)
        // The button only closes this screen; it does not open a registration flow here.
        btNewCard.setOnClickListener { finish() }
    }

    private fun showAuthCardSection() {
        containerCreditCard.visibility = View.GONE
        containerNoCreditCard.visibility = View.VISIBLE
        containerInputCash.visibility = View.GONE
        tvcontainerCardTitle.visibility = View.GONE

        tvNoCreditCardTitle.visibility = View.VISIBLE
        tvNoCreditCardTitle.text = "Autentica aí ;)"
        tvNoCreditCard.text =
                "Ih, seu cartão não está autenticado. Essa é uma forma de te dar mais segurança e você só precisa fazer uma vez!"
        btNewCard.text = getString(R.string.auth_credit_card)
        btNewCard.setOnClickListener { finish() }
    }

    private fun setupListeners() {
        // Both fields get currency formatting; the balance field also gets PayAmountTextWatcher,
        // and TextView invokes watchers in the order they were added.
        etBalanceToUse.addTextChangedListener(CurrencyTextWatcher(etBalanceToUse))
        etCreditCard.addTextChangedListener(CurrencyTextWatcher(etCreditCard))

        etBalanceToUse.addTextChangedListener(PayAmountTextWatcher(this))
        ivBack.setOnClickListener(BackButtonClickListener(this))
        etBalanceToUse.setOnEditorActionListener(RechargeEditorActionListener(this))
        // Leaving or entering the balance field recomputes the split, but only in split mode (see
        // refreshBalanceIfNeeded).
        etBalanceToUse.onFocusChange { _, _ -> refreshBalanceIfNeeded() }
        btPay.setOnClickListener { submitRecharge() }
        containerMyAccount.setOnClickListener { selectMyAccount() }
        containerMyAccountAndCreditCard.setOnClickListener { selectMyAccountAndCreditCard() }
        containerCreditCardTransfer.setOnClickListener { selectCreditCardTransfer() }
        btValueEdit.setOnClickListener(BalanceFocusClickListener(this))
    }

    /**
     * With updateText false, the split is recomputed without rewriting the balance field, which
     * leaves the user's typing untouched.
     */
    fun refreshBalanceIfNeeded(updateText: Boolean = true) {
        if (selectedPaymentOption == R.id.containerMyAccountAndCreditCard) {
            refreshBalanceFromInput(updateText)
        }
    }

    private fun refreshBalanceFromInput(updateText: Boolean = true) {
        // Parses the raw field into usedBalance; updateUsedAmount then clamps it and recomputes
        // the card remainder.
        usedBalance = CurrencyFormatter.parse(etBalanceToUse.getValue())
        updateUsedAmount(updateText)
    }

    /**
     * Returns null when the card field parses to zero or less, or when no cards are bound.
     * Otherwise it validates the card under the pager's current page; for example, page 1 of three
     * cards picks cards[1].
     */
    private fun getCreditCardPaymentResponse(): PaymentResponse? {
        val amount = CurrencyFormatter.parse(etCreditCard.getValue())

        return if (amount > 0 && cardAdapter != null) {
            val cards = cardAdapter!!.cards!!
            val currentIndex = vpCards.currentItem
            val cardSelected = cards[currentIndex]

            buildCreditCardResponse(cardSelected, amount)
        } else {
            return null
        }
    }

    /**
     * Needs cardAdapter to be set, so it is only reachable after a non-empty card list was bound.
     */
    private fun getCardEditText(): EditText {
        return cardAdapter!!.cvvEditText
    }

    private fun updatePaymentOptionsUi() {
        // Recharge value as text, or "0" when no recharge was passed; used as the starting balance
        // amount.
        val inputValue = if (mobileRecharge == null) "0" else mobileRecharge?.value.toString().trim()

        when (selectedPaymentOption) {
            R.id.containerCreditCardTransfer -> {
                btValueEdit.visibility = View.VISIBLE
                btPay.visibility = View.VISIBLE
                // Card-only: nothing from the balance, and the whole recharge value goes into the
                // card field.
                etBalanceToUse.setText("0")
                etCreditCard.setText(mobileRecharge?.value.toString())
            }
            R.id.containerMyAccount -> {
                // Puts the full value in the field and then clamps it to the balance. For a value
                // of 2000 and a balance of 1500, usedBalance becomes 1500 and the field shows
                // 1500.
                etBalanceToUse.setText(inputValue)
                refreshBalanceFromInput()
                // Runs after refreshBalanceFromInput, so it overwrites the card remainder that
                // updateCreditCardAmount just wrote.
                etCreditCard.setText("0")
                btValueEdit.visibility = View.GONE

                // Reads back the clamped amount. If it is below the recharge value, the balance
                // alone cannot pay (1500 < 2000 in the example above).
                val balanceWanted = CurrencyFormatter.parse(etBalanceToUse.getValue())

                if (mobileRecharge == null) {
                    tvInsufficientFundsSubTitle.visibility = View.GONE
                    return
                }

                // Insufficient balance hides the pay button; a sufficient balance shows it. The
                // field stays locked in both cases.
                if (balanceWanted < mobileRecharge?.value!!) {
                    tvInsufficientFundsSubTitle.visibility = View.VISIBLE
                    btPay.visibility = View.GONE
                    etBalanceToUse.setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))
                    tvMonetary.setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))
                    etBalanceToUse.isEnabled = false
                } else {
                    tvInsufficientFundsSubTitle.visibility = View.GONE
                    btPay.visibility = View.VISIBLE
                    etBalanceToUse.isEnabled = false
                }
            }

            // Split mode starts with the full value in the balance field. After clamping, the card
            // field receives the remainder: with a balance of 1500 and a value of 2000, the card
            // gets 500.
            R.id.containerMyAccountAndCreditCard -> {
                btValueEdit.visibility = View.VISIBLE
                etBalanceToUse.isEnabled = true

                tvMonetary.setTextColor(ContextCompat.getColor(this, R.color.customColorAccent))
                etBalanceToUse.setTextColor(ContextCompat.getColor(this, R.color.customColorAccent))

                tvInsufficientFundsSubTitle.visibility = View.GONE
                btPay.visibility = View.VISIBLE
                etBalanceToUse.setText(inputValue)
                refreshBalanceFromInput()
            }
        }
    }

    /**
     * Clamps usedBalance to the smallest of the typed amount, the balance (maxAmount) and the
     * recharge value. For example, typing 3000 with a balance of 2500 and a value of 2000 gives
     * 2000, and the card gets 0. Typing 500 gives 500, and the card gets 1500. With no recharge,
     * the amount is forced to 0 and the card amount is left unchanged.
     */
    private fun updateUsedAmount(updateText: Boolean) {
        if (mobileRecharge == null) {
            usedBalance = 0
            if (updateText) {
                etBalanceToUse.setText(CurrencyFormatter.format(usedBalance))
            }
        } else {
            val amountToUse = if (usedBalance < maxAmount!!) usedBalance else maxAmount!!
            usedBalance = if (amountToUse < mobileRecharge?.value!!) amountToUse else mobileRecharge?.value!!

            if (updateText) {
                etBalanceToUse.setText(CurrencyFormatter.format(usedBalance))
            }
            updateCreditCardAmount()
        }
    }

    private fun updateCreditCardAmount() {
        // Requires a recharge; callers reach this only from the non-null branch of
        // updateUsedAmount.
        val rechargeValue = mobileRecharge?.value!!

        // Never negative: max(value - usedBalance, 0). A value of 2000 with 2000 used gives 0.
        val creditCardAmountToUse =
            listOf(rechargeValue - usedBalance, 0L).max()!!

        creditCardAmount = creditCardAmountToUse

        // Written as a plain number string, not through CurrencyFormatter.
        etCreditCard.setText(creditCardAmountToUse.toString())

    }

    /**
     * Builds the payment list for the selected option. Any validation failure shows a dialog and
     * returns before the request is sent.
     */
    private fun submitRecharge() {
        KeyboardUtils.hideKeyboardFallback(this)

        val payments = mutableListOf<MobileRechargePayment>()

        // This is parsed after the combined option re-caps the field, so the cash amount matches the split.
        refreshBalanceIfNeeded()
        val userBalance = CurrencyFormatter.parse(etBalanceToUse.getValue())

        var cashRequest: MobileRechargePayment? = null
        // A zero or negative balance amount produces no cash entry.
        if (userBalance > 0) {
            cashRequest = MobileRechargePayment(
                    type = CashType.CASH,
                    amountInCents = userBalance,
                    ccToken = null,
                    ccCvv = null
            )
        }

        var paymentResponse: PaymentResponse? = null

        when (selectedPaymentOption) {
            // Account-only mode needs a positive cash amount; otherwise the alert's OK button
            // returns focus to the balance field.
            R.id.containerMyAccount -> if (cashRequest != null) {
                payments.add(cashRequest)
            } else {
                snackBarDialog.showAlert(this,
                        "Faltou colocar o valor",
                        "Informe o quanto quer usar do seu saldo.",
                        getString(R.string.ok_label),
                        createFormListener(),
                        cancelable = false)
                return
            }

            R.id.containerMyAccountAndCreditCard -> {
                refreshBalanceIfNeeded()

                if (cashRequest != null) {
                    payments.add(cashRequest)
                }

                // The card is charged only when a remainder is left, so a split fully covered by
                // the balance sends only the cash entry.
                val creditCardValue = CurrencyFormatter.parse(etCreditCard.getValue())
                if (creditCardValue > 0) {
                    paymentResponse = getCreditCardPaymentResponse()
                    // Null when there is no response, or when the response carries no Payment, as
                    // happens for the CVV failures built in buildCreditCardResponse.
                    val creditCardRequest = buildMobileRechargePayment(paymentResponse?.payment)

                    if (creditCardRequest != null) {
                        payments.add(creditCardRequest)
                    } else {
                        // A null response means no card amount was picked up; the message depends
                        // on whether any cards were bound.
                        if (paymentResponse == null) {
                            if (cardAdapter == null) {
                                snackBarDialog.showAlert(this,
                                        "Faltou o cartão.",
                                        "Cadastre seu cartão para continuar.",
                                        getString(R.string.ok_label),
                                        createDismissListener(),
                                        cancelable = false)
                            } else {
                                snackBarDialog.showAlert(this,
                                        getString(R.string.generic_title_message_error),
                                        "Não foi possível identificar a forma de pagamento.",
                                        getString(R.string.ok_label),
                                        createDismissListener(),
                                        cancelable = false)
                            }

                        } else if (paymentResponse is PaymentVbaErroResponse) {
                            // This response type gets a two-button dialog offering card
                            // authentication instead of a plain error.
                            showAuthenticateDialog(paymentResponse)
                        } else {
                            // Validation errors such as a bad CVV focus the adapter's CVV field
                            // when OK is pressed.
                            snackBarDialog.showAlert(this,
                                    paymentResponse.titleError,
                                    paymentResponse.messageError,
                                    getString(R.string.ok_label),
                                    createErrorListener(),
                                    cancelable = false)
                        }
                        // Returns before the request is built, even though a cash entry may
                        // already be in the list.
                        return
                    }
                }
            }

            R.id.containerCreditCardTransfer -> {
                // Card-only mode ignores cashRequest and relies solely on the card entry.
                paymentResponse = getCreditCardPaymentResponse()

                val creditCardRequest = buildMobileRechargePayment(paymentResponse?.payment)

                if (creditCardRequest != null) {
                    payments.add(creditCardRequest)
                } else {
                    if (paymentResponse == null) {
                        if (cardAdapter == null) {
                            snackBarDialog.showAlert(this,
                                    "Faltou o cartão.",
                                    "Cadastre seu cartão para continuar.",
                                    getString(R.string.ok_label),
                                    createDismissListener(),
                                    cancelable = false)
                        } else {
                            snackBarDialog.showAlert(this,
                                    getString(R.string.generic_title_message_error),
                                    "Não foi possível identificar a forma de pagamento.",
                                    getString(R.string.ok_label),
                                    createDismissListener(),
                                    cancelable = false)
                        }

                    } else {
                        snackBarDialog.showAlert(this,
                                paymentResponse.titleError,
                                paymentResponse.messageError,
                                getString(R.string.ok_label),
                                createErrorListener(),
                                cancelable = false)
                    }

                    return
                }
            }
        }

        // Every field is read with !!, so a recharge without a transaction id, carrier id, number
        // or value throws here. A space is inserted after each ")" before FormatadorTelefone
        // strips the phone mask.
        val request = MobileRechargeRequest(
                transactionId = mobileRecharge?.transactionId!!,
                carrierId = mobileRecharge?.carrier?.id!!,
                phoneNumber = FormatadorTelefone.TELEFONE.desformata(mobileRecharge?.number!!.replace(")", ") ")),
                totalValueRechargeInCents = mobileRecharge?.value!!,
                payments = payments
        )
        // An empty list reaches this point only in split mode, when neither a cash entry nor a
        // card entry was added.
        if (request.payments.isNotEmpty()) {
            payViewModel.submitMobileRecharge(request)
        } else {
            if (paymentResponse == null) {
                snackBarDialog.showAlert(this,
                        getString(R.string.generic_title_message_error),
                        "Não foi possível identificar a forma de pagamento.",
                        getString(R.string.ok_label),
                        createDismissListener(),
                        cancelable = false)
            } else {
                snackBarDialog.showAlert(this,
                        paymentResponse.titleError,
                        paymentResponse.messageError,
                        getString(R.string.ok_label),
                        createDismissListener(),
                        cancelable = false)
            }

        }
    }

    /**
     * Maps a validated Payment to a CREDIT_CARD request entry, carrying the card id as the token
     * and the CVV entered. A missing amount yields null.
     */
    private fun buildMobileRechargePayment(response: Payment?): MobileRechargePayment? {
        return if (response?.amount != null)
            MobileRechargePayment(
                    type = CashType.CREDIT_CARD,
                    amountInCents = response?.amount!!,
                    ccToken = response.token,
                    ccCvv = response.cvv
            )
        else {
            null
        }
    }

    private fun readMobileRecharge() {
        // Read under the MOBILE_RECHARGE key; if the extra is absent, mobileRecharge stays null.
        mobileRecharge = intent.getParcelableExtra(MOBILE_RECHARGE)
    }

    private fun observeViewModel() {
        // The balance-loading, balance, cards-loading, cards and transaction streams each map to
        // one observer field below.
        payViewModel.balanceLoading.observe(this, enabledLiveData)
        payViewModel.balance.observe(this, balanceLiveData)
        payViewModel.creditCardsLoading.observe(this, loadingLiveData)
        payViewModel.creditCards.observe(this, creditCardsLiveData)
        payViewModel.transactionResult.observe(this, transactionLiveData)
    }

    private fun fillRechargeInfo() {
        tvReceiverType.text = mobileRecharge?.number
        tvCarrierNameValue.text = mobileRecharge?.carrier?.name
        // Shows the recharge value formatted as currency; the balance and card fields are filled
        // separately.
        tvAmount.text = CurrencyFormatter.format(mobileRecharge?.value)
    }

    private fun showLoading() {
        containerLoading.visibility = View.VISIBLE
        // Also hides the keyboard so it does not cover the loading overlay.
        KeyboardUtils.hideKeyboard(this)
    }

    private fun hideLoading() {
        containerLoading.visibility = View.GONE
    }

    /**
     * Both buttons, authenticate and cancel, close this screen.
     */
    private fun showAuthenticateDialog(response: PaymentResponse) {
        snackBarDialog.showDualAlert(
                this,
                response.titleError,
                response.messageError,
                "Autenticar cartão",
                "Cancelar",
                createAuthenticateListener(),
                createDismissListener(),
                false
        )
    }

    private fun showError(message: String?) {
        // A null or empty message is replaced by a fixed generic text; the dialog can be
        // cancelled.
        val errorMessage = if (message.isNullOrEmpty()) "Erro desconhecido. Tente novamente." else message
        snackBarDialog.showAlert(this, getString(R.string.generic_title_message_error), errorMessage,
                getString(R.string.ok_label), createDismissListener(), cancelable = true)
    }

    /**
     * Checks the CVV the user entered on the card. A null or blank CVV returns a "report the CVV"
     * error. A trimmed length under 3 returns an invalid-CVV error, so " 12 " fails with length 2.
     * Otherwise it returns a PaymentResponse holding a one-installment Payment, with the card id
     * as the token and empty error texts.
     */
    private fun buildCreditCardResponse(
            creditCard: CreditCard,
            amount: Long
    ): PaymentResponse {
        if (creditCard.cvv == null || creditCard.cvv?.trim().equals("")) {
            return PaymentResponse(
                    null,
                    getString(R.string.credit_card_report_the_cvv_title),
                    getString(R.string.credit_card_report_the_cvv)
            )
        } else {
            if (creditCard.cvv?.trim()!!.length < 3) {
                return PaymentResponse(
                        null,
                        getString(R.string.generic_title_message_error),
                        getString(R.string.credit_card_invalid_cvv)
                )
            }
        }

        return PaymentResponse(
                Payment(
                        amount = amount,
                        installments = 1,
                        cvv = creditCard.cvv,
                        token = creditCard.id,
                        expDate = creditCard.expDate,
                        cashType = CashType.CARD,
                        status = creditCard.status
                ),
                "",
                ""
        )

    }

    private fun createAuthenticateListener(): View.OnClickListener {
        return View.OnClickListener {
            finish()
        }
    }

    private fun createDismissListener(): View.OnClickListener {
        return View.OnClickListener {
            finish()
        }
    }

    /**
     * Sends focus to the CVV field of the card adapter, so it requires a bound card list.
     */
    private fun createErrorListener(): View.OnClickListener {
        return View.OnClickListener {
            getCardEditText().requestFocus()
        }
    }

    /**
     * Returns the user to the balance field to enter an amount.
     */
    private fun createFormListener(): View.OnClickListener {
        return View.OnClickListener {
            etBalanceToUse.requestFocus()
        }
    }

    /**
     * Tracks card loading; a null value is treated as not loading and hides the overlay.
     */
    private val loadingLiveData = Observer<Boolean> { loading ->
        if (loading == true) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * A non-empty list binds the pager. An empty list shows the no-card section. A null list shows
     * the no-card section plus an error dialog.
     */
    private val creditCardsLiveData = Observer<List<CreditCard>> { creditCards ->
        if (creditCards != null && creditCards.isEmpty().not()) {
            bindCreditCards(creditCards)
            showCreditCardSection()
        } else if (creditCards?.isEmpty() == true) {
            showNoCreditCardSection()
        } else {
            showNoCreditCardSection()
            showError(getString(R.string.generic_title_message_error))
        }
    }

    /**
     * Tracks balance loading; while loading it shows the overlay and enables the edit and pay
     * buttons.
     */
    private val enabledLiveData = Observer<Boolean> { loading ->
        if (loading == true) {
            showLoading()
            btValueEdit.isEnabled = true
            btPay.isEnabled = true
        } else {
            hideLoading()
        }
    }

    /**
     * Null values are ignored. Each new balance becomes the cap for usedBalance and reruns the UI
     * for the current option, which can flip account-only mode between sufficient and
     * insufficient.
     */
    private val balanceLiveData = Observer<Long> { balance ->
        if (balance == null) return@Observer
        maxAmount = balance
        updatePaymentOptionsUi()
    }

    /**
     * A null result, or any status other than those listed, does nothing.
     */
    private val transactionLiveData = Observer<Resource<Transaction>> { result ->
        when (result?.status) {
            Resource.Status.SUCCESS -> snackBarDialog.showDualAlert(
                this,
                getString(R.string.str_recharge_completed_title),
                getString(R.string.str_recharge_completed_message),
                getString(R.string.see_statement),
                getString(R.string.str_back_home),
                View.OnClickListener { finish() },
                View.OnClickListener { finish() },
                true
            )
            // A missing or empty message falls back to the default text in showError.
            Resource.Status.ERROR, Resource.Status.NET_ERROR -> showError(result.message)
            else -> {}
        }
    }

    /**
     * Calls super first, then reloads the balance only for this screen's request code with a
     * RESULT_OK result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            this.payViewModel.loadBalance()
        }
    }

    /**
     * Observers and listeners are wired before the recharge is read. The first
     * updatePaymentOptionsUi runs with maxAmount at 0, so account-only mode shows insufficient
     * funds until the balance observer updates it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pay_mobile_recharge)
        observeViewModel()
        setupListeners()
        // Keeps the keyboard closed when the screen opens, even though a balance field is present.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The returned handle is kept so onDestroy can unregister the listener.
        loadingDialog = KeyboardVisibilityEvent.registerEventListener(this, KeyboardVisibilityListener(this))

        showLoading()
        readMobileRecharge()
        fillRechargeInfo()
        updatePaymentOptionsUi()
        payViewModel.loadBalance()
        payViewModel.loadCreditCards()
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener registered in onCreate.
        loadingDialog?.unregister()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboardFallback(this)
    }

    override fun onResume() {
        super.onResume()
        // The date label is refreshed on every resume, so it stays current after the screen
        // returns from the background.
        tvDate.text = DateUtils.todayBr()
    }

    companion object {
        /**
         * Intent extra key under which the launching screen must put the MobileRecharge
         * parcelable.
         */
        private const val MOBILE_RECHARGE = "MOBILE_RECHARGE"
    }
}
