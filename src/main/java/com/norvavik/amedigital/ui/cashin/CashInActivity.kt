/*
 * Runs a deposit screen that charges a saved credit card to add money to the account. onCreate
 * fills the fee label and tooltip from a remote config JSON string, attaches helper listener
 * objects that keep a reference to this activity, and subscribes observers to the view model's
 * loading, card list and response status LiveData. Card lists come back through showCreditCards,
 * which builds the pager adapter that submitTransfer later reads from. submitTransfer checks the
 * amount, then the adapter, then the CVV, and only then sends a one-split Transfer to the view
 * model. messageAlert is lateinit, so it must be assigned before any validation alert or card
 * error is shown.
 */
package com.norvavik.amedigital.ui.cashin

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.Split
import com.norvavik.amedigital.model.Transfer
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.remoteconfig.CreditCardsTax
import com.norvavik.amedigital.ui.pay.transfer.CreditCardPagerAdapter
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.FirebaseConfig
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_cash_in.*
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

class CashInActivity : SessionBaseActivity() {

    /**
     * onActivityResult compares incoming results against this code, so the screen that adds a card
     * must be started with the same value for its result to be handled.
     */
    val addCardRequestCode = 2
    /**
     * Starts on the account container; loadCards switches it to the card transfer container.
     */
    private var containerId: Int = R.id.containerMyAccount
    /**
     * Stays null until showCreditCards gets a non-empty list; submitTransfer checks for null here
     * to decide whether a card is required.
     */
    var cardsAdapter: CreditCardPagerAdapter? = null
    lateinit var messageAlert: CustomAlertDialog
    /**
     * Built by CashInViewModelProvider on first access, which happens in observeViewModel during
     * onCreate.
     */
    val cashInViewModel by lazy(CashInViewModelProvider(this))

    private val statusObserver = TransferStatusObserver<ResponseStatus>(this)
    private val errorConnectionObserver = LoadingVisibilityObserver<Boolean>(this)
    private val cardsObserver = ViewStateObserver<Any>(this)

    /**
     * setContentView must run before the other setup steps because they reach views through the
     * synthetic layout properties; the card container stays hidden until loadCards shows it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_in)
        setupCreditCardTax()
        registerListener()
        observeViewModel()
        containerCreditCards.visibility = View.GONE
        showCashInAlert()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboardFallback(this)
    }

    /**
     * Each validation alert in submitTransfer gets a fresh button listener from one of these
     * factories, so every error case can react differently when dismissed.
     */
    private fun createCardRequiredListener(): View.OnClickListener = SubmitClickListener(this)

    fun createDismissListener(): View.OnClickListener = RetryClickListener(this)

    private fun createCvvErrorListener(): View.OnClickListener = ValueFocusClickListener(this)

    private fun createValueErrorListener(): View.OnClickListener = EditTextClickListener(this)



    /**
     * Throws if no cards have been shown yet, because of the non-null assertion on the adapter.
     */
    private fun getCardInputField() = cardsAdapter!!.etCVV

