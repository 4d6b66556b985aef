/*
 * Collects a loan amount and a due day for the loan flow, working against the spending limit
 * passed in through the arguments. The view is built in a fixed order: the day grid is filled, the
 * limit text is shown, listeners are attached to the value field and the next-step button, and
 * then the field gets focus and the keyboard. Each listener object receives the fragment itself,
 * and the public methods below act on the same views and on the hosting LoanActivity. The Bundle
 * must hold the limit under the key written by newInstance, and messageAlert must be assigned
 * before any dialog is shown.
 */
package com.norvavik.amedigital.ui.loan.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.view.children
import com.norvavik.amedigital.R
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.getValue
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.ui.loan.LoanActivity
import com.norvavik.amedigital.ui.loan.document.PersonalDataFragment
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.utils.AutoFitRecyclerView
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.SpacingItemDecoration
import com.norvavik.amedigital.util.CurrencyFormatter

class LoanInstallmentsFragment : SessionBaseFragment() {
    lateinit var messageAlert: CustomAlertDialog
    companion object Factory {
        /**
         * Stores the limit as a Serializable Long, which getLong reads back later in this class.
         */
        fun newInstance(value: Long): LoanInstallmentsFragment {
            val fragment = LoanInstallmentsFragment()
            val parameters = Bundle()
            parameters.putSerializable("KEY_EXTRA_LOAN_AVAILABLE_VALUE", value)
            fragment.arguments = parameters
            return fragment
        }
    }

    /**
     * Int.MIN_VALUE stands for no day chosen yet, and it is handed to the adapter when the grid is
     * built.
     */
    var selectedInstallments: Int = Int.MIN_VALUE
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_loan_amounts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInstallmentList()
        setupListeners()
        // Focus is requested before the keyboard toggle so that the keyboard attaches to this
        // field.
        requireView().findViewById<EditText>(R.id.etValue).requestFocus()
        val editText = requireView().findViewById<EditText>(R.id.etValue)
        KeyboardUtils.toggleKeyboard(activity!!, editText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupInstallmentList() {

        // The fixed list of values is the set of day buttons offered, so adding a day means
        // changing only this list.
        requireView().findViewById<AutoFitRecyclerView>(R.id.rvParcelsDueDate).adapter =
            DayAdapter(
                listOf(1, 5, 10, 15, 20, 25, 30),
                SelectItemReference(this) as (ToggleButton) -> Unit,
                selectedInstallments,
                ResetSelectionLambda(this)
            )

        requireView().findViewById<AutoFitRecyclerView>(R.id.rvParcelsDueDate)
            .addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    R.dimen.autofitrv_cell_offset
                )
            )

        // Turning off nested scrolling lets the grid scroll together with the surrounding layout
        // instead of on its own.
        requireView().findViewById<AutoFitRecyclerView>(R.id.rvParcelsDueDate).isNestedScrollingEnabled = false

        // Throws if the fragment was created without newInstance, because the limit has no default
        // here.
        val args = arguments!!
        val value = args.getLong("KEY_EXTRA_LOAN_AVAILABLE_VALUE")
        val textAttention = requireView().findViewById<TextView>(R.id.tvAttentionCheckout)
        textAttention.setHtmlText(getString(R.string.loan_available_value, CurrencyFormatter.formatCurrency(value)))
    }

    private fun setupListeners() {
        // The watcher is given the same field it listens to, so it can rewrite that field's text
        // as currency while the user types.
        requireView().findViewById<EditText>(R.id.etValue).addTextChangedListener(
                CurrencyTextWatcher(requireView().findViewById<EditText>(R.id.etValue))
        )

        requireView().findViewById<EditText>(R.id.etValue).setOnEditorActionListener(
            EditorActionListener(
                this
            )
        )
        requireView().findViewById<EditText>(R.id.etValue).setOnFocusChangeListener(
            FocusChangeListener(
                this
            )
        )
        requireView().findViewById<Button>(R.id.btNextStep).setOnClickListener(
            SubmitClickListener(
                this
            )
        )

    }

    // Unchecks every other toggle and stores the number shown on the chosen one
    fun selectInstallmentButton(button: ToggleButton) {
        // Only the children currently attached to the RecyclerView are visited. The cast below
        // assumes every child is a ToggleButton.
        val toggles = requireView().findViewById<AutoFitRecyclerView>(R.id.rvParcelsDueDate).children
        for (it in toggles) {
            if (it.tag != button.tag) {
                (it as ToggleButton).isChecked = false
            } else {
                // The stored value is the number printed on the button, so pressing the "15"
                // button sets 15.
                selectedInstallments = button.text.toString().toInt()
            }
        }
    }

    fun openLoanValue(value: Long) {
        (activity as LoanActivity).setAmount(value)
    }

    fun notifyInstallmentsSelected(installments: Int) {
        (activity as LoanActivity).setInstallments(installments)
    }

    fun showErrorDialog(message: String) {
        messageAlert.showAlert(activity!!,
                getString(R.string.generic_title_message_error),
                message,
                getString(R.string.ok_label),
                DismissClickListener(this),
                false)
    }



    /**
     * Hides the keyboard first so the two-button dialog is not covered. The dialog offers the
     * argument limit as the value to use.
     */
    fun showMaxValueDialog() {
        KeyboardUtils.hideKeyboard(activity!!)
        val args = arguments!!
        val value = args.getLong("KEY_EXTRA_LOAN_AVAILABLE_VALUE")
        messageAlert.showDualAlert(activity!!,
            getString(R.string.generic_title_message_error),
            "O valor máximo permitido é de ${CurrencyFormatter.formatCurrency(value)}. Deseja utilizar esse limite?",
            "Sim",
            "Não",
            PresetValueClickListener(this, value),
            CloseClickListener(this),
            false
            )

    }

    fun showLoanSimulation() {
        // add keeps this fragment under the new one, and addToBackStack lets Back return to it
        // with its entered state.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(R.id.containerLoan, PersonalDataFragment.newInstance())
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Returns true as soon as any attached toggle is checked, and false when the grid has no
     * children.
     */
    fun hasCheckedInstallment(): Boolean {
        var checked = false
        val toggles = requireView().findViewById<AutoFitRecyclerView>(R.id.rvParcelsDueDate).children
        for (it in toggles) {
            if ((it as ToggleButton).isChecked) {
                checked = true
            }
        }
        return checked
    }

    fun isValueAvailable(): Boolean {
        val args = arguments!!
        val value = args.getLong("KEY_EXTRA_LOAN_AVAILABLE_VALUE")
        val etValue = requireView().findViewById<EditText>(R.id.etValue).getValue()
        // An equal amount counts as available. For example, a limit of 50000 and a parsed entry of
        // 50000 returns true, while 50001 returns false.
        return value >= CurrencyFormatter.parseCurrency(etValue)
    }

    /**
     * Returns null when the view is gone, whereas requireView would throw.
     */
    fun findCachedViewById(id: Int): View? {
        return view?.findViewById(id)
    }

    /**
     * Focus is put back on the value field on both pause and resume.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<EditText>(R.id.etValue).requestFocus()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<EditText>(R.id.etValue).requestFocus()
    }
}
