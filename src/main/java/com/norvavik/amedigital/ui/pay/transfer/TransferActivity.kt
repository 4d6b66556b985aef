/*
 * Drives a money transfer screen where the user picks a recipient, chooses one of three funding
 * sources (account balance, cashback balance or a saved credit card), enters an amount and
 * submits. transferSourceId records the chosen source, and every source-dependent step switches on
 * it: the balance label, the balance clamp, validation and the Split that is built. Data arrives
 * through TransferViewModel states watched by separate observer objects, and user actions go
 * through separate listener objects. Both reach this activity's private methods only through the
 * companion object's static entry points. Results from the contact and credit card screens come
 * back in onActivityResult, which sets the recipient or reloads the cards.
 */
package com.norvavik.amedigital.ui.pay.transfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import br.com.concretesolutions.canarinho.validator.Validador

import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.Split
import com.norvavik.amedigital.model.Transfer
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.enums.CashType
import com.norvavik.amedigital.model.enums.MaskType
import com.norvavik.amedigital.model.remoteconfig.CreditCardsTax
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.MaskFormatter
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.FeatureToggle
import com.norvavik.amedigital.util.FirebaseConfig
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_transfer.*
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

class TransferActivity : SessionBaseActivity() {

    /**
     * Request codes that onActivityResult compares to tell a contact pick apart from a card
     * result, so the two values must stay distinct.
     */
    private val requestContact: Int = 1
    private val requestCreditCard: Int = 2
    /**
     * Id of the selected funding container: containerMyAccount, containerCreditCardTransfer or
     * containerCashbackTransfer, starting at the account balance. Each when in this class branches
     * on it, so adding a source needs a branch in every one of them.
     */
    private var transferSourceId: Int = R.id.containerMyAccount
    /**
     * Set only from a contact result in onActivityResult. submitTransfer stops with an alert while
     * it is null.
     */
    private var recipient: User? = null
    lateinit var messageAlert: CustomAlertDialog
    /**
     * Null until a non-empty card list is shown. submitTransfer reads it to know that cards are
     * loaded and which card the pager points at.
     */
    private var cardAdapter: CreditCardPagerAdapter? = null

    /**
     * Created on first access through the provider delegate, which happens no later than
     * observeViewModel in onCreate.
     */
    private val transferViewModel: TransferViewModel by lazy(TransferViewModelProvider(this))
    /**
     * Each observer is built with this activity and registered on one view model state in
     * observeViewModel.
     */
    private val loadingObserver = LoadingVisibilityObserver(this)
    private val balanceObserver = BalanceStateObserver(this)
    private val cardsObserver = CreditCardsStateObserver(this)
    private val statusObserver = TransactionResultObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any step below touches the synthetic view properties.
        setContentView(R.layout.activity_transfer)

        setupCreditCardTax()
        bindClickListeners()
        // Observers are registered before loadBalances, so the balance result is delivered to
        // balanceObserver.
        observeViewModel()

        transferViewModel.loadBalances()

        // Sets the default funding source. The balance label uses whatever balance state holds at
        // this moment, which may not have loaded yet.
        selectMyAccountTransfer()

        FeatureToggle().handleFeature(FeatureToggle.Feature.TRANSFER_CASHBACK, CashbackView(this))
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * Wires the click, editor and text listeners of the screen
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(ResourceIds.ivBack).setOnClickListener(BackClickListener(this))

        findViewById<Button>(ResourceIds.btNewCard).setOnClickListener(NewCreditCardClickListener(this))

        // Each amount field gets its own CurrencyTextWatcher. etValue serves balance and cashback
        // transfers and etValueCC serves card transfers, matching where submitTransfer reads the
        // amount.
        findViewById<EditText>(ResourceIds.etValue).addTextChangedListener(CurrencyTextWatcher(etValue))
        findViewById<EditText>(ResourceIds.etValue).setOnEditorActionListener(DoneKeyboardDismissListener(this))

        findViewById<EditText>(ResourceIds.etValueCC).addTextChangedListener(CurrencyTextWatcher(etValueCC))
        findViewById<EditText>(ResourceIds.etValueCC).setOnEditorActionListener(SearchKeyboardDismissListener(this))

        // When etValue loses focus with an amount the selected balance cannot cover,
        // fillBalanceValue warns the user and replaces the amount with that balance.
        etValue.onFocusChange { _, hasFocus ->
            if (!hasFocus && isValueWithinBalance()) {
                fillBalanceValue()
            }
        }

