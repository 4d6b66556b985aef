/*
 * Lets the user pay for a Cabify voucher, passed in the launching intent, with account balance, a
 * saved credit card, or both. onCreate reads the voucher, shows its details and asks the view
 * model for cards and rules. The rules observer then requests the balance, and the balance
 * observer stores it as maxBalance and selects the account-only option. Three options share
 * selectedPaymentId, balanceToUse, creditCardValue and maxBalance: each select function sets the
 * id and the container visibility, and updatePaymentMethodUi refills the amount fields.
 * payWithVoucher turns the chosen option into a CabifyPaymentRequest for viewModel.payWithCabify,
 * or shows an alert instead.
 */
package com.norvavik.amedigital.ui.cabify.payvoucher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.CabifyVoucher
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.Payment
import com.norvavik.amedigital.model.PaymentVbaErroResponse
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.TransactionRule
import com.norvavik.amedigital.model.TransactionRuleType
import com.norvavik.amedigital.model.enums.CardStatus
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.request.CabifyPayment
import com.norvavik.amedigital.model.request.CabifyPaymentRequest
import com.norvavik.amedigital.model.response.PaymentResponse
import com.norvavik.amedigital.ui.cabify.instructions.CabifyInstructionsActivity
import com.norvavik.amedigital.ui.cabify.terms.CabifyTermsActivity
import com.norvavik.amedigital.ui.pay.CreditCardPagerAdapter
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.ui.utils.Status
import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity
import com.norvavik.amedigital.ui.wallet.WalletActions
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateUtils
import com.norvavik.amedigital.util.IntentLauncher
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import kotlinx.android.synthetic.main.activity_cabify_pay_voucher.*
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import kotlin.math.max

class PayCabifyVoucherActivity : SessionBaseActivity() {

    /**
     * Built on first access, which happens in observeViewModel during onCreate.
     */
    val viewModel: CabifyVoucherViewModel by lazy(VoucherViewModelLazy(this))

    /**
     * Request code for the new-card screen opened from showNoCreditCard. onActivityResult reloads
     * the cards only when that screen returns RESULT_OK with this code.
     */
    private val cabifyRequestCode = 2

    private var cardsAdapter: CreditCardPagerAdapter? = null
    /**
     * Part of the voucher paid from the account, always clamped by recalculateBalance to the
     * smaller of maxBalance and the voucher value.
     */
    private var balanceToUse: Long = 0
    /**
     * Remainder charged to the card: the voucher value minus balanceToUse, never below zero.
     */
    private var creditCardValue: Long = 0

    /**
     * Written by showRulesWarning and read by isVerifiedCardsOnly in the companion. It is also
     * checked in buildCreditCardPayment.
     */
    private var cardAuthPending = false

    /**
     * Handle for the keyboard visibility listener registered in onCreate. onDestroy unregisters it
     * so the listener does not outlive the activity.
     */
    private var loadingDialog: Unregistrar? = null
    /**
     * Read from the intent in onCreate and null if the extra is absent. setupVoucherDetails,
     * payWithVoucher and recalculateBalance dereference it with !!, so they need the extra to be
     * present.
     */
    private var cabifyVoucher: CabifyVoucher? = null

    /**
     * Stays null until a CASH rule is found, then holds that rule's flag, which is passed to
     * loadBalance.
     */
    private var canReceiveCashback: Boolean? = null

    /**
     * Starts at 0, so until the balance arrives any balance the user types is clamped to 0. The
     * balance observer replaces it with the loaded value. recalculateBalance needs it non-null
     * whenever a voucher is present.
     */
    private var maxBalance: Long? = 0

    /**
     * View id of the chosen payment option. It starts on the account-only option.
     */
    private var selectedPaymentId: Int = R.id.containerMyAccount

    /**
     * Ignores the emitted value and rereads viewModel.cabifyRules, so every emission runs
     * checkCabifyRules again. An emission without data loads the balance with the flag true.
     */
    private val rulesObserver = Observer<Resource<List<TransactionRule>>> {
        checkCabifyRules(viewModel.cabifyRules)
    }

