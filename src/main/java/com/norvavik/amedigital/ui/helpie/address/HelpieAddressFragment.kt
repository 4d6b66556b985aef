/*
 * Collects a postal address in a form, either pre-filled from an Address passed in the arguments
 * or looked up from a typed CEP. onViewCreated reads the argument, installs the CEP mask and
 * pre-fill, then attaches the text listener and the view-model observer. A complete CEP then
 * triggers searchZipCode, and the result comes back through onZipcodeResult. That callback locks
 * the fields the lookup filled and unlocks the empty ones for typing, while validateFields checks
 * the CEP and number fields.
 */
package com.norvavik.amedigital.ui.helpie.address

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.onTextChange
import com.norvavik.amedigital.model.Address
import com.norvavik.amedigital.model.ZipcodeAddress
import com.norvavik.amedigital.model.enums.MaskType
import com.norvavik.amedigital.ui.helpie.HelpieActivity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.utils.MaskFormatter
import kotlinx.android.synthetic.main.fragment_helpie_address.*

@Suppress("DEPRECATION")
class HelpieAddressFragment : SessionBaseFragment() {

    val viewModel: ZipCodeViewModel by lazy(AddressViewModelLazy(this))
    var address: Address? = null

    lateinit var viewDialog: CustomAlertDialog

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_helpie_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before setupCepMask because that step pre-fills from address. Pre-fill also happens
        // before setupListeners, so the loaded CEP text is already in place when the lookup
        // listener is attached.
        readArguments()
        setupCepMask()
        setupListeners()
        observeViewModel()
        setActivityTitle(getString(R.string.helpie_skill_form_address_hint))
    }

    private fun setupListeners() {
        inputCEP.editText?.onTextChange { currentText ->
            if (currentText.length == 9) {
                viewModel.searchZipCode(currentText)
            }
        }

        // Saving hands the address to the form that opened this step (request 999), then goes back.
        btSaveAddress.setOnClickListener(SaveAddressClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.zipCodeResult.observe(this, ZipCodeStatusObserver<Any>(this))
    }

    // The CEP input is enabled again whatever the outcome. A null result opens the not-found
    // dialog and leaves the fields untouched.
    fun onZipcodeResult(address: ZipcodeAddress?) {
        hideLoading()
        clearErrors()

        inputCEP.isEnabled = true

        if (address == null) {
            showCepNotFoundError()
        } else {
            updateFieldStates(address)
            fillAddressFromZipcode(address)
        }
    }

    private fun readArguments() {
        address = arguments?.getParcelable("ADDRESS")
    }

    private fun setActivityTitle(title: String) {
        (activity as HelpieActivity).setHeaderText(title)
    }

    private fun setupCepMask() {
        inputCEP.editText?.addTextChangedListener(MaskFormatter.createMaskWatcher(inputCEP.editText!!, MaskType.CEP))
        // Pre-fill the form only when an address was passed in
        address?.let { fillFormFields(it) }
    }

    // The street, neighborhood, city and state fields each stay editable only if the lookup left
    // them empty. For example, a result with a city but no street enables and focuses the street
    // field and locks the city field. Number and additional info are always editable.
    private fun updateFieldStates(address: ZipcodeAddress?) {
        inputAddress.editText?.isEnabled = address?.address.isNullOrEmpty()
        if (address?.address.isNullOrEmpty()) inputAddress.editText?.requestFocus() else inputNumber.editText?.requestFocus()
        inputNumber.editText?.isEnabled = true
        inputAdditionalInfo.editText?.isEnabled = true
        inputNeighborhood.editText?.isEnabled = address?.neighborhood.isNullOrEmpty()
        inputCity.editText?.isEnabled = address?.city.isNullOrEmpty()
        inputState.editText?.isEnabled = address?.state.isNullOrEmpty()
    }

    // The Address district value fills the neighborhood field, and any null value becomes an empty
    // string.
    private fun fillFormFields(address: Address?) {
        inputCEP.editText?.setText(address?.zipCode ?: "")
        inputAddress.editText?.setText(address?.address ?: "")
        inputNumber.editText?.setText(address?.number ?: "")
        inputAdditionalInfo.editText?.setText(address?.additionalInfo ?: "")
        inputNeighborhood.editText?.setText(address?.district ?: "")
        inputCity.editText?.setText(address?.city ?: "")
        inputState.editText?.setText(address?.state ?: "")


        inputNumber.editText?.setEnabled(true)

        inputAdditionalInfo.editText?.setEnabled(true)
    }

    // Number and additional info are cleared so entries typed for a previous CEP don't stay with
    // the new address.
    private fun fillAddressFromZipcode(address: ZipcodeAddress?) {
        inputAddress.editText?.setText(address?.address ?: "")
        inputNumber.editText?.setText("")
        inputAdditionalInfo.editText?.setText("")
        inputNeighborhood.editText?.setText(address?.neighborhood ?: "")
        inputCity.editText?.setText(address?.city ?: "")
        inputState.editText?.setText(address?.state ?: "")
    }


    // Every check runs instead of stopping at the first failure, so both fields can show errors at
    // once. An empty CEP gets the required message, and one to eight characters gets the invalid
    // message.
    fun validateFields(): Boolean {
        var isValid = true

        if (inputCEP.editText?.text.isNullOrEmpty()) {
            inputCEP.error = getString(R.string.required_field_label)
            isValid = false
        } else if (inputCEP.editText?.text?.length!! < 9) {
            inputCEP.error = getString(R.string.invalid_data_label)
            isValid = false
        }

        if (inputNumber.editText?.text.isNullOrEmpty()) {
            inputNumber.error = getString(R.string.required_field_label)
            isValid = false
        }

        return isValid
    }

    fun clearErrors() {
        inputCEP.error = null
        inputNumber.error = null
    }

    fun showCepNotFoundError() {
        viewDialog.showAlert(activity!!, getString(R.string.generic_title_message_error), "Não encontramos o CEP desejado. Por favor, verifique os dados informados e tente novamente.", getString(R.string.ok_label), View.OnClickListener { clearErrors() },true)
    }

    fun showLoading() {
        (activity as HelpieActivity).showLoading()
    }

    fun hideLoading() {
        (activity as HelpieActivity).hideLoading()
    }

    private fun navigateBack() {
        (activity as HelpieActivity).onBackPressed()
    }

    // Whenever this fragment detaches, it notifies the target fragment, if one was set, passing an
    // empty Intent.
    override fun onDetach() {
        super.onDetach()
        targetFragment?.onActivityResult(50, 3, Intent())
    }

    companion object {
        /**
         * A null address still goes into the bundle, so readArguments gets null and the form
         * starts empty.
         */
        fun newInstance(address: Address?): HelpieAddressFragment {
            return HelpieAddressFragment().apply {
                arguments = Bundle().apply { putParcelable("ADDRESS", address) }
            }
        }
    }

    /**
     * The view lookup the form's listeners and observers use.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
