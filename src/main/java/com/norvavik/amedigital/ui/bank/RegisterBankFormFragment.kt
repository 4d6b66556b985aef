/*
 * Drives a bank-account form for one customer through a load chain: customer, then bank list, then
 * account types, then the saved account, each step started only after the previous LiveData
 * reports success. The order matters because binding an account needs both spinners filled and the
 * customer cached. Depending on whether the account has an id and whether a transaction type came
 * in the arguments, it shows either a registration form or read-only details with the matching
 * action buttons. Save, update and delete results come back through their own observers, and in a
 * transaction flow a saved account leads on to the next screen or ends the activity.
 */
package com.norvavik.amedigital.ui.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.bank.Bank
import com.norvavik.amedigital.model.bank.BankAccount
import com.norvavik.amedigital.model.bank.BankAccountType
import com.norvavik.amedigital.model.enums.DocumentType
import com.norvavik.amedigital.ui.utils.Resource
import kotlinx.android.synthetic.main.fragment_register_bank_form.*

class RegisterBankFormFragment: BaseFragment() {

    // Flows the form can be embedded in: after a save, CASH_IN and CASH_OUT open the matching next
    // screen and LOAN ends the activity with RESULT_OK.
    enum class TransactionType {
        CASH_OUT, CASH_IN, LOAN
    }

    // Set to true when the form is opened for changes, either by enableEditing or when a saved
    // account has no account type.
    var editing: Boolean = false
    // Null when no transaction was passed. A value makes a saved account lead onward and keeps the
    // Update and Remove buttons hidden.
    var transactionType: TransactionType? = null
        private set
    lateinit var viewModel: BankAccountViewModel
    // lateinit: every success and error path shows a dialog through it, so it must be set before
    // the first observer fires.
    lateinit var messageAlert: CustomAlertDialog
    // Holds the last account loaded or returned by a save or update. validateForm replaces it with
    // one built from the form but keeps its id.
    var bankAccount: BankAccount? = null
        private set
    // Kept in spinner order. Spinner position p maps to banks[p - 1] because position 0 is the
    // placeholder label.
    var banks: List<Bank>? = null
        private set
    // Updated by the bank spinner listener, and null while the placeholder is selected.
    var selectedBank: Bank? = null
    var selectedAccountType: BankAccountType? = null
    var accountTypes: List<BankAccountType>? = null
        private set

    // First link of the load chain. Once the customer arrives, the bank list is requested. The
    // customer stays in customerLiveData and is read back later to fill the document field.
    private val userObserver = Observer<Resource<User>> { resource ->
        when (resource) {
            is Resource.Loading -> {
                showProgress()
            }
            is Resource.Success -> {
                hideProgress()
                viewModel.fetchBankList()
            }
            is Resource.Failure -> { showErrorDialog(resource.message) }

        }
    }

    // Last link of the load chain, reached after fetchAccount from accountTypesObserver, so both
    // spinners are already filled when the account is bound.
    private val accountLoadObserver = Observer<Resource<BankAccount>> { resource ->
        when (resource) {
            is Resource.Loading -> {
                showProgress()
            }
            is Resource.Success -> {
                hideProgress()
                handleAccountResult(resource.data)
            }
            is Resource.Failure -> {
                showErrorDialog(resource.message)
            }
        }
    }

    // Result of creating an account. On success, progress is hidden inside showCreateSuccess.
    private val accountSaveObserver = Observer<Resource<BankAccount>> { resource ->
        when (resource) {
            is Resource.Loading -> { showProgress() }
            is Resource.Success -> { showCreateSuccess(resource.data) }
            is Resource.Failure -> { showErrorDialog(resource.message) }
        }
    }

    private val accountChangeObserver = Observer<Resource<BankAccount>> { resource ->
        when (resource) {
            is Resource.Loading -> { showProgress() }
            is Resource.Success -> { showUpdateSuccess(resource.data) }
            is Resource.Failure -> { showErrorDialog(resource.message) }
        }
    }

    // Resource<Void> carries no data, so success only triggers the delete message.
    private val deleteResultObserver = Observer<Resource<Void>> { resource ->
        when (resource) {
            is Resource.Loading -> { showProgress() }
            is Resource.Success -> { showDeleteSuccess() }
            is Resource.Failure -> { showErrorDialog(resource.message) }
        }
    }