        findViewById<Button>(ResourceIds.btTransfer).setOnClickListener(TransferTapClickListener(this))

        findViewById<RelativeLayout>(ResourceIds.containerContact).setOnClickListener(SelectSenderContactClickListener(this))
        findViewById<LinearLayout>(ResourceIds.containerContactSelected).setOnClickListener(SelectRecipientContactClickListener(this))

        findViewById<LinearLayout>(ResourceIds.containerMyAccount).setOnClickListener(TransferConfirmClickListener(this))
        findViewById<LinearLayout>(ResourceIds.containerCashbackTransfer).setOnClickListener(ConfirmTransferClickListener(this))
        findViewById<LinearLayout>(ResourceIds.containerCreditCardTransfer).setOnClickListener(ContinueTransferClickListener(this))

        findViewById<TextView>(ResourceIds.btValueEdit).setOnClickListener(EditValueFocusClickListener(this))

        findViewById<TextView>(ResourceIds.tvAboutMDR).setOnClickListener(ShowMdrTooltipClickListener(this))
        findViewById<View>(ResourceIds.containerTooltipAboutMDR).setOnClickListener(HideMdrTooltipClickListener(this))
    }

    /////////////////////////////////
    // VIEW MODEL
    /////////////////////////////////

    private fun observeViewModel() {
        // Each state is observed with this activity as lifecycle owner, so updates are delivered
        // only while the screen is active.
        transferViewModel.processingState.observe(this, loadingObserver)
        transferViewModel.balanceState.observe(this, balanceObserver)
        transferViewModel.creditCardsState.observe(this, cardsObserver)
        transferViewModel.responseStatusState.observe(this, statusObserver)
    }

    private fun showLoadBalanceLabel() {
        tvBalanceValue.text = getString(R.string.load_balance)
    }

    private fun showCancelMessage(message: String?) {
        // Falls back to a fixed balance error text when the message is null or empty.
        val errorMessage = if (message == null || message.isEmpty())
            "Não foi possível carregar o seu saldo" else message
        // The listener from createRetryListener dismisses the dialog and then calls onBackPressed,
        // which leaves the screen.
        messageAlert.showDualAlert(
                this,
                getString(R.string.generic_title_message_error),
                errorMessage,
                "Tentar novamente",
                getString(R.string.ok_label),
                ResetTransferClickListener(this),
                createRetryListener(),
                false
        )
    }

    private fun selectMyAccountTransfer() {
        // The selected source is shown at full opacity and the other two are dimmed to 0.3. The
        // three select methods share this pattern and differ in which footer, card, balance-input
        // and MDR views they show.
        transferSourceId = R.id.containerMyAccount

        containerMyAccount.alpha = 1F
        containerCreditCardTransfer.alpha = 0.3F
        containerCashbackTransfer.alpha = 0.3F

        containerCard.visibility = View.GONE

        tvTransferType.text = getString(R.string.amount_from_balance_label)
        tvInfoFooter.visibility = View.GONE
        tvTitleFooter.visibility = View.GONE
        tvInputBalance.visibility = View.VISIBLE
        containerMDR.visibility = View.GONE

        updateBalanceLabel()
    }

    /**
     * Only this source loads cards. containerMDR is not changed here; showCreditCards shows or
     * hides it once the card list arrives.
     */
    private fun selectCreditCardTransfer() {
        transferSourceId = R.id.containerCreditCardTransfer

        containerMyAccount.alpha = 0.3F
        containerCreditCardTransfer.alpha = 1F
        containerCashbackTransfer.alpha = 0.3F

        containerCard.visibility = View.VISIBLE
        // Starts a card fetch every time this source is chosen. The result comes back through
        // creditCardsState, which cardsObserver watches.
        transferViewModel.loadCreditCards()

        tvTransferType.text = getString(R.string.card_choose_label)
        tvInfoFooter.visibility = View.VISIBLE
        tvTitleFooter.visibility = View.VISIBLE
        tvInputBalance.visibility = View.GONE

        updateBalanceLabel()
    }

    private fun selectCashbackTransfer() {
        transferSourceId = R.id.containerCashbackTransfer

        containerMyAccount.alpha = 0.3F
        containerCreditCardTransfer.alpha = 0.3F
        containerCashbackTransfer.alpha = 1F

        containerCard.visibility = View.GONE

        tvTransferType.text = getString(R.string.transfer_use_cashback)
        tvInfoFooter.visibility = View.GONE
        tvTitleFooter.visibility = View.GONE
        tvInputBalance.visibility = View.VISIBLE
        containerMDR.visibility = View.GONE

        updateBalanceLabel()
    }

    private fun updateBalanceLabel() {
        // Account and cashback each show their own available amount. Card transfers hide the
        // label, and submitTransfer applies no balance limit to them either.
        when (transferSourceId) {
            R.id.containerMyAccount -> {
                tvBalanceValue.visibility = View.VISIBLE

                // A missing state, missing data or missing balance gives null, which is passed to
                // formatCurrency unchanged.
                val available = transferViewModel.balanceState.value?.data?.cashBalance?.available
                tvBalanceValue.setHtmlText(getString(R.string.balance_available_label,
                        CurrencyFormatter.formatCurrency(available)))
            }
            R.id.containerCreditCardTransfer -> {
                tvBalanceValue.visibility = View.GONE
            }

            R.id.containerCashbackTransfer -> {
                tvBalanceValue.visibility = View.VISIBLE

                val available = transferViewModel.balanceState.value?.data?.cashBackBalance?.available
                tvBalanceValue.setHtmlText(getString(R.string.balance_available_label,
                        CurrencyFormatter.formatCurrency(available)))

            }
        }

        tvBalanceValue.isSelected = true
    }

    /////////////////////////////////
    // BALANCE
    /////////////////////////////////

    private fun isValueWithinBalance(): Boolean {
        // Card transfers return false at once, so the focus check never clamps them.
        val maxValue = when (transferSourceId) {
            R.id.containerMyAccount -> {
                transferViewModel.balanceState.value?.data?.cashBalance?.available
            }
            R.id.containerCashbackTransfer -> {
                transferViewModel.balanceState.value?.data?.cashBackBalance?.available
            }
            else -> {
                return false
            }
        }

        val transferValue = etValue.getValue()
        // Returns false while the selected balance has not loaded, so nothing is clamped then.
        // Returns true when `hasSufficientBalance` reports false, so despite the name a true
        // result means the entered value does not fit the balance.
        val hasSufficientBalance = transferViewModel.hasSufficientBalance(transferValue, maxValue ?: return false)

        return !hasSufficientBalance
    }

    private fun fillBalanceValue() {
        // The alert is shown first, and the field is overwritten while it is open. Its button
        // listener only dismisses it.
        messageAlert.showAlert(
                this,
                getString(R.string.generic_title_message_error),
                getString(R.string.without_balance),
                getString(R.string.ok_label),
                createDismissListener(),
                true
        )

        // Writes the available amount of the selected source into etValue. For the card source
        // nothing is written, but isValueWithinBalance never lets that case reach this point.
        when (transferSourceId) {
            R.id.containerMyAccount -> {
                etValue.setText(
                        transferViewModel.balanceState.value?.data?.cashBalance?.available.toString()
                )
            }
            R.id.containerCashbackTransfer -> {
                etValue.setText(
                        transferViewModel.balanceState.value?.data?.cashBackBalance?.available.toString()
                )
            }
        }
    }

    /////////////////////////////////
    // CC TAX
    /////////////////////////////////

    private fun setupCreditCardTax() {
        // Reads the remote config key credit_card_tax as a JSON string and maps it with Gson onto
        // CreditCardsTax. Its label fills the tax text and its tooltip fills the MDR tooltip, both
        // as HTML.
        val model = FirebaseConfig.instance.getFirebaseRemoteConfig2().getString("credit_card_tax")

        val firebase = Gson().fromJson(model, CreditCardsTax::class.java)

        tvCreditCardTax.setHtmlText(firebase.label)
        tvTooltipMDR.setHtmlText(firebase.tooltip)
    }

    /////////////////////////////////
    // CREDIT CARDS
    /////////////////////////////////

    private fun showLoadingCreditCard() {
        // Shows only the loading view and hides the card list, empty state and amount input until
        // showCreditCards decides which of them to show.
        containerLoadingCreditCard.visibility = View.VISIBLE
        containerNoCreditCard.visibility = View.GONE
        containerCreditCard.visibility = View.GONE
        containerInputCash.visibility = View.GONE
    }

    private fun showCreditCard() {
        containerLoadingCreditCard.visibility = View.GONE
        containerCreditCard.visibility = View.VISIBLE
    }

    private fun showCreditCards(cards: List<CreditCard>?) {
        // showCreditCard first ends the loading state, and the branches below then settle the
        // card, empty-state, amount and MDR views.
        showCreditCard()

        // Null and empty lists are handled alike: the empty state is shown, no adapter is created
        // and cardAdapter is not touched in this branch.
        if (cards == null || cards.isEmpty()) {
            containerCreditCard.visibility = View.GONE
            containerNoCreditCard.visibility = View.VISIBLE
            containerInputCash.visibility = View.GONE
            vpCards.visibility = View.GONE
            containerMDR.visibility = View.GONE
        } else {
            // A new adapter replaces any earlier one on every load, and the page indicator is
            // bound again to the pager.
            val adapter = CreditCardPagerAdapter(cards)
            this@TransferActivity.cardAdapter = adapter

            vpCards.adapter = adapter
            indicator.setViewPager(vpCards)

            containerCreditCard.visibility = View.VISIBLE
            containerNoCreditCard.visibility = View.GONE
            containerInputCash.visibility = View.VISIBLE
            vpCards.visibility = View.VISIBLE
            containerMDR.visibility = View.VISIBLE
        }
    }

    private fun showCardsError(message: String?) {
        // Falls back to a fixed card error text when the message is null or empty. The alert's
        // button uses ClearValueClickListener.
        val errorMessage = if (message == null || message.isEmpty())
            "Não foi possível carregar os seus cartões" else message
        messageAlert.showAlert(
                this,
                getString(R.string.generic_title_message_error),
                errorMessage,
                getString(R.string.ok_label),
                ClearValueClickListener(this),
                false
        )
    }

    private fun getCardValueInput(): EditText {
        // Throws if no adapter has been set. Within this class only the CVV alert listener calls
        // it, and that alert appears only after submitTransfer has found an adapter.
        return cardAdapter!!.etCVV
    }

    /////////////////////////////////
    // TRANSFER EXEC
    /////////////////////////////////

    private fun submitTransfer() {
        // The keyboard closes before any check, so it is hidden whether or not the submit goes
        // through.
        KeyboardUtils.hideKeyboard(this)

        // A recipient is required for every source and is checked before the amount is read.
        if (recipient == null) {
            messageAlert.showAlert(
                    this,
                    getString(R.string.generic_title_message_error),
                    getString(R.string.transfer_contact_required),
                    getString(R.string.ok_label),
                    createContactListener(),
                    false
            )
            return
        }

        // Card transfers read the amount from etValueCC and the others from etValue. parseCurrency
        // yields a Long, and a parsed 0 is rejected below in every branch.
        val value = if (transferSourceId == R.id.containerCreditCardTransfer) {
            CurrencyFormatter.parseCurrency(etValueCC.getValue())
        } else {
            CurrencyFormatter.parseCurrency(etValue.getValue())
        }

        val splits = mutableListOf<Split>()
        var transfer: Transfer

        // Each branch validates, builds a single-element splits list and a BRL Transfer, and hands
        // it to the view model with the recipient id. Any failed check shows an alert and returns
        // without submitting.
        when (transferSourceId) {
            R.id.containerMyAccount -> {
                val maxValue = transferViewModel.balanceState.value?.data?.cashBalance?.available

                // The balance check runs before the zero check and is skipped while the balance
                // has not loaded. For example, available 5000 with value 6000 stops here, while
                // value 0 passes and is caught by the next check.
                if (maxValue != null && value > maxValue) {
                    messageAlert.showAlert(
                            this,
                            getString(R.string.transfer_value_not_enough_title),
                            getString(R.string.without_balance),
                            getString(R.string.ok_label),
                            createDismissListener(),
                            false
                    )
                    return
                }
                if (value == 0L) {
                    messageAlert.showAlert(
                            this,
                            getString(R.string.generic_title_message_error),
                            getString(R.string.value_required),
                            getString(R.string.ok_label),
                            createValueRequiredListener(),
                            false
                    )
                    return
                }

                // The split carries the same value in its second and last positions and marks the
                // source as CashType.CASH.
                splits.add(Split(null, value, null, null, null, CashType.CASH, null, null, null, null, value))

                // amount parses etValue again, the same text that value came from, so it equals
                // value.
                transfer = Transfer(
                        title = "Transferência",
                        description = inputDescription.getValue().trim(),
                        amount = CurrencyFormatter.parseCurrency(etValue.getValue()),
                        currency = "BRL",
                        splits = splits
                )
                // recipient was checked above, so the non-null assertion holds here.
                transferViewModel.submitTransfer(recipient?.id!!, transfer)
            }
            // Same checks as the account branch but against the cashback balance, and the split is
            // marked CASHBACK.
            R.id.containerCashbackTransfer -> {
                val maxValue = transferViewModel.balanceState.value?.data?.cashBackBalance?.available

                if (maxValue != null && value > maxValue) {
                    messageAlert.showAlert(this,
                            getString(R.string.transfer_value_not_enough_title),
                            getString(R.string.without_balance),
                            getString(R.string.ok_label),
                            createDismissListener(),
                            false
                    )
                    return
                }

                if (value == 0L) {
                    messageAlert.showAlert(
                            this,
                            getString(R.string.generic_title_message_error),
                            getString(R.string.value_required),
                            getString(R.string.ok_label),
                            createValueRequiredListener(),
                            false
                    )
                    return
                }

                splits.add(Split(null, value, null, null, null, CashType.CASHBACK, null, null, null, null, value))

                transfer = Transfer(
                        title = "Transferência",
                        description = inputDescription.getValue().trim(),
                        amount = CurrencyFormatter.parseCurrency(etValue.getValue()),
                        currency = "BRL",
                        splits = splits
                )
                transferViewModel.submitTransfer(recipient?.id!!, transfer)
            }
            R.id.containerCreditCardTransfer -> {
                // A null adapter means no card list has been shown, so there is no card to charge.
                val adapter = cardAdapter

                if (adapter == null) {
                    messageAlert.showAlert(
                            this,
                            getString(R.string.credit_card_required_title),
                            getString(R.string.credit_card_required),
                            getString(R.string.ok_label),
                            createContactListener(),
                            false
                    )
                    return
                }

                // This alert's listener moves focus to etValueCC, the card amount field.
                if (value == 0L) {
                    messageAlert.showAlert(
                            this,
                            getString(R.string.generic_title_message_error),
                            getString(R.string.value_required),
                            getString(R.string.ok_label),
                            createCreditCardRequiredListener(),
                            false
                    )
                    return
                }

                // The card charged is the one currently visible in the pager. currentItem indexes
                // into the adapter's cards list.
                val card: CreditCard = adapter.cards!![vpCards.currentItem]
                val cvv = card.cvv

                // The CVV must have at least three characters after trimming. For example, "12 "
                // trims to length 2 and is rejected, and the alert's listener then focuses the
                // adapter's CVV field.
                if (cvv == null || cvv.trim().length < 3) {
                    messageAlert.showAlert(
                            this,
                            getString(R.string.generic_title_message_error),
                            getString(R.string.credit_card_invalid_cvv),
                            getString(R.string.ok_label),
                            createCvvListener(),
                            false
                    )
                    return
                }

                // Card splits carry the card id, CVV, expiry date and status along with the value,
                // and are marked CashType.CARD.
                splits.add(Split(card.id, value, 1, card.cvv, card.expDate, CashType.CARD, card.status,
                        null, null, null, value))

                transfer = Transfer(
                        title = "Transferência",
                        description = inputDescription.getValue().trim(),
                        amount = CurrencyFormatter.parseCurrency(etValueCC.getValue()),
                        currency = "BRL",
                        splits = splits
                )
                transferViewModel.submitTransfer(recipient?.id!!, transfer)
            }
        }
    }

    /////////////////////////////////
    // ERROR MESSAGES
    /////////////////////////////////

    private fun resolveStatusTitle(responseStatus: ResponseStatus?): String {
        // A missing status, or one whose title is null or empty, falls back to the generic error
        // title.
        return when {
            responseStatus == null -> getString(R.string.generic_title_message_error)
            responseStatus.title.isNullOrEmpty() -> getString(R.string.generic_title_message_error)
            else -> responseStatus.title!!
        }
    }

    /**
     * Each factory returns a new listener that dismisses messageAlert. Some then move focus to the
     * field the alert was about, and createRetryListener leaves the screen.
     */
    private fun createDismissListener() = View.OnClickListener {
        messageAlert.dismissDialog()
    }

    private fun createRetryListener() = View.OnClickListener {
        messageAlert.dismissDialog()
        onBackPressed()
    }

    private fun createContactListener() = View.OnClickListener {
        messageAlert.dismissDialog()
    }

    private fun createCreditCardRequiredListener() = View.OnClickListener {
        messageAlert.dismissDialog()
        etValueCC.requestFocus()
    }

    private fun createCvvListener() = View.OnClickListener {
        messageAlert.dismissDialog()
        getCardValueInput().requestFocus()
    }

    private fun createValueRequiredListener() = View.OnClickListener {
        messageAlert.dismissDialog()
        etValue.requestFocus()
    }

    /////////////////////////////////
    // RESULTS
    /////////////////////////////////

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only the two request codes defined in this class are handled. Any other code, or a
        // resultCode other than RESULT_OK, changes nothing here.
        if (requestCode == requestContact) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result without data returns the view to its unselected contact state, but
                // recipient is left as it was.
                if (intent == null) {
                    containerContact.visibility = View.VISIBLE
                    containerContactSelected.visibility = View.GONE
                } else {
                    // The recipient comes from the parcelable extra, and the shown name is taken
                    // from it.
                    recipient = intent.getParcelableExtra<User>("KEY_EXTRA_CUSTOMER_TO_TRANSFER")

                    containerContact.visibility = View.GONE
                    containerContactSelected.visibility = View.VISIBLE
                    tvName.text = recipient?.name

                    val number = intent.getStringExtra("KEY_EXTRA_CUSTOMER_TO_TRANSFER_NUMBER_SEARCH")

                    // The number is masked as CPF if it passes the CPF check, otherwise as CNPJ if
                    // it passes that check, otherwise as a phone number. The first check that
                    // passes decides the mask.
                    if (Validador.CPF.ehValido(number)) {
                        tvNumber.text = MaskFormatter.applyMask(number, MaskType.CPF)
                    } else if (Validador.CNPJ.ehValido(number)) {
                        tvNumber.text = MaskFormatter.applyMask(number, MaskType.CNPJ)
                    } else {
                        tvNumber.text = MaskFormatter.applyMask(number, MaskType.PhoneMask)
                    }
                }
            }

        } else if (requestCode == requestCreditCard) {
            if (resultCode == Activity.RESULT_OK) {
                // Hides the empty state and reloads cards, so a newly added card appears once
                // creditCardsState updates.
                containerNoCreditCard.visibility = View.GONE

                transferViewModel.loadCreditCards()
            }
        }

    }

    // Entry points the listener and observer classes of this screen use.
    companion object {
        @JvmStatic
        fun getErrorTitle(activity: TransferActivity, responseStatus: ResponseStatus?) =
            activity.resolveStatusTitle(responseStatus)

        @JvmStatic
        fun onFillBalance(activity: TransferActivity) = activity.fillBalanceValue()

        @JvmStatic
        fun onIsValueWithinBalance(activity: TransferActivity) = activity.isValueWithinBalance()

        @JvmStatic
        fun onGetCardValueInput(activity: TransferActivity) = activity.getCardValueInput()

        /**
         * These return the request codes that onActivityResult compares against.
         */
        @JvmStatic
        fun onGetContactRequestCode(activity: TransferActivity) = activity.requestContact

        @JvmStatic
        fun onGetCreditCardRequestCode(activity: TransferActivity) = activity.requestCreditCard

        /**
         * Gives listeners and observers the same lazily created view model that this activity
         * observes.
         */
        @JvmStatic
        fun onGetViewModel(activity: TransferActivity) = activity.transferViewModel

        @JvmStatic
        fun onRetryListener(activity: TransferActivity) = activity.createRetryListener()

        @JvmStatic
        fun onSelectCashbackTransfer(activity: TransferActivity) = activity.selectCashbackTransfer()

        @JvmStatic
        fun onSelectCreditCardTransfer(activity: TransferActivity) = activity.selectCreditCardTransfer()

        @JvmStatic
        fun onSelectMyAccountTransfer(activity: TransferActivity) = activity.selectMyAccountTransfer()

        @JvmStatic
        fun onShowLoadBalanceLabel(activity: TransferActivity) = activity.showLoadBalanceLabel()

        @JvmStatic
        fun onShowLoadingCreditCard(activity: TransferActivity) = activity.showLoadingCreditCard()

        @JvmStatic
        fun onSubmitTransfer(activity: TransferActivity) = activity.submitTransfer()

        @JvmStatic
        fun onUpdateBalanceLabel(activity: TransferActivity) = activity.updateBalanceLabel()

        @JvmStatic
        fun setCreditCards(activity: TransferActivity, cards: List<CreditCard>?) = activity.showCreditCards(cards)

        @JvmStatic
        fun showCreditCardsError(activity: TransferActivity, message: String?) = activity.showCardsError(message)

        @JvmStatic
        fun showErrorMessage(activity: TransferActivity, message: String?) = activity.showCancelMessage(message)
    }
}
