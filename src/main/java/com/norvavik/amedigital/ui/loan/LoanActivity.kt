/*
 * Collects the choices of a multi-step loan request and turns them into request models. The steps
 * hosted in containerLoan call the setters and submitPersonalData as the user moves on, and
 * getLoanSimulate and getLoan read whatever is stored at that moment. Order matters:
 * submitPersonalData copies income and occupation when it is called, and getLoan needs both
 * submitPersonalData and setSelectedOffer to have run first.
 */
package com.norvavik.amedigital.ui.loan

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.Loan
import com.norvavik.amedigital.model.LoanApplication
import com.norvavik.amedigital.model.LoanOffer
import com.norvavik.amedigital.model.LoanPerson
import com.norvavik.amedigital.model.LoanPersonSimulate
import com.norvavik.amedigital.model.LoanSimulate
import com.norvavik.amedigital.model.LoanSimulateRequest
import com.norvavik.amedigital.model.Occupation
import com.norvavik.amedigital.model.bank.BankAccount
import com.norvavik.amedigital.ui.loan.form.DiscoverLoanLimitFragment
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils

/**
 * Hosts the loan request steps in containerLoan: the limit form, the amount and due day, the
 * personal data and the offers. Each step hands what the user chose to this activity, which builds
 * the simulation and the loan request from it.
 */
class LoanActivity : SessionBaseActivity() {

    private var occupation: Occupation? = null
    private var bankAccount: BankAccount? = null
    /**
     * income and amount stay 0 until their setters run, and they go unchanged into the simulation
     * and the loan.
     */
    private var income: Long = 0L
    private var amount: Long = 0L
    /**
     * Int.MIN_VALUE stays until setInstallments runs. If no day was set, getLoanSimulate and
     * getLoan send it as it is.
     */
    private var installmentDay: Int = Int.MIN_VALUE
    private var loanPerson: LoanPerson? = null
    private var selectedOffer: LoanOffer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        if (savedInstanceState == null) {
            // The form is the first step; it stays out of the back stack, so back from it leaves
            // the flow.
            supportFragmentManager.beginTransaction()
                .add(R.id.containerLoan, DiscoverLoanLimitFragment.newInstance())
                .commit()
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the back press is handled, whether the press pops a step
        // or closes the activity.
        KeyboardUtils.hideKeyboardFallback(this)
        super.onBackPressed()
    }

    fun showLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.VISIBLE
    }

    fun hideLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.GONE
    }

    fun setOccupation(occupation: Occupation) {
        this.occupation = occupation
    }

    fun setBankAccount(bankAccount: BankAccount) {
        this.bankAccount = bankAccount
    }

    /**
     * The limit form hands over the monthly income typed by the user.
     */
    fun setPersonId(income: Long) {
        this.income = income
    }

    fun setAmount(amount: Long) {
        this.amount = amount
    }

    fun setInstallments(installmentDay: Int) {
        this.installmentDay = installmentDay
    }

    fun setSelectedOffer(offer: LoanOffer) {
        this.selectedOffer = offer
    }

    fun getLoanPerson(): LoanPerson? {
        return loanPerson
    }

    fun submitPersonalData(idNumber: String, idIssuer: String, idIssuedState: String, motherName: String) {
        // income and employmentStatus are read now, so a later setPersonId or setOccupation leaves
        // loanPerson unchanged until this method runs again.
        loanPerson = LoanPerson(idNumber, idIssuer, idIssuedState, motherName, income, employmentStatus())
    }

    /**
     * Builds new models from the current fields on each call. A missing bank account sends an
     * empty bank, and a missing occupation sends an empty employment status.
     */
    fun getLoanSimulate(): LoanSimulate {
        return LoanSimulate(
            LoanPersonSimulate(income, employmentStatus()),
            LoanSimulateRequest(amount, bankAccount?.bank ?: "", installmentDay)
        )
    }

    /**
     * Called once an offer was picked, so the person, the account and the offer are all set.
     */
    fun getLoan(): Loan {
        // The !! on loanPerson and selectedOffer throws NullPointerException if submitPersonalData
        // or setSelectedOffer has not run. A missing bank account gives an empty id.
        return Loan(
            bankAccount?.id ?: "",
            loanPerson!!,
            LoanApplication(amount, installmentDay, selectedOffer!!)
        )
    }

    private fun employmentStatus(): String {
        // Gives the occupation id, or an empty string when none was set. Both the simulation and
        // the person use this value.
        return occupation?.id ?: ""
    }
}
