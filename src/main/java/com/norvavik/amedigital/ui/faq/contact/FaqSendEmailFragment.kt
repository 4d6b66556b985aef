/*
 * Collects a contact message, plus name, e-mail and CPF or CNPJ when needed, and sends it through
 * FaqViewModel for the subject selected on FaqListActivity. onViewCreated creates the ViewModel,
 * wires the send button, fills or hides the identity fields by login state and sets up a banner
 * from Firebase Remote Config. The click listener reaches sendEmail through the companion.
 * sendEmail builds or updates the user, calls the ViewModel and subscribes resultObserver, whose
 * results reach the loading, error and success methods through the companion. The user field is
 * shared by loadUserData, sendEmail and callers of getUser.
 */
package com.norvavik.amedigital.ui.faq.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.ext.applyCpfCnpjMask
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.faq.FaqSendEmail
import com.norvavik.amedigital.ui.faq.FaqListActivity
import com.norvavik.amedigital.ui.faq.viewmodel.FaqViewModel
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener
import com.norvavik.amedigital.ui.utils.MaskFormatter
import com.norvavik.amedigital.util.FirebaseConfig
import com.google.android.material.textfield.TextInputLayout
import br.com.concretesolutions.canarinho.validator.Validador

class FaqSendEmailFragment : BaseFragment() {

    private lateinit var faqClassificationViewModel: FaqViewModel

    /**
     * Created once and reused for every send, so repeated observe calls attach the same object.
     */
    private val resultObserver = FaqSendEmailObserver<Any>(this)

