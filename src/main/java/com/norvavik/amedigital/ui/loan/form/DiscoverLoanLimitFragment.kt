/*
 * A loan form screen that, once its view is created, asks LoanViewModel for occupations, the bank
 * account and addresses, and shows the results in a spinner, a bank account card and an address
 * field. Four observer objects, each built with a reference to this fragment, are attached to the
 * view model's LiveData results. showLoanValue takes a LoanAvailableValue and opens either the
 * installments screen or the loan unavailable screen. Before the installments screen opens, the
 * chosen occupation, bank account and typed amount are handed to the host LoanActivity. Loading
 * and alert helpers also go through that activity and the shared CustomAlertDialog.
 */
package com.norvavik.amedigital.ui.loan.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.selection.ItemSpinnerAdapter
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.model.Address
import com.norvavik.amedigital.model.LoanAvailableValue
import com.norvavik.amedigital.model.Occupation
import com.norvavik.amedigital.model.bank.BankAccount
import com.norvavik.amedigital.ui.loan.LoanActivity
import com.norvavik.amedigital.ui.loan.day.LoanInstallmentsFragment
import com.norvavik.amedigital.ui.loan.unavailable.LoanUnavailableFragment
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.util.CurrencyFormatter
import com.squareup.picasso.Picasso

class DiscoverLoanLimitFragment : SessionBaseFragment() {

    lateinit var discoverLoanLimitViewModel: LoanViewModel
    /**
     * The two request codes are compared in onActivityResult to decide what to reload, so they
     * must stay distinct.
     */
    val addressRequestCode = 1
    val bankAccountRequestCode = 2
    lateinit var messageAlert: CustomAlertDialog
    /**
     * Holds the last list given to setAddresses, including null; only this class can assign it.
     */
    var addresses: List<Address>? = null
        private set
    var bankAccount: BankAccount? = null
        private set

    /**
     * These are created with the fragment and only attached to LiveData in observeViewModel.
     */
    private val addressesObserver          = AddressListObserver<Any>(this)
    private val bankAccountObserver        = BankAccountObserver<Any>(this)
    private val occupationsObserver         = OccupationListObserver<Any>(this)
    private val loanValueObserver           = LoanValueObserver<Any>(this)