    /**
     * The checks run in a fixed order: zero amount, then no adapter, then a blank CVV, then a CVV
     * that is too short. The first failing check shows its alert and nothing is submitted.
     */
    fun submitTransfer() {
        KeyboardUtils.hideKeyboardFallback(this)

        val transferValue = CurrencyFormatter.parseCurrency(etValue.getValue())

        when {

            transferValue == 0L -> messageAlert.showAlert(
                this@CashInActivity, this@CashInActivity.getString(R.string.generic_title_message_error),
                this@CashInActivity.getString(R.string.value_required),
                this@CashInActivity.getString(R.string.ok_label), createValueErrorListener(),false
            )

            cardsAdapter == null -> messageAlert.showAlert(
                this@CashInActivity, this@CashInActivity.getString(R.string.credit_card_required_title),
                this@CashInActivity.getString(R.string.credit_card_required),
                this@CashInActivity.getString(R.string.ok_label), createCardRequiredListener(),false
            )

            else -> {
                val splits = ArrayList<Split>()
                // Takes the card on the page the pager currently shows, so the charged card is the
                // one the user swiped to.
                val creditCard = cardsAdapter?.cards!![vpCards.currentItem]

                // The CVV must be filled in and have at least 3 characters
                when{
                    // A CVV counts as missing when it is null or only whitespace; returning here
                    // stops the split from being built.
                    creditCard.cvv == null || creditCard.cvv?.trim().equals("") -> {
                        messageAlert.showAlert(
                            this@CashInActivity,
                            this@CashInActivity.getString(R.string.credit_card_report_the_cvv_title),
                            this@CashInActivity.getString(R.string.credit_card_report_the_cvv),
                            this@CashInActivity.getString(R.string.ok_label), createCvvErrorListener(), false
                        )
                        return
                    }
                    // Length is measured after trimming, so " 12 " becomes "12", which has length
                    // 2 and gets the invalid-CVV alert.
                    creditCard.cvv?.trim()!!.length < 3 -> {
                        messageAlert.showAlert(
                            this@CashInActivity,
                            this@CashInActivity.getString(R.string.generic_title_message_error),
                            this@CashInActivity.getString(R.string.credit_card_invalid_cvv),
                            this@CashInActivity.getString(R.string.ok_label), createCvvErrorListener(), false
                        )
                        return
                    }
                }

                // A single split carries the full transferValue in both amount positions, so the
                // whole deposit is charged to the one selected card.
                splits.add(
                    Split(
                        creditCard.id,
                        transferValue,
                        1,
                        creditCard.cvv,
                        creditCard.expDate,
                        CashType.CARD,
                        creditCard.status,
                        null,
                        null,
                        null,
                        transferValue
                    )
                )

                // Reads the same field again; nothing changes it in between, so the Transfer
                // amount equals the split amount.
                val transferValue = CurrencyFormatter.parseCurrency(etValue.getValue())

                val transfer = Transfer(
                    title = "Depósito",
                    description = "Depósito com cartão",
                    amount = transferValue,
                    currency = "BRL",
                    splits = splits
                )

                // The outcome arrives later through responseStatusLiveData, which statusObserver
                // observes.
                cashInViewModel.submitTransfer(transfer)
            }

        }
    }

    /**
     * The pager is hidden while loading so an old card list cannot be swiped during a reload.
     */
    fun showLoading() {
        containerLoadingCreditCard.visibility = View.VISIBLE
        containerLoading.visibility = View.VISIBLE
        vpCards.visibility = View.GONE
    }

    private fun hideLoading() {
        containerLoadingCreditCard.visibility = View.GONE
        containerLoading.visibility = View.GONE
        vpCards.visibility = View.VISIBLE
    }

    /**
     * Loading is hidden first so the spinner and the error panel are never visible together.
     */
    fun showConnectionError() {
        hideLoading()
        containerErrorConnection.visibility = View.VISIBLE
    }

    private fun hideConnectionError() {
        containerErrorConnection.visibility = View.GONE
    }

    /**
     * Runs on every onCreate, including recreation, because savedInstanceState is not checked. It
     * uses viewDialog rather than messageAlert.
     */
    private fun showCashInAlert(){

        viewDialog.showAlert(
            this,
            "Fica a dica!",
            getString(R.string.cashin_alert_message),
            getString(R.string.ok_label),
            ResetClickListener(this),
            false
        )
    }


    /**
     * -------------------------------
     * --- LISTENERS ---
     * -------------------------------
     */

    private fun registerListener() {

        ivBack.setOnClickListener(BackClickListener(this))
        btNewCard.setOnClickListener(NewCreditCardClickListener(this))

        // The watcher formats the text as the user types; submitTransfer reads it back through
        // CurrencyFormatter.parseCurrency.
        etValue.addTextChangedListener(CurrencyTextWatcher(etValue))
        etValue.setOnEditorActionListener(EditorActionListener(this))

        etValue.onFocusChange { _, _ -> }

        btTransfer.setOnClickListener(ActionClickListener(this))

        vpCards.setOnTouchListener(ScrollTouchListener(this))

        tvErrorConnectionLoadAgain.setOnClickListener(ReloadCardsClickListener(this))
        tvAboutMDR.setOnClickListener(ShowTooltipClickListener(this))
        containerTooltipAboutMDR.setOnClickListener(HideTooltipClickListener(this))
    }

