/*
 * Screen for moving money out to a bank account. It reads the target account and bank from its
 * arguments, asks BankViewModel for the customer and the cash-out rule, and checks the typed
 * amount before calling cashOut. Results arrive on three LiveData streams through observer objects
 * built with this fragment, and the companion exposes the private handlers as static functions
 * that take the fragment as an argument. A loaded rule sets the fee and the min/max limits that
 * validation reads later, so a submit before the rule arrives uses the built-in defaults. An
 * accepted transaction opens BankCheckoutActivity, and the fragment must be hosted by
 * BankAccountActivity because several steps cast the activity to that type.
 */
package com.norvavik.amedigital.ui.bank

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.TransactionRule
import com.norvavik.amedigital.model.bank.Bank
import com.norvavik.amedigital.model.bank.BankAccount
import com.norvavik.amedigital.model.enums.TransactionStatus
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.FirebaseConfig
import com.norvavik.amedigital.util.IntentLauncher
import com.squareup.picasso.Picasso

class BankCashoutFragment : SessionBaseFragment() {

    /**
     * These defaults, in the units returned by CurrencyFormatter.parseCurrency, hold until
     * setLimits replaces them. setLimits only ever stores non-null values, and the !! unwraps in
     * validateAndSubmit rely on that.
     */
    private var maxAmount: Long? = 500000L
    private var minAmount: Long? = 1500L
    /**
     * This fee is added to the amount in the balance check. It stays 0 unless applyRule receives a
     * rule with a non-zero takeRate.
     */
    private var takeRate = 0L

    private var bankAccount: BankAccount? = null

    private var bank: Bank? = null

    lateinit var viewModel: BankViewModel

    /**
     * Each observer is constructed with this fragment and is registered in observeViewModel.
     */
    private val transactionObserver: Observer<Resource<Transaction>> = TransactionStateObserver<Transaction>(this)
    private val ruleObserver: Observer<Resource<TransactionRule>> = TransactionRuleStateObserver<TransactionRule>(this)
    private val limitObserver: Observer<Resource<Boolean>> = BooleanStateObserver<Boolean>(this)

    lateinit var messageAlert :CustomAlertDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, not to the host
        // activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(BankViewModel::class.java)

