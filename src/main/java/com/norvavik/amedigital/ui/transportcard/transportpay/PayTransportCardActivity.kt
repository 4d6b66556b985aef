/*
 * Runs a transport-card recharge payment screen that splits a fixed recharge amount across the
 * account balance, a saved credit card, or both. onCreate reads the recharge details from the
 * intent and wires LiveData observers and view listeners. It then asks the view model for
 * transaction rules, and handleRules turns those rules into a balance request. The companion's
 * static helpers let the observer and listener classes, which are handed this activity, set the
 * balance limit, show cards, switch modes and submit. selectedPaymentOption holds the current
 * mode, and updatePaymentViews, refreshCardAmount and submitPayment all branch on it.
 * submitPayment turns the field values into a TransportCardRequest, and a payment result closes
 * this screen and opens the transaction detail.
 */
package com.norvavik.amedigital.ui.transportcard.transportpay

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.ext.capitalizeSentence
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.Payment
import com.norvavik.amedigital.model.PaymentVbaErroResponse
import com.norvavik.amedigital.model.TransactionRule
import com.norvavik.amedigital.model.TransactionRuleType
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.enums.TransactionDetailEnum
import com.norvavik.amedigital.model.enums.TransportCardModalType
import com.norvavik.amedigital.model.response.PaymentResponse
import com.norvavik.amedigital.model.response.TransportPaymentResponse
import com.norvavik.amedigital.model.transportcard.TransportCardRequest
import com.norvavik.amedigital.model.transportcard.TransportPayment
import com.norvavik.amedigital.model.transportcard.TransportProduct
import com.norvavik.amedigital.ui.pay.CreditCardPagerAdapter
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateUtils
import com.norvavik.amedigital.util.IntentLauncher
import com.norvavik.amedigital.util.TransactionDetailRouter
import kotlinx.android.synthetic.main.activity_pay_transport_card.*
import me.relex.circleindicator.CircleIndicator
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

@Suppress("LocalVariableName")
class PayTransportCardActivity : SessionBaseActivity() {

    /**
     * Created on first access; observeViewModel in onCreate is the first use here.
     */
    private val payViewModel: PayTransportCardViewModel by lazy(LazyPayViewModel(this))

    /**
     * Recharge details are filled by readIntentExtras. A null product makes submitPayment fall
     * back to AVULSO and product code 0.
     */
    private var transportProduct: TransportProduct? = null
    private var cardId = ""
    /**
     * Stays 0 when the extra is missing; submitPayment sends 1 in that case.
     */
    private var quantity = 0
    /**
     * Total to pay; every balance/card split is clamped against it, and 0 makes
     * updateCashAndBalance skip the split.
     */
    private var rechargeAmount = 0L
    private var cityId = ""
    private var placeName: String? = null
    /**
     * Upper bound for the balance part, set through setMaxCashAmount. It starts at 0, so a split
     * computed before it is set puts nothing on the balance. updateCashAndBalance unwraps it with
     * !!, so it must be non-null whenever rechargeAmount is non-zero.
     */
    private var maxCashAmount: Long? = 0
    /**
     * Balance part of the split after clamping; combined-mode submit sends this value instead of
     * reparsing the balance field.
     */
    private var cashAmount: Long = 0
    /**
     * Handle returned by the keyboard visibility registration, released in onDestroy.
     */
    private var paymentListener: Unregistrar? = null
    /**
     * Null until showCards runs. submitPayment treats null as "no card available", and
     * getCardAmountField needs it set.
     */
    private var cardAdapter: CreditCardPagerAdapter? = null
    /**
     * Card part of the split: rechargeAmount minus cashAmount, never below zero.
     */
    private var creditCardAmount: Long = 0
    /**
     * Current payment mode, always one of the three option container ids; the screen starts in
     * account-only mode.
     */
    private var selectedPaymentOption = R.id.containerMyAccount
    /**
     * Copied from the CASH transaction rule; stays null when the rules have data but no CASH
     * entry, or when the rules have no data.
     */
    private var canReceiveCashback: Boolean? = null

