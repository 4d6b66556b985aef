/*
 * Finishes an OAuth signup by registering the customer with an SMS code, a phone number and token
 * data taken from its arguments, and hands the result to tokenObserver. newInstance packs those
 * arguments, and onViewCreated unpacks them before it builds and observes the view model. When the
 * token does not need a customer created, registration starts at once; otherwise it waits for the
 * next button. The host must be SignUpOAuthActivity, and navigateToMain resets the task to
 * MainActivity.
 */
package com.norvavik.amedigital.ui.signup.oauth.confirmation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.onlyNumbers
import com.norvavik.amedigital.model.ForterUserDevice
import com.norvavik.amedigital.model.Token
import com.norvavik.amedigital.model.oauth.AmeOAuthToken
import com.norvavik.amedigital.ui.main.MainActivity
import com.norvavik.amedigital.ui.signup.oauth.SignUpOAuthActivity
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.IntentLauncher

class SignUpOAuthConfirmationFragment : BaseFragment() {

    private lateinit var signUpOAuthConfirmationViewModel: RegisterViewModel
    private var smsValidationCode: String? = ""
    private var phoneNumber: String? = ""
    lateinit var ameOAuthToken: AmeOAuthToken
    private val tokenObserver: Observer<Resource<Token>> = TokenStateObserver<Resource<Token>>(this)

    lateinit var messageAlert: CustomAlertDialog

    /**
     * Each read builds a new RetryClickListener bound to this fragment, used as the OK action of
     * both error dialogs.
     */
    val okClickListener: View.OnClickListener
        get() = RetryClickListener(this)


    companion object Factory {
        fun newInstance(
            ameOAuthToken: AmeOAuthToken,
            phone: String,
            validationCode: String): SignUpOAuthConfirmationFragment {
            val fragment = SignUpOAuthConfirmationFragment()
            val args = Bundle()
            args.putParcelable("KEY_EXTRA_AME_OAUTH_TOKEN", ameOAuthToken)
            args.putString("KEY_EXTRA_PHONE_NUMBER", phone)
            args.putString("KEY_EXTRA_SMS_VALIDATION_CODE", validationCode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_up_oauth_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, because the needCreateCustomer check and
        // submitConfirmation both use ameOAuthToken.
        readArguments()
        signUpOAuthConfirmationViewModel = ViewModelProviders.of(this, viewModelFactory).get(RegisterViewModel::class.java)
        // Observing before the immediate submitConfirmation call ensures its result is delivered.
        observeViewModel()
        if (!ameOAuthToken.needCreateCustomer) {
            submitConfirmation()
        }

        view.findViewById<Button>(R.id.btNextStep).setOnClickListener(TermsClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        (activity as SignUpOAuthActivity).showTitle("E para terminar...")
    }

    private fun readArguments() {
        ameOAuthToken = arguments?.getParcelable<AmeOAuthToken>("KEY_EXTRA_AME_OAUTH_TOKEN") as AmeOAuthToken
        smsValidationCode = arguments?.getString("KEY_EXTRA_SMS_VALIDATION_CODE")
        phoneNumber = arguments?.getString("KEY_EXTRA_PHONE_NUMBER")?.onlyNumbers()
    }

    fun submitConfirmation() {
        // Each !! throws NullPointerException if the code, phone, customer id, origin or activity
        // is null. This call needs an attached fragment with all arguments set.
        signUpOAuthConfirmationViewModel.register(smsValidationCode!!, phoneNumber!!,
                ameOAuthToken.customerId!!, ameOAuthToken.accessToken,
                ameOAuthToken.origin!!, ForterUserDevice.getForterUserDevice(activity!!))
    }

    private fun observeViewModel() {
        signUpOAuthConfirmationViewModel.result.observe(this, tokenObserver)
    }

    fun showErrorMessage(errorMessage : String) {
        hideActivityProgress()
        // messageAlert is lateinit, so it must be assigned before either error method runs, or
        // access throws UninitializedPropertyAccessException.
        messageAlert.showAlert(activity!!,
            getString(R.string.generic_title_message_error),
            errorMessage,
            getString(R.string.ok_label),
            okClickListener,
            true)
    }

    fun showErrorDialog() {
        hideActivityProgress()
        messageAlert.showAlert(activity!!,
            getString(R.string.generic_title_message_error),
            "Não foi possível realizar a operação. Verifique sua conexão.",
            getString(R.string.ok_label),
            okClickListener,
            true)
    }

    private fun hideActivityProgress() {
        (activity as SignUpOAuthActivity).hideLoading()
    }

    fun closeFlow() {
        (activity as SignUpOAuthActivity).hideLoading()
    }

    fun navigateToMain() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task, so MainActivity becomes its only activity and
        // Back cannot return to signup.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        IntentLauncher.startActivity(requireContext(), intent)
        activity?.finish()
    }
}
