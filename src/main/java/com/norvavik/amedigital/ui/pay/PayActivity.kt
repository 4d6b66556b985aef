/*
 * Runs a payment screen for an order identified by a QR code id. The order arrives through
 * PayViewModel LiveData, then a chain of observers loads the cards and the account balance, and
 * the user pays from the balance, a credit card, or both. The chosen mode lives in
 * selectedPaymentId and is applied by updatePaymentSelection, which fills the balance and card
 * amount fields; adjustBalanceToUse and updateCreditCardAmount keep the two fields summing to the
 * purchase value, and updateInstallments and updateInstallmentLabels derive the installment
 * choices from the card amount. submitPayment reads the fields back, builds Payment entries
 * (checking the CVV and the VBA limit for cards) and sends them with any chosen coupon to
 * payOrder, whose result opens the receipt or an error dialog. onCreate must register the
 * observers before handleQrCodeInput starts the load.
 */
package com.norvavik.amedigital.ui.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.ext.setTransactionImage
import com.norvavik.amedigital.ext.toHtml
import com.norvavik.amedigital.model.Coupon
import com.norvavik.amedigital.model.CouponPurchase
import com.norvavik.amedigital.model.CouponPurchaseRequest
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.Installment
import com.norvavik.amedigital.model.Payment
import com.norvavik.amedigital.model.PaymentCondition
import com.norvavik.amedigital.model.PaymentOrderRequest
import com.norvavik.amedigital.model.PaymentVbaErroResponse
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.Split
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.UserPlanType
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.enums.OperationType
import com.norvavik.amedigital.model.enums.TransactionStatus
import com.norvavik.amedigital.model.enums.TransactionType
import com.norvavik.amedigital.model.CouponKt
import com.norvavik.amedigital.model.response.PaymentResponse
import com.norvavik.amedigital.model.CoBrandTypeKt
import com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateUtils
import com.norvavik.amedigital.util.FeatureToggle
import com.norvavik.amedigital.util.FirebaseConfig
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.jetbrains.anko.textColor

/**
 * Holds all screen state in mutable fields that the observers, click listeners and select/update
 * methods read and overwrite. Most methods read and write views directly by id, so activity_pay
 * must contain every id used here.
 */
class PayActivity : SessionBaseActivity() {
    /**
     * Created by creditCardsObserver only when the card list is non-empty and null otherwise.
     * buildPaymentResponse returns null while it is null, and submitPayment then shows the
     * missing-card alert.
     */
    private var cardPagerAdapter: CreditCardPagerAdapter? = null
    /**
     * The loaded order, set by transactionObserver. onActivityResult may replace its amount with
     * the QR value input result, and updateDetailsHeader overwrites its date.
     */
    var transaction: Transaction? = null
    /**
     * Amount taken from the account balance, in the same integer units as transaction amounts. It
     * is parsed from etBalanceToUse and then capped by adjustBalanceToUse.
     */
    private var balanceToUse: Long = 0L
    /**
     * Available account balance from balanceObserver. adjustBalanceToUse unwraps it with !!, so it
     * must stay non-null once a transaction exists.
     */
    private var maxBalance: Long? = 0L
    /**
     * Card share last computed by updateCreditCardAmount.
     */
    private var creditCardAmount: Long = 0L
    /**
     * Options 1..N for the installment picker. updateInstallments rebuilds it, and
     * showInstallmentsDialog does nothing while it is null.
     */
    private var installmentsAdapter: ArrayAdapter<String>? = null
    /**
     * Coupon applied through applyCouponState. Its id goes into the order request, and its
     * calculated value replaces the cashback text.
     */
    private var coupon: Coupon? = null
    /**
     * Handle returned by the keyboard visibility registration in onCreate; onDestroy unregisters
     * it.
     */
    private var loadingDialog: net.yslibrary.android.keyboardvisibilityevent.Unregistrar? = null
    /**
     * Set to true by setupPurchaseDetails. It changes the receiver label, the installment cap in
     * updateInstallments, the early return in updateInstallmentLabels and the VBA check for
     * unverified cards, and is passed to CreditCardPagerAdapter when the cards arrive.
     */
    private var isPurchase: Boolean = false
    /**
     * When true, account-only mode leaves the balance field editable and shows the edit button.
     * When false, applyCouponState also updates the cashback estimate.
     */
    private var valueEditable: Boolean = false
    /**
     * Limit above which a purchase on an unverified card is refused with a PaymentVbaErroResponse.
     * onCreate replaces this default with the remote config value.
     */
    private var vbaMaxAmount: Long = 5000L
    /**
     * Current payment mode, always one of containerMyAccount, containerMyAccountAndCreditCard or
     * containerCreditCardTransfer, the only ids the three select methods assign. The when blocks
     * in updatePaymentSelection and submitPayment branch on it.
     */
    private var selectedPaymentId: Int = R.id.containerMyAccount
    /**
     * Passed to CreditCardPagerAdapter, with an empty list used when it is null.
     */
    private var paymentConditions: List<PaymentCondition>? = null
    /**
     * Payment condition of the card on the current pager page, from getSelectedCondition. It is
     * null in account-only mode or when the adapter has none.
     */
    private var selectedCondition: PaymentCondition? = null
    /**
     * Chosen installment within selectedCondition. Its installment number is 1-based, so
     * installment 3 sits at index 2 of the condition's list.
     */
    private var selectedInstallment: Installment? = null
    /**
     * Visibility of containerCashback, saved when a coupon is applied and restored when it is
     * cleared.
     */
    private var cashbackVisibility: Int = View.INVISIBLE
    /**
     * The callback query parameter read from the intent's data URI by readQrCodeId; empty when
     * absent.
     */
    private var callbackUrl: String = ""
    /**
     * Request codes for startActivityForResult. Their values are distinct, so onActivityResult can
     * tell the three results apart.
     */
    private val requestRefresh: Int = 2
    private val requestCoupon: Int = 3
    private val requestQrValue: Int = 4