    /**
     * Read by other classes through getRequestCode; onActivityResult reloads the cards when a
     * result with this code comes back OK.
     */
    private val REQUEST_CODE = 2
    /**
     * Registered in observeViewModel against the matching view-model LiveData, each built with
     * this activity.
     */
    private val rulesObserver = TransactionRulesObserver<Any>(this)
    private val cashbackObserver = LoadingVisibilityObserver<Any>(this)
    private val cardsObserver = CreditCardsObserver(this)
    private val amountObserver = BalanceObserver(this)
    private val paymentObserver = PaymentResultObserver<Any>(this)

    /**
     * The view lookup the observer and listener classes use.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Static entry points that give classes holding this activity access to its private fields and
     * methods.
     */
    companion object {
        // Recomputes the split only in combined mode; see refreshCardAmount.
        @JvmStatic fun refreshPaymentState(activity: PayTransportCardActivity, currencyEdit: Boolean) {
            activity.refreshCardAmount(currencyEdit)
        }

        @JvmStatic fun getMaxCashAmount(activity: PayTransportCardActivity): Long? = activity.maxCashAmount

        @JvmStatic fun getCashbackFlag(activity: PayTransportCardActivity): Boolean? = activity.canReceiveCashback

        // Returns the adapter's cvvEditText through getCardAmountField, so showCards must have run
        // first.
        @JvmStatic fun getCardAmountView(activity: PayTransportCardActivity): EditText = activity.getCardAmountField()

        @JvmStatic fun getRequestCode(activity: PayTransportCardActivity): Int = activity.REQUEST_CODE

        @JvmStatic fun getViewModel(activity: PayTransportCardActivity): PayTransportCardViewModel = activity.payViewModel

        @JvmStatic fun hideLoadingStatic(activity: PayTransportCardActivity) { activity.hideLoading() }

        @JvmStatic fun isCashbackEnabled(activity: PayTransportCardActivity): Boolean = activity.cashbackEnabled

        @JvmStatic fun submitPaymentStatic(activity: PayTransportCardActivity) { activity.submitPayment() }

        @JvmStatic fun selectCreditCardTransferStatic(activity: PayTransportCardActivity) { activity.selectCreditCardTransfer() }

        @JvmStatic fun selectMyAccountAndCreditCardStatic(activity: PayTransportCardActivity) {
            activity.selectMyAccountAndCreditCard()
        }

        @JvmStatic fun selectMyAccountStatic(activity: PayTransportCardActivity) { activity.selectMyAccount() }

        @JvmStatic fun showCreditCardSectionStatic(activity: PayTransportCardActivity) {
            activity.showCreditCardSection()
        }

        @JvmStatic fun showRegisterCardPromptStatic(activity: PayTransportCardActivity) {
            activity.showRegisterCardPrompt()
        }

        @JvmStatic fun showAuthenticateCardPromptStatic(activity: PayTransportCardActivity) {
            activity.showAuthenticateCardPrompt()
        }

        @JvmStatic fun showLoadingStatic(activity: PayTransportCardActivity) { activity.showLoading() }

        @JvmStatic fun updatePaymentViewsStatic(activity: PayTransportCardActivity) { activity.updatePaymentViews() }

        @JvmStatic fun setCashbackEnabled(activity: PayTransportCardActivity, value: Boolean) {
            activity.cashbackEnabled = value
        }

        @JvmStatic fun setMaxCashAmount(activity: PayTransportCardActivity, value: Long?) {
            activity.maxCashAmount = value
        }

        @JvmStatic fun showCardsStatic(activity: PayTransportCardActivity, cards: List<CreditCard>) {
            activity.showCards(cards)
        }

        @JvmStatic fun showGenericErrorStatic(activity: PayTransportCardActivity, message: String?) {
            activity.showGenericError(message)
        }

        // Retry variant; message defaults to null, which shows the generic error text.
        @JvmStatic fun showGenericErrorWithRetryStatic(activity: PayTransportCardActivity, message: String? = null) {
            activity.showGenericErrorWithRetry(message)
        }

        @JvmStatic fun observeRules(
            activity: PayTransportCardActivity,
            rulesData: LiveData<Resource<List<TransactionRule>>>
        ) {
            activity.handleRules(rulesData)
        }

        @JvmStatic fun showPaymentResult(
            activity: PayTransportCardActivity,
            resource: Resource<TransportPaymentResponse>
        ) {
            activity.handlePaymentResult(resource)
        }
    }

