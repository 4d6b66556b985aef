/*
 * Shows the loan offers for the current user and moves the flow on to checkout or to the
 * unavailable screen. On view creation it gets LoanViewModel from the factory and observes its
 * offeredApplication and requestResult LiveData; a simulation is started only when the argument
 * flag is true. Offer data arrives in renderOffers, which fills a two-column grid. Clicking an
 * offer stores it on the activity and opens a confirmation dialog. The result later comes back
 * through handleCheckoutResult. Every step casts the host to LoanActivity, so this fragment only
 * works inside that activity.
 */
package com.norvavik.amedigital.ui.loan.offer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.Loan
import com.norvavik.amedigital.model.LoanOffer
import com.norvavik.amedigital.model.LoanOfferedApplication
import com.norvavik.amedigital.model.LoanSimulate
import com.norvavik.amedigital.ui.loan.LoanActivity
import com.norvavik.amedigital.ui.loan.loancheckout.LoanCheckoutActivity
import com.norvavik.amedigital.ui.loan.unavailable.LoanUnavailableFragment
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.IntentLauncher

class LoanAmountOfPlotsFragment : SessionBaseFragment() {

    lateinit var messageAlert: CustomAlertDialog
    companion object Factory {
        fun newInstance(loanSimulate: Boolean): LoanAmountOfPlotsFragment {
            val fragment = LoanAmountOfPlotsFragment()
            val parameters = Bundle()
            parameters.putBoolean("KEY_EXTRA_LOAN_SIMULATE", loanSimulate)
            fragment.arguments = parameters
            return fragment
        }
    }

    lateinit var loanAmoutOfPlotsViewModel: LoanViewModel
    /**
     * Both observers are created together with the fragment and hold a reference to it. They
     * forward ViewModel updates to the public handlers below.
     */
    private val offersObserver = LoanOfferedApplicationObserver<Any>(this)
    private val checkoutObserver = LoanRequestResultObserver<Any>(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_loan_amout_of_plots, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loanAmoutOfPlotsViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoanViewModel::class.java)
        observeViewModel()
        // Only runs the simulation when the key is present and true. Missing arguments or
        // newInstance(false) skip it and just wait for observed data.
        if (arguments != null && arguments!!.containsKey("KEY_EXTRA_LOAN_SIMULATE") &&
            arguments!!.getBoolean("KEY_EXTRA_LOAN_SIMULATE")) {
            loanAmoutOfPlotsViewModel.simulateLoan(getLoanSimulate())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // The observers are tied to the fragment lifecycle, so they stop receiving updates once
        // the fragment is destroyed.
        loanAmoutOfPlotsViewModel.offeredApplication.observe(this, offersObserver)
        loanAmoutOfPlotsViewModel.requestResult.observe(this, checkoutObserver)
    }

    fun closeLoan() {
        (activity as LoanActivity).showLoading()
    }

    /**
     * replace is used without a back-stack entry, so Back does not return to the offers screen.
     */
    private fun showSimulationFragment() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.containerLoan, LoanUnavailableFragment.newInstance())
            commit()
        }
    }

    fun handleCheckoutResult(approved: Boolean?) {
        hideLoading()
        // A null result is handled like a refusal and leads to the unavailable screen. An approved
        // result starts checkout and finishes the whole loan activity.
        if (approved == true) {
            IntentLauncher.startActivity(requireContext(), Intent(activity, LoanCheckoutActivity::class.java))
            activity?.finish()
        } else {
            showSimulationFragment()
        }
    }

    fun renderOffers(application: LoanOfferedApplication?) {
        hideLoading()
        val offers = application?.offers
        // Covers both a null application and an empty offer list.
        if (offers.isNullOrEmpty()) {
            showSimulationFragment()
        } else {
            // The headline amount comes from the first offer's loanValue only.
            val amount = offers.first().loanValue
            val amountView = requireView().findViewById<TextView>(R.id.tvLoanAmountAvailable)
            amountView.text = CurrencyFormatter.formatCurrency(amount)
            hideLoading()

            requireView().findViewById<RecyclerView>(R.id.rvLoadAmountOfPlots).adapter = LoanOffersAdapter(
                requireContext(),
                offers,
                OfferSelectedHandler(this)
            )

            // The grid uses two columns.
            requireView().findViewById<RecyclerView>(R.id.rvLoadAmountOfPlots).layoutManager =
                GridLayoutManager(requireContext(), 2)
        }
    }

    /**
     * The offer is stored on the activity before the dialog appears, so the dialog's buttons do
     * not decide whether it is stored.
     */
    fun onOfferClicked(offer: LoanOffer) {
        selectOffer(offer)
        showOfferConfirmDialog(offer)
    }

    fun selectOffer(offer: LoanOffer) {
        (activity as LoanActivity).setSelectedOffer(offer)
    }

    fun getLoan(): Loan {
        return (activity as LoanActivity).getLoan()
    }

    private fun getLoanSimulate(): LoanSimulate {
        return (activity as LoanActivity).getLoanSimulate()
    }

    private fun hideLoading() {
        (activity as LoanActivity).hideLoading()
    }

    /**
     * Loading is hidden before the alert so the dialog is not shown on top of a spinner.
     */
    fun showErrorDialog(message: String) {
        hideLoading()
        messageAlert.showAlert(activity!!,
                getString(R.string.generic_title_message_error),
                message,
                getString(R.string.ok_label),
                BackClickListener(this),
                false
            )
    }

    private fun showOfferConfirmDialog(offer: LoanOffer) {
        // The OK listener carries the chosen offer, and the cancel listener carries only the
        // fragment.
        messageAlert.showDualAlert(activity!!,
            "Fica a dica!",
            "Depois de selecionar as parcelas para o empréstimo, não será mais possível escolher uma nova oferta.",
            "OK",
            "Cancelar",
            createRequestListener(offer),
            createCancelListener(),
            false)
    }

    private fun createRequestListener(offer: LoanOffer): View.OnClickListener {
        return RequestLoanClickListener(this, offer)
    }

    private fun createCancelListener(): View.OnClickListener {
        return DismissClickListener(this)
    }
}
