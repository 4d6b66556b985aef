/*
 * Runs the screen that pays a billet from the account balance, a credit card, or both. onCreate
 * reads the request from the intent, binds ViewModel LiveData to observers and wires the
 * listeners, then starts the card and balance loads. The observers switch between the loading,
 * no-card, card-warning and card-list views and pick a default payment option. The chosen option
 * lives in selectedPaymentOption, and each select method sets it before refreshPaymentOptionViews
 * fills the amount fields, with balance and cardValue derived through clampBalance. submitPayment
 * turns the chosen option into BilletPayment entries, shows an alert for missing input, and hands
 * the request to the ViewModel once the client name is known.
 */
package com.norvavik.amedigital.ui.pay.billet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.model.BilletPayment
import com.norvavik.amedigital.model.BilletPaymentRequest
import com.norvavik.amedigital.model.BilletPaymentResponse
import com.norvavik.amedigital.model.BilletPaymentVbaErroResponse
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.ui.pay.CreditCardPagerAdapter
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.IntentLauncher
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateUtils
import me.relex.circleindicator.CircleIndicator
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.jetbrains.anko.textColor

/**
 * Session-based activity; every piece of payment state below is a private field shared by the
 * observers, the listeners and submitPayment.
 */
class PayBilletActivity : SessionBaseActivity() {

    enum class CodeType {
        QRCODE, BARCODE
    }

    /**
     * Read from the intent in onCreate and null if that extra is absent; userObserver fills its
     * clientName and submitPayment replaces its payments before sending.
     */
    private var billetRequest: BilletPaymentRequest? = null
    /**
     * Handle returned by the keyboard-visibility registration in onCreate; onDestroy uses it to
     * unregister the listener.
     */
    private var loadingDialog: Unregistrar? = null
    /**
     * Stays null until a list with at least one verified card reaches creditCardsObserver;
     * submitPayment uses its null-ness to choose between the register-card alert and the generic
     * error.
     */
    private var cardsAdapter: CreditCardPagerAdapter? = null
    /**
     * Request code for every NewCreditCardActivity launch; onActivityResult reloads the cards only for
     * this code with RESULT_OK.
     */
    private val requestCode = 2
    /**
     * Part of the available balance to spend, written only by updateBalanceFromInput and
     * clampBalance, so it never exceeds availableBalance or the billet amount once clamped.
     */
    private var balance: Long = 0
    /**
     * Remainder left for the card: billet amount minus balance, floored at zero.
     */
    private var cardValue: Long = 0
    /**
     * Starts at 0 and is replaced by balanceObserver after its delay; clampBalance force-unwraps
     * it.
     */
    private var availableBalance: Long? = 0
    /**
     * Holds one of the three option container ids; submitPayment and refreshPaymentOptionViews
     * branch on it, and it starts on the account-only option.
     */
    private var selectedPaymentOption: Int = R.id.containerMyAccount

    /**
     * Shared dialog for every alert on this screen; as a lateinit property it must be assigned
     * before any alert path runs, or access throws.
     */
    lateinit var messageAlert: CustomAlertDialog