    /**
     * Read and written only through isCashbackEnabled and setCashbackEnabled.
     */
    private var cashbackEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_transport_card)

        // Observers are registered before the extras are read. This is fine because LiveData
        // delivers values only once the activity is started, so the callbacks see the fields that
        // readIntentExtras fills in.
        observeViewModel()
        bindListeners()
        // Keeps the soft keyboard closed when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        paymentListener = KeyboardVisibilityEvent.registerEventListener(this, KeyboardVisibilityListener(this))
        // The loading overlay stays up until hideLoadingStatic is called from outside; nothing in
        // this class hides it.
        showLoading()

        readIntentExtras()
        // Must follow readIntentExtras, since the summary shows the place, product and recharge
        // amount read there.
        bindSummary()

        // Starts the chain of rules, then balance through handleRules.
        payViewModel.loadTransactionRules()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener registered in onCreate.
        paymentListener?.unregister()
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard whenever the screen goes to the background.
        KeyboardUtils.hideKeyboardFallback(this)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the shown date is refreshed each time the screen returns to the
        // foreground.
        findViewById<TextView>(R.id.tvDate).text = DateUtils.todayBr()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // On an OK result the card list is reloaded, and showCards then rebuilds the pager
            // with a new adapter.
            if (resultCode == RESULT_OK) payViewModel.loadCreditCards()
        }
    }

    private fun readIntentExtras() {
        // The keys must match what the launching screen puts in; missing numeric extras default to
        // 0.
        transportProduct = intent.getParcelableExtra("KEY_TRANSPORT_PRODUCT")
        cardId = intent.getStringExtra("KEY_TRANSPORT_CARD_ID")
        cityId = intent.getStringExtra("KEY_TRANSPORT_CITY_ID")
        placeName = intent.getStringExtra("KEY_TRANSPORT_UI_PLACE_NAME")
        rechargeAmount = intent.getLongExtra("KEY_TRANSPORT_RECHARGE_AMOUNT", 0L)
        quantity = intent.getIntExtra("KEY_TRANSPORT_QUANTITY", 0)
    }

    private fun observeViewModel() {
        payViewModel.balance.observe(this, amountObserver)
        payViewModel.creditCardsLoading.observe(this, cashbackObserver)
        payViewModel.creditCards.observe(this, cardsObserver)
        payViewModel.transportPaymentResult.observe(this, paymentObserver)
        payViewModel.transactionRules.observe(this, rulesObserver)
    }

    /**
     * Takes the first rule whose paymentMethod is CASH and passes its canReceiveCashback to
     * loadBalance. If the rules carry no data, the balance is loaded with true. If they carry data
     * but no CASH rule, loadBalance is not called here and canReceiveCashback stays null.
     */
    private fun handleRules(rulesData: LiveData<Resource<List<TransactionRule>>>) {
        if (rulesData.value?.data != null) {
            val rules = rulesData.value?.data?.let { list ->
                list.find { it.paymentMethod == TransactionRuleType.CASH }
            }
            if (rules != null) {
                canReceiveCashback = rules.canReceiveCashback
                payViewModel.loadBalance(canReceiveCashback)
            }
        } else {
            payViewModel.loadBalance(true)
        }
    }

    private fun bindListeners() {
        // Both amount fields get a CurrencyTextWatcher. The BalanceTextWatcher is added to the
        // balance field after it, so that field has two watchers, registered in that order.
        findViewById<EditText>(R.id.etBalanceToUse).addTextChangedListener(CurrencyTextWatcher(findViewById(R.id.etBalanceToUse)))
        findViewById<EditText>(R.id.etCreditCard).addTextChangedListener(CurrencyTextWatcher(findViewById(R.id.etCreditCard)))
        findViewById<EditText>(R.id.etBalanceToUse).addTextChangedListener(BalanceTextWatcher(this))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(BackClickListener(this))
        findViewById<EditText>(R.id.etBalanceToUse).setOnEditorActionListener(DoneEditorActionListener(this))
        // Leaving the balance field recomputes the split and rewrites the field with the clamped
        // value, but only in combined mode.
        findViewById<EditText>(R.id.etBalanceToUse).onFocusChange { _, hasFocus ->
            if (!hasFocus) refreshCardAmount(true)
        }
        findViewById<Button>(R.id.btPay).setOnClickListener(ConfirmClickListener(this))
        // Each option container gets its own listener class, each built with this activity.
        findViewById<LinearLayout>(R.id.containerMyAccount).setOnClickListener(SubmitClickListener(this))
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).setOnClickListener(RefreshClickListener(this))
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).setOnClickListener(HelpClickListener(this))
        findViewById<TextView>(R.id.btValueEdit).setOnClickListener(FocusBalanceClickListener(this))
        findViewById<Button>(R.id.btCancel).setOnClickListener(CancelClickListener(this))
    }

    private fun bindSummary() {
        findViewById<TextView>(R.id.tvCardPlaceType).text = placeName?.capitalizeSentence()
        findViewById<TextView>(R.id.tvTransportProductItem).text = getString(
            R.string.payment_transport_card_description_item,
            transportProduct?.description,
            transportProduct?.modalType
        ).capitalizeSentence()
        findViewById<TextView>(R.id.tvAmount).text = CurrencyFormatter.formatCurrency(rechargeAmount)
    }

    /**
     * Each of these helpers creates a new listener instance on every call and decides which
     * listener an alert's button uses.
     */
    private fun dismissListener(): View.OnClickListener {
        return ShowWalletClickListener(this)
    }

    private fun retryListener(): View.OnClickListener {
        return CloseClickListener(this)
    }

    private fun errorListener(): View.OnClickListener {
        return BalanceFocusClickListener(this)
    }

    private fun insufficientBalanceListener(): View.OnClickListener {
        return BalanceFocusDelayedClickListener(this)
    }

    /**
     * Hides the card pager, cash input and card title, and shows the no-card panel with register
     * text. Unlike showAuthenticateCardPrompt, it does not force the panel title visible.
     */
    private fun showRegisterCardPrompt() {
        containerCreditCard.visibility = View.GONE
        containerNoCreditCard.visibility = View.VISIBLE
        containerInputCash.visibility = View.GONE
        tvcontainerCardTitle.visibility = View.GONE

        tvNoCreditCardTitle.text = "Cadastra aí ;)"
        tvNoCreditCard.text = "Você não possui cartão de crédito cadastrado"
        btNewCard.text = getString(R.string.register_credit_card)
        btNewCard.setOnClickListener(NewCardClickListener(this))
    }

    /**
     * Shows the same panel as showRegisterCardPrompt, but forces the title visible and points the
     * button at GoWalletClickListener.
     */
    private fun showAuthenticateCardPrompt() {
        containerCreditCard.visibility = View.GONE
        containerNoCreditCard.visibility = View.VISIBLE
        containerInputCash.visibility = View.GONE
        tvcontainerCardTitle.visibility = View.GONE

        tvNoCreditCardTitle.visibility = View.VISIBLE
        tvNoCreditCardTitle.text = "Autentica aí ;)"
        tvNoCreditCard.text = "Ih, seu cartão não está autenticado. Essa é uma forma de te dar mais segurança e você só precisa fazer uma vez!"
        btNewCard.text = getString(R.string.auth_credit_card)
        btNewCard.setOnClickListener(GoWalletClickListener(this))
    }

    /**
     * Returns the field's raw text through the getValue extension; callers then parse it with
     * CurrencyFormatter.parseCurrency.
     */
    private fun getValue(text: EditText): String {
        return text.getValue()
    }

    private fun authenticateCardListener(): View.OnClickListener {
        return AuthenticateCardClickListener(this)
    }

    /**
     * Validates the card's CVV and wraps the outcome. Failure gives a null payment with an error
     * title and message; success gives a Payment with empty error strings, which is how callers
     * tell the two apart. A null or blank CVV gives the report-CVV message. A CVV shorter than 3
     * characters after trimming, such as " 12 " becoming "12", gives the invalid-CVV message;
     * "123" passes.
     */
    private fun buildCardPaymentResponse(card: CreditCard, amount: Long): PaymentResponse {
        return if (card.cvv == null || card.cvv?.trim().equals("")) {
            PaymentResponse(
                null,
                getString(R.string.credit_card_report_the_cvv_title),
                getString(R.string.credit_card_report_the_cvv)
            )
        } else if (card.cvv?.trim()!!.length < 3) {
            PaymentResponse(
                null,
                getString(R.string.generic_title_message_error),
                getString(R.string.credit_card_invalid_cvv)
            )
        } else {
            PaymentResponse(
                Payment(
                    amount,
                    1,
                    card.cvv,
                    card.id,
                    card.expDate,
                    CashType.CARD,
                    card.status
                ),
                "",
                ""
            )
        }
    }

    /**
     * Returns null when the card field parses to 0 or less, or when there is no adapter. Otherwise
     * it validates the card on the pager's current page. The amount comes from the card field, so
     * callers must already have written the split into it.
     */
    private fun buildCreditCardPayment(): PaymentResponse? {
        val creditCardAmount = CurrencyFormatter.parseCurrency(getValue(findViewById(R.id.etCreditCard)))
        if (creditCardAmount > 0L && cardAdapter != null) {
            val cards = cardAdapter?.cards!!

            val selectedCard = cards[findViewById<ViewPager>(R.id.vpCards).currentItem]
            return buildCardPaymentResponse(selectedCard, creditCardAmount)
        }
        return null
    }

    /**
     * Maps a validated card Payment into a CREDIT_CARD TransportPayment, copying amount, token and
     * cvv. A null input gives null, which submitPayment reads as failed validation or no card.
     */
    private fun buildCashPayment(ccPayment: Payment?): TransportPayment? {
        return if (ccPayment != null) {
            TransportPayment(
                CashType.CREDIT_CARD,
                ccPayment.amount!!,
                ccPayment.token,
                ccPayment.cvv
            )
        } else null
    }

    private fun getCardAmountField(): EditText {
        return cardAdapter!!.cvvEditText
    }

    /**
     * Collects the payments for the current mode, shows an alert and returns on any input problem,
     * and otherwise sends one TransportCardRequest to the view model.
     */
    private fun submitPayment() {
        KeyboardUtils.hideKeyboardFallback(this)

        val payments = ArrayList<TransportPayment>()
        // Balance amount as typed; account-only mode sends it unchanged.
        val cash = CurrencyFormatter.parseCurrency(getValue(findViewById(R.id.etBalanceToUse)))
        val cashPayment = if (cash > 0L) TransportPayment(CashType.CASH, cash, null, null) else null
        // Keeps the successful card response so the final fallback alert can use its title and
        // message; on success these are empty strings.
        var errorResponse: PaymentResponse? = null

        when (selectedPaymentOption) {
            // Account-only: a zero or empty balance shows an alert and stops. The value is not
            // clamped again here.
            R.id.containerMyAccount -> {
                if (cashPayment != null) payments.add(cashPayment)
                else {
                    viewDialog.showAlert(
                        this,
                        "Faltou colocar o valor",
                        "Informe o quanto quer usar do seu saldo.",
                        getString(R.string.ok_label),
                        insufficientBalanceListener(),
                        false
                    )
                    return
                }
            }
            // Card-only: the alert depends on the cause. No adapter means no card at all; an
            // adapter with a null response means the card amount was 0 or less; a response without
            // a payment carries the CVV error.
            R.id.containerCreditCardTransfer -> {
                val ccPayment = buildCreditCardPayment()
                val data = buildCashPayment(ccPayment?.payment)

                if (data != null) payments.add(data)
                else {
                    if (ccPayment == null) {
                        if (cardAdapter == null) {
                            viewDialog.showAlert(
                                this,
                                "Faltou o cartão.",
                                "Cadastre seu cartão para continuar.",
                                getString(R.string.ok_label),
                                dismissListener(),
                                false
                            )
                        } else viewDialog.showAlert(
                            this,
                            getString(R.string.generic_title_message_error),
                            "Não foi possível identificar a forma de pagamento.",
                            getString(R.string.ok_label),
                            dismissListener(),
                            false
                        )
                    } else {
                        viewDialog.showAlert(
                            this,
                            ccPayment.titleError,
                            ccPayment.messageError,
                            getString(R.string.ok_label),
                            errorListener(),
                            false
                        )
                    }
                    // Every failure path returns before a request is built.
                    return
                }
                errorResponse = ccPayment
            }
            // Combined: the clamped split is recomputed first so cashAmount and the card field
            // match the balance field. Example: rechargeAmount 1000, maxCashAmount 700 and 900
            // typed give cashAmount 700, and the card field gets the remaining 300.
            R.id.containerMyAccountAndCreditCard -> {
                refreshCardAmount(true)
                if (cashAmount > 0L) payments.add(TransportPayment(CashType.CASH, cashAmount, null, null))

                // The card part is optional here; with a zero card field, only the balance payment
                // goes out.
                if (CurrencyFormatter.parseCurrency(getValue(findViewById(R.id.etCreditCard))) > 0L) {
                    val ccPayment = buildCreditCardPayment()
                    val data = buildCashPayment(ccPayment?.payment)

                    if (data != null) payments.add(data)
                    else {
                        if (ccPayment == null) {
                            if (cardAdapter == null) {
                                viewDialog.showAlert(
                                    this,
                                    "Faltou o cartão.",
                                    "Cadastre seu cartão para continuar.",
                                    getString(R.string.ok_label),
                                    dismissListener(),
                                    false
                                )
                            } else viewDialog.showAlert(
                                this,
                                getString(R.string.generic_title_message_error),
                                "Não foi possível identificar a forma de pagamento.",
                                getString(R.string.ok_label),
                                dismissListener(),
                                false
                            )
                        } else if (ccPayment is PaymentVbaErroResponse) {
                            // A PaymentVbaErroResponse gets the two-button authenticate prompt
                            // instead of the single-button alert.
                            showCardAuthError(ccPayment)
                        } else viewDialog.showAlert(
                            this,
                            ccPayment.titleError,
                            ccPayment.messageError,
                            getString(R.string.ok_label),
                            errorListener(),
                            false
                        )
                        return
                    }
                    errorResponse = ccPayment
                }
            }
        }

        // A missing product falls back to AVULSO and code 0, and a quantity of 0 is sent as 1.
        val payment = TransportCardRequest(
            rechargeAmount,
            cardId,
            cityId,
            transportProduct?.modalType ?: TransportCardModalType.AVULSO,
            payments,
            transportProduct?.code ?: 0,
            if (quantity == 0) 1 else quantity
        )

        // Sends only when at least one payment was collected. Otherwise, for example in combined
        // mode with both fields at 0, it shows the generic alert, or errorResponse's title and
        // message when one was kept.
        if (payment.payments.isNotEmpty()) payViewModel.payTransportCard(payment)
        else if (errorResponse == null) viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            "Não foi possível identificar a forma de pagamento.",
            getString(R.string.ok_label),
            dismissListener(),
            false
        ) else viewDialog.showAlert(
            this,
            errorResponse.titleError,
            errorResponse.messageError,
            getString(R.string.ok_label),
            dismissListener(),
            false
        )
    }

    /**
     * Two-button alert that offers card authentication through authenticateCardListener or
     * dismissal through dismissListener.
     */
    private fun showCardAuthError(response: PaymentResponse) {
        viewDialog.showDualAlert(
            this,
            response.titleError,
            response.messageError,
            "Autenticar cartão",
            "Cancelar",
            authenticateCardListener(),
            dismissListener(),
            false
        )
    }

    /**
     * Opens the transaction detail for the returned id, which is null when the resource has no
     * data. It reports RESULT_OK to the caller and closes this screen; the resource's status is
     * not inspected.
     */
    private fun handlePaymentResult(resource: Resource<TransportPaymentResponse>) {
        val intent = Intent(this, TransactionDetailActivity::class.java)
        intent.putExtra("KEY_TRANSACTION_ID", resource.data?.id)
        TransactionDetailRouter.forType(TransactionDetailEnum.PAYMENT_OPERATION).putExtras(intent)
        setResult(RESULT_OK)
        finish()
        IntentLauncher.launch(this, intent)
    }

    /**
     * Builds a new adapter from a copy of the list on every call, so a reload replaces the
     * previous cards; the indicator is rebound to the same pager.
     */
    private fun showCards(cards: List<CreditCard>) {
        cardAdapter = CreditCardPagerAdapter(cards.toMutableList())
        findViewById<ViewPager>(R.id.vpCards).adapter = cardAdapter
        findViewById<CircleIndicator>(R.id.indicator)
            .setViewPager(findViewById(R.id.vpCards))
    }

    /**
     * Resets both amount fields for the current mode, starting from the full recharge amount.
     */
    private fun updatePaymentViews() {
        val amount = CurrencyFormatter.formatCurrency(rechargeAmount)

        when (selectedPaymentOption) {
            R.id.containerMyAccount -> {
                findViewById<EditText>(R.id.etBalanceToUse).text = SpannableStringBuilder(amount)
                // Clamps the full amount to maxCashAmount and rechargeAmount and writes it back.
                // This also writes the card field, which the next line overwrites with 0.
                updateCashAmount(true)
                findViewById<EditText>(R.id.etCreditCard).text = SpannableStringBuilder("0")
                findViewById<TextView>(R.id.btValueEdit).visibility = View.GONE
                val cashValue = CurrencyFormatter.parseCurrency(getValue(findViewById(R.id.etBalanceToUse)))
                // When the clamped balance is below rechargeAmount, for example a 3000 limit
                // against 5000, the insufficient-funds text shows, the pay button hides and the
                // field is greyed. When the full amount fits, pay shows. The field stays disabled
                // in both cases.
                when {
                    rechargeAmount == 0L -> tvInsufficientFundsSubTitle.visibility = View.GONE
                    cashValue < rechargeAmount -> {
                        tvInsufficientFundsSubTitle.visibility = View.VISIBLE
                        btPay.visibility = View.GONE
                        findViewById<EditText>(R.id.etBalanceToUse).setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.textColorDisabled
                            )
                        )
                        findViewById<TextView>(R.id.tvMonetary).setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.textColorDisabled
                            )
                        )
                        findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false
                    }
                    else -> {
                        tvInsufficientFundsSubTitle.visibility = View.GONE
                        btPay.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false
                    }
                }
            }
            // Card-only: the whole recharge goes on the card and the balance field is set to 0.
            R.id.containerCreditCardTransfer -> {
                findViewById<TextView>(R.id.btValueEdit).visibility = View.VISIBLE
                btPay.visibility = View.VISIBLE
                findViewById<EditText>(R.id.etBalanceToUse).text = SpannableStringBuilder("0")
                findViewById<EditText>(R.id.etCreditCard).text = SpannableStringBuilder(amount)
            }
            // Combined: the balance field is re-enabled and starts from the full amount, which
            // updateCashAmount clamps, leaving the remainder in the card field. For example, 5000
            // with a 3000 limit gives 3000 and 2000.
            R.id.containerMyAccountAndCreditCard -> {
                findViewById<TextView>(R.id.btValueEdit).visibility = View.VISIBLE
                findViewById<EditText>(R.id.etBalanceToUse).isEnabled = true
                findViewById<TextView>(R.id.tvMonetary).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.customColorAccent
                    )
                )
                findViewById<EditText>(R.id.etBalanceToUse).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.customColorAccent
                    )
                )

                findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).visibility = View.GONE
                findViewById<Button>(R.id.btPay).visibility = View.VISIBLE

                findViewById<EditText>(R.id.etBalanceToUse).text = SpannableStringBuilder(amount)
                updateCashAmount(true)
            }
        }
    }

    /**
     * Clamps cashAmount to the smallest of itself, maxCashAmount and rechargeAmount, then fills
     * the card field with the remainder. With currencyEdit false, the balance field keeps its text
     * and only the stored amounts change. With rechargeAmount 0, cashAmount becomes 0 and the card
     * field is left as it was.
     */
    private fun updateCashAndBalance(currencyEdit: Boolean) {
        if (rechargeAmount == 0L) {
            cashAmount = 0

            if (currencyEdit)
                findViewById<EditText>(R.id.etBalanceToUse).text =
                    SpannableStringBuilder(CurrencyFormatter.formatCurrency(cashAmount))

        } else {
            // The !! means maxCashAmount must be non-null on this path.
            cashAmount = if (cashAmount < maxCashAmount!!) cashAmount else maxCashAmount!!
            cashAmount = if (cashAmount < rechargeAmount) cashAmount else rechargeAmount
            if (currencyEdit) {
                findViewById<EditText>(R.id.etBalanceToUse).text =
                    SpannableStringBuilder(CurrencyFormatter.formatCurrency(cashAmount))
            }

            updateCreditCardAmount()
        }
    }

    private fun updateCreditCardAmount() {
        // coerceAtLeast keeps the card part at 0 or more. The field receives the plain number, not
        // a CurrencyFormatter-formatted string.
        creditCardAmount = (rechargeAmount - cashAmount).coerceAtLeast(0L)
        findViewById<EditText>(R.id.etCreditCard).text = SpannableStringBuilder(
            creditCardAmount.toString()
        )
    }

    /**
     * A null or empty message falls back to the generic error text. The last argument is true
     * here, while the submit alerts pass false.
     */
    private fun showGenericError(message: String?) {
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            message?.takeUnless { it.isEmpty() } ?: getString(R.string.generic_error_title),
            getString(R.string.ok_label),
            dismissListener(),
            true
        )
    }

    /**
     * Same as showGenericError, but the button uses retryListener.
     */
    private fun showGenericErrorWithRetry(message: String? = null) {
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            message?.takeUnless { it.isEmpty() } ?: getString(R.string.generic_error_title),
            getString(R.string.ok_label),
            retryListener(),
            true
        )
    }

    /**
     * Does nothing outside combined mode, so focus changes and outside refreshes leave the splits
     * of the other two modes unchanged.
     */
    private fun refreshCardAmount(currencyEdit: Boolean) {
        if (selectedPaymentOption == R.id.containerMyAccountAndCreditCard) updateCashAmount(
            currencyEdit
        )
    }

    /**
     * The typed balance is the starting point that updateCashAndBalance then clamps.
     */
    private fun updateCashAmount(currencyEdit: Boolean) {
        cashAmount =
            CurrencyFormatter.parseCurrency(getValue(findViewById(R.id.etBalanceToUse)))
        updateCashAndBalance(currencyEdit)
    }

    /**
     * Reverses the no-card prompts by showing the card pager and cash input again.
     */
    private fun showCreditCardSection() {
        containerCreditCard.visibility = View.VISIBLE
        containerNoCreditCard.visibility = View.GONE
        containerInputCash.visibility = View.VISIBLE
    }

    /**
     * Also hides the keyboard.
     */
    private fun showLoading() {
        containerLoading.visibility = View.VISIBLE
        KeyboardUtils.hideKeyboard(this)
    }

    private fun hideLoading() {
        containerLoading.visibility = View.GONE
    }

    /**
     * Each select helper sets selectedPaymentOption before calling updatePaymentViews, which
     * branches on it. The chosen container is drawn fully opaque and the others at 0.3 alpha.
     */
    private fun selectMyAccount() {
        selectedPaymentOption = R.id.containerMyAccount
        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 1F
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 0.3F
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 0.3F
        findViewById<TextView>(R.id.btValueEdit).visibility = View.GONE
        findViewById<LinearLayout>(R.id.containerCash).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.containerCard).visibility = View.GONE
        tvcontainerCardTitle.visibility = View.GONE

        findViewById<EditText>(R.id.etBalanceToUse).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColorDisabled
            )
        )

        findViewById<TextView>(R.id.tvMonetary).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.textColorDisabled
            )
        )

        // The balance can't be edited in account-only mode; updatePaymentViews fills in the whole
        // amount, capped by the limit.
        findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false

        updatePaymentViews()
    }

    /**
     * Card-only mode hides the cash container and shows only the card container.
     */
    private fun selectCreditCardTransfer() {
        selectedPaymentOption = R.id.containerCreditCardTransfer
        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 0.3F
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 1F
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 0.3F
        findViewById<LinearLayout>(R.id.containerCash).visibility = View.GONE
        findViewById<LinearLayout>(R.id.containerCard).visibility = View.VISIBLE

        updatePaymentViews()
    }

    /**
     * Enables and colours the balance field before switching modes; updatePaymentViews repeats the
     * colouring for this mode and fills in the split. Both the cash and card containers are shown.
     */
    private fun selectMyAccountAndCreditCard() {
        findViewById<EditText>(R.id.etBalanceToUse).isEnabled = true
        findViewById<TextView>(R.id.tvMonetary).isEnabled = true
        findViewById<EditText>(R.id.etBalanceToUse).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.customColorAccent
            )
        )

        findViewById<TextView>(R.id.tvMonetary).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.customColorAccent
            )
        )

        selectedPaymentOption = R.id.containerMyAccountAndCreditCard
        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 0.3F
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 0.3F
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 1F
        findViewById<LinearLayout>(R.id.containerCash).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.containerCard).visibility = View.VISIBLE

        updatePaymentViews()
    }
}
