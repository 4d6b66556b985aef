/*
 * Lets the user pick a recharge amount for the carrier and phone number passed in the arguments,
 * then asks the view model to verify the recharge and, once a transaction id arrives, opens the
 * payment screen. onViewCreated reads the arguments, binds the next button, subscribes to the view
 * model's two live data streams and requests the values. The loaded list is sorted and shown as
 * toggle buttons whose callback records the chosen amount in selectedValue, which submitRecharge
 * and startPayment later read. The observers and listeners built here all receive the fragment
 * itself, and errors are reported through viewDialog.
 */
package com.norvavik.amedigital.ui.phonecredits

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.lifecycle.Observer
import br.com.concretesolutions.canarinho.formatador.Formatador
import com.norvavik.amedigital.R
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.MobileRecharge
import com.norvavik.amedigital.model.phonecredits.Carrier
import com.norvavik.amedigital.model.response.RechargeValue
import com.norvavik.amedigital.ui.pay.PayMobileRechargeActivity
import com.norvavik.amedigital.ui.utils.SpacingItemDecoration
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.IntentLauncher
import kotlinx.android.synthetic.main.fragment_phone_credits_values.*
import org.jetbrains.anko.childrenSequence

class PhoneCreditsValuesFragment: BaseFragment() {
    /**
     * Created on first access, so observeViewModel and the request in onViewCreated share one
     * instance.
     */
    val viewModel: RechargeViewModel by lazy(ViewModelInitializer(this))

    /**
     * Must be assigned before any show*Error method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewDialog: CustomAlertDialog

    // -1 means no recharge value has been selected yet
    private var selectedValue: Long? = -1

    private var carrier: Carrier? = null
    private var phoneNumber: String? = null

    /**
     * Has to run before requestRechargeValues, since carrier and phoneNumber are force-unwrapped
     * there; the keys match those written by newInstance.
     */
    private fun readArguments() {
        arguments?.let {
            carrier = it.getParcelable<Parcelable>("KEY_CARRIER") as Carrier
            phoneNumber = it.getString("KEY_PHONE_NUMBER")
        }
    }

    private fun observeViewModel() {
        viewModel.rechargeValuesLiveData.observe(this, RechargeValuesObserver<Any>(this))
        viewModel.transactionIdLiveData.observe(this, TransactionIdObserver<Any>(this))
    }


    private fun showContent() {
        (activity as PhoneCreditsActivity).hideLoading()
    }

    fun showLoading() {
        (activity as PhoneCreditsActivity).showLoading()
    }

    private fun hideLoading() {
        (activity as PhoneCreditsActivity).hideLoading()
    }

    fun showErrorMessage(message: String?) {
        hideLoading()

        viewDialog.showAlert(activity!!,
                getString(R.string.generic_title_message_error),
                message ?: "Erro desconhecido",
                "OK",
                CloseClickListener(this),
                false)
    }

    private fun showInvalidDataError() {
        hideLoading()

        viewDialog.showAlert(activity!!,
                getString(R.string.generic_title_message_error),
                getString(R.string.invalid_data_label),
                getString(R.string.ok_label),
                BackClickListener(this),
                false)
    }

    fun showRechargeValues(values: List<RechargeValue>?) {
        hideLoading()

        values?.let { list ->
            if (list.isNotEmpty()) {
                // Only a non-empty list reaches the recycler; null and empty both fall through to
                // the invalid-data dialog.
                setupRecycler(list.sortedWith(RechargeValueComparator()))
            } else {
                showInvalidDataError()
            }
        } ?: run {
            showInvalidDataError()
        }
    }

    private fun setupRecycler(values: List<RechargeValue>) {
            // The adapter receives a callback that takes the toggled button, and that callback
            // drives the selection state.
            rvMobileRecharge.adapter = RechargeValueAdapter(values, SelectItemReference(this) as (ToggleButton) -> Unit)
            rvMobileRecharge.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.phone_cell_offset))
    }

    private fun bindNextButton() {
        btnNextToPayment.setOnClickListener(RetryClickListener(this))
    }

    /**
     * Compares tags across the recycler's current children: every other child is unchecked, and
     * the matching one sets selectedValue from its displayed currency text. If no child carries
     * the tag, selectedValue keeps its previous value.
     */
    fun selectRechargeButton(selectedButton: ToggleButton) {
        rvMobileRecharge.childrenSequence().forEach {
            if (it.tag != selectedButton.tag) {
                (it as ToggleButton).isChecked = false
            } else {
                selectedValue = CurrencyFormatter.parseCurrency(selectedButton.text.toString())
            }
        }
    }

    fun submitRecharge() {
        // Null and the -1 sentinel both mean nothing was picked, so both show the same
        // missing-value dialog.
        selectedValue?.let {
            if (it != -1L) {
                carrier!!.run {
                    // Inserts a space after the closing parenthesis before Formatador.TELEFONE
                    // removes the mask; the carrier is the receiver passed as the first argument.
                    val tempPhoneNumberFormatted = phoneNumber!!.replace(")", ") ")
                    viewModel.verifyRecharge(this, Formatador.TELEFONE.desformata(tempPhoneNumberFormatted), it)
                }
            } else {
                showErrorDialog(getString(R.string.mobile_recharge_error_miss_value_title), getString(R.string.mobile_recharge_error_miss_value_message))
            }
        } ?: kotlin.run {
            showErrorDialog(getString(R.string.mobile_recharge_error_miss_value_title), getString(R.string.mobile_recharge_error_miss_value_message))
        }
    }

    fun startPayment(transactionId: String?) {
        hideLoading()
        // Every field is force-unwrapped, so this relies on arguments having been read and a value
        // selected.
        MobileRecharge(phoneNumber!!, carrier!!, transactionId!!, selectedValue!!).run {
            val paymentIntent = Intent(activity, PayMobileRechargeActivity::class.java)
            paymentIntent.putExtra("MOBILE_RECHARGE", this)
            IntentLauncher.startActivity(activity, paymentIntent)
            // Finishing the host activity keeps back navigation from returning to this selection
            // screen.
            activity?.finish()
        }
    }

    /**
     * Unlike the other dialogs here, this one uses RefreshClickListener and passes true as the
     * last argument.
     */
    fun showErrorDialog(title: String? = null, message: String?) {
        hideLoading()
        viewDialog.showAlert(activity!!,
                title ?: getString(R.string.generic_title_message_error),
                message ?: "Erro desconhecido",
                "OK",
                RefreshClickListener(this),
                true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_phone_credits_values, container, false)
    }
    

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        bindNextButton()
        observeViewModel()
        // Loading is shown before the request; every result path calls hideLoading.
        showLoading()
        viewModel.requestRechargeValues(carrier!!, phoneNumber!!)
    }

    companion object Factory {
        fun newInstance(carrier: Carrier, phoneNumber: String): PhoneCreditsValuesFragment = PhoneCreditsValuesFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("KEY_CARRIER", carrier)
            bundle.putString("KEY_PHONE_NUMBER", phoneNumber)
            arguments = bundle
        }
    }
}