    /**
     * Created on first use through the viewModelFactory from the base activity, so the observers
     * and onCreate share one ViewModel instance.
     */
    private val payBilletViewModel: BilletPaymentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BilletPaymentViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from a launch made with this screen's request code reloads the
        // cards, which runs creditCardsObserver again and rebuilds the pager.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK){
            payBilletViewModel.loadCreditCards()
        }
    }

    /**
     * Shows or hides the card-area loading indicator from creditCardsLoading.
     */
    private val statusObserver = Observer<Boolean> { visible ->
        val containerLoadingOCard = findViewById<LinearLayout>(ResourceIds.containerLoadingOCard)
        if (visible) {
            containerLoadingOCard.visibility = View.VISIBLE
        } else {
            containerLoadingOCard.visibility = View.GONE
        }
    }

    /**
     * Decides the card area from the loaded list; the isLoading flag comes from the
     * KEY_EXTRA_ONLY_VBA extra set in onCreate.
     */
    private val creditCardsObserver = Observer<List<CreditCard>> { creditCards ->
        val containerLoading = findViewById<LinearLayout>(ResourceIds.containerLoading)
        // No cards at all: the no-card view is shown, and in loading mode the card load is
        // recorded as finished and the user load starts.
        if (creditCards == null || creditCards.isEmpty()) {
            containerLoading.visibility = View.GONE
            showNoCreditCard()
            if (payBilletViewModel.isLoading()) {
                payBilletViewModel.saveLoadCardFinished(true)
                payBilletViewModel.loadUser()
            }
            return@Observer
        }
        // Only cards whose verifiedByAme is exactly true count; a null flag is treated as
        // unverified.
        val verifiedCards = creditCards.filter { creditCard -> creditCard.verifiedByAme == true }
        // Cards exist but none is verified: in loading mode the load is marked unfinished and the
        // user is fetched without showing the warning; otherwise the verification warning replaces
        // the card list.
        if (verifiedCards.isEmpty()) {
            if (payBilletViewModel.isLoading()) {
                payBilletViewModel.saveLoadCardFinished(false)
                payBilletViewModel.loadUser()
                return@Observer
            }
            containerLoading.visibility = View.GONE
            showVbaWarning()
            return@Observer
        }
        // At least one verified card: the card-transfer option is selected first, which fills the
        // amount fields from billetRequest, and only then is the pager built with the verified
        // cards alone.
        payBilletViewModel.saveLoadCardFinished(true)
        containerLoading.visibility = View.GONE
        selectCreditCardTransfer()
        setupCardPager(verifiedCards)
        showCreditCardList()
        if (payBilletViewModel.isLoading()) {
            payBilletViewModel.loadUser()
        }
    }

    /**
     * Reacts to balanceLoading; a false value changes nothing, while true reveals the balance
     * views, selects the balance-plus-card option and shows the pay button area.
     */
    private val successObserver = Observer<Boolean> { value ->
        if (value) {
            val containerLoading = findViewById<LinearLayout>(ResourceIds.containerLoading)
            containerLoading.visibility = View.GONE
            val containerWithBalance = findViewById<LinearLayout>(ResourceIds.containerWithBalance)
            val tvTitleSubtitleBalance = findViewById<TextView>(ResourceIds.tvTitleSubtitleBalance)
            val containerWithoutBalance =
                    findViewById<LinearLayout>(ResourceIds.containerWithoutBalance)
            containerWithBalance.visibility = View.VISIBLE
            tvTitleSubtitleBalance.visibility = View.VISIBLE
            containerWithoutBalance.visibility = View.GONE
            selectMyAccountAndCreditCard()
            KeyboardUtils.hideKeyboard(this)
            val containerButtonAction = findViewById<FrameLayout>(ResourceIds.containerButtonAction)
            containerButtonAction.visibility = View.VISIBLE
        }
    }

    /**
     * The stored value and the switch to the account-only option run 500 ms after delivery, so
     * this selection lands after any option chosen by other observers in that window; the keyboard
     * is hidden right away.
     */
    private val balanceObserver = Observer<Long> { value ->
        Handler().postDelayed({
            // A null balance counts as no balance.
            availableBalance = value ?: 0L
            selectMyAccount()
        }, 500)
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * Handles the transaction LiveData; it receives this activity and can report errors back
     * through the companion showError.
     */
    private val transactionObserver = PaymentResultObserver(this)


    /**
     * Drives the loaders from the user load; hasCards counts any loaded card, verified or not.
     */
    private val userObserver = Observer<Resource<User>> { result ->
        val containerLoading = findViewById<LinearLayout>(ResourceIds.containerLoading)
        val containerLoadingOCard = findViewById<LinearLayout>(ResourceIds.containerLoadingOCard)
        val hasCards = payBilletViewModel.creditCards.value?.isNotEmpty() ?: false
        when (result) {
            is Resource.Loading -> {
                containerLoading.visibility = View.VISIBLE
                containerLoadingOCard.visibility = if (hasCards) View.VISIBLE else View.GONE
            }
            is Resource.Success -> {
                containerLoading.visibility = View.GONE
                billetRequest?.run {
                    clientName = result.data?.name.orEmpty()
                }
                containerLoadingOCard.visibility = View.GONE
            }
            is Resource.Failure -> {
                if (hasCards) {
                    containerLoadingOCard.visibility = View.GONE
                    showErrorDialog(result.reason)
                } else {
                    payBilletViewModel.saveLoadUserFinished(true)
                    containerLoading.visibility = View.GONE
                    showNoCreditCard()
                }
            }
        }
    }

    /**
     * Each call replaces the adapter; submitPayment later picks the card at the pager's
     * currentItem, so the adapter's list order decides which card is paid with.
     */
    private fun setupCardPager(creditCards: List<CreditCard>) {
        cardsAdapter = CreditCardPagerAdapter(creditCards)
        findViewById<ViewPager>(ResourceIds.vpCards).adapter = cardsAdapter
        findViewById<CircleIndicator>(ResourceIds.indicator).setViewPager(findViewById(ResourceIds.vpCards))
    }

    /**
     * The argument is shown as the dialog message, under a generic error title; the main loader is
     * hidden first.
     */
    private fun showErrorDialog(title: String) {
        findViewById<LinearLayout>(ResourceIds.containerLoading).visibility = View.GONE
        messageAlert.showAlert(
                activity = this,
                title = getString(R.string.generic_title_message_error),
                message = title,
                buttonText = getString(R.string.ok_label),
                primaryListener = createDismissListener(),
                cancelable = true,
        )
    }

    /**
     * Closes the shared dialog and does nothing else.
     */
    private fun createDismissListener() = View.OnClickListener {
        messageAlert.dismissDialog()
    }

    /**
     * Listeners are added once from onCreate; etBalanceToUse gets the currency watcher before the
     * watcher that recomputes the balance.
     */
    private fun setupListeners() {
        findViewById<EditText>(ResourceIds.etBalanceToUse).addTextChangedListener(
                CurrencyTextWatcher(
                        findViewById(
                                ResourceIds.etBalanceToUse
                        )
                )
        )

        findViewById<EditText>(ResourceIds.etCreditCard).addTextChangedListener(
                CurrencyTextWatcher(
                        findViewById(
                                ResourceIds.etCreditCard
                        )
                )
        )

        // Passing false keeps clampBalance from calling setText on this same field, which would
        // fire these watchers again from inside afterTextChanged.
        findViewById<EditText>(ResourceIds.etBalanceToUse).addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) = refreshBalanceForCardOption(false)
                },
        )
        findViewById<ImageView>(ResourceIds.ivBack).setOnClickListener { finish() }
        // On Done the balance is clamped and written back to the field; returning false lets the
        // default editor action run as well.
        findViewById<EditText>(ResourceIds.etBalanceToUse).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(this)
                updateBalanceFromInput(true)
            }
            false
        }
        // Moves the cursor to the end of the formatted value whenever the field gains focus.
        findViewById<EditText>(ResourceIds.etBalanceToUse).onFocusChange { _, hasFocus ->
            if (hasFocus) {
                findViewById<EditText>(ResourceIds.etBalanceToUse).setSelection(
                        findViewById<EditText>(
                                ResourceIds.etBalanceToUse
                        ).text.length
                )
            }
        }
        // Launched for a result so a newly added card triggers a reload; showNoCreditCard and
        // showVbaWarning later replace this listener.
        findViewById<Button>(ResourceIds.btNewCard).setOnClickListener {
            IntentLauncher.startActivityForResult(this, Intent(this, NewCreditCardActivity::class.java), requestCode)
        }

        findViewById<Button>(ResourceIds.btPay).setOnClickListener { submitPayment() }

        findViewById<LinearLayout>(ResourceIds.containerMyAccount).setOnClickListener {
            selectMyAccount()
        }

        findViewById<LinearLayout>(ResourceIds.containerMyAccountAndCreditCard).setOnClickListener {
            selectMyAccountAndCreditCard()
        }

        findViewById<LinearLayout>(ResourceIds.containerCreditCardTransfer).setOnClickListener {
            selectCreditCardTransfer()
        }

        // Puts focus on the balance field with the cursor at the end, like the focus listener
        // does.
        findViewById<TextView>(ResourceIds.btValueEdit).setOnClickListener {
            findViewById<EditText>(ResourceIds.etBalanceToUse).requestFocus()
            findViewById<EditText>(ResourceIds.etBalanceToUse).text.length.let {
                findViewById<EditText>(ResourceIds.etBalanceToUse).setSelection(it)
            }
        }

    }

    /**
     * Builds the payment list for the selected option and stops at the first problem with an
     * alert. Nothing is sent unless the list is non-empty and the request already carries a client
     * name.
     */
    private fun submitPayment() {
        KeyboardUtils.hideKeyboard(this)
        val payments = mutableListOf<BilletPayment>()
        var cardInput: BilletPaymentResponse? = null
        // Parsed from the balance field; a cash entry exists only for a positive amount, so zero
        // or an unparsed value yields null.
        val cashValue = CurrencyFormatter.parseCurrency(findViewById<EditText>(ResourceIds.etBalanceToUse).getValue())
        val cash = if (cashValue > 0L) {
            BilletPayment(CashType.CASH, cashValue, null, null)
        } else {
            null
        }
        when (selectedPaymentOption) {
            // Card only: buildCardPaymentResponse returns null when the card field is zero or less
            // or no adapter exists, and returns a response with a null payment when the CVV is
            // missing or short.
            R.id.containerCreditCardTransfer -> {
                cardInput = buildCardPaymentResponse()
                // The run block covers every case without a payment; a null response means no card
                // was usable, while a response with error text means the CVV check failed, and
                // each path returns before any request is built.
                cardInput?.payment?.let { payments.add(it) } ?: run {
                    if (cardInput == null) {
                        if (cardsAdapter == null) {
                            messageAlert.showAlert(
                                    activity = this,
                                    title = "Faltou o cartão.",
                                    message = "Cadastre seu cartão para continuar.",
                                    buttonText = getString(R.string.ok_label),
                                    primaryListener = createDismissListener(),
                                    cancelable = false,
                            )
                        } else {
                            messageAlert.showAlert(
                                    activity = this,
                                    title = getString(R.string.generic_title_message_error),
                                    message = "Não foi possível identificar a forma de pagamento.",
                                    buttonText = getString(R.string.ok_label),
                                    primaryListener = createDismissListener(),
                                    cancelable = false,
                            )
                        }
                    } else {
                        // The verification subtype gets the two-button dialog that leads to the
                        // card screen; any other error text focuses the CVV field once dismissed.
                        if (cardInput is BilletPaymentVbaErroResponse) {
                            showAuthenticationError(cardInput!!)
                        } else {
                            messageAlert.showAlert(
                                    activity = this,
                                    title = cardInput!!.titleError,
                                    message = cardInput!!.messageError,
                                    buttonText = getString(R.string.ok_label),
                                    primaryListener = createErrorListener(),
                                    cancelable = false,
                            )
                        }
                    }
                    return
                }
            }
            // Account only: a positive balance value is required, and the alert's listener puts
            // focus back on the balance field.
            R.id.containerMyAccount -> {
                if (cash == null) {
                    messageAlert.showAlert(
                            activity = this,
                            title = "Faltou colocar o valor",
                            message = "Informe o quanto quer usar do seu saldo.",
                            buttonText = getString(R.string.ok_label),
                            primaryListener = createBalanceListener(),
                            cancelable = false,
                    )
                    return
                }
                payments.add(cash)
            }
            // Combined: the refresh clamps the typed balance and rewrites both fields first.
            // Example: amount 4000, available 3000, typed 5000 gives balance 3000 and a card field
            // of 1000.
            R.id.containerMyAccountAndCreditCard -> {
                refreshBalanceForCardOption()
                if (balance > 0L) {
                    payments.add(BilletPayment(CashType.CASH, balance, null, null))
                }
                val creditCardValue =
                        CurrencyFormatter.parseCurrency(findViewById<EditText>(ResourceIds.etCreditCard).getValue())
                // A card payment is added only when the card field holds a positive value, with
                // the same error handling as the card-only branch.
                if (creditCardValue > 0L) {
                    cardInput = buildCardPaymentResponse()
                    cardInput?.payment?.let { payments.add(it) } ?: run {
                        if (cardInput == null) {
                            if (cardsAdapter == null) {
                                messageAlert.showAlert(
                                        activity = this,
                                        title = "Faltou o cartão.",
                                        message = "Cadastre seu cartão para continuar.",
                                        buttonText = getString(R.string.ok_label),
                                        primaryListener = createDismissListener(),
                                        cancelable = false,
                                )
                            } else {
                                messageAlert.showAlert(
                                        activity = this,
                                        title = getString(R.string.generic_title_message_error),
                                        message = "Não foi possível identificar a forma de pagamento.",
                                        buttonText = getString(R.string.ok_label),
                                        primaryListener = createDismissListener(),
                                        cancelable = false,
                                )
                            }
                        } else {
                            if (cardInput is BilletPaymentVbaErroResponse) {
                                showAuthenticationError(cardInput)
                            } else {
                                messageAlert.showAlert(
                                        activity = this,
                                        title = cardInput!!.titleError,
                                        message = cardInput!!.messageError,
                                        buttonText = getString(R.string.ok_label),
                                        primaryListener = createErrorListener(),
                                        cancelable = false,
                                )
                            }
                        }
                        return
                    }
                }
            }
        }

        // Reached when no branch added an entry; the text depends on whether a card response was
        // built.
        if (payments.isEmpty()) {
            if (cardInput == null) {
                messageAlert.showAlert(
                        activity = this,
                        title = getString(R.string.generic_title_message_error),
                        message = "Não foi possível identificar a forma de pagamento.",
                        buttonText = getString(R.string.ok_label),
                        primaryListener = createDismissListener(),
                        cancelable = false,
                )
            } else {
                messageAlert.showAlert(
                        activity = this,
                        title = cardInput!!.titleError,
                        message = cardInput!!.messageError,
                        buttonText = getString(R.string.ok_label),
                        primaryListener = createDismissListener(),
                        cancelable = false,
                )
            }
            return
        }

        // Without a client name the user is reloaded instead of paying, and the user has to tap
        // pay again once userObserver has stored the name.
        if (billetRequest?.clientName.isNullOrEmpty()) {
            payBilletViewModel.loadUser()
        } else {
            // The request's list is cleared before adding, so repeated taps do not pile up
            // entries.
            billetRequest?.run {
                this.payments.clear()
                this.payments.addAll(payments)
            }
            // The outcome arrives through the transaction LiveData and is handled by
            // transactionObserver.
            billetRequest?.let { payBilletViewModel.payBillet(it) }
        }
    }

    /**
     * Returns null when the card field is zero or less or the adapter is null; otherwise the card
     * is taken at the pager's current position, which requires the adapter's cards list to be
     * non-null.
     */
    private fun buildCardPaymentResponse(): BilletPaymentResponse? {
        val cardInputValue =
                CurrencyFormatter.parseCurrency(findViewById<EditText>(ResourceIds.etCreditCard).getValue())
        return if (cardInputValue <= 0L) null else {
            cardsAdapter?.let { adapter ->
                val cards = adapter.cards!!
                val selectedCard = cards[findViewById<ViewPager>(ResourceIds.vpCards).currentItem]
                buildCardResponse(selectedCard, cardInputValue)
            }
        }
    }

    /**
     * Has three outcomes: a blank CVV gives a null payment with the report-CVV texts, a trimmed
     * CVV shorter than 3 gives the invalid-CVV text (" 12 " trims to "12" and fails), and anything
     * else gives a credit card payment with empty error texts and the CVV as stored, untrimmed.
     */
    private fun buildCardResponse(card: CreditCard, value: Long): BilletPaymentResponse {
        return if (card.cvv == null || card.cvv?.trim()?.isNullOrEmpty() == true) {
            BilletPaymentResponse(
                    null,
                    getString(R.string.credit_card_report_the_cvv_title),
                    getString(R.string.credit_card_report_the_cvv),
            )
        } else {
            if (card.cvv?.trim()!!.length < 3) {
                BilletPaymentResponse(
                        null,
                        getString(R.string.generic_title_message_error),
                        getString(R.string.credit_card_invalid_cvv),
                )
            } else {
                BilletPaymentResponse(
                        BilletPayment(
                                CashType.CREDIT_CARD,
                                value,
                                card.id,
                                card.cvv
                        ),
                        "",
                        "",
                )
            }
        }
    }

    /**
     * Two-button dialog: the primary button opens the card screen for a result, and the secondary
     * one only closes the dialog.
     */
    private fun showAuthenticationError(response: BilletPaymentResponse) {
        messageAlert.showDualAlert(
                activity = this,
                title = response.titleError,
                message = response.messageError,
                primaryButtonText = "Autenticar cartão",
                secondaryButtonText = "Cancelar",
                primaryListener = createAuthListener(),
                secondaryListener = createDismissListener(),
                cancelable = false,
        )
    }

    /**
     * Uses the same request code so a successful return reloads the cards in onActivityResult.
     */
    private fun createAuthListener() = View.OnClickListener {
        IntentLauncher.startActivityForResult(this, Intent(this, NewCreditCardActivity::class.java), requestCode)
    }

    /**
     * Takes the typed balance, then clampBalance limits it and updates cardValue.
     */
    private fun updateBalanceFromInput(updateViews: Boolean = true) {
        balance = CurrencyFormatter.parseCurrency(
                findViewById<EditText>(ResourceIds.etBalanceToUse).getValue()
        )
        clampBalance(updateViews)
    }

    /**
     * Only the balance-plus-card option derives the balance from the field; the other options
     * leave balance as it is.
     */
    private fun refreshBalanceForCardOption(updateViews: Boolean = true) {
        if (selectedPaymentOption == R.id.containerMyAccountAndCreditCard) {
            updateBalanceFromInput(updateViews)
        }
    }

    // Limits the balance to use to the available balance and to the billet amount.
    private fun clampBalance(updateViews: Boolean) {
        // Without a billet amount the balance is reset to zero and the method returns before
        // updateCardValue, which force-unwraps the amount.
        if (billetRequest?.amountInCents == null) {
            balance = 0
            if (updateViews) {
                findViewById<EditText>(ResourceIds.etBalanceToUse).setText("${CurrencyFormatter.formatCurrency(balance)}")
            }
            return
        }
        // Example: balance 5000, available 3000 and amount 4000 give 3000 after the first cap, and
        // 3000 stays because it is below 4000.
        val cappedByAvailable = (if (balance < availableBalance!!) balance else availableBalance)!!
        balance = if (cappedByAvailable < billetRequest?.amountInCents!!) {
            cappedByAvailable
        } else {
            billetRequest?.amountInCents!!
        }
        if (updateViews) {
            findViewById<EditText>(ResourceIds.etBalanceToUse).setText("${CurrencyFormatter.formatCurrency(balance)}")
        }
        updateCardValue()
    }

    /**
     * Example: amount 4000 and balance 3000 give 1000; a balance equal to the amount gives 0. The
     * amount must be non-null here.
     */
    private fun updateCardValue() {
        cardValue = maxOf(
                billetRequest?.amountInCents!!.minus(balance), 0L
        )
        findViewById<EditText>(ResourceIds.etCreditCard).setText(cardValue.toString())
    }

    /**
     * The chosen option is shown at full opacity and the others at 0.3; the cash section is hidden
     * and the refresh puts the whole amount on the card.
     */
    private fun selectCreditCardTransfer() {
        selectedPaymentOption = R.id.containerCreditCardTransfer
        findViewById<LinearLayout>(ResourceIds.containerMyAccount).alpha = 0.3f
        findViewById<LinearLayout>(ResourceIds.containerCreditCardTransfer).alpha = 1.0f
        findViewById<LinearLayout>(ResourceIds.containerMyAccountAndCreditCard).alpha = 0.3f
        findViewById<LinearLayout>(ResourceIds.containerCash).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.containerCard).visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.tvcontainerCardTitle).visibility = View.VISIBLE
        refreshPaymentOptionViews()
        updateCardTitleVisibility()
    }

    /**
     * Enables the balance field in the accent color before switching, since the account-only
     * option leaves it disabled.
     */
    private fun selectMyAccountAndCreditCard() {
        findViewById<EditText>(ResourceIds.etBalanceToUse).isEnabled = true
        findViewById<TextView>(ResourceIds.tvMonetary).isEnabled = true
        findViewById<EditText>(ResourceIds.etBalanceToUse).textColor =
                androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.customColorAccent
                )
        findViewById<TextView>(ResourceIds.tvMonetary).textColor =
                androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.customColorAccent
                )
        selectedPaymentOption = R.id.containerMyAccountAndCreditCard
        findViewById<LinearLayout>(ResourceIds.containerMyAccount).alpha = 0.3f
        findViewById<LinearLayout>(ResourceIds.containerCreditCardTransfer).alpha = 0.3f
        findViewById<LinearLayout>(ResourceIds.containerMyAccountAndCreditCard).alpha = 1.0f
        findViewById<LinearLayout>(ResourceIds.containerCash).visibility = View.VISIBLE
        findViewById<LinearLayout>(ResourceIds.containerCard).visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.tvcontainerCardTitle).visibility = View.VISIBLE
        refreshPaymentOptionViews()
        updateCardTitleVisibility()
    }

    /**
     * Disables the balance field and hides the card section; the refresh then fills the field with
     * the available balance.
     */
    private fun selectMyAccount() {
        selectedPaymentOption = R.id.containerMyAccount
        findViewById<LinearLayout>(ResourceIds.containerMyAccount).alpha = 1.0f
        findViewById<LinearLayout>(ResourceIds.containerCreditCardTransfer).alpha = 0.3f
        findViewById<LinearLayout>(ResourceIds.containerMyAccountAndCreditCard).alpha = 0.3f
        findViewById<TextView>(ResourceIds.btValueEdit).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.containerCash).visibility = View.VISIBLE
        findViewById<LinearLayout>(ResourceIds.containerCard).visibility = View.GONE
        findViewById<TextView>(ResourceIds.tvcontainerCardTitle).visibility = View.GONE
        findViewById<EditText>(ResourceIds.etBalanceToUse).textColor =
                androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.textColorDisabled
                )
        findViewById<TextView>(ResourceIds.tvMonetary).textColor =
                androidx.core.content.ContextCompat.getColor(
                        this,
                        R.color.textColorDisabled
                )
        findViewById<EditText>(ResourceIds.etBalanceToUse).isEnabled = false
        refreshPaymentOptionViews()
    }

    /**
     * Fills the amount fields for the current option; billetRequest and its amount must be
     * non-null, because the branches force-unwrap them.
     */
    private fun refreshPaymentOptionViews() {
        when (selectedPaymentOption) {
            // The field gets the full available balance and is clamped to the amount. Example:
            // available 3000 and amount 4000 leave 3000, below 4000, so the insufficient-funds
            // text shows and the pay button hides; available 5000 clamps to 4000 and pay stays
            // visible.
            R.id.containerMyAccount -> {
                findViewById<EditText>(ResourceIds.etBalanceToUse).setText(
                        CurrencyFormatter.formatCurrency(
                                availableBalance
                        )
                )
                updateBalanceFromInput()
                findViewById<EditText>(ResourceIds.etCreditCard).setText("0")
                findViewById<TextView>(ResourceIds.btValueEdit).visibility = View.GONE
                if (CurrencyFormatter.parseCurrency(
                                findViewById<EditText>(ResourceIds.etBalanceToUse).getValue()
                        ) < billetRequest?.amountInCents!!
                ) {
                    findViewById<TextView>(ResourceIds.tvInsufficientFundsSubTitle).visibility = View.VISIBLE
                    findViewById<Button>(ResourceIds.btPay).visibility = View.GONE
                    findViewById<EditText>(ResourceIds.etBalanceToUse).textColor =
                                    androidx.core.content.ContextCompat.getColor(
                                            this,
                                            R.color.textColorDisabled
                                    )
                    findViewById<TextView>(ResourceIds.tvMonetary).textColor =
                                    androidx.core.content.ContextCompat.getColor(
                                            this,
                                            R.color.textColorDisabled
                                    )
                    findViewById<EditText>(ResourceIds.etBalanceToUse).isEnabled = false
                } else {
                    findViewById<TextView>(ResourceIds.tvInsufficientFundsSubTitle).visibility = View.GONE
                    findViewById<Button>(ResourceIds.btPay).visibility = View.VISIBLE
                    findViewById<EditText>(ResourceIds.etBalanceToUse).isEnabled = false
                }
            }
            // The field is prefilled with the whole amount and clamped. Example: amount 4000 and
            // available 3000 give a balance of 3000 and a card value of 1000.
            R.id.containerMyAccountAndCreditCard -> {
                findViewById<TextView>(ResourceIds.btValueEdit).visibility = View.VISIBLE
                findViewById<EditText>(ResourceIds.etBalanceToUse).isEnabled = true
                findViewById<TextView>(ResourceIds.tvMonetary).textColor =
                                androidx.core.content.ContextCompat.getColor(
                                        this,
                                        R.color.customColorAccent
                                )
                findViewById<EditText>(ResourceIds.etBalanceToUse).textColor =
                                androidx.core.content.ContextCompat.getColor(
                                        this,
                                        R.color.customColorAccent
                                )
                findViewById<TextView>(ResourceIds.tvInsufficientFundsSubTitle).visibility = View.GONE
                findViewById<Button>(ResourceIds.btPay).visibility = View.VISIBLE
                findViewById<EditText>(ResourceIds.etBalanceToUse).setText("${
                        CurrencyFormatter.formatCurrency(
                                billetRequest!!.amountInCents
                        )
                }")
                updateBalanceFromInput()
            }
            // The balance is zeroed and the card takes the whole amount; the balance watcher runs
            // but does nothing, because this option is not the combined one.
            R.id.containerCreditCardTransfer -> {
                findViewById<TextView>(ResourceIds.btValueEdit).visibility = View.VISIBLE
                findViewById<Button>(ResourceIds.btPay).visibility = View.VISIBLE
                findViewById<EditText>(ResourceIds.etBalanceToUse).setText("0")
                findViewById<EditText>(ResourceIds.etCreditCard).setText(
                        CurrencyFormatter.formatCurrency(
                                billetRequest!!.amountInCents
                        )
                )
            }
        }
    }

    /**
     * Shows the slip code, today's date, the due date and the formatted amount; it does nothing
     * when there is no request.
     */
    private fun showBilletDetails() {
        billetRequest?.run {
            findViewById<TextView>(ResourceIds.tvBillet).text = bankSlip
            findViewById<TextView>(ResourceIds.tvDate).text = DateUtils.todayFormatted()
            findViewById<TextView>(ResourceIds.tvDueDate).text = DateUtils.formatDate(dueDate)
            findViewById<TextView>(ResourceIds.tvAmount).text =
                    CurrencyFormatter.formatCurrency(amountInCents)
        }
    }

    /**
     * In loading mode only cards with verifiedByAme true count; otherwise any loaded card counts.
     */
    private fun hasVerifiedCreditCards(): Boolean {
        val verifiedCards = if (payBilletViewModel.isLoading()) {
            payBilletViewModel.creditCards.value?.filter { creditCard -> creditCard.verifiedByAme == true }
        } else {
            payBilletViewModel.creditCards.value
        }

        return verifiedCards?.isNotEmpty() ?: false
    }

    /**
     * Shows the card title only when hasVerifiedCreditCards finds a qualifying card.
     */
    private fun updateCardTitleVisibility() {
        if (hasVerifiedCreditCards()) {
            findViewById<TextView>(ResourceIds.tvcontainerCardTitle).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(ResourceIds.tvcontainerCardTitle).visibility = View.GONE
        }
    }

    /**
     * Shows the card list and the cash input and hides the no-card panel.
     */
    private fun showCreditCardList() {
        findViewById<LinearLayout>(ResourceIds.containerCreditCard).visibility = View.VISIBLE
        findViewById<LinearLayout>(ResourceIds.containerNoCreditCard).visibility = View.GONE
        findViewById<ConstraintLayout>(ResourceIds.containerInputCash).visibility = View.VISIBLE
    }

    /**
     * Also swaps the button listener for a plain launch with an extra, so returning from that
     * screen does not reach the reload in onActivityResult.
     */
    private fun showNoCreditCard() {
        findViewById<LinearLayout>(ResourceIds.containerCreditCard).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.containerNoCreditCard).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ResourceIds.containerInputCash).visibility = View.GONE
        findViewById<TextView>(ResourceIds.tvNoCreditCard).text = "Você não possui cartão de crédito cadastrado"
        findViewById<Button>(ResourceIds.btNewCard).text = getString(R.string.register_credit_card)
        findViewById<Button>(ResourceIds.btNewCard).setOnClickListener {
            IntentLauncher.startActivity(this, Intent(this, NewCreditCardActivity::class.java).putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true))
        }
    }

    /**
     * Reuses the no-card panel with the verification message; here the button launches for a
     * result, so a successful return reloads the cards.
     */
    private fun showVbaWarning() {
        findViewById<LinearLayout>(ResourceIds.containerCreditCard).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.containerNoCreditCard).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ResourceIds.containerInputCash).visibility = View.GONE
        findViewById<TextView>(ResourceIds.tvNoCreditCard).text = getString(R.string.pay_billet_vba_warning_message)
        findViewById<Button>(ResourceIds.btNewCard).text = "Autenticar cartão"
        findViewById<Button>(ResourceIds.btNewCard).setOnClickListener {
            IntentLauncher.startActivityForResult(this, Intent(this, NewCreditCardActivity::class.java), requestCode)
        }
    }

    /**
     * Each observer is tied to this activity's lifecycle; LiveData delivers the latest value on
     * observe, so values loaded earlier are not lost.
     */
    private fun observeViewModel() {
        payBilletViewModel.balanceLoading.observe(this, successObserver)
        payBilletViewModel.balance.observe(this, balanceObserver)
        payBilletViewModel.creditCardsLoading.observe(this, statusObserver)
        payBilletViewModel.creditCards.observe(this, creditCardsObserver)
        payBilletViewModel.transaction.observe(this, transactionObserver)
        payBilletViewModel.user.observe(this, userObserver)
    }

    /**
     * Closes the dialog and focuses the adapter's CVV field, which needs cardsAdapter to be
     * non-null.
     */
    private fun createErrorListener() = View.OnClickListener {
        messageAlert.dismissDialog()
        getCardInputField().requestFocus()
    }

    /**
     * Closes the dialog and returns focus to the balance field.
     */
    private fun createBalanceListener() = View.OnClickListener {
        messageAlert.dismissDialog()
        findViewById<EditText>(ResourceIds.etBalanceToUse).requestFocus()
    }

    /**
     * The order matters: the request and loading flag are read before the details and observers
     * use them, and the loads start only after observers and listeners are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_billet)

        findViewById<LinearLayout>(ResourceIds.containerLoading).visibility = View.VISIBLE
        billetRequest = intent.getParcelableExtra(
                "KEY_EXTRA_BILLET_PAYMENT_REQUEST",
        )
        // The extra defaults to true, so the verified-card filtering mode is used unless the
        // caller passes false.
        payBilletViewModel.setLoading(
                intent.getBooleanExtra(
                        "KEY_EXTRA_ONLY_VBA",
                        true,
                )
        )

        showBilletDetails()
        observeViewModel()
        setupListeners()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // When the keyboard closes, the combined option's balance is clamped again and written
        // back to the fields.
        loadingDialog = KeyboardVisibilityEvent.registerEventListener(
                this,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (!isOpen) {
                            refreshBalanceForCardOption(true)
                        }
                    }
                }
        )
        payBilletViewModel.loadCreditCards()
        payBilletViewModel.loadBalance()
        // The main loader is hidden after 500 ms no matter how the loads have gone.
        Handler().postDelayed(
                object : Runnable {
                    override fun run() {
                        findViewById<LinearLayout>(ResourceIds.containerLoading).visibility = View.GONE
                    }
                },
                500
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener registered in onCreate.
        loadingDialog?.unregister()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen is paused.
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * Returns the adapter's CVV field; this throws if no card pager has been built.
     */
    private fun getCardInputField(): EditText {
        return cardsAdapter!!.cvvEditText
    }

    // Entry point the payment result observer uses.
    companion object {
        /**
         * A null message is shown as an empty string in the generic error dialog.
         */
        @JvmStatic
        fun showError(activity: PayBilletActivity, message: String?) = activity.showErrorDialog(message.orEmpty())
    }
}
