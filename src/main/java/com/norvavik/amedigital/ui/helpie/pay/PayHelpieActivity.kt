/*
 * Runs the payment screen for a scheduled service: it reads the service, address, schedule and
 * hour-price from the launching intent, shows a summary, then fetches transaction rules, balances
 * and saved cards through PayHelpieViewModel. The user picks one of three payment modes (balance
 * only, card only, or balance plus card), and `paymentContainerId` records the choice.
 * `updatePaymentView`, `updateBalanceField` and `submitPayment` all read the shared amounts
 * `price`, `maxBalance`, `balanceToUse` and `creditCardAmount`. The rules result triggers the
 * balance load, and the balance result triggers the first field update. `submitPayment` turns the
 * fields into a `HelpiePaymentRequest` or shows an alert and stops, and the observers then react
 * to the transaction result.
 */
package com.norvavik.amedigital.ui.helpie.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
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
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.ext.value
import com.norvavik.amedigital.model.Address
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.HelpieAddress
import com.norvavik.amedigital.model.HelpiePriceHour
import com.norvavik.amedigital.model.HelpieSkill
import com.norvavik.amedigital.model.Payment
import com.norvavik.amedigital.model.PaymentVbaErroResponse
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.TransactionRule
import com.norvavik.amedigital.model.TransactionRuleType
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.enums.MaskType
import com.norvavik.amedigital.model.request.HelpiePayment
import com.norvavik.amedigital.model.request.HelpiePaymentRequest
import com.norvavik.amedigital.model.response.PaymentResponse
import com.norvavik.amedigital.ui.pay.CreditCardPagerAdapter
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.MaskFormatter
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateFormatter
import com.norvavik.amedigital.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import me.relex.circleindicator.CircleIndicator
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

/**
 * Activity that holds all payment state for one service booking; the companion object exposes its
 * private members and actions to other classes.
 */