        return inflater.inflate(R.layout.fragment_bank_cashout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before loadCustomer and loadCashOutRule start, and readArguments
        // runs before bindAccountInfo because binding reads bankAccount and bank.
        observeViewModel()
        returnToAccount()
        readArguments()
        setupListeners()
        bindAccountInfo()
        viewModel.loadCustomer()
        viewModel.loadCashOutRule()

        // Until a rule loads, the fee label shows a zero amount; applyRule later hides the label
        // or replaces the amount.
        val tvTax = requireView().findViewById<TextView>(R.id.tvBankCashoutTax)
        tvTax.setHtmlText(getString(R.string.bank_cashout_tax, CurrencyFormatter.formatCurrency(0L)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun returnToAccount() {
        (activity as BankAccountActivity).showBalance()
    }

    private fun readArguments() {
        // These keys match the ones written by newInstance.
        bankAccount = arguments?.getParcelable<Parcelable>("KEY_BANK_ACCOUNT") as BankAccount
        bank = arguments?.getParcelable<Parcelable>("KEY_BANK") as Bank
        if (null == bankAccount || null == bankAccount?.id || null == bank) {
            activity?.onBackPressed()
        }
    }

    /**
     * The balance belongs to the host activity. validateAndSubmit compares amount plus fee against
     * it.
     */
    private fun getAvailableBalance() = (activity as BankAccountActivity).getAvailableBalance()

    private fun bindAccountInfo() {
        requireView().findViewById<TextView>(R.id.tvBankCashoutAccountValue).text = bankAccount?.account.toString()
        requireView().findViewById<TextView>(R.id.tvBankCashoutAgencyValue).text = bankAccount?.agency.toString()
        Picasso.get()
            .load(bank?.imgLocation)
            .into(requireView().findViewById<ImageView>(R.id.ivBankCashoutPic))
    }

    private fun observeViewModel() {
        viewModel.transactionLiveData.observe(this, transactionObserver)
        viewModel.ruleLiveData.observe(this, ruleObserver)
        viewModel.booleanLiveData.observe(this, limitObserver)
    }

    private fun setupListeners() {
        val etValue = requireView().findViewById<EditText>(R.id.etValue)
        // The watcher is bound to the same etValue field whose text validateAndSubmit later parses
        // with CurrencyFormatter.parseCurrency.
        etValue.addTextChangedListener(CurrencyTextWatcher(requireView().findViewById<EditText>(R.id.etValue)))

        requireView().findViewById<TextView>(R.id.btValueEdit).setOnClickListener(TransferValueClickListener(this))

        requireView().findViewById<Button>(R.id.btConfirmBankCashout).setOnClickListener(TransferTapClickListener(this))

    }

    private fun setLimits(min: Long?, max: Long?) {
        // A null bound from the rule falls back to remote config, so both limits are non-null
        // after this call. For example, a rule with min 2000 and a null max gives minAmount 2000
        // and a maxAmount taken from cashout_max_amount.
        minAmount = min ?: FirebaseConfig.instance.getFirebaseRemoteConfig().getLong("cashout_min_amount")
        maxAmount = max ?: FirebaseConfig.instance.getFirebaseRemoteConfig().getLong("cashout_max_amount")

        val tvLimitInfo = requireView().findViewById<TextView>(R.id.tvLimitInfoCashout)

        tvLimitInfo.setHtmlText(buildLimitInfoText())
    }

    /**
     * The string resource takes the minimum first and the maximum second.
     */
    private fun buildLimitInfoText(): String {

        val max = CurrencyFormatter.formatCurrency(maxAmount)
        return getString(
            R.string.cashin_info_amount_min_max,
            CurrencyFormatter.formatCurrency(minAmount),
            max
        )
    }

    /**
     * Cria e inicia BankCheckoutActivity desta transação.
     */
    private fun openCheckout(transaction: Transaction?) {
        // The extras use the keys that BankCheckoutActivity reads in loadExtras. A null
        // transaction gives a null id there, which leads that screen to its not-found alert.
        val intent = Intent(activity, BankCheckoutActivity::class.java).apply {
            putExtra("KEY_TRANSACTION_ID", transaction?.id)
            putExtra("KEY_BANK", bank)
            putExtra("KEY_BANK_ACCOUNT", bankAccount)
        }

        IntentLauncher.startActivityForResult(activity, intent, 1)
    }

    private fun validateAndSubmit() {

        // The keyboard is hidden before any alert or submission happens.
        KeyboardVisibilityListener.hideKeyboard(requireView().findViewById<EditText>(R.id.etValue))

        val etValue = requireView().findViewById<EditText>(R.id.etValue)
        val value = CurrencyFormatter.parseCurrency(etValue.getValue())

        // Checks run in order and stop at the first failure: a zero amount, then a value outside
        // minAmount..maxAmount (both ends allowed), then amount plus fee above the balance. With
        // the defaults 1500 and 500000, an amount of 1000 fails the range check. With takeRate 300
        // and a balance of 2200, an amount of 2000 passes the range, but 2300 exceeds the balance,
        // so the funds alert appears.
        if (value == 0L) {
            showMissingValueAlert()
        } else if (value < minAmount!! || value > maxAmount!!) {
            showValueRangeAlert()
        } else if (value + takeRate > getAvailableBalance()) {
            showInsufficientFundsAlert()
        } else {
            // Only the typed value is sent; the fee counted in the balance check is not added to
            // it.
            viewModel.cashOut(bankAccount?.id!!, value)
        }
    }

    private fun showMissingValueAlert() {
        messageAlert.showAlert(
            activity!!,
            "Ops... faltou o valor",
            "Você esqueceu de digitar o valor da transferência.",
            "Voltar",
            CancelClickListener(this),
            true
        )
    }

    private fun showValueRangeAlert() {
        // The message is built from the current limits, so it shows the defaults before applyRule
        // has run and the rule's values after.
        val max = CurrencyFormatter.formatCurrency(maxAmount)
        val min = CurrencyFormatter.formatCurrency(minAmount)

        messageAlert.showAlert(
            activity!!,
            getString(R.string.generic_title_message_error),
            "Digite um valor entre $min e $max",
            "Voltar",
            ClearAmountAndResetListener(this),
            true
        )
    }

    private fun showInsufficientFundsAlert() {
        messageAlert.showAlert(
            activity!!,
            "Ops... tente outro valor",
            "Você não possui saldo suficiente para essa transferência.",
            "OK",
            ClearAmountClickListener(this),
            true

        )
    }

    /**
     * A null rule shows the error dialog and leaves the fee and the limits as they were.
     */
    private fun applyRule(rule: TransactionRule?) {
        hideProgressDialog()
        val tvTax = requireView().findViewById<TextView>(R.id.tvBankCashoutTax)

        if (null == rule) {
            showErrorDialog("Não foi possível realizar essa operação.")
        } else {
            rule.takeRate
            // A zero fee hides the label and leaves takeRate at its current value. Otherwise the
            // fee is stored for the balance check and shown; for example, takeRate 350 stores 350
            // and formats it into bank_cashout_tax.
            if(rule.takeRate == 0L){
                tvTax.visibility = View.GONE
            }else{
                takeRate = rule.takeRate
                tvTax.setHtmlText(getString(R.string.bank_cashout_tax, CurrencyFormatter.formatCurrency(takeRate)))
            }
            // Limits are applied for every non-null rule, whether or not it carries a fee.
            setLimits(rule.minTransactionValue, rule.maxTransactionValue)
        }
    }

    private fun handleTransaction(transaction: Transaction?) {
        hideProgressDialog()
        // Any status other than DENIED opens checkout. A null transaction and a DENIED one both
        // stay on this screen with a message dialog.
        if (null == transaction) {
            showMessageDialog("Não foi possível realizar essa operação.")
        } else if (transaction.status == TransactionStatus.DENIED) {
            showMessageDialog("Sua transferência não foi autorizada.")
        } else {
            openCheckout(transaction)
        }
    }

    /**
     * Both error dialogs call hideProgressDialog first and differ only in the OK listener:
     * ResetAndBackClickListener here, ResetClickListener in showMessageDialog.
     */
    private fun showErrorDialog(message: String) {
        hideProgressDialog()
        messageAlert.showAlert(
            activity!!,
            getString(R.string.generic_title_message_error),
            message,
            "OK",
            ResetAndBackClickListener(this),
            false
        )
    }

    private fun showMessageDialog(message: String) {
        hideProgressDialog()
        messageAlert.showAlert(
            activity!!,
            getString(R.string.generic_title_message_error),
            message,
            "OK",
            ResetClickListener(this),
            false
        )
    }

    /**
     * The only caller in the shown code is the companion's onFlowDismissed; it asks the host
     * activity to show its loading state.
     */
    private fun exitAfterError() {
        (activity as BankAccountActivity).showLoading()
    }

    private fun showLimitDialog(show: Boolean?) {
        // Only an explicit true opens the dialog; false and null do nothing. The body text is the
        // remote-config string cashout_bank_rules, aligned left, with an OK label, no second
        // button label and DismissClickListener attached.
        if (show == true) {

            val maxDaily = FirebaseConfig.instance.getFirebaseRemoteConfig().getLong("bank_cashout_transactions_limit")
            val maxAmount = FirebaseConfig.instance.getFirebaseRemoteConfig().getLong("cashout_max_amount_plus")
            val rules = FirebaseConfig.instance.getFirebaseRemoteConfig().getString("cashout_bank_rules")

            messageAlert.showDualAlertAligned(
                activity!!,
                getString(R.string.important_label),
                rules,
                getString(R.string.ok_label),
                null,
                DismissClickListener(this),
                null,
                false,
                CustomAlertDialog.Alignment.LEFT
            )
        }
    }

    /**
     * This calls the host activity's checkIfComingFromNotification. applyRule, handleTransaction
     * and both error dialogs call it before doing anything else.
     */
    private fun hideProgressDialog() {
        (activity as BankAccountActivity).checkIfComingFromNotification()
    }

    /**
     * Each static function takes the fragment as an explicit argument and forwards to one of its
     * private methods, so code outside the class can trigger that behaviour.
     */
    companion object Factory {

        // Entry points used by this screen's observer and listener classes
        @JvmStatic
        fun onFlowDismissed(g: BankCashoutFragment) {
            g.exitAfterError()
        }

        @JvmStatic
        fun showErrorMessage(g: BankCashoutFragment, message: String) {
            g.showErrorDialog(message)
        }

        @JvmStatic
        fun showMessage(g: BankCashoutFragment, message: String) {
            g.showMessageDialog(message)
        }

        @JvmStatic
        fun onValueConfirmed(g: BankCashoutFragment) {
            g.validateAndSubmit()
        }

        @JvmStatic
        fun onTransactionLoaded(g: BankCashoutFragment, transaction: Transaction?) {
            g.handleTransaction(transaction)
        }

        @JvmStatic
        fun onRuleLoaded(g: BankCashoutFragment, rule: TransactionRule?) {
            g.applyRule(rule)
        }

        @JvmStatic
        fun onLimitChanged(g: BankCashoutFragment, show: Boolean?) {
            g.showLimitDialog(show)
        }

        /**
         * These arguments are the ones readArguments expects, and both values are non-null here.
         */
        fun newInstance(bankAccount: BankAccount, bank: Bank): BankCashoutFragment {

            return BankCashoutFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_BANK_ACCOUNT", bankAccount)
                    putParcelable("KEY_BANK", bank)
                }
            }
        }
    }
}