    /**
     * Hides the card areas while cards load, using invisible so the layout keeps its space. If
     * loading ends and no card list has arrived, the no-card prompt is shown.
     */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        containerCard.isInvisible = isLoading
        containerNoCreditCard.isInvisible = isLoading
        if (!isLoading && viewModel.creditCards.value == null) {
            showNoCreditCard()
        }
    }
    /**
     * Checks only the first card's status. A NOT_AUTH first card shows the authentication prompt
     * instead of the pager, even if other cards exist. The amount fields are refreshed in every
     * case.
     */
    private val creditCardsObserver = Observer<List<CreditCard>> { cards ->
        if (cards.isNullOrEmpty()) {
            showNoCreditCard()
        } else {
            if (cards[0].status == CardStatus.NOT_AUTH) {
                showCardNotAuthenticated()
            } else {
                showCreditCards()
                setupCardsPager(cards)
            }
        }
        updatePaymentMethodUi()
    }

    /**
     * On success, shows the balance with the "R$" text removed, reclamps the balance field against
     * the new maximum and switches to the account-only option. On error, the alert's OK button
     * closes the screen. LOADING and any other status change nothing.
     */
    private val balanceObserver = Observer<Resource<Long>> {
        when (it.status) {
            Status.SUCCESS -> {
                hideLoading()
                maxBalance = it.data
                val currency = CurrencyFormatter.formatCurrency(it.data).replace("R$", "")
                findViewById<TextView>(R.id.tvBalanceAmount).text = currency
                updateBalanceFromInput(true)
                selectMyAccount()
                updatePaymentMethodUi()
            }
            Status.ERROR -> {
                hideLoading()

                showErrorWithReload(it.message)
            }
            Status.LOADING -> {
            }
            else -> {
            }
        }
    }

    /**
     * A successful payment returns RESULT_OK to the caller, closes the screen and opens the
     * purchase's transaction detail.
     */
    private val voucherStateObserver = VoucherStateObserver<Transaction>(this)

    /**
     * Adds one row to the details list. Its text is built from product_item_label, the voucher
     * amount and the Cabify item description.
     */
    private fun addItemDetail() {
        val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemLayoutView = inflater.inflate(R.layout.detail_item, null)
        val tvProducts =
            itemLayoutView.findViewById<View>(R.id.tvItemDescription) as TextView
        tvProducts.setHtmlText(
            getString(
                R.string.product_item_label,
                cabifyVoucher?.amount,
                getString(R.string.cabify_item_description)
            )
        )
        containerItemsDetails.addView(itemLayoutView)
    }

    /**
     * For example, a voucher value of 5000 with a balanceToUse of 3000 gives 2000, and a balance
     * of 6000 gives 0. The raw number is written into the card field.
     */
    private fun updateCreditCardValue() {
        creditCardValue = max(cabifyVoucher?.value!! - balanceToUse, 0L)
        etCreditCard.setText(creditCardValue.toString())
    }

    /**
     * Refills both amount fields for the selected option, using the voucher value as the starting
     * balance, or "0" when there is no voucher.
     */
    private fun updatePaymentMethodUi() {
        val balance = if (cabifyVoucher == null) "0" else cabifyVoucher?.value.toString().trim()
        when (selectedPaymentId) {
            R.id.containerMyAccount -> {
                // Puts the full voucher value in the balance field and reclamps it. With a voucher
                // of 5000 and a maxBalance of 3000, the field becomes 3000.
                etBalanceToUse.setText(balance)
                updateBalanceFromInput(true)
                // This runs after the reclamp, so it overrides the remainder that
                // updateCreditCardValue just wrote. In this option the card pays nothing.
                etCreditCard.setText("0")

                btValueEdit.isVisible = false
                val value = CurrencyFormatter.parseCurrency(etBalanceToUse.getValue())

                // Without a voucher there is nothing to compare against, so the funds message is
                // hidden and the method stops.
                if (cabifyVoucher == null) {
                    tvInsufficientFundsSubTitle.isVisible = false
                    return
                }
                // After clamping, a value below the voucher's value means the balance cannot cover
                // it. In that case the pay button is hidden and the greyed-out field stays locked.
                if (value < cabifyVoucher?.value!!) {
                    tvInsufficientFundsSubTitle.isVisible = true
                    btPay.isVisible = false

                    etBalanceToUse.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.textColorDisabled
                        )
                    )
                    tvMonetary.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.textColorDisabled
                        )
                    )
                    etBalanceToUse.isEnabled = false
                } else {
                    tvInsufficientFundsSubTitle.isVisible = false
                    btPay.isVisible = true

                    etBalanceToUse.isEnabled = false
                }
            }
            // The card pays the whole voucher and the balance part is zero.
            R.id.containerCreditCardTransfer -> {
                btValueEdit.isVisible = true
                btPay.isVisible = true

                etBalanceToUse.setText("0")
                etCreditCard.setText(cabifyVoucher?.value.toString())
            }
            // Unlocks the balance field and starts it at the voucher value. The reclamp then
            // lowers the field to the available balance and writes the remainder into the card
            // field.
            R.id.containerMyAccountAndCreditCard -> {
                btValueEdit.isVisible = true
                etBalanceToUse.isEnabled = true
                tvMonetary.setTextColor(ContextCompat.getColor(this, R.color.customColorAccent))
                etBalanceToUse.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.customColorAccent
                    )
                )
                tvInsufficientFundsSubTitle.isVisible = false
                btPay.isVisible = true

                etBalanceToUse.setText(balance)
                updateBalanceFromInput(true)
            }
        }
    }

    /**
     * Closes the screen. It serves as the OK action of alerts that end the payment flow.
     */
    private fun reloadListener() = View.OnClickListener {
        finish()
    }

    private fun closeListener() = View.OnClickListener {
        finish()
    }

    /**
     * Sends focus to the CVV field of the card pager, so the user can correct the value the
     * validation alert complained about.
     */
    private fun cardFieldListener() = View.OnClickListener {
        getCvvField().requestFocus()
    }

    /**
     * Clears the balance field and focuses it, so the user can type the amount that was missing.
     */
    private fun balanceListener() = View.OnClickListener {
        etBalanceToUse.setText("")
        etBalanceToUse.requestFocus()
    }

    /**
     * Reads the card amount from its field. Returns null when that amount is zero or less, or when
     * no card adapter exists. Otherwise it validates the card shown at the pager's current page
     * through buildPaymentResponse.
     */
    private fun buildCreditCardPayment(): PaymentResponse? {
        val creditCardValue = CurrencyFormatter.parseCurrency(etCreditCard.getValue())

        if (creditCardValue > 0) {
            cardsAdapter?.let { adapter ->
                val cards = adapter.cards!!
                val selectedCard = cards[vpCards.currentItem]

                return if (cardAuthPending) {
                    buildPaymentResponse(
                        selectedCard,
                        creditCardValue
                    )
                } else buildPaymentResponse(
                    selectedCard,
                    creditCardValue
                )
            }
        }
        return null
    }

    /**
     * Requires the cards pager to be set up.
     */
    private fun getCvvField(): EditText {
        return cardsAdapter!!.cvvEditText
    }

    /**
     * Opens the card screen in authentication mode and closes this one.
     */
    private fun goWalletListener() = View.OnClickListener {
        val intentWalletActivity = Intent(this, NewCreditCardActivity::class.java)
            .putExtra(WalletActions.ACTION, WalletActions.AUTH_CARD)

        IntentLauncher.startActivity(this, intentWalletActivity)
        finish()
    }

    private fun hideLoading() {
        containerLoading.isVisible = false
    }

    private fun loadVoucherFromIntent() {
        cabifyVoucher = intent.getParcelableExtra("KEY_CABIFY_VOUCHER")
    }

    private fun openInstructions() {
        val intent = Intent(this, CabifyInstructionsActivity::class.java)
        IntentLauncher.startActivity(this, intent)
    }

    /**
     * Passes the voucher type so the terms screen can match it.
     */
    private fun openTerms() {
        val intent = Intent(this, CabifyTermsActivity::class.java)
            .putExtra("KEY_VOUCHER_TYPE", cabifyVoucher?.voucherType)
        IntentLauncher.startActivity(this, intent)
    }

    /**
     * Builds a payment list from the selected option, stops at the first missing or invalid part
     * with an alert, and otherwise sends the request. The result comes back through the
     * transaction LiveData to voucherStateObserver.
     */
    private fun payWithVoucher() {

        KeyboardUtils.hideKeyboardFallback(this)

        val payments = mutableListOf<CabifyPayment>()

        var creditCardPayment: PaymentResponse? = null
        // The balance field's value as a CASH payment, or null when it is zero or less.
        val vbaPayment = CurrencyFormatter.parseCurrency(etBalanceToUse.getValue()).takeIf {
            it > 0
        }?.let {
            CabifyPayment(
                CashType.CASH,
                null,
                it,
                null,
                null
            )
        }

        when (selectedPaymentId) {
            R.id.containerMyAccount -> {
                // The account-only option requires a positive balance. Otherwise the alert's OK
                // button clears and refocuses the balance field.
                vbaPayment ?: return viewDialog.showAlert(
                    this, "Faltou colocar o valor",
                    "Informe o quanto quer usar do seu saldo.",
                    getString(R.string.ok_label), balanceListener(), false
                )
                payments.add(vbaPayment)
            }

            R.id.containerMyAccountAndCreditCard -> {
                // Reclamps first, so balanceToUse reflects the final field value before it is
                // used. Each of the two parts is added only when it is positive.
                updateBalanceIfCombined(true)

                if (balanceToUse > 0) payments.add(CabifyPayment(CashType.CASH, null, balanceToUse, null, null))

                val creditCardValue = CurrencyFormatter.parseCurrency(etCreditCard.getValue())
                if (creditCardValue > 0) {
                    creditCardPayment = buildCreditCardPayment()

                    val creditCardParse = creditCardPayment?.payment.toCabifyPayment()

                    // A null response means no card adapter exists or the amount was not positive.
                    // PaymentVbaErroResponse offers card authentication. Any other response is a
                    // CVV validation failure whose alert refocuses the CVV field.
                    creditCardParse ?: return when (creditCardPayment) {
                        null -> {
                            if (cardsAdapter == null) {
                                viewDialog.showAlert(
                                    this,
                                    "Faltou o cartão.",
                                    "Cadastre seu cartão para continuar.",
                                    getString(R.string.ok_label), reloadListener(), false
                                )
                            } else {
                                viewDialog.showAlert(
                                    this,
                                    getString(R.string.generic_title_message_error),
                                    "Não foi possível identificar a forma de pagamento.",
                                    getString(R.string.ok_label), reloadListener(), false
                                )
                            }
                        }
                        is PaymentVbaErroResponse -> {
                            showPaymentError(creditCardPayment)
                        }
                        else -> viewDialog.showAlert(
                            this,
                            creditCardPayment.titleError,
                            creditCardPayment.messageError,
                            getString(R.string.ok_label), cardFieldListener(), false
                        )
                    }
                    payments.add(creditCardParse)
                }
            }
            R.id.containerCreditCardTransfer -> {
                // No positive-amount check is made here. A zero card amount makes
                // buildCreditCardPayment return null, which leads to the generic alert.
                creditCardPayment = buildCreditCardPayment()
                val creditCardParse = creditCardPayment?.payment.toCabifyPayment()
                creditCardParse ?: return when (creditCardPayment) {
                    null -> {
                        if (cardsAdapter == null) {
                            viewDialog.showAlert(
                                this,
                                "Faltou o cartão.",
                                "Cadastre seu cartão para continuar.",
                                getString(R.string.ok_label), reloadListener(), false
                            )
                        } else {
                            viewDialog.showAlert(
                                this,
                                getString(R.string.generic_title_message_error),
                                "Não foi possível identificar a forma de pagamento.",
                                getString(R.string.ok_label), reloadListener(), false
                            )
                        }
                    }
                    else -> viewDialog.showAlert(
                        this,
                        creditCardPayment.titleError,
                        creditCardPayment.messageError,
                        getString(R.string.ok_label), cardFieldListener(), false
                    )
                }
                payments.add(creditCardParse)
            }
        }
        // Requires a voucher. The request carries its type together with the collected parts.
        val request = CabifyPaymentRequest(cabifyVoucher!!.voucherType, payments)
        // The list is empty only in the combined option when both parts are zero or less. A card
        // error message is shown if a card response exists; otherwise the generic alert is shown.
        if (request.payments.isEmpty()) {
            creditCardPayment ?: return viewDialog.showAlert(
                this, getString(R.string.generic_title_message_error),
                "Não foi possível identificar a forma de pagamento.",
                getString(R.string.ok_label), reloadListener(), false
            )
            viewDialog.showAlert(
                this,
                creditCardPayment.titleError,
                creditCardPayment.messageError,
                getString(R.string.ok_label), reloadListener(), false
            )
        } else viewModel.payWithCabify(request)
    }

    private fun setupListeners() {
        // The balance field gets the currency formatter and the voucher watcher, which receives
        // the activity. The card field only gets formatting.
        etBalanceToUse.addTextChangedListener(CurrencyTextWatcher(etBalanceToUse))
        etCreditCard.addTextChangedListener(CurrencyTextWatcher(etCreditCard))
        etBalanceToUse.addTextChangedListener(VoucherTextWatcher(this))

        ivBack.setOnClickListener { onBackPressed() }

        // NEXT, GO and DONE all clear focus, which triggers the focus-loss recalculation below.
        // Returning true consumes the action. While the activity is finishing, the action is
        // consumed without doing anything.
        etBalanceToUse.setOnEditorActionListener { _, actionId, _ ->
            if (this.isFinishing) {
                return@setOnEditorActionListener true
            }

            when (actionId) {

                EditorInfo.IME_ACTION_NEXT -> {
                    etBalanceToUse.clearFocus()
                    true
                }

                EditorInfo.IME_ACTION_GO -> {
                    etBalanceToUse.clearFocus()
                    true
                }
                EditorInfo.IME_ACTION_DONE -> {
                    etBalanceToUse.clearFocus()
                    true
                }
                else -> false
            }
        }

        // Recalculates the combined payment once the balance field loses focus
        etBalanceToUse.onFocusChange { _, hasFocus ->
            if (!hasFocus) {
                updateBalanceIfCombined(true)
            }
        }

        btPay.setOnClickListener { payWithVoucher() }

        containerMyAccount.setOnClickListener { selectMyAccount() }
        containerMyAccountAndCreditCard.setOnClickListener { selectMyAccountAndCreditCard() }
        containerCreditCardTransfer.setOnClickListener { selectCreditCardTransfer() }
        // Only moves focus. The recalculation happens when focus leaves the field.
        btValueEdit.setOnClickListener { etBalanceToUse.requestFocus() }

        tvCabifyInstructions.setOnClickListener { openInstructions() }
        tvCabifyTerms.setOnClickListener { openTerms() }
    }

    /**
     * Observers are bound to this activity's lifecycle and are registered in onCreate before any
     * load is requested.
     */
    private fun observeViewModel() {
        viewModel.run {
            balance.observe(this@PayCabifyVoucherActivity, balanceObserver)
            creditCardsLoading.observe(this@PayCabifyVoucherActivity, loadingObserver)
            creditCards.observe(this@PayCabifyVoucherActivity, creditCardsObserver)
            transaction.observe(this@PayCabifyVoucherActivity, voucherStateObserver)
            cabifyRules.observe(this@PayCabifyVoucherActivity, rulesObserver)
        }
    }

    /**
     * Highlights the selected option at full opacity and dims the other two. The card area is
     * shown and the cash area hidden.
     */
    private fun selectCreditCardTransfer() {
        selectedPaymentId = R.id.containerCreditCardTransfer
        containerMyAccount.alpha = 0.3f
        containerCreditCardTransfer.alpha = 1f
        containerMyAccountAndCreditCard.alpha = 0.3f

        containerCash.isVisible = false
        containerCard.isVisible = true
        updatePaymentMethodUi()
    }

    /**
     * Unlocks and recolours the balance field before updatePaymentMethodUi refills it. Both the
     * cash and card areas are shown.
     */
    private fun selectMyAccountAndCreditCard() {
        etBalanceToUse.isEnabled = true
        tvMonetary.isEnabled = true
        etBalanceToUse.setTextColor(ContextCompat.getColor(this, R.color.customColorAccent))
        tvMonetary.setTextColor(ContextCompat.getColor(this, R.color.customColorAccent))

        selectedPaymentId = R.id.containerMyAccountAndCreditCard

        containerMyAccount.alpha = 0.3f
        containerCreditCardTransfer.alpha = 0.3f
        containerMyAccountAndCreditCard.alpha = 1f

        containerCash.isVisible = true
        containerCard.isVisible = true
        updatePaymentMethodUi()
    }

    /**
     * Locks and greys out the balance field and hides the card area and the edit button.
     * updatePaymentMethodUi then decides whether the balance covers the voucher.
     */
    private fun selectMyAccount() {
        selectedPaymentId = R.id.containerMyAccount

        containerMyAccount.alpha = 1f
        containerCreditCardTransfer.alpha = 0.3f
        containerMyAccountAndCreditCard.alpha = 0.3f

        btValueEdit.isVisible = false

        containerCash.isVisible = true
        containerCard.isVisible = false

        tvcontainerCardTitle.isVisible = false

        etBalanceToUse.setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))
        tvMonetary.setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))
        etBalanceToUse.isEnabled = false
        updatePaymentMethodUi()
    }

    private fun showCreditCards() {
        containerCreditCard.isVisible = true
        containerNoCreditCard.isVisible = false
        containerInputCash.isVisible = true
    }

    /**
     * Opens card registration for a result, so onActivityResult can reload the cards when it
     * succeeds.
     */
    private fun showNoCreditCard() {
        containerCreditCard.isVisible = false
        containerNoCreditCard.isVisible = true
        containerInputCash.isVisible = false
        tvcontainerCardTitle.isVisible = false
        tvNoCreditCardTitle.text = "Cadastra aí ;)"
        tvNoCreditCard.text = "Você não possui cartão de crédito cadastrado"
        btNewCard.text = getString(R.string.register_credit_card)
        btNewCard.setOnClickListener {
            IntentLauncher.startActivityForResult(
                this,
                Intent(this, NewCreditCardActivity::class.java)
                    .putExtra("KEY_EXTRA_CREATE_NEW_ADDRESS", true),
                cabifyRequestCode
            )
        }
    }

    /**
     * Opens card authentication without a request code, so returning from it does not reload the
     * cards through onActivityResult.
     */
    private fun showCardNotAuthenticated() {
        containerCreditCard.isVisible = false
        containerNoCreditCard.isVisible = true
        containerInputCash.isVisible = false
        tvcontainerCardTitle.isVisible = false
        tvNoCreditCardTitle.isVisible = true
        tvNoCreditCardTitle.text = "Autentica aí ;)"
        tvNoCreditCard.text = "Ih, seu cartão não está autenticado. Essa é uma forma de te dar mais segurança e você só precisa fazer uma vez!"
        btNewCard.text = getString(R.string.auth_credit_card)
        btNewCard.setOnClickListener {
            IntentLauncher.startActivity(
                this,
                Intent(this, NewCreditCardActivity::class.java)
                    .putExtra(WalletActions.ACTION, WalletActions.AUTH_CARD)
            )
        }
    }

    /**
     * Hides the installment views, which do not apply to a voucher, and shows its formatted value.
     * Requires a voucher.
     */
    private fun setupVoucherDetails() {
        tvTotalPlots.isVisible = false
        tvPlotsFinal.isVisible = false
        tvValuePlots.isVisible = false
        tvTitlePlots.isVisible = false
        btValueEditPlots.isVisible = false

        tvReceiverType.text = getString(R.string.cabify_voucher_name)

        tvAmount.text = CurrencyFormatter.formatCurrency(cabifyVoucher!!.value)

        addItemDetail()
    }

    /**
     * Also hides the keyboard so it does not sit over the loading overlay. The overlay stays until
     * the balance observer hides it.
     */
    private fun showLoading() {
        containerLoading.isVisible = true
        KeyboardUtils.hideKeyboard(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, including a cancelled registration, leaves the card
        // list as it is.
        if (requestCode == cabifyRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.loadCreditCards()
        }
    }

    /**
     * The voucher must be read before setupVoucherDetails uses it. The loads come last, after the
     * observers and listeners exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cabify_pay_voucher)
        observeViewModel()
        setupListeners()
        // Keeps the keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        loadingDialog = KeyboardVisibilityEvent.registerEventListener(this, KeyboardVisibilityListener(this))
        showLoading()
        loadVoucherFromIntent()
        setupVoucherDetails()
        // The card option shows the saved cards.
        viewModel.loadCreditCards()
        viewModel.loadCabifyRules()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the keyboard listener registered in onCreate.
        loadingDialog?.unregister()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboardFallback(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed each time the screen returns to the foreground, so the date stays current.
        tvDate.text = DateUtils.todayBr()
    }

    /**
     * A null or empty message is replaced with a fixed text. The alert's OK button closes the
     * screen.
     */
    private fun showErrorWithReload(message: String?) {
        val messageFinal = if (message.isNullOrEmpty()) {
            "Erro desconhecido. Tente novamente."
        } else {
            message
        }
        viewDialog.showAlert(
            this, getString(R.string.generic_title_message_error),
            messageFinal, getString(R.string.ok_label), reloadListener(), true
        )
    }

    /**
     * Same as showErrorWithReload, but its OK action comes from closeListener; both finish the
     * activity.
     */
    private fun showCloseErrorMessage(message: String?) {
        val messageFinal = if (message.isNullOrEmpty()) {
            "Erro desconhecido. Tente novamente."
        } else {
            message
        }
        viewDialog.showAlert(
            this, getString(R.string.generic_title_message_error),
            messageFinal, getString(R.string.ok_label), closeListener(), true
        )

    }

    /**
     * Clamps the balance to the smaller of maxBalance and the voucher value, then recomputes the
     * card remainder. For example, an input of 4000 with a maxBalance of 3000 and a value of 5000
     * gives a balance of 3000 and a card part of 2000. Without a voucher, the balance becomes 0
     * and the card field is left unchanged.
     */
    private fun recalculateBalance(changeEditText: Boolean) {
        if (cabifyVoucher == null) {
            balanceToUse = 0
            if (changeEditText) {
                findViewById<EditText>(R.id.etBalanceToUse).setText(CurrencyFormatter.formatCurrency(balanceToUse))
            }
            return
        }
        // The local copy shadows the field and is written back after both limits are applied.
        var balanceToUse =
            if (balanceToUse < maxBalance!!) balanceToUse else maxBalance!!
        balanceToUse =
            if (balanceToUse < cabifyVoucher?.value!!) balanceToUse else cabifyVoucher?.value!!
        this.balanceToUse = balanceToUse
        if (changeEditText) {
            findViewById<EditText>(R.id.etBalanceToUse).setText(CurrencyFormatter.formatCurrency(balanceToUse))
        }
        updateCreditCardValue()
    }

    /**
     * Recalculates only in the combined option, where the user can edit the balance. It is also
     * reachable through the companion's updateButton.
     */
    fun updateBalanceIfCombined(changeEditText: Boolean = true) {
        if (selectedPaymentId == R.id.containerMyAccountAndCreditCard) {
            updateBalanceFromInput(changeEditText)
        }
    }

    /**
     * Parses the field into balanceToUse before clamping, so the clamp always works on what the
     * user typed.
     */
    private fun updateBalanceFromInput(changeEditText: Boolean = true) {
        balanceToUse = CurrencyFormatter.parseCurrency(etBalanceToUse.getValue())
        recalculateBalance(changeEditText)
    }

    /**
     * Each call builds a new adapter over a mutable copy of the list and attaches the page
     * indicator to the pager.
     */
    private fun setupCardsPager(cards: List<CreditCard>) {
        cardsAdapter = CreditCardPagerAdapter(cards.toMutableList())
        vpCards.adapter = cardsAdapter
        indicator.setViewPager(vpCards)
    }

    /**
     * A null payment gives null, which payWithVoucher treats as a failed card part. amount!!
     * relies on buildPaymentResponse setting an amount on every non-null payment.
     */
    private fun Payment?.toCabifyPayment(): CabifyPayment? {
        return this?.let {
            CabifyPayment(
                CashType.CREDIT_CARD,
                1,
                amount!!,
                token,
                cvv
            )
        }
    }

    /**
     * The first button opens card authentication and closes this screen; the second just closes
     * it.
     */
    private fun showPaymentError(creditCardPayment: PaymentResponse) {
        viewDialog.showDualAlert(
            this, creditCardPayment.titleError,
            creditCardPayment.messageError, "Autenticar cartão", "Cancelar",
            goWalletListener(), reloadListener(), false
        )
    }

    /**
     * Returns a response with no payment and a title and message when the CVV is missing or blank,
     * or shorter than three characters after trimming. For example, " 12 " trims to "12", which
     * fails with the invalid-CVV message. A valid CVV gives a one-installment payment whose token
     * is the card id, with empty error texts.
     */
    private fun buildPaymentResponse(card: CreditCard, creditCardValue: Long) = if (card.cvv == null || card.cvv?.trim().equals("")) {
        PaymentResponse(
            null,
            getString(R.string.credit_card_report_the_cvv_title),
            getString(
                R.string.credit_card_report_the_cvv
            )
        )
    } else if (card.cvv?.trim()!!.length < 3) {
        PaymentResponse(
            null,
            getString(R.string.generic_title_message_error),
            getString(
                R.string.credit_card_invalid_cvv
            )
        )
    } else {
        PaymentResponse(
            Payment(
                amount = creditCardValue,
                installments = 1,
                cvv = card.cvv,
                token = card.id,
                expDate = card.expDate,
                cashType = CashType.CARD,
                status = card.status
            ),
            "",
            ""
        )
    }

    /**
     * Uses the first rule whose payment method is CASH and loads the balance with its cashback
     * flag. If the list has no CASH rule, no balance is requested from here. When there is no rule
     * data at all, the balance is loaded with the flag true.
     */
    private fun checkCabifyRules(rules: LiveData<Resource<List<TransactionRule>>>) {
        if (rules.value?.data != null) {
            val cabifyRule = rules.value?.data?.find { it.paymentMethod == TransactionRuleType.CASH }
            cabifyRule?.let {
                canReceiveCashback = it.canReceiveCashback
                viewModel.loadBalance(canReceiveCashback)
            }
        } else {
            viewModel.loadBalance(true)
        }
    }

    /**
     * The view lookup the observer and listener classes use.
     */
    fun findViewCached(id: Int): View? = findViewById(id)

    /**
     * Each function forwards to one member or field of the given activity, so code outside the
     * class can drive this screen.
     */
    companion object {
        @JvmStatic fun showError(activity: PayCabifyVoucherActivity, message: String?) = activity.showErrorWithReload(message)
        @JvmStatic fun showLoading(activity: PayCabifyVoucherActivity) = activity.showLoading()
        @JvmStatic fun hideLoading(activity: PayCabifyVoucherActivity) = activity.hideLoading()
        @JvmStatic fun hideBalanceLoading(activity: PayCabifyVoucherActivity) = activity.hideLoading()
        // Sets maxBalance directly without refreshing the fields. The next recalculation applies
        // it.
        @JvmStatic fun setBalance(activity: PayCabifyVoucherActivity, balance: Long?) { activity.maxBalance = balance }
        @JvmStatic fun getTotalBalanceFlag(activity: PayCabifyVoucherActivity): Boolean? = activity.canReceiveCashback
        @JvmStatic fun updateBalanceState(activity: PayCabifyVoucherActivity) = activity.updatePaymentMethodUi()
        @JvmStatic fun getBalanceToUse(activity: PayCabifyVoucherActivity): Long = activity.balanceToUse
        @JvmStatic fun enablePayButton(activity: PayCabifyVoucherActivity) { activity.btPay.isEnabled = true }
        @JvmStatic fun disablePayButton(activity: PayCabifyVoucherActivity) { activity.btPay.isEnabled = false }
        @JvmStatic fun onCancelClicked(activity: PayCabifyVoucherActivity) = activity.onBackPressed()
        @JvmStatic fun getCardNumberField(activity: PayCabifyVoucherActivity): EditText = activity.getCvvField()
        // Only stores the flag and shows nothing.
        @JvmStatic fun showRulesWarning(activity: PayCabifyVoucherActivity, verifiedOnly: Boolean) { activity.cardAuthPending = verifiedOnly }
        @JvmStatic fun isVerifiedCardsOnly(activity: PayCabifyVoucherActivity): Boolean = activity.cardAuthPending
        @JvmStatic fun showCreditCards(activity: PayCabifyVoucherActivity, cards: List<CreditCard>) = activity.setupCardsPager(cards)
        @JvmStatic fun showCreditCardsContainer(activity: PayCabifyVoucherActivity) = activity.showCreditCards()
        @JvmStatic fun showNoVerifiedCards(activity: PayCabifyVoucherActivity) = activity.showCardNotAuthenticated()
        @JvmStatic fun showNoCreditCards(activity: PayCabifyVoucherActivity) = activity.showNoCreditCard()
        @JvmStatic fun updateCabifyRules(activity: PayCabifyVoucherActivity, rules: LiveData<Resource<List<TransactionRule>>>) =
            activity.checkCabifyRules(rules)
        // openHelp selects the card-only option, openRules the combined option, and openSupport
        // the account-only option.
        @JvmStatic fun openHelp(activity: PayCabifyVoucherActivity) = activity.selectCreditCardTransfer()
        @JvmStatic fun openRules(activity: PayCabifyVoucherActivity) = activity.selectMyAccountAndCreditCard()
        @JvmStatic fun openSupport(activity: PayCabifyVoucherActivity) = activity.selectMyAccount()
        @JvmStatic fun openTerms(activity: PayCabifyVoucherActivity) = activity.openTerms()
        @JvmStatic fun onPayClicked(activity: PayCabifyVoucherActivity) = activity.payWithVoucher()
        @JvmStatic fun getNewCardRequestCode(activity: PayCabifyVoucherActivity): Int = activity.cabifyRequestCode
        @JvmStatic fun updateButton(activity: PayCabifyVoucherActivity, changeEditText: Boolean) =
            activity.updateBalanceIfCombined(changeEditText)
    }
}
