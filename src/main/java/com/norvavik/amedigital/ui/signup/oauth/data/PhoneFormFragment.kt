/*
 * Collects a phone number during the OAuth sign-up flow, checks it through the view model, then
 * moves on to SMS validation and confirmation. A button click shows loading and calls
 * checkCellPhone, and validationObserver handles the result by either validating the field or
 * showing an alert. A valid number launches the SMS activity with request code 2. The code it
 * returns is passed, with the token and the typed phone, to the confirmation fragment, which
 * replaces this one on the back stack. The host must be a SignUpOAuthActivity, because several
 * methods cast activity to it.
 */
package com.norvavik.amedigital.ui.signup.oauth.data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.model.enums.MaskType
import com.norvavik.amedigital.model.oauth.AmeOAuthToken
import com.norvavik.amedigital.ui.signup.oauth.SignUpOAuthActivity
import com.norvavik.amedigital.ui.signup.oauth.confirmation.SignUpOAuthConfirmationFragment
import com.norvavik.amedigital.ui.signup.oauth.smsvalidate.SignUpOAuthSMSValidateActivity
import com.norvavik.amedigital.ui.utils.MaskFormatter
import com.norvavik.amedigital.ui.utils.Resource
import com.google.android.material.textfield.TextInputLayout

class PhoneFormFragment : BaseFragment() {

    companion object{
        /**
         * The token is the only argument, and readToken reads it back under the same key, so the
         * fragment must be built here.
         */
        fun newInstance(ameOAuthToken: AmeOAuthToken):PhoneFormFragment{
            val fragment = PhoneFormFragment()
            val arguments = Bundle()
            arguments.putParcelable("KEY_EXTRA_AME_OAUTH_TOKEN", ameOAuthToken)
            fragment.arguments = arguments

            return fragment

        }
    }

    private lateinit var phoneFormViewModel: CellViewModel

