/*
 * Runs the checkout screen for one e-gift product. It reads the product and category from the
 * launching intent and asks the view model for the product. Once that arrives it asks for the
 * transaction rules, and then for the balance; each step is started by the observer of the step
 * before. The user picks one of three modes (balance only, balance plus card, or card only), and
 * the mode id kept in paymentMethod steers refreshPaymentUi, the balance clamp and submitPayment.
 * Balance and card amounts live both in the two edit fields and in balanceValue and
 * creditCardValue, which the clamp keeps in step. submitPayment turns the fields into a list of
 * EgiftPayment entries and hands the request to the view model, whose result opens the success
 * screen or an error dialog.
 */
package com.norvavik.amedigital.ui.egift.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.ext.value
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.EgiftCategory
import com.norvavik.amedigital.model.EgiftProduct
import com.norvavik.amedigital.model.Payment
import com.norvavik.amedigital.model.PaymentVbaErroResponse
import com.norvavik.amedigital.model.TransactionRule
import com.norvavik.amedigital.model.TransactionRuleType
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.enums.CardStatus
import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity
import com.norvavik.amedigital.model.request.EgiftPayment
import com.norvavik.amedigital.model.request.EgiftPaymentRequest
import com.norvavik.amedigital.model.response.EgiftPaymentResponse
import com.norvavik.amedigital.model.response.PaymentResponse
import com.norvavik.amedigital.ui.egift.terms.EgiftTermsActivity
import com.norvavik.amedigital.ui.pay.CreditCardPagerAdapter
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateUtils
import com.norvavik.amedigital.util.IntentLauncher
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import me.relex.circleindicator.CircleIndicator
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

/**
 * Keeps the selected mode, the clamped amounts and the loaded product in fields, and changes every
 * view itself through findViewById. The view model is reached through its LiveData and its load
 * and submit calls.
 */
class PayEgiftActivity : SessionBaseActivity() {