    // Inflates the loan limit form layout.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_discover_loan_limit, container, false)
    }

    // Binds the view model and the listeners, then loads the form data.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, and because it is lateinit it must be
        // assigned here before observeViewModel and loadInitialData use it.
        discoverLoanLimitViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoanViewModel::class.java)

        observeViewModel()

        setupListeners()

        // The spinner is hidden by setBankAccount, showLoanValue and the alert helpers, but not by
        // setOccupations or setAddresses.
        showLoading()

        loadInitialData()
    }

    private fun setupListeners() {
        // The watcher is given the same EditText it listens to; simulateLoan later turns that
        // formatted text back into a Long with CurrencyFormatter.parseCurrency.
        getView()!!.findViewById<EditText>(ResourceIds.etValue).addTextChangedListener(
            CurrencyTextWatcher(getView()!!.findViewById<EditText>(ResourceIds.etValue))
        )


        getView()!!.findViewById<TextView>(ResourceIds.btValueEdit).setOnClickListener(ShowKeyboardClickListener(this))

        getView()!!.findViewById<Button>(ResourceIds.btSimulate).setOnClickListener(SubmitClickListener(this))

        getView()!!.findViewById<Button>(ResourceIds.btAddressRegister).setOnClickListener(AddAddressClickListener(this))

        getView()!!.findViewById<Button>(ResourceIds.btBankAccountRegister).setOnClickListener(AddBankAccountClickListener(this))

    }

    /**
     * Each call only starts a load, and results come back through the LiveData observed in
     * observeViewModel.
     */
    private fun loadInitialData() {
        discoverLoanLimitViewModel.loadOccupations()
        discoverLoanLimitViewModel.loadBankAccount()
        discoverLoanLimitViewModel.loadAddresses()
    }

    private fun observeViewModel() {
        // The fragment is the lifecycle owner, so delivery follows the fragment's lifecycle.
        discoverLoanLimitViewModel.occupationsResult  .observe(this, occupationsObserver)
        discoverLoanLimitViewModel.bankAccountResult .observe(this, bankAccountObserver)
        discoverLoanLimitViewModel.addressesResult   .observe(this, addressesObserver)
        discoverLoanLimitViewModel.loanValueResult   .observe(this, loanValueObserver)

    }

    /**
     * This matches showErrorMessage except for its listener, PrimaryActionClickListener instead of
     * CloseClickListener; messageAlert must be initialised first or the lateinit access throws.
     */
    fun showErrorAlert(message: String) {
        dismissLoading()
        messageAlert.showAlert(
            activity = getActivity()!!,
            title               = this.getString(R.string.generic_title_message_error),
            message             = message,
            buttonText          = this.getString(R.string.ok_label),
            primaryListener     = PrimaryActionClickListener(this),
            cancelable          = false
        )
    }

    fun setOccupations(occupations: List<Occupation>) {
        val spinnerCareers = getView()!!.findViewById<Spinner>(ResourceIds.spOccupations)
        spinnerCareers.adapter = ItemSpinnerAdapter(getActivity()!!.applicationContext, occupations)
    }

    /**
     * A null list and an empty list give the same result: the register button is shown and the
     * address container is hidden.
     */
    fun setAddresses(addresses: List<Address>?) {

        this.addresses = addresses

        if (addresses == null) {
            getView()!!.findViewById<Button>(ResourceIds.btAddressRegister).visibility = View.VISIBLE
            getView()!!.findViewById<LinearLayout>(ResourceIds.containerAddress).visibility = View.GONE
        } else if (addresses.isNotEmpty()) {

            getView()!!.findViewById<Button>(ResourceIds.btAddressRegister).visibility = View.GONE
            getView()!!.findViewById<LinearLayout>(ResourceIds.containerAddress).visibility = View.VISIBLE

            // Only the first address with main set is shown. For [A(main=false), B(main=true),
            // C(main=true)] the field reads "B.address, B.number". If no address is main, the
            // field keeps its earlier text.
            val mainAddressList = ArrayList<Address>()
            addresses.forEach { address ->
                if (address.main) {
                    mainAddressList.add(address)
                }
            }

            if (mainAddressList.isNotEmpty()) {
                getView()!!.findViewById<EditText>(ResourceIds.etAddress).apply {
                    setText("${mainAddressList[0].address}, ${mainAddressList[0].number}")
                }
            }

        } else {
            getView()!!.findViewById<Button>(ResourceIds.btAddressRegister).visibility = View.VISIBLE
            getView()!!.findViewById<LinearLayout>(ResourceIds.containerAddress).visibility = View.GONE
        }
    }

    fun setBankAccount(bankAccount: BankAccount?) {

        dismissLoading()

        this.bankAccount = bankAccount

        // A null account and an account with a null id both count as no account, but either one is
        // still stored in bankAccount above.
        if (bankAccount?.id == null) {
            showBankAccountRegisterButton()
        } else {
            showBankAccount(bankAccount)
        }
    }

    private fun showBankAccountRegisterButton() {
        getView()!!.findViewById<ConstraintLayout>(ResourceIds.containerBankAccount).visibility = View.GONE
        getView()!!.findViewById<Button>(ResourceIds.btBankAccountRegister).visibility = View.VISIBLE
    }

    private fun showBankAccount(bankAccount: BankAccount) {

        getView()!!.findViewById<ConstraintLayout>(ResourceIds.containerBankAccount).visibility = View.VISIBLE
        getView()!!.findViewById<Button>(ResourceIds.btBankAccountRegister).visibility = View.GONE
        // The picture and bank name come from the view model's selectedBank, not from the
        // bankAccount argument; only the account number comes from the argument.
        Picasso.get().load(discoverLoanLimitViewModel.selectedBank?.imgLocation).into(getView()!!.findViewById<ImageView>(ResourceIds.ivBankPic))
        getView()!!.findViewById<TextView>(ResourceIds.tvBank).text = "${discoverLoanLimitViewModel.selectedBank?.name} - ${bankAccount.account}"
    }

    fun showLoanValue(loanValue: LoanAvailableValue?) {

        dismissLoading()

        if (loanValue == null) {
            showNoLoanScreen()
        } else {
            // Zero counts as available. A maxValueAvailable of 0 leads to simulateLoan(0), while
            // -1 or a null value leads to the unavailable screen.
            if (loanValue.maxValueAvailable >= 0L) {
                simulateLoan(loanValue.maxValueAvailable)
            } else {
                showNoLoanScreen()
            }
        }
    }

    private fun simulateLoan(maxValueAvailable: Long) {
        // This assumes the spinner has an Occupation selected; a null or other item makes the cast
        // throw.
        selectOccupation(getView()!!.findViewById<Spinner>(ResourceIds.spOccupations).selectedItem as Occupation)
        // bankAccount must already be set by setBankAccount, or the !! throws.
        selectBankAccount(bankAccount!!)
        selectLoanValue(CurrencyFormatter.parseCurrency(getView()!!.findViewById<EditText>(ResourceIds.etValue).getValue()))
        KeyboardUtils.hideKeyboardFallback(getActivity()!!)
        // add places the installments screen over this fragment, which stays underneath; the back
        // stack entry lets back return here.
        getActivity()?.getSupportFragmentManager()?.beginTransaction()?.add(R.id.containerLoan, LoanInstallmentsFragment.newInstance(maxValueAvailable))?.addToBackStack(null)?.commit()
    }

    private fun showNoLoanScreen() {
        // Unlike simulateLoan, replace removes this fragment from containerLoan, though back still
        // restores it.
        getActivity()?.getSupportFragmentManager()?.beginTransaction()?.replace(R.id.containerLoan, LoanUnavailableFragment.newInstance())?.addToBackStack(null)?.commit()
    }

    /**
     * This and the other activity helpers cast the host to LoanActivity, so hosting this fragment
     * elsewhere makes the cast throw.
     */
    private fun selectOccupation(occupation: Occupation) {
        (getActivity() as LoanActivity).setOccupation(occupation)
    }

    private fun selectBankAccount(bankAccount: BankAccount) {
        (getActivity() as LoanActivity).setBankAccount(bankAccount)
    }

    private fun selectLoanValue(loanValue: Long) {
        (getActivity() as LoanActivity).setPersonId(loanValue)
    }

    fun showErrorMessage(message: String) {

        dismissLoading()

        messageAlert.showAlert(
            activity = getActivity()!!,
            title               = this.getString(R.string.generic_title_message_error),
            message             = message,
            buttonText          = this.getString(R.string.ok_label),
            primaryListener     = CloseClickListener(this),
            cancelable          = false
        )
    }

    /**
     * The alert's only button uses OpenBankAccountClickListener, and because it is not cancelable
     * the button is the only way to close it.
     */
    fun showBankAccountNullAlert() {
        dismissLoading()
        messageAlert.showAlert(
            activity = getActivity()!!,
            title               = this.getString(R.string.generic_title_message_error),
            message             = this.getString(R.string.loan_bank_account_null_alert_message),
            buttonText          = this.getString(R.string.ok_label),
            primaryListener     = OpenBankAccountClickListener(this),
            cancelable          = false
        )
    }

    // Reloads the addresses or the bank account after they were registered.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored; a reload sends fresh data through the same
        // observers that handled the first load.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == addressRequestCode) {
                discoverLoanLimitViewModel.loadAddresses()
            } else if (requestCode == bankAccountRequestCode) {
                discoverLoanLimitViewModel.loadBankAccount()
            }
        }
    }

    private fun dismissLoading() {
        (getActivity() as LoanActivity).hideLoading()
    }

    fun showLoading() {
        (getActivity() as LoanActivity).showLoading()
    }

    /**
     * Unlike the getView()!! calls elsewhere, this returns null when no view exists.
     */
    fun findCachedView(id: Int): View? {
        return view?.findViewById(id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): DiscoverLoanLimitFragment {

            // The arguments bundle is empty, and no other creation step is done here.
            val loanInstallmentsFragment = DiscoverLoanLimitFragment()

            val args = Bundle()
            loanInstallmentsFragment.setArguments(args)

            return loanInstallmentsFragment
        }
    }
}