    /**
     * Maps each Resource status to a UI reaction. SUCCESS must carry non-null data, ERROR shows
     * the generic error string, and NET_ERROR shows the connection alert. Every branch except
     * LOADING ends up hiding the loading indicator.
     */
    private val validationObserver = Observer<Resource<ValidationField>> {
        when(it.status) {
            Resource.Status.SUCCESS -> handleValidation(it.data!!)
            Resource.Status.LOADING -> (activity as SignUpOAuthActivity).showLoading()
            Resource.Status.ERROR -> showErrorMessage(context!!.resources.getString(R.string.global_generic_error_response))
            Resource.Status.NET_ERROR -> showOperationError()
        }
    }
    lateinit var ameOAuthToken: AmeOAuthToken
    lateinit var messageAlert : CustomAlertDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is created before observeViewModel and setupListeners, which both use it.
        // readToken runs here so that ameOAuthToken is set before any navigation needs it.
        phoneFormViewModel = ViewModelProviders.of(this, viewModelFactory).get(CellViewModel::class.java)
        readToken()
        observeViewModel()
        setupListeners()
    }

    fun getViewModel(): CellViewModel = phoneFormViewModel

    /**
     * The title is set again on every resume, so it is restored after returning from the SMS
     * validation activity.
     */
    override fun onResume() {
        super.onResume()
        (activity as SignUpOAuthActivity).showTitle("Falta pouco...")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun readToken() {
        // The cast fails when the argument is absent, so a fragment not created by newInstance
        // crashes here.
        ameOAuthToken = arguments?.getParcelable<AmeOAuthToken>("KEY_EXTRA_AME_OAUTH_TOKEN") as AmeOAuthToken
    }

    private fun showNoInternetAlert() {
        messageAlert.showAlertFromContext(requireContext(), getString(R.string.generic_title_message_error),
            "Sem conexão com a internet", "OK", View.OnClickListener { finishFlow() }, true)
    }

    /**
     * Always hides loading first. A valid field clears the error under the phone input and opens
     * SMS validation. An invalid one whose message contains "internet" shows the no-connection
     * alert, and any other invalid message, null included, becomes the input's error text.
     */
    fun handleValidation(field: ValidationField) {
        openSignUpStep()
        if (field.valid) {
            with(requireView().findViewById<TextInputLayout>(R.id.inputCell)) {
                error = null
                isErrorEnabled = false
            }
            navigateToSmsValidation()
        } else {
            val message = field.message
            if (message != null && message.contains("internet")) {
                showNoInternetAlert()
            } else {
                requireView().findViewById<TextInputLayout>(R.id.inputCell).error = message
            }
        }
    }

    fun navigateToSmsValidation() {
        val i = Intent(requireContext(), SignUpOAuthSMSValidateActivity::class.java)
        // The phone is sent with the mask characters stripped, while submitSmsCode later passes
        // the field text as displayed.
        i.putExtra("KEY_EXTRA_PHONE_NUMBER", MaskFormatter.INSTANCE.stripNonDigits(requireView().findViewById<TextInputLayout>(R.id.inputCell).getTextValue()))
        i.putExtra("KEY_EXTRA_AME_OAUTH_TOKEN", ameOAuthToken)
        // Request code 2 is the code onActivityResult matches to receive the SMS code.
        startActivityForResult(i, 2)
    }

    private fun observeViewModel() {
        phoneFormViewModel.resultLiveData.observe(this, validationObserver)
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btNextStep).setOnClickListener {
            (activity as SignUpOAuthActivity).showLoading()
            // Loading is shown before the call, and validationObserver hides it again once a
            // non-loading result arrives.
            phoneFormViewModel.checkCellPhone(MaskFormatter.INSTANCE.stripNonDigits(requireView().findViewById<TextInputLayout>(R.id.inputCell).getTextValue()))
        }
        requireView().findViewById<TextInputLayout>(R.id.inputCell)
                ?.editText
                ?.addTextChangedListener(MaskFormatter.createMaskWatcher(requireView().findViewById<TextInputLayout>(R.id.inputCell).editText!!, MaskType.PhoneMask))

        // The header is hidden while the phone field has focus and shown again when focus leaves
        // it.
        requireView().findViewById<EditText>(R.id.etCell).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                (activity as SignUpOAuthActivity).showHeader(!hasFocus)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode){
            2 -> {
                // Only RESULT_OK is handled, so any other result leaves the form as it was. A
                // RESULT_OK without the code extra throws NullPointerException.
                when(resultCode){
                    Activity.RESULT_OK -> {
                        data?.getStringExtra("KEY_EXTRA_SMS_VALIDATION_CODE")?.apply{
                            submitSmsCode(this)
                        }?: throw NullPointerException()
                    }
                }
            }
        }
    }

    private fun submitSmsCode(smsValidationCode: String) {

        // With no attached activity the chain short-circuits and nothing happens. addToBackStack
        // lets Back return to this form.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.containerSignUp, SignUpOAuthConfirmationFragment.newInstance(ameOAuthToken, requireView().findViewById<TextInputLayout>(R.id.inputCell).getTextValue(), smsValidationCode))
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Both error alerts use createRetryClickListener, so pressing OK finishes the host activity.
     */
    fun showOperationError() {
        openSignUpStep()
        messageAlert.showAlertFromContext(requireContext(), getString(R.string.generic_title_message_error),
            "Não foi possível realizar a operação. Verifique sua conexão.", getString(R.string.ok_label), createRetryClickListener(), true)
    }

    fun showErrorMessage(errorMessage: String) {
        openSignUpStep()
        messageAlert.showAlertFromContext(requireContext(), getString(R.string.generic_title_message_error),
            errorMessage, getString(R.string.ok_label), createRetryClickListener(), true)
    }

    private fun createRetryClickListener(): View.OnClickListener {
        return View.OnClickListener {
            activity?.finish()
        }
    }

    /**
     * Only hides loading. It is the button action of the no-internet alert, which leaves the user
     * on the form.
     */
    fun finishFlow() {
        (activity as SignUpOAuthActivity).hideLoading()
    }

    private fun openSignUpStep() {
        (activity as SignUpOAuthActivity).hideLoading()
    }
}