    /**
     * Null until loadUserData copies the activity's logged user; collectUserInput may later
     * replace it with a new User built from the form.
     */
    private var user: User? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_faq_send_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as FaqListActivity).setHeaderText("E-mail")
        faqClassificationViewModel = ViewModelProviders.of(this, viewModelFactory).get(FaqViewModel::class.java)

        setupSendButton()
        loadUserData()
        setupBanner()
    }

    private fun setupSendButton() {
        val etSendEmail = requireView().findViewById<EditText>(ResourceIds.etFaqSendEmail)
        KeyboardVisibilityListener.hideKeyboard(etSendEmail)

        // The listener only receives this fragment; the companion exposes getUser, validateEmail
        // and invokeSendEmail for such callers.
        requireView().findViewById<LinearLayout>(ResourceIds.btFaqEmail).setOnClickListener(
            FaqSendEmailClickListener(this)
        )
    }

    /**
     * Unlike the classification screen, the loading container here is looked up in this fragment's
     * own view.
     */
    private fun showLoading() {
        val container = requireView().findViewById<LinearLayout>(ResourceIds.containerLoading)
        container.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        val container = requireView().findViewById<LinearLayout>(ResourceIds.containerLoading)
        container.visibility = View.GONE
    }

    /**
     * Stores the request on the activity before switching to the success screen.
     */
    private fun showEmailResult(email: FaqSendEmail) {
        (activity as FaqListActivity).setPendingEmail(email)
        (activity as FaqListActivity).showEmailSuccess()
    }

    /**
     * Hides loading and shows the unknown-error screen with SendEmailFunctionRef as its action.
     */
    private fun showEmailSentState() {
        hideLoading()
        (activity as FaqListActivity).showUnknownError(
            { SendEmailFunctionRef(this).invoke() }
        )
    }

    /**
     * Hides loading and shows the connection-error screen, with SendEmailRetryFunctionRef as its
     * retry action.
     */
    private fun showSendError() {
        hideLoading()
        (activity as FaqListActivity).showConnectionError(
            { SendEmailRetryFunctionRef(this).invoke() }
        )
    }

    /**
     * The CPF or CNPJ mask is applied in every case. When logged in, the fields are hidden by
     * updateEmailVisibility. When logged out but the activity still has a user, name, e-mail and
     * document are prefilled. Otherwise the fields stay empty for the guest to type.
     */
    private fun loadUserData() {
        val etClientCPF = requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputCPF)
        etClientCPF.applyCpfCnpjMask()

        user = (activity as FaqListActivity).loggedUser

        if ((activity as FaqListActivity).isUserLogged()) {
            updateEmailVisibility()
        } else if (user != null) {
            requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputNome).editText?.setText(
                user?.name
            )
            requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputEmail).editText?.setText(
                user?.email
            )
            requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputCPF).editText?.setText(
                user?.documentNumber
            )
        }
    }

    /**
     * When logged in, name and document are always hidden. The e-mail field is shown and cleared
     * only when checkedEmail is exactly false, and a null user or null flag hides it.
     */
    private fun updateEmailVisibility() {
        if (user?.checkedEmail == false) {
            requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputEmail).run {
                visibility = View.VISIBLE
                editText?.setText("")
            }
        } else {
            requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputEmail).visibility =
                View.GONE
        }

        requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputNome).visibility =
            View.GONE
        requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputCPF).visibility =
            View.GONE
    }

    /**
     * Chooses the sender three ways: a guest or missing user is rebuilt from the form, a logged
     * user with an unverified e-mail gets the typed address, and any other logged user is sent as
     * loaded.
     */
    private fun sendEmail() {
        val subject = (activity as FaqListActivity).selectedSubject

        if (user == null || !(activity as FaqListActivity).isUserLogged()) {
            collectUserInput()
        } else if (user?.checkedEmail == false) {
            user?.email =
                requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputEmail).editText?.text.toString()
        }

        // Either branch above leaves user non-null: a null user goes through collectUserInput, and
        // the else path needs a non-null user. With no selected subject, the id sent is the text
        // "null".
        faqClassificationViewModel.sendEmail(
            user!!,
            (subject?.id).toString(),
            requireView().findViewById<EditText>(ResourceIds.etFaqSendEmail).text.toString(),
            (activity as FaqListActivity).isUserLogged()
        )

        // Same pattern as the detail load: clear this fragment's observers, then attach
        // resultObserver once for this send.
        faqClassificationViewModel.sendEmailLiveData.removeObservers(this)
        faqClassificationViewModel.sendEmailLiveData.observe(this, resultObserver)
    }

    /**
     * Replaces any earlier user. Name and e-mail are stored as typed, and the document goes
     * through MaskFormatter.INSTANCE.stripNonDigits first.
     */
    private fun collectUserInput() {
        user = User().apply {
            name =
                requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputNome).editText?.text.toString()
            email =
                requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputEmail).editText?.text.toString()
            documentNumber = MaskFormatter.INSTANCE.stripNonDigits(
                requireView().findViewById<TextInputLayout>(ResourceIds.etFaqInputCPF).editText?.text.toString()
            )
        }
    }

    // Accepted when either of the two document validators accepts the value
    private fun isValidEmail(email: String): Boolean {
        return Validador.CPF.ehValido(email) || Validador.CNPJ.ehValido(email)
    }

    private fun setupBanner() {
        val config = FirebaseConfig.instance.getFirebaseRemoteConfig()

        // The banner include is shown only when the remote flag show_banner_email is true, and
        // hidden otherwise.
        if (config.getBoolean("show_banner_email")) {
            requireView().findViewById<View>(ResourceIds.bfInclude).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(ResourceIds.bfInclude).visibility = View.GONE
        }

        // The close icon is hidden every time the banner is set up, whatever the flag says.
        requireView().findViewById<ImageView>(ResourceIds.ivBfClose).visibility = View.GONE

        // The warning text comes from the remote key chat_banner_warning and is set through
        // setHtmlText.
        requireView().findViewById<TextView>(ResourceIds.tvBfWarning).setHtmlText(config.getString(
            "chat_banner_warning"
        ))

        requireView().findViewById<ImageView>(ResourceIds.ivBfClose).setOnClickListener(
            FaqHideBannerClickListener(
                this
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Entry points for the Java listener, observer and function references of this package.
     */
    companion object {
        @JvmStatic
        fun getUser(fragment: FaqSendEmailFragment): User? = fragment.user

        @JvmStatic
        fun validateEmail(fragment: FaqSendEmailFragment, document: String): Boolean = fragment.isValidEmail(document)

        @JvmStatic
        fun invokeSendEmail(fragment: FaqSendEmailFragment) = fragment.sendEmail()

        @JvmStatic
        fun invokeShowLoading(fragment: FaqSendEmailFragment) = fragment.showLoading()

        @JvmStatic
        fun invokeShowSendError(fragment: FaqSendEmailFragment) = fragment.showSendError()

        @JvmStatic
        fun invokeShowEmailSentState(fragment: FaqSendEmailFragment) = fragment.showEmailSentState()

        @JvmStatic
        fun onEmailResult(fragment: FaqSendEmailFragment, email: FaqSendEmail) = fragment.showEmailResult(email)
    }
}