    /**
     * -------------------------------
     * --- VIEW MODEL ---
     * -------------------------------
     */

    private fun observeViewModel() {


        // The loading stream feeds errorConnectionObserver, while card lists and transfer status
        // each have their own observer.
        cashInViewModel.loadingLiveData.observe(this, errorConnectionObserver)
        cashInViewModel.creditCardsLiveData.observe(this, cardsObserver)
        cashInViewModel.responseStatusLiveData.observe(this, statusObserver)

    }

    /**
     * Results come back through creditCardsLiveData to cardsObserver.
     */
    fun loadCards() {
        containerId = R.id.containerCreditCardTransfer
        containerCreditCards.visibility = View.VISIBLE
        cashInViewModel.loadCreditCards()
    }

    private fun setupCreditCardTax(){

        // The remote config value is parsed as JSON into CreditCardsTax, and its label and tooltip
        // are rendered as HTML.
        val creditCardTaxParsed = FirebaseConfig.instance.getFirebaseRemoteConfig().getString("credit_card_tax")
        val creditCardTax = Gson().fromJson(creditCardTaxParsed, CreditCardsTax::class.java)
        tvCreditCardTax.setHtmlText(creditCardTax.label)
        tvTooltipMDR.setHtmlText(creditCardTax.tooltip)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or any result other than RESULT_OK, is ignored. On success the
        // empty-card panel is hidden and the card list is fetched again.
        if (requestCode == addCardRequestCode && resultCode == RESULT_OK) {
            containerNoCreditCard.visibility = View.GONE
            cashInViewModel.loadCreditCards()
        }
    }

    /**
     * Falls back to the generic error title when the status is null or its title is null or empty.
     */
    fun resolveErrorTitle(status: ResponseStatus?): String = if (status == null) {
        getString(R.string.generic_title_message_error)
    } else {
        if (status.title.isNullOrEmpty()) getString(R.string.generic_title_message_error)
        else status.title!!
    }

    /**
     * Both outcomes clear the loading and connection-error panels before the card panels are
     * switched.
     */
    fun showCreditCards(cards: List<CreditCard>?) {

        hideLoading()
        hideConnectionError()

        // On a null or empty list, every payment section is hidden and only the no-card state is
        // shown. cardsAdapter keeps whatever value it had before.
        if (cards == null || cards.isEmpty()) {
            containerCreditCard.visibility = View.GONE
            containerNoCreditCard.visibility = View.VISIBLE
            tvTitleCreditCard.visibility = View.GONE
            containerCashInPayment.visibility = View.GONE
            containerInputCashIn.visibility = View.GONE
            containerCreditCardMDR.visibility = View.GONE

            return
        }

        // A new adapter is created on every non-empty list, and the page indicator is bound again
        // to the pager.
        cardsAdapter = CreditCardPagerAdapter(cards)
        vpCards.adapter = cardsAdapter
        indicator.setViewPager(vpCards)
        containerCreditCard.visibility = View.VISIBLE
        containerNoCreditCard.visibility = View.GONE
        tvTitleCreditCard.visibility = View.VISIBLE
        containerCashInPayment.visibility = View.VISIBLE
        containerInputCashIn.visibility = View.VISIBLE
        containerCreditCardMDR.visibility = View.VISIBLE
    }

    fun showCardsError(message: String?) {
        // A null or empty message is replaced by a fixed text, so the dialog never shows a blank
        // body.
        val error = if (message == null || message.isEmpty()) "Não foi possível carregar os cartões" else message
        messageAlert.showDualAlert(this@CashInActivity,
            this@CashInActivity.getString(R.string.generic_title_message_error),
            error,
            "Tentar novamente",
            "Cancelar",
            RefreshCardsClickListener(this), CloseClickListener(this),
            false)
    }

    /**
     * Lets the helper listener classes get a home-navigation listener without creating it
     * themselves.
     */
    fun createGoHomeClickListener(): View.OnClickListener = GoHomeClickListener(this)

}