    /**
     * Holds the layout id of the selected mode container, used as a tag and not as a view
     * reference. The init block starts it at containerMyAccount, the balance-only mode.
     */
    private var paymentMethod: Int = 0
    private var cardAdapter: CreditCardPagerAdapter? = null
    /**
     * Amount in cents taken from the balance, after applyBalanceLimit caps it at both balanceLimit
     * and the product price.
     */
    private var balanceValue: Long = 0
    /**
     * Remainder the card must cover: the price minus balanceValue, never below zero.
     * updateCreditCardAmount writes it into etCreditCard.
     */
    private var creditCardValue: Long = 0
    /**
     * Created on first access, which is observeViewModel in onCreate.
     */
    val viewModel: PayEgiftViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PayEgiftViewModel::class.java)
    }
    /**
     * Null until a CASH transaction rule arrives; then it carries that rule's flag, which is also
     * passed to loadBalance.
     */
    private var canReceiveCashback: Boolean? = null
    private var currentKeyboardListener: net.yslibrary.android.keyboardvisibilityevent.Unregistrar? = null
    private var egiftProduct: EgiftProduct? = null
    private var egiftCategory: EgiftCategory? = null
    /**
     * Request code for the card registration screen; onActivityResult reloads cards only for this
     * code together with RESULT_OK.
     */
    private val requestCode = 2
    private var isCardPreferred = false
    /**
     * Largest balance amount the user may apply, replaced by the balance resource's data.
     * applyBalanceLimit dereferences it with !!, so it must not be null once a product is loaded.
     */
    private var balanceLimit: Long? = null

    /**
     * Runs at construction, before onCreate, so the form starts in balance-only mode and any clamp
     * made before the balance arrives caps the balance at zero.
     */
    init {
        paymentMethod = R.id.containerMyAccount
        balanceLimit = 0
    }

    /**
     * Ignores the value it is handed and reads viewModel.transactionRules again, so it acts on
     * whatever that LiveData holds when the observer runs.
     */
    private val transactionRulesObserver = Observer<Resource<List<TransactionRule>>?> {
        handleTransactionRules(viewModel.transactionRules)
    }

    /**
     * The loading state carries no product yet, so only the answer is handed on.
     */
    private val productObserver = Observer<Resource<EgiftProduct>?> { value ->
        if (value?.status != Resource.Status.LOADING) onProductLoaded(value?.data)
    }

    /**
     * Called after onProductLoaded stores the product; the amount line dereferences it with !!.
     * Each call appends one more detail row through addItemDetail, so a repeated load adds a
     * second row.
     */
    private fun showProductDetails() {
        findViewById<TextView>(R.id.tvTotalPlots).isVisible = false
        findViewById<TextView>(R.id.tvPlotsFinal).isVisible = false
        findViewById<TextView>(R.id.tvValuePlots).isVisible = false
        findViewById<TextView>(R.id.tvTitlePlots).isVisible = false
        findViewById<TextView>(R.id.btValueEditPlots).isVisible = false

        findViewById<TextView>(R.id.tvReceiverType).text = egiftCategory?.name

        findViewById<TextView>(R.id.tvAmount).text =
            CurrencyFormatter.formatCurrency(egiftProduct!!.amountInCents)

        addItemDetail()

        if (egiftProduct?.termsAndConditions.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvEgiftTerms).isVisible = false
        }
    }

    /**
     * Inflates one detail row whose label is built from position 1 and the product name, and
     * appends it to containerItemsDetails.
     */
    private fun addItemDetail() {
        val item =
            (this.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        val ll = item.inflate(R.layout.detail_item, null)
        ll.findViewById<TextView>(R.id.tvItemDescription)
            .setHtmlText(
                this.getString(
                    R.string.product_item_label,
                    1,
                    egiftProduct?.name
                )
            )
        findViewById<LinearLayout>(R.id.containerItemsDetails).addView(ll)
    }

    /**
     * Shared overlay switch driven by cardsLoading; showLoading also hides the keyboard.
     */
    private val loadingObserver = Observer<Boolean?> { value ->
        if (value == true) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Chooses one of three card states. No cards at all asks the user to register one. Cards that
     * are all NOT_AUTH ask for authentication. Otherwise the full list, unauthenticated cards
     * included, goes to the pager.
     */
    private val creditCardsObserver = Observer<List<CreditCard>?> { value ->
        if (value.isNullOrEmpty()) {
            showAddCardPrompt()
            return@Observer
        }
        // True only when no card has a status other than NOT_AUTH. For example, [NOT_AUTH,
        // NOT_AUTH] shows the prompt, while [NOT_AUTH, any other status] falls through to the
        // list.
        if (value.any { it.status != CardStatus.NOT_AUTH }.not()) {
            showAuthCardPrompt()
            return@Observer
        }

        setupCards(value)
        showCreditCardList()
    }

    /**
     * While the payment is loading, only the loading overlay shows. The answer hides it; success
     * is decided only by a non-empty certificate number, and any other answer, including a null
     * resource, shows the error message or the default text.
     */
    private val paymentObserver = Observer<Resource<EgiftPaymentResponse>?> { value ->
        if (value?.status == Resource.Status.LOADING) {
            showLoading()
            return@Observer
        }
        hideLoading()
        if (value?.data?.numberCertificateEgift.isNullOrEmpty().not()) {
            val data = value?.data
            // The amount extra is the paid value converted to Long and formatted; the other three
            // extras are passed as they came, possibly null.
            val intent = Intent(this, PayEgiftSuccessActivity::class.java).apply {
                putExtra("KEY_FULL_NAME", data?.nameReceiverEgift)
                putExtra("KEY_EMAIL", data?.mailReceiverEgift)
                putExtra("KEY_EGIFT_CERTIFICATE", data?.numberCertificateEgift)
                putExtra(
                    "KEY_EGIFT_AMOUNT",
                    CurrencyFormatter.formatCurrency(data?.valuePaymentedEgift?.toLong())
                )
            }
            startActivity(intent)
            // Finishing removes this screen from the back stack once the success screen starts.
            finish()
        } else {
            showError(value?.message)
        }
    }

    /**
     * A missing balance shows the dialog whose OK button finishes the activity. With data, the
     * limit is stored and the form is redrawn for the current mode, which reruns the clamp against
     * the new limit.
     */
    private val balanceObserver = Observer<Resource<Long>?> { value ->
        if (value?.data == null) {
            showErrorWithRetry(value?.message)
        } else {
            balanceLimit = value.data

            refreshPaymentUi()
        }
    }

    /**
     * Registers every observer with this activity as lifecycle owner, so updates reach them only
     * while the activity is alive.
     */
    private fun observeViewModel() {
        viewModel.balance.observe(this, balanceObserver)
        viewModel.cardsLoading.observe(this, loadingObserver)
        viewModel.creditCards.observe(this, creditCardsObserver)
        viewModel.paymentResult.observe(this, paymentObserver)
        viewModel.transactionRules.observe(this, transactionRulesObserver)
        viewModel.egiftProduct.observe(this, productObserver)
    }

    /**
     * Recalculates the balance split only in balance-plus-card mode; in the other two modes the
     * fields are set by refreshPaymentUi and left alone. needToApply decides whether the clamped
     * balance is written back into etBalanceToUse.
     */
    fun refreshBalanceIfCombined(needToApply: Boolean = true) {
        if (paymentMethod == R.id.containerMyAccountAndCreditCard) {
            updateBalanceValue(needToApply)
        }
    }

    /**
     * Sets the card share to max(price − balanceValue, 0). With a price of 5000 cents and
     * balanceValue 2000 it writes "3000"; with balanceValue 6000 it writes "0". The !! throws if
     * no product is loaded.
     */
    private fun updateCreditCardAmount() {
        creditCardValue = listOf(
            (egiftProduct?.amountInCents!! - balanceValue),
            0L
        ).maxOrNull()!!

        findViewById<EditText>(R.id.etCreditCard)
            .setText(creditCardValue.toString())
    }

    /**
     * Clamps balanceValue to the smallest of itself, balanceLimit and the product price, then
     * recomputes the card share. For example, typed 8000 with a limit of 6000 and a price of 5000
     * becomes 6000 and then 5000, leaving 0 for the card. Typed 2000 with the same limit and price
     * stays 2000 and leaves 3000 for the card.
     */
    private fun applyBalanceLimit(needToApply: Boolean) {
        // Without a product there is no price to compare with, so the balance is reset to zero and
        // the card field is left untouched.
        if (egiftProduct == null) {
            balanceValue = 0
            if (needToApply)
                findViewById<EditText>(R.id.etBalanceToUse).setText(
                    CurrencyFormatter.formatCurrency(
                        balanceValue
                    )
                )
            return
        }

        val balanceToUse = when {
            balanceValue < balanceLimit!! -> balanceValue
            else -> balanceLimit!!
        }

        balanceValue = when {
            balanceToUse < egiftProduct?.amountInCents!! -> balanceToUse
            else -> egiftProduct?.amountInCents!!
        }

        // Skipped when called from the balance field's own text watcher, because calling setText
        // there would fire that watcher again.
        if (needToApply)
            findViewById<EditText>(R.id.etBalanceToUse).setText(
                CurrencyFormatter.formatCurrency(
                    balanceValue
                )
            )

        updateCreditCardAmount()
    }

    /**
     * Wires every control of the form; onCreate calls it once, after setContentView, since each
     * lookup needs the inflated layout.
     */
    private fun setupListeners() {
        findViewById<EditText>(R.id.etBalanceToUse).addTextChangedListener(
            CurrencyTextWatcher(
                findViewById(
                    R.id.etBalanceToUse
                )
            )
        )
        findViewById<EditText>(R.id.etCreditCard).addTextChangedListener(
            CurrencyTextWatcher(
                findViewById<EditText>(R.id.etCreditCard)
            )
        )

        // Keeps the split current while the user types in combined mode, passing false so the
        // typed text is not overwritten under the cursor.
        findViewById<EditText>(R.id.etBalanceToUse).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshBalanceIfCombined(false)
            }
        })

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // Search, Done and Go from the keyboard submit the payment and consume the action; any
        // other action returns false so the default handling runs.
        findViewById<EditText>(R.id.etBalanceToUse).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO -> {
                    submitPayment()

                    true
                }
                else -> false
            }

        }
        // Fires on both gaining and losing focus and, unlike the text watcher, writes the clamped
        // value back into the field.
        findViewById<EditText>(R.id.etBalanceToUse).onFocusChange { _, _ ->
            refreshBalanceIfCombined(true)
        }

        // Checks the product held by the view model, so a tap before a successful product load
        // shows the dialog whose OK closes the screen.
        findViewById<Button>(R.id.btPay).setOnClickListener {
            if (viewModel.egiftProduct.value?.data == null) {
                showErrorWithRetry(null)
            } else
                submitPayment()
        }

        // The three containers switch mode; each select method ends with refreshPaymentUi, which
        // rewrites both amount fields.
        findViewById<LinearLayout>(R.id.containerMyAccount).setOnClickListener {
            selectMyAccountOnly()
        }

        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).setOnClickListener {
            selectMyAccountAndCard()
        }

        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).setOnClickListener {
            selectCreditCardOnly()
        }

        // Moves the cursor to the end of the balance field and gives it focus, which triggers the
        // focus-change recalculation above when the field was not focused already.
        findViewById<TextView>(R.id.btValueEdit).setOnClickListener {
            findViewById<EditText>(R.id.etBalanceToUse).let {
                it.setSelection(it.length())
                it.requestFocus()
            }
        }

        findViewById<TextView>(R.id.tvEgiftTerms).setOnClickListener {
            openTerms()
        }
    }

    /**
     * OK handler for showErrorWithRetry: it closes the screen and starts no new load.
     */
    private fun createRetryListener() = View.OnClickListener {
        finish()
    }

    /**
     * Handlers built by this factory and the two similar ones below have no action of their own
     * when clicked.
     */
    private fun createOkListener() = View.OnClickListener {
    }

    /**
     * Falls back to a fixed default text when the message is null or empty; its OK handler
     * finishes the activity.
     */
    private fun showErrorWithRetry(message: String? = null) {
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            if (message.isNullOrEmpty()) "Erro desconhecido. Tente novamente." else message,
            getString(R.string.ok_label),
            createRetryListener(),
            true
        )
    }

    private fun createErrorListener() = View.OnClickListener {
    }

    private fun createCancelListener() = View.OnClickListener {
    }

    /**
     * Used by the confirm button of showCardAuthDialog; hides the loading overlay, then passes the
     * clicked view on to GoWalletClickListener.
     */
    private fun createAuthListener() = View.OnClickListener {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.GONE

        GoWalletClickListener(this).onClick(it)
    }

    /**
     * Same dialog as showErrorWithRetry, but its OK handler has no action, so the user stays on
     * the form.
     */
    private fun showError(message: String?) {
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            if (message.isNullOrEmpty()) "Erro desconhecido. Tente novamente." else message,
            getString(R.string.ok_label),
            createOkListener(),
            true
        )
    }

    /**
     * Reads the balance field back into balanceValue, then clamps it; this is the only place where
     * typed text becomes balanceValue.
     */
    private fun updateBalanceValue(needToApply: Boolean = true) {
        balanceValue =
            CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).value)

        applyBalanceLimit(needToApply)
    }

    /**
     * Card-only mode hides the balance block and dims the other two options to 0.3 alpha.
     * refreshPaymentUi then puts zero on the balance and the full price on the card.
     */
    private fun selectCreditCardOnly() {
        paymentMethod = R.id.containerCreditCardTransfer

        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 1f
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 0.3f

        findViewById<LinearLayout>(R.id.containerCash).isVisible = false
        findViewById<LinearLayout>(R.id.containerCard).isVisible = true

        refreshPaymentUi()
    }

    /**
     * Combined mode shows both blocks, with the balance field enabled in the accent colour so the
     * user can choose the split.
     */
    private fun selectMyAccountAndCard() {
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
        paymentMethod = R.id.containerMyAccountAndCreditCard

        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 1f

        findViewById<LinearLayout>(R.id.containerCash).isVisible = true
        findViewById<LinearLayout>(R.id.containerCard).isVisible = true

        refreshPaymentUi()
    }

    /**
     * Balance-only mode disables and greys the balance field, since refreshPaymentUi fills it with
     * the full price.
     */
    private fun selectMyAccountOnly() {
        paymentMethod = R.id.containerMyAccount

        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 1f
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 0.3f

        findViewById<TextView>(R.id.btValueEdit).isVisible = false

        findViewById<LinearLayout>(R.id.containerCash).isVisible = true
        findViewById<LinearLayout>(R.id.containerCard).isVisible = false
        findViewById<TextView>(R.id.tvcontainerCardTitle).isVisible = false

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

        refreshPaymentUi()
    }

    /**
     * Shown once at least one card is not NOT_AUTH; it also reveals the amount input block that
     * the two prompts below hide.
     */
    private fun showCreditCardList() {
        findViewById<LinearLayout>(R.id.containerCreditCard).isVisible = true
        findViewById<LinearLayout>(R.id.containerNoCreditCard).isVisible = false
        findViewById<ConstraintLayout>(R.id.containerInputCash).isVisible = true
    }

    /**
     * Reuses the no-card panel with registration text. The button opens NewCreditCardActivity for
     * a result, and a RESULT_OK reply reloads the cards.
     */
    private fun showAddCardPrompt() {
        findViewById<LinearLayout>(R.id.containerCreditCard).isVisible = false
        findViewById<LinearLayout>(R.id.containerNoCreditCard).isVisible = true
        findViewById<ConstraintLayout>(R.id.containerInputCash).isVisible = false

        findViewById<TextView>(R.id.tvcontainerCardTitle).isVisible = false

        findViewById<TextView>(R.id.tvNoCreditCardTitle).text = "Cadastra aí ;)"
        findViewById<TextView>(R.id.tvNoCreditCard).text = "Você não possui cartão de crédito cadastrado"
        findViewById<Button>(R.id.btNewCard).text = getString(R.string.register_credit_card)
        findViewById<Button>(R.id.btNewCard).setOnClickListener {
            val intent = Intent(this, NewCreditCardActivity::class.java)
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Same panel as showAddCardPrompt, but with authentication text, and the button goes to
     * GoWalletClickListener instead of the registration screen.
     */
    private fun showAuthCardPrompt() {
        findViewById<LinearLayout>(R.id.containerCreditCard).isVisible = false
        findViewById<LinearLayout>(R.id.containerNoCreditCard).isVisible = true
        findViewById<ConstraintLayout>(R.id.containerInputCash).isVisible = false

        findViewById<TextView>(R.id.tvcontainerCardTitle).isVisible = false
        findViewById<TextView>(R.id.tvNoCreditCardTitle).isVisible = true
        findViewById<TextView>(R.id.tvNoCreditCardTitle).text = "Autentica aí ;)"
        findViewById<TextView>(R.id.tvNoCreditCard).text = "Ih, seu cartão não está autenticado. Essa é uma forma de te dar mais segurança e você só precisa fazer uma vez!"
        findViewById<Button>(R.id.btNewCard).text = getString(R.string.auth_credit_card)
        findViewById<Button>(R.id.btNewCard).setOnClickListener(GoWalletClickListener(this))
    }

    /**
     * Both extras are required: a missing product or category throws at the !! below before
     * anything loads. The intent copy supplies only the ids, and onProductLoaded later overwrites
     * egiftProduct with the loaded product.
     */
    private fun readIntentExtras() {
        egiftProduct = intent.getParcelableExtra<EgiftProduct>("KEY_EGIFT_PRODUCT")
        egiftCategory = intent.getParcelableExtra<EgiftCategory>("KEY_EGIFT_CATEGORY")

        viewModel.loadProduct(egiftCategory!!.id, egiftProduct!!.id)
    }

    /**
     * showProductDetails hides this link when the terms are null or empty.
     */
    private fun openTerms() {
        val intent = Intent(this, EgiftTermsActivity::class.java)
        intent.putExtra(
            "KEY_EGIFT_TERMS",
            egiftProduct?.termsAndConditions
        )
        IntentLauncher.launch(this, intent)
    }

    private fun showLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).isVisible = true
        KeyboardUtils.hideKeyboard(this)
    }

    private fun hideLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).isVisible = false
    }

    /**
     * Throws if no cards have been set up, since cardAdapter stays null until setupCards runs.
     */
    private fun currentCvvEditText(): EditText = cardAdapter!!.cvvEditText

    /**
     * Builds the payment list for the selected mode and sends it, or shows a dialog and stops.
     * Balance-only needs a positive balance amount. Combined adds a balance entry when it is
     * positive and a card entry when the card field is positive. Card-only always needs a card
     * entry, and any failure to build one returns before the request is made.
     */
    private fun submitPayment() {
        KeyboardUtils.hideKeyboardFallback(this)

        val payments = mutableListOf<EgiftPayment>()

        var paymentCash: PaymentResponse? = null

        // Forces the clamp with write-back in combined mode, so the balance field read next holds
        // the capped value, not the raw typed one.
        refreshBalanceIfCombined()
        val balanceAmount =
            CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).value)
        // A zero or negative balance produces no cash entry at all, not a zero-amount one.
        val cashValue: EgiftPayment? =
            when {
                balanceAmount > 0L -> EgiftPayment(
                    type = CashType.CASH,
                    amountInCents = balanceAmount,
                    ccToken = null,
                    ccCvv = null
                )
                else -> null
            }


        when (paymentMethod) {
            R.id.containerMyAccount -> {
                if (cashValue == null) {
                    viewDialog.showAlert(
                        this,
                        "Faltou colocar o valor",
                        "Informe o quanto quer usar do seu saldo.",
                        getString(R.string.ok_label),
                        createCancelListener(),
                        false
                    )
                    return
                } else
                    cashValue.also { payments.add(it) }
            }
            // For example, a price of 5000 with a balance field of 2000 gives a CASH entry of 2000
            // and a card entry of 3000. A balance of 5000 leaves the card field at 0, so only the
            // CASH entry is sent.
            R.id.containerMyAccountAndCreditCard -> {
                refreshBalanceIfCombined()

                cashValue?.also { payments.add(it) }

                if (CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etCreditCard).value) > 0) {
                    // The card field is already known to be positive here, so a null result means
                    // no adapter. Otherwise a response with a null payment carries a CVV error.
                    paymentCash = buildCreditCardPayment()

                    val cardValue: EgiftPayment? =
                        buildCashPayment(paymentCash?.payment)

                    if (cardValue != null)
                        payments.add(cardValue)
                    else {
                        when {
                            // A PaymentVbaErroResponse gets a two-button dialog whose confirm
                            // button leads to card authentication.
                            paymentCash is PaymentVbaErroResponse -> showCardAuthDialog(paymentCash)
                            paymentCash != null -> viewDialog.showAlert(
                                this,
                                paymentCash.titleError,
                                paymentCash.messageError,
                                getString(R.string.ok_label),
                                createErrorListener(),
                                false
                            )
                            // Reached when the card field is positive but no cards were set up.
                            cardAdapter == null -> viewDialog.showAlert(
                                this,
                                "Faltou o cartão.",
                                "Cadastre seu cartão para continuar.",
                                getString(R.string.ok_label),
                                createOkListener(),
                                false
                            )
                            else -> viewDialog.showAlert(
                                this,
                                getString(R.string.generic_title_message_error),
                                "Não foi possível identificar a forma de pagamento.",
                                getString(R.string.ok_label),
                                createOkListener(),
                                false
                            )
                        }
                        return
                    }
                }
            }
            // No balance entry is added in this mode, whatever the balance field holds.
            R.id.containerCreditCardTransfer -> {
                paymentCash = buildCreditCardPayment()

                val cardValue: EgiftPayment? =
                    buildCashPayment(paymentCash?.payment)

                if (cardValue != null)
                    payments.add(cardValue)
                else {
                    when {
                        paymentCash != null -> viewDialog.showAlert(
                            this,
                            paymentCash.titleError,
                            paymentCash.messageError,
                            getString(R.string.ok_label),
                            createErrorListener(),
                            false
                        )
                        cardAdapter == null -> viewDialog.showAlert(
                            this,
                            "Faltou o cartão.",
                            "Cadastre seu cartão para continuar.",
                            getString(R.string.ok_label),
                            createOkListener(),
                            false
                        )
                        else -> viewDialog.showAlert(
                            this,
                            getString(R.string.generic_title_message_error),
                            "Não foi possível identificar a forma de pagamento.",
                            getString(R.string.ok_label),
                            createOkListener(),
                            false
                        )
                    }
                    return
                }
            }
        }

        // The total sent is always the product price, whatever the amounts of the entries.
        var payment = EgiftPaymentRequest(
            egiftProduct?.id!!,
            egiftProduct?.amountInCents!!,
            payments
        )

        // The list is empty in combined mode when both fields parse to zero or less; paymentCash
        // then stays null and the generic message is shown.
        when {
            payment.payments.isNotEmpty() -> viewModel.submitPayment(
                payment
            )
            paymentCash != null -> viewDialog.showAlert(
                this,
                paymentCash.titleError,
                paymentCash.messageError,
                getString(R.string.ok_label),
                createOkListener(),
                false
            )
            else -> viewDialog.showAlert(
                this,
                getString(R.string.generic_title_message_error),
                "Não foi possível identificar a forma de pagamento.",
                getString(R.string.ok_label),
                createOkListener(),
                false
            )
        }
    }

    /**
     * Converts the card Payment into a CREDIT_CARD entry. A null payment or amount, as in every
     * CVV error response, yields null, which both callers treat as failure.
     */
    private fun buildCashPayment(payment: Payment?) =
        if (payment?.amount != null)
            EgiftPayment(
                type = CashType.CREDIT_CARD,
                amountInCents = payment.amount,
                ccToken = payment.token,
                ccCvv = payment.cvv
            )
        else
            null

    /**
     * Charges the card on the pager's current page, so the page index is looked up in the list
     * passed to setupCards.
     */
    private fun buildCreditCardPayment(): PaymentResponse? {
        val totalAmount = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etCreditCard).value)

        return if (totalAmount > 0 && cardAdapter != null) {
            val transactionCard = cardAdapter?.cards!![findViewById<ViewPager>(R.id.vpCards).currentItem]

            if (isCardPreferred)
                buildCardPaymentResponse(transactionCard, totalAmount)
            else
                buildCardPaymentResponse(transactionCard, totalAmount)
        } else
            null
    }

    private fun showCardAuthDialog(response: PaymentResponse) {
        viewDialog.showDualAlert(
            this,
            response.titleError,
            response.messageError,
            "Autenticar cartão",
            "Cancelar",
            createAuthListener(),
            createOkListener(),
            false
        )
    }

    /**
     * Checks only the card's stored CVV. Null or blank gives the report-the-CVV error, and a
     * trimmed length under 3 gives the invalid-CVV error; both errors carry a null payment. For
     * example, " 12 " trims to "12" and fails, while "123" passes, and the untrimmed CVV goes into
     * the Payment.
     */
    private fun buildCardPaymentResponse(
        card: CreditCard,
        totalAmount: Long
    ): PaymentResponse {
        if (card.cvv != null) {
            if (!card.cvv?.trim().equals("")) {
                if (card.cvv?.trim()!!.length < 3)
                    return PaymentResponse(
                        null,
                        getString(R.string.generic_title_message_error),
                        getString(R.string.credit_card_invalid_cvv)
                    )
                // A valid card is charged in one installment with the card id as token; the empty
                // title and message mean no error.
                return PaymentResponse(
                    Payment(
                        amount = totalAmount,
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
        }
        // Reached for a null CVV and for one that is empty after trimming.
        return PaymentResponse(
            null,
            getString(R.string.credit_card_report_the_cvv_title),
            getString(R.string.credit_card_report_the_cvv)
        )
    }

    /**
     * A null product, which productObserver passes for any non-loading resource without data, ends
     * in the closing error dialog. A loaded product is drawn, and then the rules are requested,
     * which leads on to the balance.
     */
    private fun onProductLoaded(product: EgiftProduct?) {
        if (product == null) {
            showErrorWithRetry()
        } else {
            egiftProduct = product
            showProductDetails()
            viewModel.loadRules()
        }
    }

    /**
     * With rule data, the balance is loaded only if a CASH rule exists, using its cashback flag;
     * with no data, the balance is loaded with true. A list without a CASH rule starts no balance
     * load here.
     */
    private fun handleTransactionRules(rules: LiveData<Resource<List<TransactionRule>>>) {
        if (rules.value?.data != null) {
            val cashRule =
                rules.value?.data?.find { it.paymentMethod == TransactionRuleType.CASH }

            if (cashRule != null) {
                canReceiveCashback = cashRule.canReceiveCashback
                viewModel.loadBalance(canReceiveCashback)
            }
        } else {
            viewModel.loadBalance(true)
        }
    }

    /**
     * toMutableList gives the adapter its own list, so later changes to the caller's list do not
     * reach the pager; the indicator is bound to the same pager on each call.
     */
    private fun setupCards(cards: List<CreditCard>) {
        cardAdapter = CreditCardPagerAdapter(cards.toMutableList())
        findViewById<ViewPager>(R.id.vpCards).adapter = cardAdapter
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.vpCards))
    }

    /**
     * Resets both amount fields to the default for the current mode, replacing any split the user
     * typed. The price is written as a plain cents string and read back through
     * updateBalanceValue, which caps it at the limit.
     */
    private fun refreshPaymentUi() {
        val amount = egiftProduct?.amountInCents?.toString()?.trim()
            ?: "0"

        when (paymentMethod) {
            // For example, a price of 5000 with a limit of 3000 caps the balance at 3000; since
            // that is below the price, the insufficient-funds text shows and the pay button hides.
            // With a limit of 6000 the balance stays 5000 and the pay button shows.
            R.id.containerMyAccount -> {
                findViewById<EditText>(R.id.etBalanceToUse).setText(amount)
                updateBalanceValue()

                // Runs after updateBalanceValue, so it replaces the remainder that
                // updateCreditCardAmount just wrote.
                findViewById<EditText>(R.id.etCreditCard).setText("0")

                findViewById<TextView>(R.id.btValueEdit).isVisible = false

                val balanceToUse =
                    CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).value)
                if (egiftProduct == null) {
                    findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).isVisible = false
                    return
                }

                if (balanceToUse < egiftProduct?.amountInCents!!) {
                    findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).isVisible = true

                    findViewById<Button>(R.id.btPay).isVisible = false

                    findViewById<EditText>(R.id.etBalanceToUse).setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))
                    findViewById<TextView>(R.id.tvMonetary).setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))

                    findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false
                    return
                }

                findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).isVisible = false
                findViewById<Button>(R.id.btPay).isVisible = true

                findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false
            }
            // Starts the split with the full price on the balance; updateBalanceValue then caps it
            // and writes the remainder into the card field.
            R.id.containerMyAccountAndCreditCard -> {
                findViewById<TextView>(R.id.btValueEdit).isVisible = true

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

                findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).isVisible = false

                findViewById<Button>(R.id.btPay).isVisible = true

                findViewById<EditText>(R.id.etBalanceToUse).setText(amount)
                updateBalanceValue()
            }

            // No clamp runs in this mode: the balance gets "0" and the card gets the whole price.
            R.id.containerCreditCardTransfer -> {
                findViewById<TextView>(R.id.btValueEdit).isVisible = true

                findViewById<Button>(R.id.btPay).isVisible = true

                findViewById<EditText>(R.id.etBalanceToUse).setText("0")
                findViewById<EditText>(R.id.etCreditCard)
                    .setText(egiftProduct?.amountInCents.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        currentKeyboardListener?.unregister()
    }

    /**
     * setContentView must come before setupListeners and the keyboard listener, since both look up
     * views. readIntentExtras comes last, so the first load starts with the observers and views
     * already in place. Closing the keyboard recalculates the combined split and writes it back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_egift)

        observeViewModel()
        setupListeners()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Keyboard visibility listener, unregistered in onDestroy
        currentKeyboardListener = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(this) { isOpen ->
            if (!isOpen) refreshBalanceIfCombined(true)
        }

        readIntentExtras()
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()

        KeyboardUtils.hideKeyboardFallback(this)
    }

    /**
     * Refreshes the date label on every resume.
     */
    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.tvDate).text = DateUtils.todayBr()
    }


    /**
     * Only a successful return from the card registration screen reloads the cards, and the new
     * list then goes through creditCardsObserver.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                viewModel.loadCreditCards()
            }
        }
    }

    /**
     * The view lookup the observer and listener classes use.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Static entry points that run private members of the given activity. Each forwards to one
     * member with no logic of its own, so the rules of that member apply.
     */
    companion object {
        @JvmStatic fun showErrorWithRetryOf(activity: PayEgiftActivity, message: String?) = activity.showErrorWithRetry(message)
        @JvmStatic fun showErrorOf(activity: PayEgiftActivity, message: String?) = activity.showError(message)
        @JvmStatic fun showLoadingOf(activity: PayEgiftActivity) = activity.showLoading()
        @JvmStatic fun hideLoadingOf(activity: PayEgiftActivity) = activity.hideLoading()
        // Accepts null, but a null limit makes the next clamp throw once a product is loaded.
        @JvmStatic fun setBalanceLimit(activity: PayEgiftActivity, value: Long?) { activity.balanceLimit = value }
        @JvmStatic fun getBalanceLimit(activity: PayEgiftActivity): Long? = activity.balanceLimit
        @JvmStatic fun getCanReceiveCashback(activity: PayEgiftActivity): Boolean? = activity.canReceiveCashback
        @JvmStatic fun setCardPreferred(activity: PayEgiftActivity, value: Boolean) { activity.isCardPreferred = value }
        @JvmStatic fun isCardPreferred(activity: PayEgiftActivity): Boolean = activity.isCardPreferred
        @JvmStatic fun getRequestCode(activity: PayEgiftActivity): Int = activity.requestCode
        @JvmStatic fun refreshPaymentUiStatic(activity: PayEgiftActivity) = activity.refreshPaymentUi()
        @JvmStatic fun selectMyAccountOnlyOf(activity: PayEgiftActivity) = activity.selectMyAccountOnly()
        @JvmStatic fun selectMyAccountAndCardOf(activity: PayEgiftActivity) = activity.selectMyAccountAndCard()
        @JvmStatic fun selectCreditCardOnlyOf(activity: PayEgiftActivity) = activity.selectCreditCardOnly()
        @JvmStatic fun setupCardsOf(activity: PayEgiftActivity, cards: List<CreditCard>) = activity.setupCards(cards)
        @JvmStatic fun showCreditCardListOf(activity: PayEgiftActivity) = activity.showCreditCardList()
        @JvmStatic fun showAuthCardPromptOf(activity: PayEgiftActivity) = activity.showAuthCardPrompt()
        @JvmStatic fun showAddCardPromptOf(activity: PayEgiftActivity) = activity.showAddCardPrompt()
        @JvmStatic fun applyTransactionRulesOf(activity: PayEgiftActivity, rules: LiveData<Resource<List<TransactionRule>>>) =
            activity.handleTransactionRules(rules)
        @JvmStatic fun openTermsOf(activity: PayEgiftActivity) = activity.openTerms()
        // Acts only in balance-plus-card mode, like refreshBalanceIfCombined.
        @JvmStatic fun toggleCombinedBalanceOf(activity: PayEgiftActivity, needToApply: Boolean) =
            activity.refreshBalanceIfCombined(needToApply)
        @JvmStatic fun submitPaymentOf(activity: PayEgiftActivity) = activity.submitPayment()
        // Throws unless setupCards has run.
        @JvmStatic fun getCardEditTextOf(activity: PayEgiftActivity): EditText = activity.currentCvvEditText()
        @JvmStatic fun applyProductOf(activity: PayEgiftActivity, product: EgiftProduct?) = activity.onProductLoaded(product)
    }
}
