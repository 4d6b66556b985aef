/*
 * Screen where the user enters the amount of a random charge to verify a card. On view creation it
 * reads the card id from its arguments and asks the view model to send a charge. It then registers
 * observers on the send and charge status streams and wires the amount field and buttons. Each
 * button hides the keyboard, shows the host's loading state and calls the view model again. The
 * public show and process methods hide that loading state and raise an alert built by either
 * createDismissListener or createFinishListener.
 */
package com.norvavik.amedigital.ui.verifiedbyame.checkcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.currency.CurrencyTextWatcher
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.ui.verifiedbyame.VerifiedByAmeActivity
import com.norvavik.amedigital.ui.verifiedbyame.VerifyCardViewModel

class VerifiedByAmeValidateFragment : BaseFragment() {

    /**
     * Set only by readArguments; it stays null when the arguments carry no id.
     */
    var creditCardVerifiedId: String? = null
    
    /**
     * Must be assigned before any show or process method runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageAlert: CustomAlertDialog

    /**
     * Built on first access by ViewModelInitializer, which receives this fragment.
     */
    val viewModel: VerifyCardViewModel by lazy(ViewModelInitializer(this))

    /**
     * Both observers are constructed with this fragment and registered in observeViewModel.
     */
    private val sendOvserver: Observer<Resource<Void?>> = ResultStateObserver<Void?>(this)
    private val validateOvserver: Observer<Resource<Void?>> = LoadStateObserver<Void?>(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_verified_by_ame_validate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        // readArguments only asks the activity to finish and does not stop this method, so this
        // return skips the charge request and all wiring.
        if (creditCardVerifiedId == null) return
        // The first charge is requested before the observers exist, so its result reaches them
        // only as the stream's latest value on subscription.
        viewModel.sendRandomCharge(creditCardVerifiedId!!)
        observeViewModel()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * With no bundle or no stored id, this finishes the host activity and leaves
     * creditCardVerifiedId null.
     */
    private fun readArguments() {
        if (arguments != null)
            creditCardVerifiedId = arguments?.getString(KEY_CREDIT_CARD_VERIFIED_ID, null)
        else {
            activity?.finish()
            return
        }

        if (creditCardVerifiedId == null) {
            activity?.finish()
        }
    }

    private fun setupListeners() {
        // checkRandomCharge receives whatever text the field holds after this watcher has run.
        val etBalanceToUse = requireView().findViewById<EditText>(ResourceIds.etBalanceToUse)
        etBalanceToUse.addTextChangedListener(CurrencyTextWatcher(
            etBalanceToUse
        ))
        requireView().findViewById<TextView>(ResourceIds.btValueEdit)
            .setOnClickListener { v: View? ->
                etBalanceToUse.requestFocus()
            }
        // Loading is shown before the check request, and the raw field text is sent as the amount.
        requireView().findViewById<Button>(ResourceIds.btVerifiedOk)
            .setOnClickListener { v: View? ->
                closeActivity()
                viewModel.checkRandomCharge(creditCardVerifiedId,
                    etBalanceToUse.text.toString()
                )
            }
        requireView().findViewById<Button>(ResourceIds.btVerifiedResend)
            .setOnClickListener { v: View? ->
                closeActivity()
                viewModel.sendRandomCharge(creditCardVerifiedId)
            }
    }

    private fun observeViewModel() {
        viewModel.getSendStatus().observe(this, sendOvserver)
        viewModel.getChargeStatus().observe(this, validateOvserver)
    }

    /**
     * Leaves the activity open: it hides the keyboard and tells the host to show loading. The cast
     * throws unless the host is a VerifiedByAmeActivity.
     */
    fun closeActivity() {
        KeyboardUtils.hideKeyboard(activity!!)
        (activity as VerifiedByAmeActivity).showLoading()
    }

    fun showConnectionError() {
        hideProgress()
        showNoConnectionAlert()
    }

    /**
     * Uses the dismiss listener, whereas showCardAuthenticated and showMaxAttemptsAlert use the
     * finish listener.
     */
    private fun showNoConnectionAlert() {
        hideProgress()
        messageAlert.showAlert(activity!!,
            getString(R.string.generic_title_message_error),
            "Sem conexão com a internet",
            "OK",
            createDismissListener(),
            false)
    }

    fun showCardAuthenticated() {
        hideProgress()
        messageAlert.showAlert(activity!!,
            "Pronto!",
            "O seu cartão está autenticado.",
            "OK",
            createFinishListener(),
            false)
    }

    private fun showWrongAmountAlert() {
        hideProgress()
        messageAlert.showAlert(activity!!,
            "Ops... valor incorreto",
            "Ih, esse na\u0303o foi o valor que debitamos. Da\u0301 uma olhadinha no seu extrato do carta\u0303o.",
            getString(R.string.try_again_label),
            createDismissListener(),
            false)
    }

    private fun showMaxAttemptsAlert() {
        hideProgress()
        messageAlert.showAlert(activity!!,
            "Ops... muitas tentativas",
            "Para a sua seguranc\u0327a, temos um nu\u0301mero ma\u0301ximo de tentativas. Cadastre ou selecione outro carta\u0303o como principal.",
            "Ir para carteira",
            createFinishListener(),
            false)
    }

    fun processValidationError(errorMessage: String?) {
        hideProgress()
        // Only an exact, case-sensitive match selects the max-attempts alert. For example,
        // "maximum of validation attempts achieved" in lower case, or null, shows the wrong-amount
        // alert.
        val isMaxAttempts = errorMessage != null && errorMessage == "Maximum of validation attempts achieved"
        if (isMaxAttempts) {
            showMaxAttemptsAlert()
        } else {
            showWrongAmountAlert()
        }
    }

    fun processAuthError(errorMessage: String?) {
        hideProgress()
        // Matches case-insensitively on any message containing "Maximum". For example, "MAXIMUM
        // reached" shows the max-attempts alert, while other errors show a generic authentication
        // alert with the finish listener.
        val isMaxError = errorMessage != null && errorMessage.contains("Maximum", ignoreCase = true)
        if (isMaxError) {
            showMaxAttemptsAlert()
        } else {
            messageAlert.showAlert(activity!!,
                "Erro de autenticação",
                "Não foi possível fazer a autenticação.\nVerifique os dados do seu cartão e tente novamente.",
                getString(R.string.try_again_label),
                createFinishListener(),
                false)
        }
    }

    /**
     * activity!! throws once the fragment is detached.
     */
    fun hideProgress() {
        KeyboardUtils.hideKeyboard(activity!!)
        (activity as VerifiedByAmeActivity).hideLoading()
    }

    private fun createDismissListener(): View.OnClickListener {
        return AlertDismissListener(this)
    }

    private fun createFinishListener(): View.OnClickListener {
        return FinishClickListener(this)
    }

    companion object {

        private const val KEY_CREDIT_CARD_VERIFIED_ID = "KEY_CREDIT_CARD_VERIFIED_ID"

        /**
         * A null id is stored as well, which later makes readArguments finish the activity.
         */
        fun newInstance(
            creditCardVerifiedId: String?
        ): VerifiedByAmeValidateFragment {
            val fragment = VerifiedByAmeValidateFragment()
            val args = Bundle()
            args.putString(KEY_CREDIT_CARD_VERIFIED_ID, creditCardVerifiedId)
            fragment.arguments = args
            return fragment
        }
    }
}
