/*
 * Checkout for a bus booking. It shows both legs and the total, loads the user's balance and
 * credit cards through PayClickBusViewModel, and lets the user pay from the balance, a card, or a
 * split of both before sending one payment request. The three mode containers set paymentMode,
 * which refreshPaymentUi turns into alpha, visibility and prefilled amounts, while
 * updateMixedPayment keeps the two amount fields summing to the total. The companion functions let
 * outside listener and observer classes reach private members. Views come through findCachedView,
 * which memoizes findViewById per id.
 */
package com.norvavik.amedigital.ui.clickbus.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.clickbus.Booking
import com.norvavik.amedigital.model.clickbus.ClickBusSeat
import com.norvavik.amedigital.model.clickbus.ClickBusTrip
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.request.ClickBusBookingPayment
import com.norvavik.amedigital.model.request.ClickBusPayment
import com.norvavik.amedigital.model.request.ClickBusPaymentRequest
import com.norvavik.amedigital.ui.pay.CreditCardPagerAdapter
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.util.CurrencyFormatter
import me.relex.circleindicator.CircleIndicator
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * Pays the bus booking that ClickBusActivity hands over (KEY_CLICKBUS_BOOKING, with the rule's
 * IS_AME_PLUS and CAN_RECEIVE_CASHBACK flags): with the balance, a card, or both. RESULT_OK tells
 * the booking screen the flow is over; 55 tells it the seat session expired.
 */
class PayClickBusActivity : SessionBaseActivity() {

    /**
     * Built on first access, which is observeViewModel during onCreate.
     */
    private val viewModel: PayClickBusViewModel by lazy(ViewModelLazyInit(this))

    /**
     * Set in onCreate from a required extra. A missing booking throws there, before any other
     * method reads it.
     */
    private lateinit var booking: Booking
    var isIsAmePlus: Boolean? = null
    /**
     * Null when the intent lacks the extra. It is passed to fetchBalance and read by observers
     * through the companion.
     */
    var canReceiveCashback: Boolean? = null