    // Second link: the bank spinner is filled before account types are requested, so
    // selectBankByCode can later find the account's bank.
    private val banksObserver = Observer<Resource<List<Bank>>> { resource ->
        when (resource) {
            is Resource.Loading -> { showProgress() }
            is Resource.Success -> {
                hideProgress()
                setupBankSpinner(resource.data)
                viewModel.fetchAccountTypes()
            }
            is Resource.Failure -> { showErrorDialog(resource.message) }
        }
    }

    // Third link: the account is fetched only after the account types exist, since
    // selectAccountTypeByName shows an error dialog while accountTypes is null.
    private val accountTypesObserver = Observer<Resource<List<BankAccountType>>> { resource ->
        when (resource) {
            is Resource.Loading -> { showProgress() }
            is Resource.Success -> {
                hideProgress()
                setupAccountTypeSpinner(resource.data)
                viewModel.fetchAccount()
            }
            is Resource.Failure -> { showErrorDialog(resource.message) }
        }
    }

    // Stores the list and shows its labels after a leading placeholder, so label index equals list
    // index + 1. Example: types [A, B] give labels [placeholder, A, B], and picking position 2
    // selects accountTypes[1].
    fun setupAccountTypeSpinner(accountTypes: List<BankAccountType>?) {
        this.accountTypes = accountTypes


        val adapter = AccountTypeAdapter(
            this,
            accountTypes,
            activity!!.applicationContext,
            R.layout.phone_credits_carrier_item,
            buildAccountTypeLabels(accountTypes)
        )

        inputBankAccountType.adapter = adapter

        // Keeps selectedAccountType in step with the spinner; validateForm checks it before
        // building the account.
        inputBankAccountType.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedAccountType = null
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder label
                if (position == 0) {
                    selectedAccountType = null
                    (parent?.selectedView as TextView).error = "Selceione um banco válido"
                    return
                }
                selectedAccountType = this@RegisterBankFormFragment.accountTypes?.get(position - 1)
            }
        }
    }

    // Placeholder first, then each description in list order. A null list yields only the
    // placeholder.
    private fun buildAccountTypeLabels(accountTypes: List<BankAccountType>?): List<String> {
        val labels = arrayListOf<String>()
        labels.add("Selecione o tipo da conta")
        accountTypes?.forEach {
            labels.add(it.description)
        }
        return labels
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_bank_form, container, false)
        return view
    }

    // Stores the updated account, then picks the dialog's OK listener by flow:
    // ValidateAndDismissClickListener when a transaction is set, ReloadClickListener otherwise.
    fun showUpdateSuccess(account: BankAccount?) {
        hideProgress()
        bankAccount = account
        if (transactionType != null) {
            messageAlert.showAlert(activity!!, "Pronto!", "Conta atualizada com sucesso", "OK", ValidateAndDismissClickListener( this), false)
        } else {
            messageAlert.showAlert(activity!!, "Pronto!", "Conta alterada com sucesso", "OK", ReloadClickListener(this), false)
        }
    }

    // Binds the fetched account. In a transaction flow every type goes through showAccountState,
    // which also sets the buttons. Otherwise an account without an id counts as unregistered and
    // gets the registration intro, and one with an id shows its details.
    fun handleAccountResult(account: BankAccount?) {
        hideProgress()
        bankAccount = account

        transactionType?.let {
            when(it) {
                TransactionType.CASH_IN -> bindCashInAccount(account)
                TransactionType.CASH_OUT -> bindCashOutAccount(account)
                TransactionType.LOAN -> bindLoanAccount(account)
            }
        } ?: run {
            if (account?.id == null) {
                showUserDocumentIntro()
            } else {
                // account is non-null here because account?.id was non-null.
                showAccountDetails(account!!)
            }
        }
    }

    // The view model is created before observers are attached. onStart runs after this and starts
    // the load chain through it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BankAccountViewModel::class.java)
        // Arguments are read before observing, so transactionType is already set when any observer
        // binds an account.
        readArguments()
        observeViewModel()
        setupButtons()
    }

    // Button layout for transaction flows. No id means only Save is shown, for a new account. An
    // id shows Confirm and Change and hides Remove and Update, which showAccountDetails keeps
    // hidden because transactionType is set.
    private fun showAccountState(account: BankAccount?) {
        if (account?.id == null) {
            btConfirmBankAccount.visibility = View.GONE
            btChangeBankAccount.visibility = View.GONE
            btRemoveBankAccount.visibility = View.GONE
            btSaveBankAccount.visibility = View.VISIBLE
            btUpdateBankAccount.visibility = View.GONE
            showUserDocumentIntro()
        } else {
            tvIntroBankForm.visibility = View.VISIBLE
            tvIntroBankForm.text = getString(R.string.register_bank_intro_msg)
            btConfirmBankAccount.visibility = View.VISIBLE
            btChangeBankAccount.visibility = View.VISIBLE
            btRemoveBankAccount.visibility = View.GONE
            btSaveBankAccount.visibility = View.GONE
            btUpdateBankAccount.visibility = View.GONE

            showAccountDetails(account)
        }
    }

    // Shows a saved account read-only: bank, account and agency are disabled, and the type spinner
    // stays enabled only if the account has no type. Bank and type are selected by matching code
    // and name against the lists the load chain filled.
    private fun showAccountDetails(account: BankAccount) {
        tvIntroBankForm.visibility = View.GONE
        tvBank.isEnabled = false
        inputBankAccountType.isEnabled = (account.bankAccountType == null)
        selectAccountTypeByName(account.bankAccountType?.name)
        selectBankByCode(account.bank)
        inputBankAccount.editText?.setText(account.account)
        inputBankAccount.editText?.isEnabled = false
        teste.editText?.setText(account.agency)
        teste.editText?.isEnabled = false

        transactionType?.let {
            btUpdateBankAccount.visibility = View.GONE
            btRemoveBankAccount.visibility = View.GONE
        } ?: run {
            btUpdateBankAccount.visibility = View.VISIBLE
            btRemoveBankAccount.visibility = View.VISIBLE
        }

        // A missing type turns the view into an edit form. The type field is flagged, editing is
        // set and only Save remains; in a transaction flow Save is relabelled Confirmar.
        if (account.bankAccountType == null) {
            (inputBankAccountType.selectedView as TextView).error = "Campo obrigatório"
            editing = true
            btSaveBankAccount.visibility = View.VISIBLE
            btUpdateBankAccount.visibility = View.GONE
            btRemoveBankAccount.visibility = View.GONE
            btConfirmBankAccount.visibility = View.GONE
            btChangeBankAccount.visibility = View.GONE
            transactionType?.let {
                btSaveBankAccount.text = "Confirmar"
            }
        }


        // Reads the customer cached by the first load step. If it is absent, an error dialog shows
        // instead of the document.
        viewModel.customerLiveData.value?.data?.let {
            fillUserDocument(it)
        } ?: run {
            showErrorDialog(getString(R.string.generic_message_error))
        }
    }

    // Formats the document number with the CPF_CNPJ formatter and labels the field. Any
    // documentType other than CPF gets the CNPJ label.
    private fun fillUserDocument(user: User) {
        val doc = user.documentNumber
        inputBankUserDocument.editText?.setText(br.com.concretesolutions.canarinho.formatador.Formatador.CPF_CNPJ.formata(doc))
        inputBankUserDocument.hint = getString(
            if (user?.documentType == DocumentType.CPF) {
                R.string.cpf_label
            } else {
                R.string.cnpj_label
            }
        )
    }

    // Used when no saved account exists. The intro text depends on the customer's document type,
    // and Save becomes visible.
    private fun showUserDocumentIntro() {
        viewModel.customerLiveData.value?.data?.let { user ->
            tvIntroBankForm.text = if (user.documentType == DocumentType.CPF) {
                getString(R.string.register_bank_intro_info)
            } else {
                getString(R.string.register_bank_intro_info_cnpj)
            }
            fillUserDocument(user)
            btSaveBankAccount.visibility = View.VISIBLE
        } ?: run {
            showErrorDialog(getString(R.string.generic_message_error))
        }
    }

    // Asks before deleting: Sim goes to ConfirmClickListener and Cancelar goes to
    // RetryClickListener.
    fun confirmDeleteAccount() {
        messageAlert.showDualAlert(activity!!, "Excluir conta", "Tem ceteza que deseja excluir essa conta?",
            "Sim", "Cancelar", ConfirmClickListener(this), RetryClickListener(this), false)
    }

    fun finishAfterDelete() {
        (activity as BankAccountActivity).showLoading()
    }

    fun showDeleteSuccess() {
        hideProgress()
        messageAlert.showAlert(activity!!, "Pronto!", "Conta excluída com sucesso", "OK", CloseClickListener( this), false)
    }

    // Each transaction type binds through showAccountState in the same way.
    private fun bindCashInAccount(account: BankAccount?) {
        showAccountState(account)
    }

    private fun bindCashOutAccount(account: BankAccount?) {
        showAccountState(account)
    }

    private fun bindLoanAccount(account: BankAccount?) {
        showAccountState(account)
    }


    // A missing bundle leaves transactionType null. newInstance(null) also stores null, which the
    // nullable cast accepts.
    private fun readArguments() {
        arguments?.let { args ->
            transactionType = args.getSerializable(KEY_EXTRA_TRANSACTION) as TransactionType?
        }
    }

    // Labels are "name - code" after a "Banco" placeholder, so position p maps to banks[p - 1].
    // validateForm compares the shown text with "Banco" to detect the placeholder.
    fun setupBankSpinner(banks: List<Bank>?) {
        this.banks = banks


        val adapter = BankAdapter(
            this,
            banks,
            activity!!.applicationContext,
            R.layout.phone_credits_carrier_item,
            buildBankLabels(banks)
        )

        tvBank.adapter = adapter

        tvBank.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedBank = null
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder label
                if (position == 0) {
                    selectedBank = null
                    (parent?.selectedView as TextView).error = "Selceione um banco válido"
                    return
                }
                selectedBank = this@RegisterBankFormFragment.banks?.get(position - 1)
            }
        }
    }

    // Selects the bank whose code equals the account's bank code, offset by one for the
    // placeholder. For example, a code matching banks[2] selects spinner position 3. No list or no
    // match shows an error dialog.
    private fun selectBankByCode(code: String?) {
        if (banks == null) {
            showErrorDialog("Não foi possível localizar o banco.")
            return
        }

        banks!!.forEachIndexed { index, item ->
            if (item.code == code) {
                tvBank.setSelection(index + 1)
                // This return leaves selectBankByCode from inside the inline forEachIndexed, so
                // the error below runs only when nothing matched.
                return
            }
        }
        showErrorDialog("Não foi possível localizar o banco.")
    }

    // A null name resets the spinner to the placeholder without an error. Otherwise it works like
    // selectBankByCode but matches on name.
    private fun selectAccountTypeByName(name: String?) {
        if (name == null) {
            inputBankAccountType.setSelection(0)
            return
        }

        if (accountTypes == null) {
            showErrorDialog("Não foi possível localizar o tipo de conta.")
            return
        }

        accountTypes?.forEachIndexed { index, item ->
            if (item.name == name) {
                inputBankAccountType.setSelection(index + 1)
                return
            }
        }
        showErrorDialog("Não foi possível localizar o tipo de conta.")
    }

    private fun buildBankLabels(banks: List<Bank>?): List<String> {
        val bankLabels = arrayListOf<String>()
        bankLabels.add("Banco")
        banks?.forEach {
            bankLabels.add(it.name + " - " + it.code)
        }
        return bankLabels
    }

    // Without a transaction, a success dialog shows. With one, the flow moves on at once.
    fun showCreateSuccess(account: BankAccount?) {
        hideProgress()
        bankAccount = account
        transactionType?.let {
            handleTransactionResult()
        } ?: run {
            messageAlert.showAlert(activity!!, "Pronto!", "Conta cadastrada com sucesso", "OK", RefreshClickListener(this), false)
        }
    }

    // CASH_OUT also passes selectedBank, so a bank must be selected when a save succeeds in that
    // flow.
    fun handleTransactionResult() {
        transactionType?.let {
            when(it) {
                TransactionType.CASH_IN -> showCashInForm()
                TransactionType.CASH_OUT -> showCashOutForm()
                TransactionType.LOAN -> finishWithSuccess()
            }
        }
    }

    // Replaces the content of bankContainer and adds the change to the back stack so Back returns
    // to this form. bankAccount must be non-null here.
    private fun showCashInForm() {
        fragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction.replace(R.id.bankContainer, BankCashInFragment.newInstance(bankAccount!!))
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun showCashOutForm() {
        fragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction.replace(R.id.bankContainer, BankCashoutFragment.newInstance(bankAccount!!, selectedBank!!))
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    // Ends the activity with RESULT_OK and no data, unlike returnAccountToCaller.
    private fun finishWithSuccess() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    // Checks every field instead of stopping at the first failure, so all errors show at once.
    // Only when all pass does it rebuild bankAccount from the form, reusing the previous id so an
    // existing account's id carries over. The fourth argument is passed as null.
    fun validateForm(): Boolean {
        var isValid = true

        val setedBank = (tvBank.selectedView as TextView).text.toString()
        val setedAccount = inputBankAccount.editText?.text.toString()
        val setedAgency = teste.editText?.text.toString()

        // Either the placeholder text or a null selectedBank fails the bank check.
        if (setedBank.equals("Banco", true) || selectedBank == null) {
            isValid = false
            (tvBank.selectedView as TextView).error = "Campo obrigatório"
        }
        if (setedAccount.isEmpty()) {
            isValid = false
            inputBankAccount.error = "Campo obrigatório"
        }
        if (setedAgency.isEmpty()) {
            isValid = false
            teste.error = "Campo obrigatório"
        }
        // Position 0 is the type placeholder, so it fails even if selectedAccountType held a
        // value.
        if (selectedAccountType == null || inputBankAccountType.selectedItemPosition == 0) {
            isValid = false
            (inputBankAccountType.selectedView as TextView).error = "Campo obrigatório"
        }

        if (!isValid) {
            return isValid
        }

        bankAccount = BankAccount(
            selectedBank!!.code,
            setedAgency,
            setedAccount,
            null,
            bankAccount?.id,
            selectedAccountType
        )

        return isValid
    }

    private fun setupButtons() {
        btUpdateBankAccount.setOnClickListener(UpdateButtonClickListener(this))
        btSaveBankAccount.setOnClickListener(SaveBankAccountClickListener(this))
        btRemoveBankAccount.setOnClickListener(RemoveBankAccountClickListener(this))
        btChangeBankAccount.setOnClickListener(ChangeBankAccountClickListener (this))
        btConfirmBankAccount.setOnClickListener(ConfirmBankAccountClickListener(this))
        containerAboutCpf.setOnClickListener(HideCpfInfoClickListener(this))
        tvBankAbout.setOnClickListener(ShowCpfInfoClickListener(this))
    }

    // The fragment, not its view, is the lifecycle owner for all seven observers.
    private fun observeViewModel() {
        viewModel.customerLiveData.observe(this, userObserver)
        viewModel.accountLiveData.observe(this, accountLoadObserver)
        viewModel.createBankLiveData.observe(this, accountSaveObserver)
        viewModel.updatedAccountLiveData.observe(this, accountChangeObserver)
        viewModel.deleteStatusLiveData.observe(this, deleteResultObserver)
        viewModel.bankListLiveData.observe(this, banksObserver)
        viewModel.accountTypesLiveData.observe(this, accountTypesObserver)
    }

    // Hands the current bankAccount to the calling activity under the key "BankAccount", the
    // class's simple name, with RESULT_OK.
    fun returnAccountToCaller() {
        val intent = Intent()
        intent.putExtra(BankAccount::class.java.simpleName, bankAccount)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun loadBankIcon() {
        ivBankPic.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_menu_bank))
    }

    // Unlocks every field and leaves Save as the only action button.
    fun enableEditing() {
        editing = true
        tvBank?.isEnabled = true
        inputBankAccountType?.isEnabled = true
        inputBankAccount.editText?.isEnabled = true
        teste.editText?.isEnabled = true

        btSaveBankAccount.visibility = View.VISIBLE
        btUpdateBankAccount.visibility = View.GONE
        btRemoveBankAccount.visibility = View.GONE
        btConfirmBankAccount.visibility = View.GONE
        btChangeBankAccount.visibility = View.GONE
    }

    companion object {
        private const val KEY_EXTRA_TRANSACTION = "KEY_EXTRA_TRANSACTION"

        /**
         * transaction may be null and is stored as is.
         */
        fun newInstance(transaction: TransactionType?): RegisterBankFormFragment {
            val fragment = RegisterBankFormFragment()
            val args = Bundle()
            args.putSerializable(KEY_EXTRA_TRANSACTION, transaction)
            fragment.arguments = args
            return fragment
        }
    }

    // Runs on every start, so returning to the fragment reloads the customer, banks, types and
    // account from the start of the chain.
    override fun onStart() {
        super.onStart()
        showProgress()
        loadBankIcon()
        viewModel.fetchCustomer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Hides progress first, because every Failure branch ends here without its own hideProgress.
    fun showErrorDialog(msg: String?) {
        hideProgress()
        messageAlert.showAlert(activity!!, getString(R.string.generic_title_message_error), msg, "OK", ErrorCloseClickListener( this), false)
    }

    // Both progress helpers cast the host to BankAccountActivity, so this fragment requires that
    // activity.
    fun showProgress() {
        (activity as BankAccountActivity).showLoading()
    }

    // Hiding is delegated to the host's checkIfComingFromNotification.
    fun hideProgress() {
        (activity as BankAccountActivity).checkIfComingFromNotification()
    }
}