    /**
     * Must be assigned before any alert is shown, since reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var messageAlert: CustomAlertDialog
    /**
     * Created on first access with the viewModelFactory of the session base activity, and scoped
     * to this activity.
     */
    private val payViewModel: PayViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PayViewModel::class.java)
    }

    /**
     * Entry point once the order arrives. An order carrying its own value is drawn right away with
     * isAddPartial false; one without a value first opens QrCodeWithoutValueInputActivity, and
     * drawing waits for onActivityResult. The coupon feature check runs in both cases.
     */
    private val transactionObserver = Observer<Transaction> { t ->
        transaction = t
        if (isQrCodeWithValue(t)) updateTransactionView(t, false)
        else startQrCodeValueInput()
        loadCouponFeature()
    }

    /**
     * The three loading observers and creditCardsObserver all write the same containerLoading
     * view, so whichever LiveData reports last decides whether the spinner shows.
     */
    private val payLoadingObserver = Observer<Boolean> { isLoading ->
        findViewById<LinearLayout>(R.id.containerLoading).visibility =
            if (isLoading == true) View.VISIBLE else View.GONE
    }

    /**
     * Reports only failures of the order generation; a null or successful status is ignored.
     */
    private val responseStatusObserver = Observer<ResponseStatus> { status ->
        status?.takeIf { !it.success }?.also { showStatusError(it) }
    }

    private val balanceVisibilityObserver = Observer<Boolean> { isLoading ->
        findViewById<View>(R.id.containerLoading).visibility =
            if (isLoading == true) View.VISIBLE else View.GONE
    }

    /**
     * The balance must be stored before selectMyAccount, because account-only mode caps the
     * balance field against maxBalance through adjustBalanceToUse.
     */
    private val balanceObserver = Observer<Long> { balance ->
        maxBalance = balance
        selectMyAccount()
    }

    private val creditCardLoadingObserver = Observer<Boolean> { isLoading ->
        findViewById<View>(R.id.containerLoading).visibility =
            if (isLoading == true) View.VISIBLE else View.GONE
    }

    /**
     * Second step of the load chain. Hiding the spinner and requesting balances (with the order's
     * cashbackAllowed flag) happen even when there are no cards, so the balance still arrives and
     * balanceObserver still selects account-only mode.
     */
    private val creditCardsObserver = Observer<List<CreditCard>> { cards ->
        findViewById<View>(R.id.containerLoading).visibility = View.GONE
        payViewModel.loadBalances(transaction?.cashbackAllowed)
        // With no cards, cardPagerAdapter keeps its earlier value, null on the first load, and
        // card payments then report a missing card.
        if (cards.isNullOrEmpty()) {
            return@Observer
        }
        cardPagerAdapter = CreditCardPagerAdapter(cards, isPurchase, paymentConditions ?: listOf())
        findViewById<ViewPager>(R.id.vpCards).adapter = cardPagerAdapter
        // Each new card list returns the screen to account-only mode.
        selectMyAccount()
    }

    private val payResultObserver = Observer<ResponseStatus> { status ->
        if (status?.success == true) {
            // A paid order opens its receipt; the message holds the transaction id.
            val intent = Intent(this, com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity::class.java)
                .putExtra("KEY_TRANSACTION_ID", status.message)
            // The router adds its detail-type setup to the intent before launch. finish runs
            // before the receipt starts, so this screen is not left underneath it.
            com.norvavik.amedigital.util.TransactionDetailRouter.forType(com.norvavik.amedigital.model.enums.TransactionDetailEnum.PAYMENT_OPERATION).applyTo(intent)
            finish()
            com.norvavik.amedigital.util.IntentLauncher.startActivity(this, intent)
        } else status?.also { showStatusDialog(it) }
    }

    /**
     * Each listener getter builds a new OnClickListener on every access; the alerts receive them
     * as button actions.
     */
    private val dismissOnClickListener: View.OnClickListener
        get() {
            return View.OnClickListener {
                KeyboardUtils.hideKeyboardFallback(this@PayActivity)
            }
        }

    /**
     * Used for card errors. After hiding the keyboard it focuses the CVV field of the current card
     * page, which requires cardPagerAdapter to be non-null.
     */
    private val dismissAndShowKeyboard: View.OnClickListener
        get() {
            return View.OnClickListener {
                KeyboardUtils.hideKeyboardFallback(this@PayActivity)
                currentCvvEditText().requestFocus()
            }
        }

    /**
     * Used for the missing-balance alert. It focuses etBalanceToUse and puts the cursor after the
     * last character.
     */
    private val delayedDismissAndShowKeyboardOnClickListener: View.OnClickListener
        get() {
            return View.OnClickListener {
                KeyboardUtils.hideKeyboardFallback(this@PayActivity)
                findViewById<EditText>(R.id.etBalanceToUse).requestFocus()
                findViewById<EditText>(R.id.etBalanceToUse).setSelection(
                    findViewById<EditText>(R.id.etBalanceToUse).text.length
                )
            }
        }

    /**
     * dismissAndGoToHome, dismissAndTryAgain and goWalletAndDismiss each hide the keyboard and
     * finish this activity; they differ only in which dialogs receive them.
     */
    private val dismissAndGoToHome: View.OnClickListener
        get() {
            return View.OnClickListener {
                KeyboardUtils.hideKeyboardFallback(this@PayActivity)
                finish()
            }
        }

    private val dismissAndTryAgain: View.OnClickListener
        get() {
            return View.OnClickListener {
                KeyboardUtils.hideKeyboardFallback(this@PayActivity)
                finish()
            }
        }

    private val goWalletAndDismiss: View.OnClickListener
        get() {
            return View.OnClickListener {
                KeyboardUtils.hideKeyboardFallback(this@PayActivity)
                finish()
            } }

    /**
     * Remove-button action of an applied coupon. selectCoupon sets it and clearCoupon removes it.
     */
    private val onDeleteAction: View.OnClickListener
        get() {
            return View.OnClickListener {
                clearCoupon()
            }
        }

    /**
     * Re-picks the installment from selectedCondition by 1-based position: the third option gives
     * position 3 and index 2. It only replaces an existing selection, so a null
     * selectedInstallment stays null. The selection becomes null when there is no condition, and
     * the position must lie within the condition's installment list or get throws.
     */
    private fun updateSelectedInstallment(position: Long) {
        selectedInstallment = if (selectedInstallment != null) {
            if (selectedCondition != null) selectedCondition?.installments?.get(
                (position - 1).toInt()
            )
            else null
        } else null
    }

    /**
     * Enables and colors the balance field for editing, then applies split mode through
     * updatePaymentSelection with isAddPartial true before refreshing the labels. The card field
     * is enabled only when valueEditable is set.
     */
    private fun selectMyAccountAndCreditCard() {
        findViewById<EditText>(R.id.etBalanceToUse).isEnabled = true
        findViewById<TextView>(R.id.tvMonetary).isEnabled = true
        findViewById<EditText>(R.id.etBalanceToUse).textColor = ContextCompat.getColor(
                this,
                R.color.customColorAccent
            )
        findViewById<TextView>(R.id.tvMonetary).textColor = ContextCompat.getColor(
                this,
                R.color.customColorAccent
            )
        selectedPaymentId = R.id.containerMyAccountAndCreditCard
        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 1.0f
        findViewById<LinearLayout>(R.id.containerCash).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.containerCard).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvcontainerCardTitle).visibility = View.VISIBLE
        updatePaymentSelection(true)
        updateInstallmentLabels()
        if (valueEditable) findViewById<EditText>(R.id.etCreditCard).isEnabled = true
    }

    /**
     * Switches to account-only mode. The balance field is greyed and disabled, and
     * updatePaymentSelection then fills it with the whole purchase value capped at the balance.
     * Called by the balance and card observers, so each reload returns the screen to this mode.
     */
    private fun selectMyAccount() {
        selectedPaymentId = R.id.containerMyAccount
        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 1.0f
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 0.3f
        findViewById<TextView>(R.id.btValueEdit).visibility = View.GONE
        findViewById<LinearLayout>(R.id.containerCash).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.containerCard).visibility = View.GONE
        findViewById<TextView>(R.id.tvcontainerCardTitle).visibility = View.GONE
        findViewById<EditText>(R.id.etBalanceToUse).textColor = ContextCompat.getColor(
                this,
                R.color.textColorDisabled
            )
        findViewById<TextView>(R.id.tvMonetary).textColor = ContextCompat.getColor(
                this,
                R.color.textColorDisabled
            )
        findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false
        updatePaymentSelection()
        // Runs after updatePaymentSelection so that, with valueEditable, it overrides the
        // disabled, greyed state that the insufficient-funds branch sets.
        if (valueEditable) {
            findViewById<TextView>(R.id.btValueEdit).visibility = View.VISIBLE
            findViewById<EditText>(R.id.etBalanceToUse).textColor = ContextCompat.getColor(
                    this,
                    R.color.customColorAccent
                )
            findViewById<TextView>(R.id.tvMonetary).textColor = ContextCompat.getColor(
                    this,
                    R.color.customColorAccent
                )
            findViewById<EditText>(R.id.etBalanceToUse).isEnabled = true
        }
    }

    /**
     * Card-only mode: hides the cash container and lets updatePaymentSelection put 0 on the
     * balance and the full value on the card.
     */
    private fun selectCreditCardTransfer() {
        selectedPaymentId = R.id.containerCreditCardTransfer
        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 1.0f
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerCash).visibility = View.GONE
        findViewById<LinearLayout>(R.id.containerCard).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvcontainerCardTitle).visibility = View.VISIBLE
        updatePaymentSelection()
    }

    /**
     * Wires every control once from onCreate. Both amount fields get a CurrencyTextWatcher, and
     * the balance field also gets a second watcher, registered after it.
     */
    private fun setupListeners() {
        findViewById<EditText>(R.id.etBalanceToUse).addTextChangedListener(
            CurrencyTextWatcher(findViewById(R.id.etBalanceToUse))
        )
        findViewById<EditText>(R.id.etCreditCard).addTextChangedListener(
            CurrencyTextWatcher(findViewById(R.id.etCreditCard))
        )
        // Passing isAddPartial false keeps adjustBalanceToUse from calling setText on this same
        // field, which would fire afterTextChanged again from inside itself. The capped value is
        // written back instead when focus leaves or the keyboard closes.
        findViewById<EditText>(R.id.etBalanceToUse).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshSplitPayment(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        // Returning false lets the default Done handling still run after the keyboard is hidden.
        findViewById<EditText>(R.id.etBalanceToUse).setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboardFallback(this)
            }
            false
        }
        // Losing focus reruns the split with isAddPartial true, so the typed balance is capped and
        // written back.
        findViewById<EditText>(R.id.etBalanceToUse).onFocusChange { _, hasFocus ->
            if (!hasFocus) refreshSplitPayment()
        }
        // btNewCard only hides the keyboard here.
        findViewById<Button>(R.id.btNewCard).setOnClickListener {
            KeyboardUtils.hideKeyboardFallback(this)
        }
        // All three installment controls open the same picker.
        findViewById<TextView>(R.id.tvTotalPlots).setOnClickListener { showInstallmentsDialog() }
        findViewById<TextView>(R.id.tvPlotsFinal).setOnClickListener { showInstallmentsDialog() }
        findViewById<TextView>(R.id.btValueEditPlots).setOnClickListener { showInstallmentsDialog() }
        findViewById<Button>(R.id.btPay).setOnClickListener {
            submitPayment()
        }
        findViewById<LinearLayout>(R.id.containerMyAccount).setOnClickListener {
            selectMyAccount()
        }
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).setOnClickListener {
            selectMyAccountAndCreditCard()
        }
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).setOnClickListener {
            selectCreditCardTransfer()
        }

        // Puts the cursor at the end of the balance field for editing.
        findViewById<TextView>(R.id.btValueEdit).setOnClickListener {
            findViewById<EditText>(R.id.etBalanceToUse).requestFocus()
            findViewById<EditText>(R.id.etBalanceToUse).setSelection(findViewById<EditText>(R.id.etBalanceToUse).text.length)
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so LiveData delivers updates only while it
     * is at least started and removes them when it is destroyed.
     */
    private fun observeViewModel() {
        payViewModel.transaction.observe(this, transactionObserver)
        payViewModel.qrCodeLoading.observe(this, payLoadingObserver)
        payViewModel.generateResult.observe(this, responseStatusObserver)
        payViewModel.balanceLoading.observe(this, balanceVisibilityObserver)
        payViewModel.balance.observe(this, balanceObserver)
        payViewModel.creditCardsLoading.observe(this, creditCardLoadingObserver)
        payViewModel.creditCards.observe(this, creditCardsObserver)
        payViewModel.payResult.observe(this, payResultObserver)
    }

    // Caps the balance at the available amount and the purchase value; the card then covers the rest.
    private fun adjustBalanceToUse(isAddPartial: Boolean = true) {
        // Without a transaction the balance is zeroed and, when isAddPartial is set, shown as
        // zero; the card amount is left untouched in that case.
        val transactionValue = payViewModel.transaction.value
        if (transactionValue == null) {
            balanceToUse = 0
            if (isAddPartial) {
                findViewById<EditText>(R.id.etBalanceToUse).setText(
                    CurrencyFormatter.formatCurrency(
                        balanceToUse
                    )
                )
            }
        } else {
            // availableBalance is the lower of balanceToUse and maxBalance. purchaseValue is the
            // selected installment amount when a condition exists, else the order amount. Example:
            // typed 8000, balance 5000 and order 6000 give 5000 on the balance and, through
            // updateCreditCardAmount, 1000 on the card.
            val availableBalance = if (balanceToUse < maxBalance!!) balanceToUse else maxBalance
            val purchaseValue =
                if (selectedCondition != null) getInstallmentAmount() else payViewModel.transaction.value?.amount
            balanceToUse = if (availableBalance!! < purchaseValue!!) availableBalance else purchaseValue
            if (isAddPartial) {
                // With an installment chosen outside account-only mode, a balance field already at
                // or above the installment amount is reduced by one unit, so
                // updateCreditCardAmount leaves 1 for the card. Example: installment 6000 and
                // balance field 6000 give 5999 on the balance and 1 on the card. The comparison
                // reads the field, not balanceToUse.
                if (selectedInstallment != null) {
                    val totalPayment =
                        CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).getValue())
                    val moneyValue = selectedInstallment?.amount ?: 0
                    if (totalPayment >= moneyValue && selectedPaymentId != R.id.containerMyAccount) {
                        balanceToUse--
                        findViewById<EditText>(R.id.etBalanceToUse).setText(
                            CurrencyFormatter.formatCurrency(
                                balanceToUse
                            )
                        )
                    } else {
                        findViewById<EditText>(R.id.etBalanceToUse).setText(
                            CurrencyFormatter.formatCurrency(
                                balanceToUse
                            )
                        )
                    }
                } else {
                    findViewById<EditText>(R.id.etBalanceToUse).setText(
                        CurrencyFormatter.formatCurrency(
                            balanceToUse
                        )
                    )
                }
            }
            // Runs in every case with a transaction, even when isAddPartial is false, so the card
            // field always follows the capped balance.
            updateCreditCardAmount()
        }
    }

    /**
     * With a condition, the card gets the installment amount minus the balance. Without one, it
     * gets the order amount minus the balance, floored at 0 by taking the larger of that and 0.
     * The !! requires a loaded transaction, and the value is written as plain digits rather than
     * through formatCurrency.
     */
    private fun updateCreditCardAmount() {
        val creditCardAmount =
            if (selectedCondition != null) getInstallmentAmount() - balanceToUse
            else listOf(payViewModel.transaction.value?.amount!! - balanceToUse, 0L).max()!!
        this.creditCardAmount = creditCardAmount
        findViewById<EditText>(R.id.etCreditCard).setText(this.creditCardAmount.toString())
    }

    /**
     * Builds the picker options from the card amount: one installment per full 1000 units, at
     * least 1. The count is capped by the purchase's maxInstallments when installments are
     * allowed, else by the condition's recalculatedMaxInstallment, and both default to 12.
     * Example: 4500 on the card gives options 1 to 4, and 500 gives only 1.
     */
    private fun updateInstallments() {
        val totalCreditCard =
            CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etCreditCard).text.toString())
        val maxInstallment = if (isPurchase && (transaction?.installmentsAllowed == true)) {
            transaction?.maxInstallments ?: 12
        } else {
            selectedCondition?.recalculatedMaxInstallment ?: 12
        }
        val maxQuantity = (totalCreditCard / 1000).takeIf { it >= 1 } ?: 1
        val installments = minOf(maxQuantity, maxInstallment)
        this.installmentsAdapter = ArrayAdapter(this, android.R.layout.select_dialog_item)
        for (installment in 1..installments) {
            this.installmentsAdapter?.add(installment.toString())
        }
        // The displayed count is lowered to the new maximum when it exceeds it: 6 shown with 4
        // options becomes 4. tvTotalPlots must already hold an integer, or toInt throws.
        val currentInstallment = findViewById<TextView>(R.id.tvTotalPlots).text.toString().toInt()
        findViewById<TextView>(R.id.tvTotalPlots).text =
            if (currentInstallment < installments) currentInstallment.toString()
            else installments.toString()
    }

    /**
     * Label for a card split. The count defaults to 1, and the per-installment value comes from
     * installmentValueText.
     */
    private fun installmentText(split: Split): String {
        val installments = split.installments ?: 1
        val amountFormatted = installmentValueText(split.amount, installments)
        return "Em ${installments}X sem juros de ${amountFormatted}"
    }

    /**
     * Refreshes the per-installment text from tvTotalPlots and the card field, returning at once
     * for purchases that disallow installments. A selectedInstallment first overwrites
     * tvTotalPlots with its number. A zero or negative card total, or a transfer, shows the
     * no-interest title alone with the value hidden.
     */
    private fun updateInstallmentLabels() {
        if (isPurchase && transaction?.installmentsAllowed == false) return

        this.selectedInstallment?.let {
            findViewById<TextView>(R.id.tvTotalPlots).text = it.installment?.toString()
        }
        val installments = findViewById<TextView>(R.id.tvTotalPlots).text.toString().toInt()
        val total =
            CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etCreditCard).text.toString())
        val formattedAmount = installmentValueText(total, installments)
        if (total <= 0 || transaction?.type == TransactionType.TRANSFER) {
            findViewById<TextView>(R.id.tvTitlePlots).text =
                getString(R.string.pay_no_interests)
            findViewById<TextView>(R.id.tvValuePlots).visibility = View.GONE
            findViewById<TextView>(R.id.tvValuePlots).text = formattedAmount
        } else {
            findViewById<TextView>(R.id.tvValuePlots).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTitlePlots).text =
                getString(R.string.pay_no_interests_of)
            findViewById<TextView>(R.id.tvValuePlots).text = formattedAmount

        }
    }

    /**
     * The Long division truncates before the conversion: 1000 over 3 gives 333, and -1000 over 3
     * also gives 333 through abs. installment must be nonzero, since Long division by zero throws.
     */
    private fun installmentValueText(amount: Long, installment: Int): String {
        val value: Double = (Math.abs(amount) / installment).toDouble()
        return CurrencyFormatter.formatCurrency(Math.floor(value).toLong())
    }

    /**
     * Only split mode reacts here. In the other modes the fields are set once by
     * updatePaymentSelection, and typing, focus changes or closing the keyboard change nothing.
     */
    private fun refreshSplitPayment(isAddPartial: Boolean = true) {
        if (selectedPaymentId == R.id.containerMyAccountAndCreditCard) {
            updateBalanceToUse(isAddPartial)
            updateInstallments()
            updateInstallmentLabels()
        }
    }

    /**
     * The typed balance is the starting point that adjustBalanceToUse caps.
     */
    private fun updateBalanceToUse(isAddPartial: Boolean = true) {
        balanceToUse = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).getValue())
        adjustBalanceToUse(isAddPartial)
    }

    /**
     * Recomputes the condition and installment for the current card page and mode, then fills the
     * fields for that mode. The earlier installment number carries over by index (3 stays at index
     * 2), falling back to index 0, and that index must exist in the new condition's list.
     * Account-only mode never keeps an installment. isAddPartial only matters in split mode, where
     * it decides whether the capped balance is written back.
     */
    private fun updatePaymentSelection(isAddPartial: Boolean = true) {
        selectedCondition = getSelectedCondition()
        val installment = (selectedInstallment?.installment?.minus(1L))?.toInt()
        selectedInstallment = selectedCondition?.installments?.get(installment ?: 0)
        selectedInstallment = if (selectedPaymentId == R.id.containerMyAccount) null else selectedInstallment

        val totalTransactionValue = getTransactionAmountText()
        when (selectedPaymentId) {
            R.id.containerMyAccount -> {
                // The full value is written and then capped to the balance by updateBalanceToUse,
                // so the field read just below holds the capped value. Example: order 6000 and
                // balance 5000 leave 5000, which shows the insufficient-funds text and hides the
                // pay button.
                findViewById<EditText>(R.id.etBalanceToUse).setText(totalTransactionValue)
                updateBalanceToUse()
                findViewById<EditText>(R.id.etCreditCard).setText("0")
                findViewById<TextView>(R.id.tvTotalPlots).text = "1"
                findViewById<TextView>(R.id.btValueEdit).visibility = View.GONE
                val totalPayment =
                    CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).getValue())
                if (transaction == null) {
                    findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).visibility = View.GONE
                } else {
                    val totalPurchase = transaction?.amount
                    if (totalPayment < totalPurchase!!) {
                        findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).visibility =
                            View.VISIBLE
                        findViewById<Button>(R.id.btPay).visibility = View.GONE
                        findViewById<EditText>(R.id.etBalanceToUse).textColor = ContextCompat.getColor(
                                this,
                                R.color.textColorDisabled
                            )
                        findViewById<TextView>(R.id.tvMonetary).textColor = ContextCompat.getColor(
                                this,
                                R.color.textColorDisabled
                            )
                        findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false
                    } else {
                        findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).visibility = View.GONE
                        findViewById<Button>(R.id.btPay).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false
                    }
                    // Header, cashback and amount color are refreshed only when a transaction
                    // exists.
                    updateDetailsHeader(transaction)
                    updateCashback(transaction)
                    resetAmountColor()
                }
            }
            R.id.containerMyAccountAndCreditCard -> {
                findViewById<TextView>(R.id.btValueEdit).visibility = View.VISIBLE
                findViewById<EditText>(R.id.etBalanceToUse).isEnabled = true
                findViewById<TextView>(R.id.tvMonetary).textColor = ContextCompat.getColor(
                        this,
                        R.color.customColorAccent
                    )
                findViewById<EditText>(R.id.etBalanceToUse).textColor = ContextCompat.getColor(
                        this,
                        R.color.customColorAccent
                    )
                findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).visibility = View.GONE
                findViewById<Button>(R.id.btPay).visibility = View.VISIBLE
                // An order with its own value starts with the whole value on the balance, capped
                // next by adjustBalanceToUse. Otherwise the value goes to the card field, and
                // adjustBalanceToUse works from the current balanceToUse.
                if (transaction?.isQrCodeWithValue == true) {
                    findViewById<EditText>(R.id.etBalanceToUse).setText(totalTransactionValue)
                } else {
                    findViewById<EditText>(R.id.etCreditCard).setText(totalTransactionValue)
                }
                adjustBalanceToUse()
                updateInstallments()
                updateSplits(transaction)
                updateInstallmentLabels()
                // With a condition, the capped balance is written again as plain digits and the
                // co-brand tip replaces the plain header. Without one, the header and amount color
                // are reset.
                if (selectedCondition != null) {
                    if (isAddPartial) {
                        findViewById<EditText>(R.id.etBalanceToUse).setText(balanceToUse.toString())
                    }
                    updateCoBrandTip(totalTransactionValue)
                } else {
                    resetAmountColor()
                    updateDetailsHeader(transaction)
                }
                updateCashback(transaction)
            }
            // Card-only mode puts 0 on the balance and the whole value on the card: the
            // condition's installment amount, or the order amount when there is no condition.
            R.id.containerCreditCardTransfer -> {
                findViewById<TextView>(R.id.btValueEdit).visibility = View.VISIBLE
                findViewById<Button>(R.id.btPay).visibility = View.VISIBLE
                findViewById<EditText>(R.id.etBalanceToUse).setText("0")
                if (selectedCondition != null) {
                    findViewById<EditText>(R.id.etCreditCard).setText(totalTransactionValue)
                    updateInstallments()
                    updateSplits(transaction)
                    updateInstallmentLabels()
                    updateCoBrandTip(totalTransactionValue)
                } else {
                    findViewById<EditText>(R.id.etCreditCard).setText(transaction?.amount.toString())
                    updateInstallments()
                    updateInstallmentLabels()
                    resetAmountColor()
                    updateDetailsHeader(transaction)
                }
                updateCashback(transaction)
            }
        }
    }

    /**
     * Shows at most one cash row and one card row. Both rows are hidden first, and each split
     * turns its row on and overwrites the row text, so with two splits of the same cash type the
     * later one is shown. Any non-CASH split fills the card row. Without splits the whole
     * container is hidden.
     */
    private fun updateSplits(transaction: Transaction?) {
        val splits = transaction?.splits
        if (splits == null || splits.isEmpty()) {
            findViewById<LinearLayout>(R.id.containerSplits).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.containerCashPayment).visibility = View.GONE
            findViewById<LinearLayout>(R.id.containerCreditCardPayment).visibility = View.GONE
            for (split in splits) {
                if (split.cashType == CashType.CASH) {
                    findViewById<LinearLayout>(R.id.containerCashPayment).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCashPayment).text =
                        CurrencyFormatter.formatCurrency(Math.abs(split.amount))

                } else {
                    findViewById<LinearLayout>(R.id.containerCreditCardPayment).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.tvCreditCardSplit).text =
                        CurrencyFormatter.formatCurrency(Math.abs(split.amount))
                    findViewById<TextView>(R.id.tvInstallmentsSplit).text = installmentText(split)
                }
            }
        }
    }

    /**
     * Value text used to fill the amount fields and the coupon request: "0" with no transaction,
     * the selected installment amount when a condition exists, else the order amount.
     */
    private fun getTransactionAmountText(): String {
        return when {
            transaction == null -> "0"
            selectedCondition != null -> "${getInstallmentAmount()}"
            else -> "${transaction?.amount}".trim()
        }
    }

    /**
     * Starts from the negative color and overrides it by operation type, so an order with neither
     * type keeps the negative color. It then clears the co-brand tip and hides it with INVISIBLE,
     * which keeps its space in the layout.
     */
    private fun resetAmountColor() {
        findViewById<TextView>(R.id.tvAmount).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.negativeBalanceColor
            )
        )
        when (transaction?.operationType) {
            OperationType.CREDIT -> findViewById<TextView>(R.id.tvAmount).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.positiveBalanceColor
                )
            )
            OperationType.DEBIT -> findViewById<TextView>(R.id.tvAmount).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.negativeBalanceColor
                )
            )
            else -> {}
        }
        findViewById<TextView>(R.id.tvCoBrandCardTip).text = ""
        findViewById<TextView>(R.id.tvCoBrandCardInstallmentValue).text = ""
        findViewById<LinearLayout>(R.id.llCoBrandTip).visibility = View.INVISIBLE
    }

    /**
     * Shown only when the condition offers a best installment. tvAmount switches to the branded
     * color and shows the passed total, which becomes 0 when it is not plain digits. The tip names
     * the installment count (1 when missing) and the condition's co-brand. updateInstallments runs
     * again afterwards, so the picker matches the card field at that point.
     */
    private fun updateCoBrandTip(total: String?) {
        if (selectedCondition?.bestConditionInstallment == null) {
            findViewById<LinearLayout>(R.id.llCoBrandTip).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvAmount).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.branded_card_payment_label
                )
            )
            val installments = selectedCondition?.bestConditionInstallment?.installment ?: 1
            findViewById<TextView>(R.id.tvCoBrandCardTip).text =
                getString(R.string.installments_tip_for_co_brand_card, "<b>${installments}x</b>", selectedCondition?.coBrand?.let { CoBrandTypeKt.toBrandName(it) }).toHtml()
            val totalValue = total?.toLongOrNull() ?: 0L
            findViewById<TextView>(R.id.tvCoBrandCardInstallmentValue).text =
                CurrencyFormatter.formatCurrency(selectedCondition?.bestConditionInstallment?.amount)
            findViewById<TextView>(R.id.tvAmount).text =
                CurrencyFormatter.formatCurrency(totalValue)
            findViewById<LinearLayout>(R.id.llCoBrandTip).visibility = View.VISIBLE
            updateInstallments()
        }
    }

    /**
     * Returns null when the card field is 0 or there is no adapter, a PaymentResponse holding a
     * Payment on success, or one with a null payment plus an error title and message;
     * submitPayment tells these three apart. The card used is the one on the current pager page.
     */
    private fun buildPaymentResponse(): PaymentResponse? {
        val total = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etCreditCard).getValue())
        var payment: Payment? = null
        val creditCards = cardPagerAdapter
        if (total > 0 && creditCards != null) {
            (creditCards.cards!!)[findViewById<ViewPager>(R.id.vpCards).currentItem].let { creditCard ->
                if (isPurchase) {
                    // A purchase on a card whose verifiedByAme is true pays without a CVV, using
                    // the installment count shown in tvTotalPlots.
                    if (creditCard.verifiedByAme == true) {
                        payment = Payment(
                            total,
                            (findViewById<TextView>(R.id.tvTotalPlots).text.toString()).toInt(),
                            "",
                            creditCard.id,
                            creditCard.expDate,
                            CashType.CARD,
                            creditCard.status
                        )
                    } else {
                        // An unverified card on a purchase is refused when the card and balance
                        // fields together exceed vbaMaxAmount; at or below the limit the CVV path
                        // is used. Example: limit 5000, card 4000 and balance 2000 sum to 6000 and
                        // give the VBA error. The returns inside let exit the whole function.
                        val totalAmount = getTotalAmount()
                        return if (totalAmount != null && totalAmount > vbaMaxAmount) {
                            PaymentVbaErroResponse(getString(R.string.pay_vba_error_title), getString(R.string.pay_vba_error_msg))
                        } else buildPaymentForCard(creditCard, total)
                    }
                } else return buildPaymentForCard(creditCard, total)
            }
        }
        return payment?.let { PaymentResponse(it, "", "") }
    }

    /**
     * A CVV that is blank after trimming yields the report-CVV error, and one shorter than 3
     * characters yields the invalid-CVV error (" 12 " trims to length 2). Otherwise the Payment
     * carries the CVV and the installment count shown in tvTotalPlots.
     */
    private fun buildPaymentForCard(creditCard: CreditCard, total: Long): PaymentResponse {
        return if ((creditCard.cvv ?: "").trim() != "") {
            if ((creditCard.cvv ?: "").trim().length < 3) {
                return PaymentResponse(null, getString(R.string.generic_title_message_error), getString(R.string.credit_card_invalid_cvv))
            }

            Payment(
                total,
                (findViewById<TextView>(R.id.tvTotalPlots).text.toString()).toInt(),
                creditCard.cvv,
                creditCard.id,
                creditCard.expDate,
                CashType.CARD,
                creditCard.status
            ).let {
                PaymentResponse(it, "", "")
            }
        } else
            PaymentResponse(
                null,
                getString(R.string.credit_card_report_the_cvv_title),
                getString(R.string.credit_card_report_the_cvv)
            )
    }

    /**
     * Builds the order from the fields for the current mode and sends it. Every invalid case shows
     * an alert and returns before payOrder. The cash Payment holds only an amount and
     * CashType.CASH, and it exists only for a positive balance.
     */
    private fun submitPayment() {
        KeyboardUtils.hideKeyboardFallback(this)
        var valueBalance = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).getValue())
        var myAccountPayment: Payment? = if (valueBalance > 0) Payment(valueBalance, null, null, null, null, CashType.CASH, "") else null
        var creditCardPayment: PaymentResponse? = null
        val payments = mutableListOf<Payment>()
        when (selectedPaymentId) {
            R.id.containerCreditCardTransfer -> {
                // A null response means no card amount or no adapter: a null adapter gives the
                // missing-card alert, anything else the generic one. A VBA response opens the
                // two-button dialog. Any other error focuses the CVV on dismiss, which finds
                // cardPagerAdapter set, because a non-null response is built only when it exists.
                creditCardPayment = buildPaymentResponse()
                val payment = creditCardPayment?.payment
                if (payment == null) {
                    if (creditCardPayment == null) {
                        if (cardPagerAdapter == null) {
                            messageAlert.showAlert(
                                this,
                                "Faltou o cartão.",
                                "Cadastre seu cartão para continuar.",
                                getString(R.string.ok_label),
                                dismissOnClickListener, false)
                        } else {
                            messageAlert.showAlert(
                                this, getString(R.string.generic_title_message_error),
                                "Não foi possível identificar a forma de pagamento.",
                                getString(R.string.ok_label),
                                dismissOnClickListener, false)
                        }
                    } else if (creditCardPayment is PaymentVbaErroResponse) showVbaAuthDialog(creditCardPayment)
                    else messageAlert.showAlert(
                        this, creditCardPayment.titleError,
                        creditCardPayment.messageError,
                        getString(R.string.ok_label),
                        dismissAndShowKeyboard, false)
                    return
                } else {
                    payments.add(payment)
                }
            }
            // A zero or empty balance gives the missing-value alert, whose button returns focus to
            // the balance field.
            R.id.containerMyAccount -> {
                if (myAccountPayment == null) {
                    messageAlert.showAlert(
                        this, "Faltou colocar o valor",
                        "Informe o quanto quer usar do seu saldo.",
                        getString(R.string.ok_label),
                        delayedDismissAndShowKeyboardOnClickListener, false)
                    return
                } else {
                    payments.add(myAccountPayment)
                }
            }
            R.id.containerMyAccountAndCreditCard -> {
                // Reconciles the fields first, so the cash and card payments sent carry the capped
                // values; either part is skipped when it is 0.
                refreshSplitPayment()
                valueBalance = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).getValue())
                myAccountPayment = if (valueBalance > 0) Payment(valueBalance, null, null, null, null, CashType.CASH, "") else null
                myAccountPayment?.let { payments.add(it) }
                val totalCreditCard = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etCreditCard).getValue())

                if (totalCreditCard > 0) {
                    creditCardPayment = buildPaymentResponse()
                    val payment = creditCardPayment?.payment
                    if (payment == null) {
                        if (creditCardPayment == null) {
                            if (cardPagerAdapter == null) {
                                messageAlert.showAlert(
                                    this, "Faltou o cartão.",
                                    "Cadastre seu cartão para continuar.",
                                    getString(R.string.ok_label),
                                    dismissOnClickListener, false)
                            } else {
                                messageAlert.showAlert(
                                    this, getString(R.string.generic_title_message_error),
                                    "Não foi possível identificar a forma de pagamento.",
                                    getString(R.string.ok_label),
                                    dismissOnClickListener, false)
                            }
                        } else if (creditCardPayment is PaymentVbaErroResponse) {
                            showVbaAuthDialog(creditCardPayment)
                        } else {
                            messageAlert.showAlert(
                                this, creditCardPayment.titleError,
                                creditCardPayment.messageError,
                                getString(R.string.ok_label),
                                dismissAndShowKeyboard, false)
                        }
                        return
                    } else {
                        payments.add(payment)
                    }
                }
            }
        }

        // At most one coupon id is sent; without a coupon the list is null.
        val couponsUsed = coupon?.id?.let { listOf(it) }
        val orderRequest = PaymentOrderRequest(payments, couponsUsed)

        // The transaction id is unwrapped with !!, so an order can be sent only after it has
        // loaded. In split mode with both parts at 0 the list stays empty and the generic alert
        // shows.
        if (orderRequest.payments.isNotEmpty()) payViewModel.payOrder(
            payViewModel.transaction.value?.id!! , orderRequest)
        else if (creditCardPayment == null) {
            messageAlert.showAlert(
                this, getString(R.string.generic_title_message_error),
                "Não foi possível identificar a forma de pagamento.",
                getString(R.string.ok_label),
                dismissOnClickListener, false)
        } else {
            messageAlert.showAlert(
                this, creditCardPayment.titleError,
                creditCardPayment.messageError,
                getString(R.string.ok_label),
                dismissOnClickListener, false)
        }
    }

    /**
     * Needs a non-null cardPagerAdapter; the !! throws otherwise.
     */
    private fun currentCvvEditText(): EditText {
        return cardPagerAdapter!!.cvvEditText
    }

    /**
     * Resets to no coupon and restores the entry: the arrow shows, the container becomes clickable
     * again, and the remove button is hidden with its listener removed.
     */
    private fun clearCoupon() {
        applyCouponState()
        findViewById<ImageView>(R.id.couponArrow).visibility = View.VISIBLE
        findViewById<View>(R.id.couponContainer).isClickable =
            true
        findViewById<ImageView>(R.id.couponRemove).visibility = View.GONE
        findViewById<TextView>(R.id.couponBenefit).visibility = View.GONE
        findViewById<ImageView>(R.id.couponRemove).setOnClickListener(null)
        findViewById<TextView>(R.id.couponLabel).text
    }

    /**
     * The address row shows only for a non-empty delivery address.
     */
    private fun updateDeliveryAddress(transaction: Transaction?) {
        if (transaction?.attributes?.deliveryAddress.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.containerAddress).setVisibility(View.GONE)
        } else {
            findViewById<LinearLayout>(R.id.containerAddress).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tvAddress).text =
                transaction?.attributes?.deliveryAddress
        }
    }

    /**
     * Runs only when the order carries a cashback value. Without a coupon, the amount comes from
     * the selected installment, then the condition, then the order; with a coupon, from the
     * coupon's calculated value. The estimate date comes from the remote config key
     * cashback_due_date.
     */
    private fun updateCashback(transaction: Transaction?) {
        if (transaction?.attributes?.cashbackAmountValue != null) {
            findViewById<LinearLayout>(R.id.containerCashback).visibility = View.VISIBLE
            if (coupon == null) {
                val amount = selectedInstallment?.cashbackAmountValue
                    ?: (selectedCondition?.cashbackAmountValue
                        ?: transaction.attributes?.cashbackAmountValue)
                findViewById<TextView>(R.id.tvCashback).text = CurrencyFormatter.formatCurrency(
                    if (amount == null) transaction.attributes?.cashbackAmountValue else amount
                )
            } else {
                findViewById<TextView>(R.id.tvCashback).text = getCouponCashbackText(coupon)
            }

            val cashbackDueDate =
                FirebaseConfig.instance.firebaseRemoteConfig.getString("cashback_due_date")
            findViewById<TextView>(R.id.tvEstimateDateCashBack).text =
                getString(R.string.estimate_date_cashback_label, cashbackDueDate)
        }
    }

    /**
     * Mirror of clearCoupon: locks the coupon entry and shows the remove button and the benefit
     * text.
     */
    private fun selectCoupon(coupon: Coupon) {
        applyCouponState(coupon)
        findViewById<ImageView>(R.id.couponArrow).visibility = View.GONE
        findViewById<View>(R.id.couponContainer).isClickable = false
        findViewById<ImageView>(R.id.couponRemove).visibility = View.VISIBLE
        findViewById<TextView>(R.id.couponBenefit).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.couponRemove).setOnClickListener(onDeleteAction)
    }

    /**
     * Request exposed through the companion getCouponPurchase. It holds the order id and the
     * current amount text as a Long: the installment amount when a condition is selected, and 0
     * with no transaction.
     */
    private fun buildCouponPurchaseRequest(): CouponPurchaseRequest {
        return CouponPurchaseRequest(
            CouponPurchase(
                transaction?.id,
                getTransactionAmountText().toLong()
            )
        )
    }

    /**
     * The intent extra wins. Only without it are the data URI's qrcode and callback query
     * parameters read, so callbackUrl is set only on that path.
     */
    private fun readQrCodeId(): String? {
        var qrCodeId = intent.getStringExtra("KEY_EXTRA_QRCODE_ID")
        if (qrCodeId == null) {
            intent.data?.run {
                qrCodeId = getQueryParameter("qrcode")
                callbackUrl = getQueryParameter("callback") ?: ""
            }
        }
        return qrCodeId
    }

    /**
     * Without an id, the invalid-QR alert closes the screen when dismissed. With one, the view
     * model starts generating the order, and its results arrive through the observers registered
     * in observeViewModel.
     */
    private fun handleQrCodeInput() {
        val qrCodeId = readQrCodeId()
        if (qrCodeId == null) {
            messageAlert.showAlert(
                this,
                getString(R.string.qrcode_invalid_title),
                getString(R.string.qrcode_invalid_message),
                getString(R.string.ok_label),
                backAndDismissListener,
                 false
            )
        } else {
            payViewModel.generateOrderByQrCode(qrCodeId)
        }
    }

    /**
     * Finishes without hiding the keyboard.
     */
    private val backAndDismissListener
        get() = View.OnClickListener {
            finish()
        }

    /**
     * A failure while loading the order ends the screen, since the alert's only button finishes
     * it.
     */
    private fun showStatusError(status: ResponseStatus) {
        messageAlert.showAlert(
            this,
            statusTitle(status),
            status.message,
            getString(R.string.go_to_home_label),
            dismissAndGoToHome, true
        )
    }

    /**
     * A payment failure keeps the screen open and falls back to a default message when the status
     * has none.
     */
    private fun showStatusDialog(status: ResponseStatus) {
        val message =
            if (!status.message.isNullOrEmpty()) status.message else "Erro desconhecido. Tente novamente."
        messageAlert.showAlert(
            this,
            statusTitle(status),
            message,
            getString(R.string.ok_label),
            dismissOnClickListener, true
        )
    }

    /**
     * Offers card authentication or cancel. Both buttons hide the keyboard, and the authentication
     * one also finishes the screen.
     */
    private fun showVbaAuthDialog(creditCardPayment: PaymentResponse) {
        messageAlert.showDualAlert(
            this,
            creditCardPayment.titleError,
            creditCardPayment.messageError,
            "Autenticar cartão",
            "Cancelar",
            goWalletAndDismiss,
            dismissOnClickListener, false
        )
    }

    /**
     * Falls back to the generic error title for a null status or an empty title.
     */
    private fun statusTitle(status: ResponseStatus?): String {
        return if (status == null) getString(
            R.string.generic_title_message_error
        ) else when {
            status.title.isNullOrEmpty() -> getString(R.string.generic_title_message_error)
            else -> status.title!!
        }
    }

    /**
     * Order matters here. The layout must be set before any findViewById, and observers are
     * registered before handleQrCodeInput so the loaded order is received. updateInstallmentLabels
     * runs before any transaction exists, reading the layout's initial tvTotalPlots text. Closing
     * the soft keyboard reruns the split so a typed balance gets capped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay)
        observeViewModel()
        setupListeners()
        loadVbaMaxAmount()
        updateInstallmentLabels()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        loadingDialog = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(this) { isOpen ->
            if (!isOpen) refreshSplitPayment()
        }
        handleQrCodeInput()
    }

    /**
     * Replaces the default limit with the remote config value vba_purchase_max_amount before any
     * payment can be built.
     */
    private fun loadVbaMaxAmount() {
        vbaMaxAmount = FirebaseConfig.instance.firebaseRemoteConfig.getLong("vba_purchase_max_amount")
    }

    /**
     * Runs after each order arrives; the result goes to a PayFeatureListener holding this
     * activity.
     */
    private fun loadCouponFeature() {
        FeatureToggle().handleFeature(FeatureToggle.Feature.COUPON, PayFeatureListener(this))
    }

    /**
     * The picker needs installmentsAdapter from updateInstallments. The split is refreshed before
     * the dialog is built, which can rebuild the adapter the dialog then receives. A pick writes
     * the chosen number and re-selects the installment at that position.
     */
    private fun showInstallmentsDialog() {
        if (installmentsAdapter == null) return
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(getString(R.string.pay_total_installments_label))
        refreshSplitPayment()
        builder.setAdapter(installmentsAdapter) { _, position ->
            findViewById<TextView>(R.id.tvTotalPlots).text = installmentsAdapter?.getItem(position)
            updateSelectedInstallment(position + 1L)
            updateInstallmentLabels()
        }
        builder.show()
    }

    /**
     * Releases the keyboard listener registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.unregister()
    }

    /**
     * The result comes back in onActivityResult under requestQrValue.
     */
    private fun startQrCodeValueInput() {
        startActivityForResult(Intent(this, QrCodeWithoutValueInputActivity::class.java), requestQrValue)
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboardFallback(this)
    }

    /**
     * The request codes are distinct, so at most one branch acts. For requestQrValue, OK sets the
     * order amount from the returned extra (null when no data comes back) and draws the order as
     * transactionObserver would; cancel finishes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestRefresh && resultCode == Activity.RESULT_OK) {
            payViewModel.loadCreditCards()
        }
        if (requestCode == requestQrValue) when (resultCode) {
            Activity.RESULT_OK -> {
                transaction?.amount = data?.getLongExtra(
                    "KEY_EXTRA_QRCODE_INPUT_VALUE",
                    3L
                )
                findViewById<LinearLayout>(R.id.containerLoading).visibility = View.GONE
                updateTransactionView(transaction, false)
            }
            Activity.RESULT_CANCELED -> finish()
        }
        // A returned coupon is applied through selectCoupon.
        if (requestCode == requestCoupon && resultCode == Activity.RESULT_OK && data != null) {
            data.getParcelableExtra<Coupon>("KEY_EXTRA_COUPON")?.also {
                selectCoupon(it)
            }
        }
    }

    /**
     * Sum of both amount fields, used for the VBA limit; it never returns null.
     */
    private fun getTotalAmount(): Long? {
        val creditCard = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etCreditCard).text.toString())
        val myAccount = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).getValue())
        return creditCard + myAccount
    }

    private fun isQrCodeWithValue(transaction: Transaction?): Boolean {
        return transaction?.isQrCodeWithValue == true
    }

    /**
     * Amount of the selected installment in selectedCondition, or of the first one when none is
     * selected, and 0 when there is no condition. Example: installment 3 reads index 2.
     */
    fun getInstallmentAmount(): Long {
        val index = if (selectedInstallment == null || selectedInstallment?.installment == null) 0 else
            (selectedInstallment?.installment?.minus(1L))?.toInt() ?: 0
        return selectedCondition?.installments?.get(index)?.amount ?: 0
    }

    /**
     * Null in account-only mode, so card conditions are ignored there.
     */
    fun getSelectedCondition(): PaymentCondition? {
        return if (selectedPaymentId == R.id.containerMyAccount) null else
            cardPagerAdapter?.getPaymentCondition(findViewById<ViewPager>(R.id.vpCards).currentItem)
    }

    /**
     * Prefers the coupon's calculated benefit. Without a coupon or that value, it falls back to
     * the order's cashback.
     */
    private fun getCouponCashbackText(coupon: Coupon?): String? {
        return coupon?.benefitsApplication?.calculatedValue?.let {
            CurrencyFormatter.formatCurrency(coupon.benefitsApplication?.calculatedValue)
        } ?:
        CurrencyFormatter.formatCurrency(transaction?.attributes?.cashbackAmountValue)
    }

    /**
     * The one method that assigns coupon; called with null to clear it. The texts fall back to the
     * coupon tip string and an empty benefit when there is no coupon.
     */
    private fun applyCouponState(coupon: Coupon? = null) {
        this.coupon = coupon
        if (!this.valueEditable) updateCashbackEstimate(coupon)
        findViewById<TextView>(R.id.tvCashback).text = getCouponCashbackText(coupon)
        findViewById<TextView>(R.id.couponLabel).text =
            if (coupon == null) getString(R.string.pay_coupon_tip) else this.coupon?.name
        findViewById<TextView>(R.id.couponBenefit).text =
            if (coupon == null) "" else CouponKt.getFormattedVallueByType(this.coupon?.benefits, this)
    }

    /**
     * Saves the cashback container's visibility before forcing it visible for a coupon, and
     * restores that saved value when the coupon is cleared.
     */
    private fun updateCashbackEstimate(coupon: Coupon?) {
        if (coupon != null) {
            val cashbackDueDate =
                FirebaseConfig.instance.firebaseRemoteConfig.getString("cashback_due_date")
            findViewById<TextView>(R.id.tvEstimateDateCashBack).text =
                getString(R.string.estimate_date_cashback_label, cashbackDueDate)
            cashbackVisibility = findViewById<LinearLayout>(R.id.containerCashback).visibility
            findViewById<LinearLayout>(R.id.containerCashback).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.containerCashback).visibility = cashbackVisibility
        }
    }

    /**
     * Items take priority over the description. The items container is emptied before one
     * detail_item row is inflated per item, so repeated calls do not stack rows. Without items,
     * the description shows if present; otherwise its container is hidden.
     */
    private fun updateItemsOrDescription(transaction: Transaction?) {
        val orderItems = transaction?.attributes?.itens
        if (orderItems?.isNullOrEmpty() == false) {
            findViewById<LinearLayout>(R.id.containerItems).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.containerDescription).visibility = View.GONE

            findViewById<LinearLayout>(R.id.containerItemsDetails).removeAllViews()
            findViewById<TextView>(R.id.tvIdDescription).text = resources.getQuantityText(R.plurals.item_plural_labels, orderItems.size)

            for (item in orderItems) {
                val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val addView = inflater.inflate(R.layout.detail_item, null)
                val tvItemDescription = addView.findViewById<View>(R.id.tvItemDescription) as TextView
                tvItemDescription.setHtmlText(getString(R.string.product_item_label, item.quantity, item.description))
                findViewById<LinearLayout>(R.id.containerItemsDetails).addView(addView)
            }
        } else {
            if (transaction?.description?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.tvDescription).text =
                    transaction.description
                findViewById<LinearLayout>(R.id.containerItems).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.containerDescription).visibility = View.GONE
            }

            findViewById<LinearLayout>(R.id.containerItems).visibility = View.GONE
        }
    }

    /**
     * One fixed upper-cased merchant name gets the bundled logo. Other orders use
     * setTransactionImage, and a null order leaves the image as it is.
     */
    private fun updateHeaderImage(transaction: Transaction?) {
        if (transaction?.name?.toUpperCase().equals("SHOP.EXAMPLE")) {
            findViewById<ImageView>(R.id.ivDetailHeader)
                .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.logo))
        } else {
            transaction?.run {
                findViewById<ImageView>(R.id.ivDetailHeader).setTransactionImage(this)
            }
        }
    }

    /**
     * Stamps today's date on screen and writes it back into transaction.date in ISO form, so this
     * changes the order object. The amount color follows the operation type, and a HOLD status
     * overrides it last.
     */
    private fun updateDetailsHeader(transaction: Transaction?) {
        findViewById<TextView>(R.id.tvDetailsTitle).text =
            getTransactionValueLabel(transaction?.type)
        findViewById<TextView>(R.id.tvReceiverTypeLabel).text =
            getReceiverLabel(transaction?.type)
        findViewById<TextView>(R.id.tvReceiverType).text = transaction?.name
        hideHeaderIfNotPayment(transaction?.type)
        findViewById<TextView>(R.id.tvDate).text = DateUtils.todayBr()
        transaction?.date = DateUtils.toIsoDate(findViewById<TextView>(R.id.tvDate).text.toString())
        findViewById<TextView>(R.id.tvAmount).text =
            CurrencyFormatter.formatCurrency(transaction?.amount)
        when (transaction?.operationType) {
            OperationType.CREDIT -> findViewById<TextView>(R.id.tvAmount).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.positiveBalanceColor
                )
            )
            OperationType.DEBIT -> findViewById<TextView>(R.id.tvAmount).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.negativeBalanceColor
                )
            )
            else -> {}
        }
        when (transaction?.status) {
            TransactionStatus.HOLD -> findViewById<TextView>(R.id.tvAmount).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.textColorHold
                )
            )
            else -> {}
        }
    }

    /**
     * Only hides; a later payment order does not show the header again.
     */
    private fun hideHeaderIfNotPayment(transactionType: TransactionType?) {
        if (transactionType != TransactionType.PAYMENT) {
            findViewById<CardView>(R.id.tvHeaderContainer).visibility = View.GONE
        }
    }

    /**
     * Payment labels depend on isPurchase, so they read differently before and after
     * setupPurchaseDetails.
     */
    private fun getReceiverLabel(transactionType: TransactionType?): String {
        return when (transactionType) {
            TransactionType.TRANSFER -> "Pessoa"
            TransactionType.PAYMENT -> if (isPurchase) "Comprando de:" else "Loja"
            else -> "Loja"
        }
    }

    private fun getTransactionValueLabel(transactionType: TransactionType?): String {
        return if (transactionType == TransactionType.TRANSFER) {
            getString(R.string.transfer_value_label)
        } else {
            getString(R.string.purchase_value_label)
        }
    }

    /**
     * Draws the whole order and the chosen mode; isProd is passed to updatePaymentSelection as
     * isAddPartial, and a null order does nothing. Transfers hide the installment controls, orders
     * with their own value or a PLS plan get the purchase layout, and the rest show the
     * installment controls. The labels are refreshed last, after isPurchase may have changed.
     */
    private fun updateTransactionView(transaction: Transaction?, isProd: Boolean = true) {
        transaction?.run {
            // The cards load once the amount is known (their observer then loads the balance).
            payViewModel.loadCreditCards()
            updateHeaderImage(this)
            updateDetailsHeader(this)
            updateSplits(this)
            updateItemsOrDescription(this)
            updateDeliveryAddress(this)
            updatePaymentSelection(isProd)
            updateCashback(this)
            if (this.type == TransactionType.TRANSFER) {
                findViewById<TextView>(R.id.tvTotalPlots).visibility = View.GONE
                findViewById<TextView>(R.id.tvPlotsFinal).visibility = View.GONE
                findViewById<TextView>(R.id.tvValuePlots).visibility = View.GONE
                findViewById<TextView>(R.id.tvTitlePlots).visibility = View.GONE
                findViewById<TextView>(R.id.tvTitlePlots).visibility = View.GONE
                findViewById<TextView>(R.id.btValueEditPlots).visibility = View.GONE
                findViewById<TextView>(R.id.tvcontainerCardTitle).text = "Escolha o cartão de crédito:"
                findViewById<TextView>(R.id.tvDateTitle).text = "Data:"
            } else {
                if (isQrCodeWithValue(this)) {
                    findViewById<TextView>(R.id.tvAmount).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.containerDescription).visibility = View.GONE
                    setupPurchaseDetails()
                } else if (isPlsPlan(this) == true) {
                    setupPurchaseDetails()
                } else {
                    findViewById<TextView>(R.id.tvTotalPlots).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvPlotsFinal).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvValuePlots).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTitlePlots).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvTitlePlots).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.btValueEditPlots).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvcontainerCardTitle).text = "Escolha as parcelas e o cartão de crédito:"
                    findViewById<TextView>(R.id.tvDateTitle).text = "Data da compra:"
                }
            }
            updateInstallmentLabels()
        }
    }

    /**
     * Null when the order has no plan types, which is why the caller compares the result with
     * true.
     */
    private fun isPlsPlan(transaction: Transaction) = transaction.planTypes?.contains(UserPlanType.PLS)

    /**
     * Switches the screen to purchase mode for the rest of its life, since no method here sets
     * isPurchase back to false. The installment controls show unless the order disallows
     * installments.
     */
    private fun setupPurchaseDetails() {
        isPurchase = true
        findViewById<TextView>(R.id.tvDetailsTitle).text = "Dados da compra:"
        findViewById<TextView>(R.id.tvReceiverTypeLabel).text = "Comprando de:"
        findViewById<LinearLayout>(R.id.containerCashback).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvDateTitle).text = "Data da compra:"
        findViewById<TextView>(R.id.tvcontainerCardTitle).text = "Escolha o cartão de crédito:"
        if (transaction?.installmentsAllowed == false) {
            findViewById<TextView>(R.id.tvTotalPlots).visibility = View.GONE
            findViewById<TextView>(R.id.tvPlotsFinal).visibility = View.GONE
            findViewById<TextView>(R.id.tvValuePlots).visibility = View.GONE
            findViewById<TextView>(R.id.tvTitlePlots).visibility = View.GONE
            findViewById<TextView>(R.id.tvTitlePlots).visibility = View.GONE
            findViewById<TextView>(R.id.btValueEditPlots).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvTotalPlots).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPlotsFinal).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvValuePlots).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTitlePlots).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTitlePlots).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btValueEditPlots).visibility = View.VISIBLE
        }
    }

    /**
     * The view lookup and the coupon entry's state that PayFeatureListener and CouponClickListener read.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * JvmStatic accessors, callable as statics from Java, that expose the coupon purchase request
     * and the coupon request code of a given activity.
     */
    companion object {
        @JvmStatic fun getCouponPurchase(activity: PayActivity): Parcelable = activity.buildCouponPurchaseRequest()
        @JvmStatic fun getCouponRequestCode(activity: PayActivity): Int = activity.requestCoupon
    }
}