    /**
     * The balance the user may spend; null until the balance arrives.
     */
    private var maxBalance: Long? = null
    /**
     * Id of the selected mode container, starting with balance-only, and compared against the
     * three container ids throughout.
     */
    private var paymentMode: Int = R.id.containerMyAccount
    /**
     * Replaced each time the cards load; submitPayment takes the card at the pager's current
     * position from it.
     */
    private var cardAdapter: CreditCardPagerAdapter? = null
    /**
     * Request code for the card screens; a RESULT_OK returned with it reloads the cards.
     */
    private val authRequestCode = 2
    /**
     * Filled lazily by findCachedView and never cleared in this class, so it relies on
     * setContentView being called once.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Static bridges that let listener and observer classes outside this one call private members
     * on the activity passed in.
     */
    companion object {
        @JvmStatic
        fun hideLoadingStatic(activity: PayClickBusActivity) = activity.hideLoading()

        @JvmStatic
        fun showLoadingStatic(activity: PayClickBusActivity) = activity.showLoading()

        @JvmStatic
        fun getCreditCardInputView(activity: PayClickBusActivity): EditText =
            activity.findCachedView(R.id.etCreditCard) as EditText

        @JvmStatic
        fun showGenericErrorStatic(activity: PayClickBusActivity, message: String?) = activity.showGenericError(message)

        /**
         * Routes to showBalanceError, whose alert button uses CloseClickListener.
         */
        @JvmStatic
        fun showErrorRetryStatic(activity: PayClickBusActivity, message: String?) = activity.showBalanceError(message)

        @JvmStatic
        fun selectMixedPaymentStatic(activity: PayClickBusActivity) =
            activity.selectPaymentMode(R.id.containerMyAccountAndCreditCard)

        @JvmStatic
        fun selectCreditCardOnlyStatic(activity: PayClickBusActivity) =
            activity.selectPaymentMode(R.id.containerCreditCardTransfer)

        @JvmStatic
        fun selectMyAccountOnlyStatic(activity: PayClickBusActivity) =
            activity.selectPaymentMode(R.id.containerMyAccount)

        /**
         * A true fromCard means the card field was the one edited, so the card field is not
         * rewritten.
         */
        @JvmStatic
        fun onMixedPaymentChanged(activity: PayClickBusActivity, fromCard: Boolean) = activity.updateMixedPayment(fromCard)

        @JvmStatic
        fun getCanReceiveCashback(activity: PayClickBusActivity): Boolean? = activity.canReceiveCashback

        @JvmStatic
        fun submitPaymentStatic(activity: PayClickBusActivity) = activity.submitPayment()

        /**
         * Observers store the loaded balance here; updateMixedPayment and submitPayment treat null
         * as zero.
         */
        @JvmStatic
        fun setMaxBalance(activity: PayClickBusActivity, balance: Long?) {
            activity.maxBalance = balance
        }

        @JvmStatic
        fun getMaxBalance(activity: PayClickBusActivity): Long? = activity.maxBalance

        @JvmStatic
        fun refreshPaymentUiStatic(activity: PayClickBusActivity) = activity.refreshPaymentUi()

        @JvmStatic
        fun getAuthRequestCode(activity: PayClickBusActivity): Int = activity.authRequestCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_click_bus)
        booking = intent.getParcelableExtra<Booking>("KEY_CLICKBUS_BOOKING")!!
        // hasExtra keeps a missing flag null instead of false, and that matters to
        // updateCashbackWarning, where null hides the notice.
        if (intent.hasExtra("IS_AME_PLUS")) {
            isIsAmePlus = intent.getBooleanExtra("IS_AME_PLUS", false)
        }
        if (intent.hasExtra("CAN_RECEIVE_CASHBACK")) {
            canReceiveCashback = intent.getBooleanExtra("CAN_RECEIVE_CASHBACK", false)
        }
        // Binding and listeners come before observing, so observer callbacks always find their
        // views set up.
        bindBooking()
        setupListeners()
        observeViewModel()
        showLoading()
        // Both requests start here, and their results come back through the LiveData observed
        // above.
        viewModel.fetchBalance(canReceiveCashback)
        viewModel.fetchCreditCards()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A card registered or authenticated meanwhile shows up in the list.
        if (requestCode == authRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.fetchCreditCards()
        }
    }

    fun findCachedView(id: Int): View? {
        // Creates the map on first use. A null lookup is stored too, but because the stored value
        // is null the next call looks it up again.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] ?: findViewById<View>(id).also { cache[id] = it }
    }

    private fun bindBooking() {
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        bindTrip(booking.selectedDepatureTrip, booking.selectedDepatureSeats,
            R.id.tvClickBus1From, R.id.tvClickBus1Date, R.id.tvClickBus1Company, R.id.tvClickBus1GoSeat)
        // When a calendar is present, it overwrites the departureTime text that bindTrip set just
        // before.
        booking.goCalendar?.let { (findCachedView(R.id.tvClickBus1Date) as TextView).text = date.format(it.time) }
        // A one-way booking hides the second leg's container and leaves its text views unbound.
        if (booking.selectedReturnTrip != null) {
            findCachedView(R.id.containerClickBusPass2)?.visibility = View.VISIBLE
            bindTrip(booking.selectedReturnTrip, booking.selectedReturnSeats,
                R.id.tvClickBus2From, R.id.tvClickBus2Date, R.id.tvClickBus2Company, R.id.tvClickBus2GoSeat)
            booking.backCalendar?.let { (findCachedView(R.id.tvClickBus2Date) as TextView).text = date.format(it.time) }
        } else {
            findCachedView(R.id.containerClickBusPass2)?.visibility = View.GONE
        }
        (findCachedView(R.id.tvAmount) as TextView).text = CurrencyFormatter.formatCurrency(totalAmount())
    }

    private fun bindTrip(trip: ClickBusTrip?, seats: List<ClickBusSeat>?, fromId: Int, dateId: Int, companyId: Int, seatId: Int) {
        // A missing trip leaves that leg's views untouched.
        if (trip == null) return
        (findCachedView(fromId) as TextView).text = "${trip.departure} - ${trip.destination}"
        (findCachedView(dateId) as TextView).text = trip.departureTime
        (findCachedView(companyId) as TextView).text = trip.busInfo?.companyName
        (findCachedView(seatId) as TextView).text = seats.orEmpty().joinToString(", ", transform = SeatNameMapper.INSTANCE)
    }

    private fun setupListeners() {
        findCachedView(R.id.ivBack)!!.setOnClickListener(PayClickBusBackListener(this))
        findCachedView(R.id.containerMyAccount)!!.setOnClickListener(PayClickBusSubmitClickListener(this))
        findCachedView(R.id.containerMyAccountAndCreditCard)!!.setOnClickListener(PayClickBusCancelClickListener(this))
        findCachedView(R.id.containerCreditCardTransfer)!!.setOnClickListener(PayClickBusConfirmClickListener(this))
        findCachedView(R.id.btValueEdit)!!.setOnClickListener(PayClickBusFocusClickListener(this))
        findCachedView(R.id.btNewCard)!!.setOnClickListener(PayClickBusNewAddressListener(this))
        findCachedView(R.id.btPay)!!.setOnClickListener(PayClickBusRetryClickListener(this))
        val balanceField = findCachedView(R.id.etBalanceToUse) as EditText
        // Watchers run in the order they were added, so CurrencyTextWatcher handles each edit
        // before PayClickBusAmountWatcher.
        balanceField.addTextChangedListener(CurrencyTextWatcher(balanceField))
        balanceField.addTextChangedListener(PayClickBusAmountWatcher(this))
        balanceField.setOnEditorActionListener(PayClickBusEditorActionListener(this))
        balanceField.onFocusChange(handler = RegisterListenerCoroutine(this)::invoke)
        val cardField = findCachedView(R.id.etCreditCard) as EditText
        // The card field only formats here; in split mode updateMixedPayment writes the card share
        // into it.
        cardField.addTextChangedListener(CurrencyTextWatcher(cardField))
        KeyboardVisibilityEvent.setEventListener(this, KeyboardVisibilityListener(this))
    }

    private fun observeViewModel() {
        // Each LiveData gets its own observer bound to this activity's lifecycle, so updates stop
        // once the activity is destroyed.
        viewModel.balance.observe(this, BalanceObserver<Any>(this))
        viewModel.creditCards.observe(this, CardsObserver<List<CreditCard>>(this))
        viewModel.creditCardLoading.observe(this, LoadingObserver<Any>(this))
        viewModel.transaction.observe(this, PayClickBusResultObserver<Any>(this))
        viewModel.payLoading.observe(this, PayClickBusFinishObserver<Any>(this))
    }

    /**
     * The price of each leg times its seats, in cents.
     */
    private fun totalAmount(): Long {
        // A null trip or null seats count as zero. Example: a price of 12000 with 2 seats out and
        // no return gives 24000.
        val going = (booking.selectedDepatureTrip?.price ?: 0L) * (booking.selectedDepatureSeats?.size ?: 0)
        val back = (booking.selectedReturnTrip?.price ?: 0L) * (booking.selectedReturnSeats?.size ?: 0)
        return going + back
    }

    private fun showLoading() {
        findCachedView(R.id.containerLoading)?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        findCachedView(R.id.containerLoading)?.visibility = View.GONE
    }

    private fun selectPaymentMode(mode: Int) {
        paymentMode = mode
        refreshPaymentUi()
    }

    /**
     * Shows the balance input for the modes that use the balance and the cards for the modes that
     * use a card; the chosen mode stands out.
     */
    private fun refreshPaymentUi() {
        for (id in listOf(R.id.containerMyAccount, R.id.containerMyAccountAndCreditCard, R.id.containerCreditCardTransfer)) {
            // The selected container is fully opaque and the other two are dimmed to half.
            findCachedView(id)?.alpha = if (id == paymentMode) 1f else 0.5f
        }
        // Card-only hides the balance section, balance-only hides the card section, and the split
        // shows both.
        findCachedView(R.id.containerCash)?.visibility =
            if (paymentMode == R.id.containerCreditCardTransfer) View.GONE else View.VISIBLE
        findCachedView(R.id.containerCard)?.visibility =
            if (paymentMode == R.id.containerMyAccount) View.GONE else View.VISIBLE
        val balanceField = findCachedView(R.id.etBalanceToUse) as EditText
        when (paymentMode) {
            // Balance-only prefills the whole total, while card-only leaves the balance field as
            // it was.
            R.id.containerMyAccount -> balanceField.setText(totalAmount().toString())
            // The split recomputes the card share from whatever the balance field holds.
            R.id.containerMyAccountAndCreditCard -> updateMixedPayment(false)
        }
    }

    /**
     * Public entry that always recomputes the card field, since it passes fromCard as false.
     */
    fun refreshBalanceFromInput() {
        updateMixedPayment(false)
    }

    /**
     * In the mixed mode the balance part is capped at the balance and at the total; the card pays
     * the rest.
     */
    private fun updateMixedPayment(fromCard: Boolean) {
        if (paymentMode != R.id.containerMyAccountAndCreditCard) return
        val total = totalAmount()
        val balanceField = findCachedView(R.id.etBalanceToUse) as EditText
        val cardField = findCachedView(R.id.etCreditCard) as EditText
        val typed = CurrencyFormatter.parseCurrency(balanceField.getValue())
        // A null balance caps the split at zero. Example: a balance of 5000 and a total of 8000
        // give a cap of 5000.
        val cap = minOf(maxBalance ?: 0L, total)
        // Clamping rewrites the balance field and returns early, so the card field changes only on
        // a later call with the clamped value. Example: typing 6000 under a cap of 5000 resets the
        // field to 5000.
        if (typed > cap) {
            balanceField.setText(cap.toString())
            return
        }
        // Example: a total of 8000 with 3000 typed puts 5000 on the card.
        val cardValue = total - typed
        // Writes only when the value differs, which avoids needless text changes on the card
        // field.
        if (!fromCard && CurrencyFormatter.parseCurrency(cardField.getValue()) != cardValue) {
            cardField.setText(cardValue.toString())
        }
    }

    /**
     * Hides the card pager and fills the shared empty-state texts and button for the no-card case.
     */
    fun showNoCreditCard() {
        findCachedView(R.id.containerCreditCard)?.visibility = View.GONE
        findCachedView(R.id.containerNoCreditCard)?.visibility = View.VISIBLE
        (findCachedView(R.id.tvNoCreditCardTitle) as TextView).text = getString(R.string.clickbus_pay_no_card_title)
        (findCachedView(R.id.tvNoCreditCard) as TextView).text = getString(R.string.clickbus_pay_no_card)
        (findCachedView(R.id.btNewCard) as Button).text = getString(R.string.clickbus_pay_register_card)
    }

    /**
     * Uses the same empty-state area as showNoCreditCard, with the texts for a card that still
     * needs authentication.
     */
    fun showUnauthenticatedCard() {
        findCachedView(R.id.containerCreditCard)?.visibility = View.GONE
        findCachedView(R.id.containerNoCreditCard)?.visibility = View.VISIBLE
        (findCachedView(R.id.tvNoCreditCardTitle) as TextView).text = getString(R.string.clickbus_pay_auth_card_title)
        (findCachedView(R.id.tvNoCreditCard) as TextView).text = getString(R.string.clickbus_pay_auth_card)
        (findCachedView(R.id.btNewCard) as Button).text = getString(R.string.clickbus_pay_auth_card_button)
    }

    fun showCreditCardSection() {
        findCachedView(R.id.containerNoCreditCard)?.visibility = View.GONE
        findCachedView(R.id.containerCreditCard)?.visibility = View.VISIBLE
    }

    fun loadCards(cards: List<CreditCard>) {
        // The adapter gets a mutable copy, so later changes to the passed list do not reach the
        // pager.
        cardAdapter = CreditCardPagerAdapter(cards.toMutableList())
        val pager = findCachedView(R.id.vpCards) as ViewPager
        pager.adapter = cardAdapter
        (findCachedView(R.id.indicator) as CircleIndicator).setViewPager(pager)
    }

    /**
     * The cashback notice shows only when this rule gives no cashback.
     */
    fun updateCashbackWarning(canReceiveCashback: Boolean?) {
        // Example: false shows the notice, while true and null hide it.
        findCachedView(R.id.containerCheckoutWarning)?.visibility =
            if (canReceiveCashback != null && canReceiveCashback != true) View.VISIBLE else View.GONE
    }

    private fun showGenericError(message: String?) {
        // A null message falls back to the generic error text, and the button uses
        // BackClickListener.
        viewDialog.showAlert(this, getString(R.string.generic_title_message_error),
            message ?: getString(R.string.generic_message_error), getString(R.string.ok_label),
            BackClickListener(this), false)
    }

    /**
     * Without the balance the payment cannot be split, so the only way on is leaving.
     */
    private fun showBalanceError(message: String?) {
        // Hides the loading overlay before the alert, which showGenericError does not do.
        hideLoading()
        viewDialog.showAlert(this, getString(R.string.generic_title_message_error),
            message ?: getString(R.string.generic_message_error), getString(R.string.ok_label),
            CloseClickListener(this), false)
    }

    private fun submitPayment() {
        val total = totalAmount()
        val payments = mutableListOf<ClickBusPayment>()
        // The balance share depends on the mode: the whole total, the typed amount, or zero for
        // card-only.
        val cash = when (paymentMode) {
            R.id.containerMyAccount -> total
            R.id.containerMyAccountAndCreditCard ->
                CurrencyFormatter.parseCurrency((findCachedView(R.id.etBalanceToUse) as EditText).getValue())
            else -> 0L
        }
        // A null balance counts as zero, so any balance use before the balance loads stops here.
        // Example: 3000 requested against 2000 available opens the two-button alert.
        if (cash > (maxBalance ?: 0L)) {
            viewDialog.showDualAlert(this, getString(R.string.clickbus_pay_insufficient_title),
                getString(R.string.clickbus_pay_insufficient), getString(R.string.clickbus_pay_edit_value),
                getString(R.string.clickbus_pay_go_wallet), BalanceEditClickListener(this),
                GoWalletClickListener(this), false)
            return
        }
        // A zero balance share adds no cash entry, so card-only sends just the card payment.
        if (cash > 0L) {
            payments.add(ClickBusPayment(CashType.CASH, cash, null, null))
        }
        // Example: a total of 8000 with 3000 in cash leaves 5000 for the card, while balance-only
        // leaves 0 and skips the card.
        val cardValue = total - cash
        if (cardValue > 0L) {
            val adapter = cardAdapter
            val pager = findCachedView(R.id.vpCards) as ViewPager
            // Takes the card the pager currently shows; with no adapter, or a position past the
            // list, the result is null.
            val card = adapter?.cards?.getOrNull(pager.currentItem)
            if (card == null) {
                viewDialog.showAlert(this, getString(R.string.clickbus_pay_no_card_title),
                    getString(R.string.clickbus_pay_no_card), getString(R.string.ok_label),
                    BackClickListener(this), false)
                return
            }
            // A blank CVV, or one under three characters after trimming, stops the payment; for
            // example " 12 " fails.
            if (card.cvv.isNullOrBlank() || card.cvv!!.trim().length < 3) {
                viewDialog.showAlert(this, getString(R.string.generic_title_message_error),
                    getString(R.string.clickbus_pay_cvv), getString(R.string.ok_label),
                    FocusClickListener(this), false)
                return
            }
            // The card entry carries the card's id and the CVV as stored on the card object.
            payments.add(ClickBusPayment(CashType.CREDIT_CARD, cardValue, card.id, card.cvv))
        }
        // The departure trip is required here. The return leg uses the place ids in reverse order
        // and is null for a one-way booking.
        val request = ClickBusPaymentRequest(
            total,
            bookingOf(booking.selectedDepatureTrip!!, booking.selectedDepatureSeats.orEmpty().size, booking.fromPlace?.id, booking.toPlace?.id),
            payments,
            booking.selectedReturnTrip?.let { bookingOf(it, booking.selectedReturnSeats.orEmpty().size, booking.toPlace?.id, booking.fromPlace?.id) }
        )
        // A missing session id is sent as an empty string. The outcome returns through the
        // transaction and payLoading observers.
        viewModel.pay(request, booking.sessionId ?: "")
    }

    private fun bookingOf(trip: ClickBusTrip, seats: Int, from: String?, to: String?): ClickBusBookingPayment {
        // Seats are sent as a count, not as the seat list.
        return ClickBusBookingPayment(trip.scheduleId, trip.busInfo?.id, seats, from, to)
    }
}