class PayHelpieActivity : SessionBaseActivity() {
    /**
     * Built lazily on first access with the factory from SessionBaseActivity; the first access is
     * `observeViewModel` in `onCreate`, so the same instance serves the activity from then on.
     */
    val viewModel: PayHelpieViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PayHelpieViewModel::class.java)
    }
    /**
     * Matches `startActivityForResult` in `showNoCreditCardState` against the check in
     * `onActivityResult`, so only a return from NewCreditCardActivity reloads the cards.
     */
    private val requestCode: Int = 2
    /**
     * Upper limit on how much balance may be spent, filled by the balance observer;
     * `updateBalanceField` dereferences it with `!!` whenever a price is present, so it must be
     * non-null by then.
     */
    private var maxBalance: Long? = 0
    /**
     * Layout id of the selected payment mode; it starts as balance-only and decides the branch
     * taken in `updatePaymentView`, `submitPayment` and `onCardFlowChanged`.
     */
    private var paymentContainerId = R.id.containerMyAccount
    /**
     * Holds the scheduled service time once `loadIntentExtras` overwrites it; it feeds the date
     * and time labels and the request's `serviceScheduleDate`.
     */
    private val calendar = Calendar.getInstance()

    //Observers
    private val transactionRulesLiveData =
        Observer<Resource<List<TransactionRule>>> {
            // The emitted value is ignored; the handler reads the current value of
            // `viewModel.rules` instead, which is the same LiveData this observer is attached to.
            handleTransactionRules(viewModel.rules)
        }

    /**
     * Watches the `creditCardsLoading` flag, showing the loading overlay while it is true and
     * hiding it otherwise.
     */
    private val cashbackLiveData = Observer<Boolean> { isLoading ->
        if (isLoading) showLoading() else hideLoading()
    }

    /**
     * Both branches drop the loading overlay; an empty list switches to the register-card prompt,
     * and any cards build the pager adapter and reveal the card container.
     */
    private val cardsLiveData = Observer<List<CreditCard>> { cards ->
        if (cards.isEmpty()) {
            hideLoading()
            showNoCreditCardState()
        } else {
            hideLoading()
            setupCardAdapter(cards)
            showCreditCardContainer()
        }
    }

    /**
     * On success with data, the balance becomes `maxBalance` and is written formatted into
     * `etCreditCard`, then `updatePaymentView` rewrites both fields for the current mode. Success
     * without data shows the generic error. An error shows its message but leaves the overlay as
     * it is, and other statuses are ignored.
     */
    private val balanceLiveData = Observer<Resource<Long>> { result ->
        when (result.status) {
            Resource.Status.SUCCESS -> {
                hideLoading()
                result.data?.let {
                    maxBalance = it
                    findViewById<EditText>(
                        R.id.etCreditCard
                    ).setText(CurrencyFormatter.formatCurrency(it))
                    updatePaymentView()
                } ?: showErrorDialog(null)
            }
            Resource.Status.ERROR -> {
                showErrorDialog(result.message)
            }
            else -> return@Observer
        }
    }

    /**
     * A successful transaction reveals the success container over the form; an error hides the
     * overlay and shows the returned message.
     */
    private val transactionLiveData = Observer<Resource<Transaction>> { result ->
        when (result.status) {
            Resource.Status.SUCCESS -> {
                hideLoading()
                findViewById<LinearLayout>(R.id.containerSuccess).visibility = View.VISIBLE
            }
            Resource.Status.ERROR -> {
                hideLoading()
                showErrorDialog(result.message)
            }
            else -> return@Observer
        }
    }

    /**
     * Stays null until the first non-empty card list arrives; `submitPayment` uses its absence to
     * choose the "no card registered" alert.
     */
    private var cardAdapter: CreditCardPagerAdapter? = null
    /**
     * Null until the CASH transaction rule is read; only a value of `true` lets the IME Next
     * action recompute the split.
     */
    private var canReceiveCashback: Boolean? = null

    /**
     * Balance portion of the payment, in the same integer units as `price`; it is sent as
     * `amountInCents` in the combined mode.
     */
    private var balanceToUse: Long = 0
    private var price: Long = 0
    /**
     * Card portion, `price` minus `balanceToUse`, never below zero.
     */
    private var creditCardAmount: Long = 0
    /**
     * Read in `getCardPaymentResponse` and changed only through the companion's `setCardFlag`.
     */
    private var isCardFlagSet: Boolean = false

    /**
     * Handle from the keyboard-visibility registration in `onCreate`; `onDestroy` uses it to
     * unregister the listener.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    //Helpie data
    private var skill: HelpieSkill? = null
    /**
     * Source of `price` and of the service-time label; many branches treat a null value as "no
     * price known".
     */
    private var priceHour: HelpiePriceHour? = null
    private var address: Address? = null
    /**
     * Set in `loadIntentExtras`; `showSummary` and `submitPayment` read it, so both must run after
     * the extras are loaded.
     */
    lateinit var description: String


    /**
     * For example, a price of 5000 with 2000 from the balance leaves 3000 for the card, while a
     * balance of 5000 or more leaves 0. The result is written to `etCreditCard` as plain digits.
     */
    private fun updateCreditCardValue() {
        creditCardAmount = max(price - balanceToUse, 0L)
        findViewById<EditText>(R.id.etCreditCard).setText(creditCardAmount.toString())
    }

    //Listeners
    private fun createOkListener() = View.OnClickListener { }

    /**
     * Reloads the rules, which restarts the whole chain: rules, then balances, then the field
     * update.
     */
    private fun createRetryListener() = View.OnClickListener {
        viewModel.loadRules()
    }

    /**
     * Moves focus to the CVV field of the adapter so the user can fix the value named in the
     * alert; this needs `cardAdapter` to be set.
     */
    private fun createErrorListener() = View.OnClickListener {
        findCvvEditText()?.requestFocus()
    }

    /**
     * Sends focus back to the balance field after the "value missing" alert in balance-only mode.
     */
    private fun createBackListener() = View.OnClickListener {
        findViewById<EditText>(R.id.etBalanceToUse).requestFocus()
    }


    /**
     * Builds a three-line label: street, number and district, then city and state, then the zip
     * code formatted with the CEP mask. A missing zip code is masked as an empty string.
     */
    private fun showAddress() {
        val street = address?.address
        val number = address?.number
        val city = address?.city
        val neighborhood = address?.district
        val state = address?.state
        val zipCode = address?.zipCode
        findViewById<TextView>(R.id.tvHelpieAddressValue).text =
            "$street, $number - $neighborhood\n$city - $state\n${MaskFormatter.applyMask(
                zipCode ?: "",
                MaskType.CEP
            )}"
    }

    private fun showDate() {
        // Day/month/year pattern in the device locale, applied to the scheduled calendar.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        findViewById<TextView>(R.id.tvHelpieDateValue).text = format.format(calendar.time)
    }

    private fun showServiceTime() {
        // Only the one-hour and two-hour values get their own text; any other amount, and a null
        // `priceHour`, falls through to the three-or-more-hours text.
        val hoursText = when {
            priceHour?.hourAmount == HelpiePriceHour.HelpieHour.ONE_HOUR -> getString(R.string.helpie_estimate_one_hour)
            priceHour?.hourAmount == HelpiePriceHour.HelpieHour.TWO_HOURS -> getString(R.string.helpie_estimate_two_hours)
            else -> getString(R.string.helpie_estimate_three_more_hours)
        }
        findViewById<TextView>(R.id.tvHelpieServiceTimeValue).text = hoursText
    }

    private fun showTime() {
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        // Uses a 24-hour clock padded to two digits, so 9:05 in the evening shows as "21:05".
        findViewById<TextView>(R.id.tvHelpieTimeValue).text = String.format("%02d:%02d", hour, minutes)
    }


    /**
     * Returns null when the card field parses to zero or less, or when no adapter exists yet.
     * Otherwise it takes the card at the pager's current page and asks `buildPaymentResponse` for
     * either a payment or a CVV error.
     */
    private fun getCardPaymentResponse(): PaymentResponse? {
        val price =
            CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etCreditCard).value)
        if (price > 0) {
            return cardAdapter?.let {
                val position = findViewById<ViewPager>(R.id.vpCards).currentItem
                // Assumes the adapter's list is non-null and the pager position is a valid index
                // into it.
                val card = it.cards!![position]
                if (isCardFlagSet) {
                    buildPaymentResponse(card, price)
                } else {
                    buildPaymentResponse(card, price)
                }
            }
        }
        return null
    }

    /**
     * Throws if called before `setupCardAdapter` has run.
     */
    private fun findCvvEditText(): EditText? {
        return cardAdapter!!.cvvEditText
    }

    private fun authenticateListener() = View.OnClickListener {
        // Authentication is handled by GoWalletClickListener, the same handler that
        // `showAuthenticationRequired` puts on the new-card button.
        GoWalletClickListener(this).onClick(it)
    }

    private fun hideLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.GONE
    }

    /**
     * Reads the booking extras. If the calendar extra is missing, the calendar is set to epoch
     * millisecond 0. `price` is taken from the hour-price, so the activity needs a
     * `KEY_HELPIE_HOUR` extra with a price.
     */
    private fun loadIntentExtras() {
        priceHour = intent.getParcelableExtra("KEY_HELPIE_HOUR")
        calendar.timeInMillis = intent.getLongExtra("KEY_HELPIE_CALENDAR", 0)
        address = intent.getParcelableExtra("KEY_HELPIE_ADDRESS")
        skill = intent.getParcelableExtra("KEY_HELPIE_SKILL")
        description = intent.getStringExtra("KEY_HELPIE_DESC")
        price = priceHour?.price!!
    }

    //Submit payment
    private fun submitPayment() {
        // Hides the keyboard first; that can fire the visibility listener, which recomputes the
        // split in the combined mode.
        KeyboardUtils.hideKeyboardFallback(this)
        val payments = mutableListOf<HelpiePayment>()
        var cardPaymentResponse: PaymentResponse? = null

        // A cash part is created only for a positive balance entry; zero or an unparseable amount
        // leaves `cashPayment` null.
        val cash = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).value)
        val cashPayment =
            if (cash > 0) HelpiePayment(CashType.CASH, cash, null, null) else null

        when (paymentContainerId) {
            // Card-only mode sends no cash part, even though `cashPayment` may be set. If no card
            // payment can be built, the alert chosen depends on what went wrong: a CVV error
            // response shows its own text and refocuses the CVV field, a missing response with an
            // adapter gives the generic message, and a missing adapter asks the user to register a
            // card.
            R.id.containerCreditCardTransfer -> {
                cardPaymentResponse = getCardPaymentResponse()
                cardPaymentResponse?.payment?.toHelpiePayment()?.let {
                    payments.add(it)
                } ?: run {
                    cardPaymentResponse?.let {
                        viewDialog.showAlert(
                            this,
                            title = it.titleError,
                            message = it.messageError,
                            buttonText = getString(R.string.ok_label),
                            primaryListener = createErrorListener(),
                            cancelable = false
                        )
                    } ?: run {
                        cardAdapter?.let {
                            viewDialog.showAlert(
                                this,
                                title = getString(R.string.generic_title_message_error),
                                message = "Não foi possível identificar a forma de pagamento.",
                                buttonText = getString(R.string.ok_label),
                                primaryListener = createOkListener(),
                                cancelable = false
                            )
                        } ?: run {
                            viewDialog.showAlert(
                                this,
                                title = "Faltou o cartão.",
                                message = "Cadastre seu cartão para continuar.",
                                buttonText = getString(R.string.ok_label),
                                primaryListener = createOkListener(),
                                cancelable = false
                            )

                        }
                    }
                    return
                }
            }
            // Balance-only mode needs a positive balance amount. Zero shows the "value missing"
            // alert, whose button refocuses the balance field.
            R.id.containerMyAccount -> {
                cashPayment?.let {
                    payments.add(it)
                } ?: run {
                    viewDialog.showAlert(
                        this,
                        title = "Faltou colocar o valor",
                        message = "Informe o quanto quer usar do seu saldo.",
                        buttonText = getString(R.string.ok_label),
                        primaryListener = createBackListener(),
                        cancelable = false
                    )
                    return
                }
            }
            R.id.containerMyAccountAndCreditCard -> {
                // Re-reads and clamps the balance field first, so `balanceToUse` and the card
                // amount reflect what was last typed rather than the last recompute.
                onCardFlowChanged()
                // The cash part here comes from the clamped `balanceToUse` rather than from
                // `cashPayment`, so an entry above the balance or the price is trimmed before
                // sending.
                if (balanceToUse > 0) payments.add(HelpiePayment(CashType.CASH, balanceToUse, null, null))

                val creditCard =
                    CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etCreditCard).value)
                // A card part is requested only when the card still has something to cover; a
                // balance that covers the full price sends a cash-only request.
                if (creditCard > 0) {
                    cardPaymentResponse = getCardPaymentResponse()
                    cardPaymentResponse?.payment?.toHelpiePayment()?.let {
                        payments.add(it)
                    } ?: run {
                        cardPaymentResponse?.let { response ->
                            if (response is PaymentVbaErroResponse) {
                                showAuthenticateDialog(response)
                            } else {
                                viewDialog.showAlert(
                                    this,
                                    title = response.titleError,
                                    message = response.messageError,
                                    buttonText = getString(R.string.ok_label),
                                    primaryListener = createErrorListener(),
                                    cancelable = false
                                )
                            }
                        } ?: run {
                            cardAdapter?.let {
                                viewDialog.showAlert(
                                    this,
                                    title = getString(R.string.generic_title_message_error),
                                    message = "Não foi possível identificar a forma de pagamento.",
                                    buttonText = getString(R.string.ok_label),
                                    primaryListener = createOkListener(),
                                    cancelable = false
                                )
                            } ?: run {
                                viewDialog.showAlert(
                                    this,
                                    title = "Faltou o cartão.",
                                    message = "Cadastre seu cartão para continuar.",
                                    buttonText = getString(R.string.ok_label),
                                    primaryListener = createOkListener(),
                                    cancelable = false
                                )
                            }
                        }
                        return
                    }
                }
            }
            else -> {
            }
        }

        // `amount` is always the full price, while `payments` holds one or two parts whose sum
        // depends on the chosen mode.
        val request = HelpiePaymentRequest(address = HelpieAddress.mapFromAddress(address),
                amount = price,
                hourAmount = priceHour?.hourAmount,
                idSkill = skill?.id,
                serviceDescription = description,
                serviceScheduleDate = DateFormatter.INSTANCE.formatDateTime(calendar),
                serviceSubject = skill?.name,
                payments = payments)

        // An empty list is reached, for example, when `paymentContainerId` matches none of the
        // three modes; the request is then dropped and an alert is shown.
        if (request.payments.isNotEmpty()) {
            viewModel.submitPayment(request)
        } else {
            cardPaymentResponse?.let {
                viewDialog.showAlert(
                    this,
                    title = it.titleError,
                    message = it.messageError,
                    buttonText = getString(R.string.ok_label),
                    primaryListener = createOkListener(),
                    cancelable = false
                )
            } ?: run {
                viewDialog.showAlert(
                    this,
                    title = getString(R.string.generic_title_message_error),
                    message = "Não foi possível identificar a forma de pagamento.",
                    buttonText = getString(R.string.ok_label),
                    primaryListener = createOkListener(),
                    cancelable = false
                )
            }
        }
    }

    private fun setupListeners() {
        // Each money field gets a CurrencyTextWatcher bound to itself to handle formatting while
        // typing.
        findViewById<EditText>(R.id.etBalanceToUse).addTextChangedListener(
            CurrencyTextWatcher(findViewById<EditText>(R.id.etBalanceToUse))
        )
        findViewById<EditText>(R.id.etCreditCard).addTextChangedListener(
            CurrencyTextWatcher(findViewById<EditText>(R.id.etCreditCard))
        )

        // While typing, the split is recomputed with `false`, so the balance field is not
        // rewritten under the cursor and only the card amount follows.
        findViewById<EditText>(R.id.etBalanceToUse).addTextChangedListener {
            onCardFlowChanged(false)
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // The Next action recomputes the split and writes the clamped value back only when
        // `canReceiveCashback` is true; the action is consumed either way.
        findViewById<EditText>(R.id.etBalanceToUse).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if(canReceiveCashback == true)
                    onCardFlowChanged(true)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Leaving the balance field clamps the typed amount and writes it back.
        findViewById<EditText>(R.id.etBalanceToUse).onFocusChange { _, hasFocus ->
            if (!hasFocus) onCardFlowChanged(true)
        }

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

        // Focuses the balance field, forces the soft keyboard visible and moves the cursor to the
        // end of the text so the user can edit it at once.
        findViewById<TextView>(R.id.btValueEdit).setOnClickListener {
            findViewById<EditText>(R.id.etBalanceToUse).requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            findViewById<EditText>(R.id.etBalanceToUse).setSelection(
                findViewById<EditText>(R.id.etBalanceToUse).text.toString().length
            )
        }
    }

    /**
     * All observers are tied to this activity's lifecycle, so they stop at destroy and receive the
     * latest value again after a restart.
     */
    private fun observeViewModel() {
        viewModel.balance.observe(this, balanceLiveData)
        viewModel.creditCardsLoading.observe(this, cashbackLiveData)
        viewModel.creditCards.observe(this, cardsLiveData)
        viewModel.transaction.observe(this, transactionLiveData)
        viewModel.rules.observe(this, transactionRulesLiveData)
    }

    private fun selectCreditCardTransfer() {
        // The selected option is marked by full opacity and the other two are dimmed to 0.3.
        paymentContainerId = R.id.containerCreditCardTransfer
        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 1f
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 0.3f

        // Card-only mode hides the cash input; `updatePaymentView` then zeroes the balance field
        // and puts the whole price on the card.
        findViewById<LinearLayout>(R.id.containerCash).visibility = View.GONE
        findViewById<LinearLayout>(R.id.containerCard).visibility = View.VISIBLE
        updatePaymentView()
    }

    private fun selectMyAccountAndCreditCard() {
        // Turns the balance field and currency label back on, because balance-only mode disables
        // them.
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
        paymentContainerId = R.id.containerMyAccountAndCreditCard
        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 1f

        findViewById<LinearLayout>(R.id.containerCash).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.containerCard).visibility = View.VISIBLE
        updatePaymentView()
    }

    private fun selectMyAccount() {
        paymentContainerId = R.id.containerMyAccount
        findViewById<LinearLayout>(R.id.containerMyAccount).alpha = 1f
        findViewById<LinearLayout>(R.id.containerCreditCardTransfer).alpha = 0.3f
        findViewById<LinearLayout>(R.id.containerMyAccountAndCreditCard).alpha = 0.3f

        // Balance-only mode hides the edit button and the card section, and greys out and locks
        // the balance field, because the amount is fixed to the price.
        findViewById<TextView>(R.id.btValueEdit).visibility = View.GONE

        findViewById<LinearLayout>(R.id.containerCash).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.containerCard).visibility = View.GONE
        findViewById<TextView>(R.id.tvcontainerCardTitle).visibility = View.GONE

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

        updatePaymentView()
    }

    private fun showCreditCardContainer() {
        // Shows the card pager and the cash input and hides the no-card prompt.
        findViewById<LinearLayout>(R.id.containerCreditCard).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.containerNoCreditCard).visibility = View.GONE

        findViewById<ConstraintLayout>(R.id.containerInputCash).visibility = View.VISIBLE
    }

    private fun showNoCreditCardState() {
        findViewById<LinearLayout>(R.id.containerCreditCard).visibility = View.GONE
        findViewById<LinearLayout>(R.id.containerNoCreditCard).visibility = View.VISIBLE

        findViewById<ConstraintLayout>(R.id.containerInputCash).visibility = View.GONE
        findViewById<TextView>(R.id.tvcontainerCardTitle).visibility = View.GONE
        findViewById<TextView>(R.id.tvNoCreditCardTitle).text = "Cadastra aí ;)"
        findViewById<TextView>(R.id.tvNoCreditCard).text = "Você não possui cartão de crédito cadastrado"
        findViewById<Button>(R.id.btNewCard).text = getString(R.string.register_credit_card)
        // Opens card registration with `requestCode`, so a successful return reloads the card
        // list.
        findViewById<Button>(R.id.btNewCard).setOnClickListener {
            startActivityForResult(
                Intent(
                    this,
                    NewCreditCardActivity::class.java
                ), requestCode
            )
        }
    }

    /**
     * Reuses the no-card area to ask the user to authenticate the card, and points its button at
     * the wallet flow instead of registration.
     */
    private fun showAuthenticationRequired() {
        findViewById<LinearLayout>(R.id.containerCreditCard).visibility = View.GONE
        findViewById<LinearLayout>(R.id.containerNoCreditCard).visibility = View.VISIBLE

        findViewById<ConstraintLayout>(R.id.containerInputCash).visibility = View.GONE
        findViewById<TextView>(R.id.tvcontainerCardTitle).visibility = View.GONE
        findViewById<TextView>(R.id.tvNoCreditCardTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvNoCreditCardTitle).text = "Autentica aí ;)"
        findViewById<TextView>(R.id.tvNoCreditCard).text =
            "Ih, seu cartão não está autenticado. Essa é uma forma de te dar mais segurança e você só precisa fazer uma vez!"
        findViewById<Button>(R.id.btNewCard).text = getString(R.string.auth_credit_card)
        findViewById<Button>(R.id.btNewCard).setOnClickListener(GoWalletClickListener(this))
    }

    private fun showSummary() {
        // The instalment rows are always hidden on this screen. The remaining labels need
        // `loadIntentExtras` to have run, because `description` is lateinit.
        findViewById<TextView>(R.id.tvTotalPlots).visibility = View.GONE
        findViewById<TextView>(R.id.tvPlotsFinal).visibility = View.GONE
        findViewById<TextView>(R.id.tvValuePlots).visibility = View.GONE
        findViewById<TextView>(R.id.tvTitlePlots).visibility = View.GONE
        findViewById<TextView>(R.id.btValueEditPlots).visibility = View.GONE
        findViewById<TextView>(R.id.tvReceiverType).text = skill?.name
        findViewById<TextView>(R.id.tvHelpieDescValue).text = description
        findViewById<TextView>(R.id.tvAmount).text = CurrencyFormatter.formatCurrency(price)
        showAddress()
        showDate()
        showTime()
        showServiceTime()
    }

    private fun showLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.VISIBLE
        // Hides the keyboard whenever the overlay is shown, so no input happens during a load.
        KeyboardUtils.hideKeyboard(this)
    }

    private fun updatePaymentView() {
        // Used to seed the balance field: empty without an hour-price, otherwise the full price as
        // digits.
        val limit = if (priceHour == null) "" else price.toString()

        when (paymentContainerId) {
            R.id.containerCreditCardTransfer -> {
                findViewById<TextView>(R.id.btValueEdit).visibility = View.VISIBLE
                findViewById<Button>(R.id.btPay).visibility = View.VISIBLE
                // Card-only mode clears the balance field and puts the full price on the card.
                findViewById<EditText>(
                    R.id.etBalanceToUse
                ).setText("0")
                findViewById<EditText>(
                    R.id.etCreditCard
                ).setText(price.toString())
            }
            R.id.containerMyAccount -> {
                // Seeds the balance field with the price, and `updateBalance` then caps it at the
                // available balance and at the price.
                findViewById<EditText>(R.id.etBalanceToUse).setText(limit.trim())
                updateBalance()
                // This reset runs after `updateBalance`, so it replaces the card remainder written
                // there; balance-only payments never use the card field.
                findViewById<EditText>(
                    R.id.etCreditCard
                ).setText("0")
                findViewById<TextView>(R.id.btValueEdit).visibility = View.GONE

                val value = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).value)

                if (priceHour == null) {
                    findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).visibility = View.GONE
                } else if (value < price) {
                    findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btPay).visibility = View.GONE
                    findViewById<EditText>(R.id.etBalanceToUse)
                        .setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))
                    findViewById<TextView>(R.id.tvMonetary)
                        .setTextColor(ContextCompat.getColor(this, R.color.textColorDisabled))
                    findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false
                } else {
                    findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).visibility = View.GONE
                    findViewById<Button>(R.id.btPay).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.etBalanceToUse).isEnabled = false
                }

            }
            R.id.containerMyAccountAndCreditCard -> {
                findViewById<TextView>(R.id.btValueEdit).visibility = View.VISIBLE
                findViewById<EditText>(R.id.etBalanceToUse).isEnabled = true

                findViewById<TextView>(R.id.tvMonetary)
                    .setTextColor(ContextCompat.getColor(this, R.color.customColorAccent))

                findViewById<EditText>(R.id.etBalanceToUse)
                    .setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.customColorAccent
                        )
                    )

                findViewById<TextView>(R.id.tvInsufficientFundsSubTitle).visibility = View.GONE
                findViewById<Button>(R.id.btPay).visibility = View.VISIBLE
                // Combined mode also seeds the balance field with the price, and the
                // `updateBalance` below caps it and writes the remainder to the card.
                findViewById<EditText>(R.id.etBalanceToUse).setText(limit.trim())

                updateBalance()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the card registration started with this activity's
        // `requestCode` reloads the cards.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            viewModel.loadCreditCards()
        }
    }

    //Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be in place before the listeners are wired, since they look up views
        // by id.
        setContentView(R.layout.activity_pay_helpie)
        observeViewModel()
        setupListeners()

        // Starts with the keyboard hidden; `btValueEdit` is what brings it up.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    // Closing the keyboard clamps the balance entry and writes it back in the
                    // combined mode.
                    if (!isOpen) onCardFlowChanged(true)
                }
            })

        showLoading()

        //Helpie data
        loadIntentExtras()
        showSummary()

        // Starts the load chain: the rules handler asks for balances, and the balance observer
        // then refreshes the fields.
        viewModel.loadRules()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener registered in `onCreate`.
        keyboardUnregistrar?.unregister()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboardFallback(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the label shows the current day.
        findViewById<TextView>(R.id.tvDate).text = DateUtils.todayBr()
    }

    //Error messages
    private fun showErrorDialog(message: String?) {
        // A null or empty message falls back to a fixed text; unlike the payment alerts, this
        // dialog can be dismissed.
        val messageError = if (message.isNullOrEmpty()) {
            "Erro desconhecido. Tente novamente."
        } else {
            message
        }
        viewDialog.showAlert(
            this,
            title = getString(R.string.generic_title_message_error),
            message = messageError,
            buttonText = getString(R.string.ok_label),
            primaryListener = createOkListener(),
            cancelable = true
        )
    }

    /**
     * Same fallback as `showErrorDialog`, but its button reloads the rules.
     */
    private fun showRetryErrorDialog(message: String?) {
        val messageError = if (message.isNullOrEmpty()) {
            "Erro desconhecido. Tente novamente."
        } else {
            message
        }
        viewDialog.showAlert(
            this,
            title = getString(R.string.generic_title_message_error),
            message = messageError,
            buttonText = getString(R.string.ok_label),
            primaryListener = createRetryListener(),
            cancelable = true
        )
    }

    //Toggle view
    private fun onCardFlowChanged(value: Boolean = true) {
        // Only the combined mode has a split to recompute; in the other modes `updatePaymentView`
        // sets the fields.
        if (paymentContainerId == R.id.containerMyAccountAndCreditCard)
            updateBalance(value)
    }

    /**
     * Parses the balance field into `balanceToUse` and passes it to `updateBalanceField` for
     * clamping; `updateValue` decides whether the clamped value is written back to the field.
     */
    fun updateBalance(updateValue: Boolean = true) {
        balanceToUse = CurrencyFormatter.parseCurrency(findViewById<EditText>(R.id.etBalanceToUse).value)
        updateBalanceField(updateValue)
    }

    private fun setupCardAdapter(cards: List<CreditCard>) {
        // The adapter gets a mutable copy of the list, and the indicator is bound to the same
        // pager so its dots track the pages.
        cardAdapter = CreditCardPagerAdapter(cards.toMutableList())
        findViewById<ViewPager>(R.id.vpCards).adapter = cardAdapter
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(
            findViewById<ViewPager>(
                R.id.vpCards
            ))
    }

    private fun Payment.toHelpiePayment() : HelpiePayment?{
        // With a null amount this returns null, and `submitPayment` then treats the card part as
        // missing. The type is always CREDIT_CARD, with the card token and CVV attached.
        return amount?.let {
            HelpiePayment(
                type = CashType.CREDIT_CARD,
                amountInCents = it,
                ccToken = token,
                ccCvv = cvv)
        }
    }

    /**
     * Without an hour-price, the balance is forced to 0 and the card amount is left untouched.
     */
    private fun updateBalanceField(updateValue: Boolean) {
        if (priceHour == null) {
            balanceToUse = 0
            if (updateValue) {
                findViewById<EditText>(
                    R.id.etBalanceToUse
                ).setText(CurrencyFormatter.formatCurrency(balanceToUse))
            }
        } else {
            // The amount is capped first at the available balance and then at the price. For
            // example, 8000 typed with a balance of 6000 and a price of 5000 becomes 5000 and
            // leaves 0 for the card, while 2000 typed stays 2000 and leaves 3000 for the card.
            balanceToUse = min(balanceToUse, maxBalance!!)
            balanceToUse = min(balanceToUse, price)

            if (updateValue) {
                findViewById<EditText>(
                    R.id.etBalanceToUse
                ).setText(CurrencyFormatter.formatCurrency(balanceToUse))
            }
            updateCreditCardValue()
        }
    }

    //Dialogs
    private fun showAuthenticateDialog(paymentResponse: PaymentResponse) {
        // The primary button starts card authentication through the wallet flow; the secondary
        // button only closes the dialog.
        viewDialog.showDualAlert(
            this,
            title = paymentResponse.titleError,
            message = paymentResponse.messageError,
            primaryButtonText = "Autenticar cartão",
            secondaryButtonText = "Cancelar",
            primaryListener = authenticateListener(),
            secondaryListener = createOkListener(),
            cancelable = false
        )
    }

    //Utils
    private fun buildPaymentResponse(card: CreditCard, price: Long): PaymentResponse {
        // A blank CVV and a CVV shorter than three characters after trimming each produce a
        // response with no payment and an error title and message. A valid CVV produces a payment
        // for `price` with empty error texts.
        return if (card.cvv?.trim().isNullOrEmpty()) {
            PaymentResponse(
                null,
                getString(R.string.credit_card_report_the_cvv_title),
                getString(R.string.credit_card_report_the_cvv)
            )
        } else if (card.cvv!!.trim().length < 3) {
            PaymentResponse(
                null,
                getString(R.string.generic_title_message_error),
                getString(R.string.credit_card_invalid_cvv)
            )

        } else {
            // Carries the card's CVV, id, expiry date and status, typed as CashType.CARD.
            PaymentResponse(
                Payment(
                    price,
                    1,
                    card.cvv,
                    card.id, card.expDate,
                    CashType.CARD, card.status
                ),
                "",
                ""
            )
        }
    }

    /**
     * When the rules have data, the first CASH rule supplies `canReceiveCashback` for the balance
     * load; if there is no such rule, a retry dialog appears and no balance is requested. When the
     * current value or its data is null, balances load with `true`.
     */
    private fun handleTransactionRules(rulesLiveData: LiveData<Resource<List<TransactionRule>>>) {
        if (rulesLiveData.value?.data != null) {
            val rules = rulesLiveData.value
                ?.data
                ?.firstOrNull {
                    it.paymentMethod == TransactionRuleType.CASH
                }

            rules?.let {
                canReceiveCashback = rules.canReceiveCashback
                viewModel.loadBalances(canReceiveCashback)
            } ?: showRetryErrorDialog(null)
        } else {
            viewModel.loadBalances(true)
        }
    }

    /**
     * The view lookup the observer and listener classes use.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        @JvmStatic fun getCanReceiveCashback(activity: PayHelpieActivity): Boolean? = activity.canReceiveCashback
        @JvmStatic fun getCardField(activity: PayHelpieActivity): EditText? = activity.findCvvEditText()
        @JvmStatic fun getCardFlag(activity: PayHelpieActivity): Boolean = activity.isCardFlagSet
        @JvmStatic fun setCardFlag(activity: PayHelpieActivity, value: Boolean) { activity.isCardFlagSet = value }
        @JvmStatic fun getMaxBalance(activity: PayHelpieActivity): Long? = activity.maxBalance
        // Unlike the field's other writers, this one can set a null limit.
        @JvmStatic fun setBalanceLimit(activity: PayHelpieActivity, value: Long?) { activity.maxBalance = value }
        @JvmStatic fun getRequestCode(activity: PayHelpieActivity): Int = activity.requestCode
        @JvmStatic fun hideLoadingView(activity: PayHelpieActivity) = activity.hideLoading()
        @JvmStatic fun triggerShowLoading(activity: PayHelpieActivity) = activity.showLoading()
        @JvmStatic fun observeTransactionRules(activity: PayHelpieActivity, rules: LiveData<Resource<List<TransactionRule>>>) =
            activity.handleTransactionRules(rules)
        // Runs the same parse and clamp as `updateBalance`, regardless of the selected mode.
        @JvmStatic fun setBalanceApplied(activity: PayHelpieActivity, updateValue: Boolean) = activity.updateBalance(updateValue)
        @JvmStatic fun setupCardAdapter(activity: PayHelpieActivity, cards: List<CreditCard>) = activity.setupCardAdapter(cards)
        @JvmStatic fun showErrorDialogOf(activity: PayHelpieActivity, message: String?) = activity.showErrorDialog(message)
        @JvmStatic fun showRetryErrorDialogOf(activity: PayHelpieActivity, message: String?) = activity.showRetryErrorDialog(message)
        @JvmStatic fun triggerSelectCreditCardTransfer(activity: PayHelpieActivity) = activity.selectCreditCardTransfer()
        @JvmStatic fun triggerSelectMyAccount(activity: PayHelpieActivity) = activity.selectMyAccount()
        @JvmStatic fun triggerSelectMyAccountAndCreditCard(activity: PayHelpieActivity) = activity.selectMyAccountAndCreditCard()
        @JvmStatic fun triggerShowAuthRequired(activity: PayHelpieActivity) = activity.showAuthenticationRequired()
        @JvmStatic fun triggerShowCreditCard(activity: PayHelpieActivity) = activity.showCreditCardContainer()
        @JvmStatic fun triggerShowNoCreditCard(activity: PayHelpieActivity) = activity.showNoCreditCardState()
        // Runs the full submit flow, including all of its alerts and early returns.
        @JvmStatic fun triggerSubmitPayment(activity: PayHelpieActivity) = activity.submitPayment()
        @JvmStatic fun triggerUpdatePaymentView(activity: PayHelpieActivity) = activity.updatePaymentView()
    }
}
