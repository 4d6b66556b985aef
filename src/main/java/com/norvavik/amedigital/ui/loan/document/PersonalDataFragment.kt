/*
 * Runs the personal-document step of the loan flow inside LoanActivity. When its view is created,
 * it fills the document number, issuer, issuing state and mother's name from the activity's
 * LoanPerson. It then attaches click and focus listeners to the issuer and state buttons and a
 * click listener to the next button. Submitting reads those four values back from the views and
 * passes them to the activity, and openLoanStep swaps in LoanAmountOfPlotsFragment. Both error
 * paths hide the activity's loading indicator, then show a non-cancelable alert through
 * messageAlert.
 */
package com.norvavik.amedigital.ui.loan.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.model.LoanPerson
import com.norvavik.amedigital.ui.loan.LoanActivity
import com.norvavik.amedigital.ui.loan.offer.LoanAmountOfPlotsFragment
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.google.android.material.textfield.TextInputLayout

class PersonalDataFragment : SessionBaseFragment() {
    /**
     * Must be assigned before showError or showFieldError runs, because reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var messageAlert: CustomAlertDialog
    var alertDialog: AlertDialog? = null

    companion object {
        /**
         * Attaches an empty argument Bundle, so the fragment reads all its data from the host
         * activity, not from arguments.
         */
        fun newInstance(): PersonalDataFragment {
            val fragment = PersonalDataFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view: View = inflater!!.inflate(R.layout.fragment_loan_personal_data, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host is LoanActivity, since the cast throws ClassCastException otherwise.
        // This runs here, not in onCreateView, because fillForm relies on requireView(), which
        // only succeeds once the view exists.
        fillForm((activity as LoanActivity).getLoanPerson())
        setupListeners()
    }

    private fun fillForm(person: LoanPerson?) {
        // A null person skips all four assignments, so the fields keep whatever the layout
        // defines.
        person?.let {
            val textInputMotherNumber = requireView().findViewById<TextInputLayout>(
                ResourceIds.inputDocumentNumber
            )
            textInputMotherNumber.editText?.setText(it.idNumber)

            val textDocumentEmitter = requireView().findViewById<Button>(
                ResourceIds.inputDocumentEmitter
            )
            // Issuer and state are Buttons whose label text holds the value, and
            // submitPersonalData reads that label back as the submitted value.
            textDocumentEmitter.text = it.idIssuer

            val textStateEmitter = requireView().findViewById<Button>(
                ResourceIds.inputStateEmitter
            )
            textStateEmitter.text = it.idIssuedState

            val textInputMotherName = requireView().findViewById<TextInputLayout>(
                ResourceIds.inputMotherName
            )
            textInputMotherName.editText?.setText(it.motherName)
        }
    }

    /**
     * Arguments go in the order number, issuer, state, mother's name. requireView() throws if the
     * view has been destroyed.
     */
    fun submitPersonalData() {
        val activity = activity as LoanActivity
        activity.submitPersonalData(
            requireView().findViewById<TextInputLayout>(ResourceIds.inputDocumentNumber).getTextValue(),
            requireView().findViewById<Button>( ResourceIds.inputDocumentEmitter).text.toString(),
            requireView().findViewById<Button>( ResourceIds.inputStateEmitter).text.toString(),
            requireView().findViewById<TextInputLayout>(ResourceIds.inputMotherName).getTextValue()
            )
    }

    private fun dismissLoading() {
        val activity = activity as LoanActivity
        activity.hideLoading()
    }

    /**
     * The back stack entry lets Back return to this form. The safe calls silently skip the
     * transaction when the fragment is detached.
     */
    fun openLoanStep() {
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.replace(R.id.containerLoan, LoanAmountOfPlotsFragment.newInstance(true))
        transaction?.addToBackStack(null)
        transaction?.commit()
    }

    /**
     * Returns null when the view is not created yet or the id is not in this layout.
     */
    fun getViewById(id: Int): View? {
        return view?.findViewById(id)
    }

    /**
     * Each listener gets this fragment, so it can call back into its public methods.
     */
    private fun setupListeners() {
        val emitterButton = requireView().findViewById<Button>(ResourceIds.inputDocumentEmitter)
        emitterButton.setOnClickListener(EmitterClickListener(this))
        val emitterFocusButton = requireView().findViewById<Button>(ResourceIds.inputDocumentEmitter)
        emitterFocusButton.setOnFocusChangeListener(EmitterFocusListener(this))

        val stateButton = requireView().findViewById<Button>(ResourceIds.inputStateEmitter)
        stateButton.setOnClickListener(StateClickListener(this))
        val stateFocusButton = requireView().findViewById<Button>(ResourceIds.inputStateEmitter)
        stateFocusButton.setOnFocusChangeListener(StateFocusListener(this))

        val nextButton = requireView().findViewById<Button>(ResourceIds.btNextStep)
        nextButton.setOnClickListener(DocumentSubmitClickListener(this))
    }

    fun showError(message: String) {
        // Hides loading first so the indicator does not stay visible behind the alert. The
        // activity!! call throws if the fragment is detached.
        dismissLoading()
        messageAlert.showAlert(
            activity!!, "Ops!", message,
            getString(R.string.ok_label), DismissClickListener(this),cancelable = false
        )
    }

    /**
     * Passes the failing field to FocusFieldClickListener, which is what sets it apart from
     * showError.
     */
    fun showFieldError(textInputLayout: TextInputLayout, message: String) {
        dismissLoading()
        messageAlert.showAlert(
            activity!!, "Ops!", message,
            getString(R.string.ok_label), FocusFieldClickListener(this, textInputLayout), cancelable = false
        )
    }


}
