/*
 * Screen where the user types a cash-in amount for a bank account received in its arguments. The
 * amount is checked against minimum and maximum limits, then sent through the view model.
 * onViewCreated wires everything in order: arguments, then the transactionLiveData observer, then
 * listeners, toolbar and limits. A transaction result opens the checkout screen, and a null result
 * shows an error. The companion functions forward to private members, so separate listener and
 * observer classes receive the fragment and drive submit, close, error and result handling through
 * them.
 */
package com.norvavik.amedigital.ui.bank

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.bank.BankAccount
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.FirebaseConfig
import com.norvavik.amedigital.util.IntentLauncher
import kotlinx.android.synthetic.main.fragment_bank_cash_in.*

class BankCashInFragment : SessionBaseFragment() {
    // Built on first access from BankViewModelLazy(this), so the first use, in observeViewModel,
    // creates it.
    val viewModel: BankCashInViewModel by lazy(BankViewModelLazy(this))
    // These defaults are replaced in onViewCreated by updateLimits(null, null), so any submit uses
    // the remote config values.
    private var maxAmount: Long? = 100000L
    private var minAmount: Long? = 1000L

    // Filled from the "KEY_BANK_ACCOUNT" argument; submitTransfer asserts its id is non-null.
    private var bankAccount: BankAccount?  = null

    // Lateinit: it must be assigned before any alert is shown, or the first access throws
    // UninitializedPropertyAccessException.
    lateinit var messageAlert: CustomAlertDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bank_cash_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before the listeners go live, so bankAccount is set before a submit
        // can reach cashIn.
        readArguments()
        observeViewModel()
        setupListeners()
        setupToolbar()
        // Passing nulls makes both limits fall back to the remote config keys.
        updateLimits(null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupToolbar() = (this.activity as BankAccountActivity).showBalance()

    private fun setupListeners() {
        etValue.addTextChangedListener(CurrencyTextWatcher(etValue))
        btSimulate.setOnClickListener (BankValueClickListener(this))
        btValueEdit.setOnClickListener(ValueFocusClickListener(this))
    }

    private fun observeViewModel() {
        this.viewModel.transactionLiveData.observe(
            this@BankCashInFragment,
            CashInTransactionObserver<Transaction>(this@BankCashInFragment)
        )
    }

    private fun readArguments() {
        arguments?.run {
            bankAccount = get("KEY_BANK_ACCOUNT") as BankAccount
        }
    }

    private fun updateLimits(
        minLimit: Long?,
        maxLimit: Long?
    ) {
        minAmount = minLimit ?: FirebaseConfig.instance.firebaseRemoteConfig.getLong("cashin_min_amount")
        maxAmount = maxLimit ?: FirebaseConfig.instance.firebaseRemoteConfig.getLong("cashin_max_amount")

        // Rebuilt only after both limits are assigned, so the text shows the pair actually used
        // for validation.
        tvLimitInfoCashin.setHtmlText(buildLimitInfoText())
    }

    private fun buildLimitInfoText(): String {
        val maxFormat = CurrencyFormatter.formatNullableCurrency(maxAmount)
        val minFormat = CurrencyFormatter.formatNullableCurrency(minAmount)

        return getString(R.string.cashin_info_amount_min_max, minFormat, maxFormat)
    }

    private fun submitTransfer() {
        val value = CurrencyFormatter.parseCurrency(etValue.getValue())

        // A zero amount gets its own alert and never reaches the range check.
        if (value == 0L) {
            showEmptyValueAlert()
            return
        }

        // Both bounds are inclusive: with limits 1000 and 100000, 999 is rejected, while 1000 and
        // 100000 pass.
        if (value < minAmount!! || value > maxAmount!!) {
            showInvalidRangeAlert()
            return
        }

        // The outcome arrives asynchronously on transactionLiveData, observed in observeViewModel.
        viewModel.cashIn(bankAccount?.id!!, value)
    }

    private fun handleTransaction(transaction: Transaction?) {
        hideLoading()
        // A null transaction counts as a failure and shows the generic error.
        if(transaction == null) {
            showErrorMessage(getString(R.string.generic_message_error))
        } else {
            openCheckout(transaction)
        }
    }

    private fun hideLoading() {
        (activity as BankAccountActivity).checkIfComingFromNotification()
    }

    private fun openCheckout(transaction: Transaction?) {
        val intent = Intent(activity, BankCheckoutActivity::class.java).apply {
            // The checkout screen gets the transaction id and the same bank account, under the
            // same key used for this fragment's arguments.
            putExtra("KEY_TRANSACTION_ID", transaction?.id)
            putExtra("KEY_BANK_ACCOUNT", bankAccount)
        }
        // Request code 1, so the result returns through the host activity's result callback.
        IntentLauncher.startActivityForResult(activity, intent, 1)
    }

    private fun showEmptyValueAlert() {
        // Each alert button gets a listener holding this fragment, so it can call back through the
        // companion functions.
        messageAlert.showAlert(activity!!, "Ops... faltou o valor", "Voc\u00ea esqueceu de digitar o valor da transfer\u00eancia.", "Voltar", BankRetryClickListener(this), true)
    }

    private fun showInvalidRangeAlert() {
        val maxFormat = CurrencyFormatter.formatNullableCurrency(maxAmount)
        val minFormat = CurrencyFormatter.formatNullableCurrency(minAmount)

        // The message embeds the current limits, formatted the same way as the info text.
        messageAlert.showAlert(activity!!, getString(R.string.generic_title_message_error),  "Digite um valor entre $minFormat e $maxFormat", "Voltar", ClearValueClickListener(this), true)
    }

    private fun showErrorMessage(error: String) {
        hideLoading()
        messageAlert.showAlert(activity!!, getString(R.string.generic_title_message_error), error, getString(R.string.ok_label), BankRefreshClickListener(this), true)
    }

    private fun closeScreen() {
        (activity as BankAccountActivity).finish()
    }

    companion object {
        fun newInstance(bankAccount: BankAccount): BankCashInFragment {
            val fragment = BankCashInFragment()
            val bundle = Bundle()

            // Stored as a Parcelable under the key that readArguments reads back and casts to
            // BankAccount.
            bundle.putParcelable("KEY_BANK_ACCOUNT", bankAccount)
            fragment.arguments = bundle

            return fragment
        }

        fun onErrorMessage(fragment: BankCashInFragment, error: String) {
            fragment.showErrorMessage(error)
        }

        fun onCloseClick(fragment: BankCashInFragment) {
            fragment.closeScreen()
        }

        fun onConfirmClick(fragment: BankCashInFragment) {
            fragment.submitTransfer()
        }

        fun onTransactionResult(fragment: BankCashInFragment, transaction: Transaction?) {
            fragment.handleTransaction(transaction)
        }

    }
}
