/*
 * Shows the AME Plus confirmation screen and turns view model results into dialogs or navigation
 * for the BecomeAmePlusActivity host. onViewCreated wires the switch, terms text and confirm
 * button to listener classes and disables the button. It then subscribes the validate and approval
 * results to observers built with this fragment. acceptanceState is shared with
 * AcceptClickListener and decides whether a tap sends a request or opens the denied dialog. The
 * bio access process id reaches the listener only through the arguments bundle set by newInstance.
 */
package com.norvavik.amedigital.ui.myaccount.ameplus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.bioaccess.DocumentStatusType
import com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess.BioAccessSuccessActivity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.util.IntentLauncher

class ConfirmAmePlusFragment : SessionBaseFragment() {

    /**
     * lateinit, so it must be assigned before any show method runs, or the access throws.
     */
    lateinit var viewDialog: CustomAlertDialog

    /**
     * Starts at ALLOW; within this class only onAccessDenied and a REJECTED approval status change
     * it, both to DENIED.
     */
    internal var acceptanceState = AcceptanceState.ALLOW

    enum class AcceptanceState {
        ALLOW,
        DENIED,
    }
    /**
     * Built once, on first access, by ValidateViewModelLazy; the viewModel property exposes it to
     * the package's listener classes.
     */
    private val viewModelDelegate: BecomeAmePlusViewModel by lazy { ValidateViewModelLazy(this).invoke() }

    private fun showSuccessDialog() {
        viewDialog.showAlertAligned(
            activity!!,
            getString(R.string.become_ame_plus_confirm_success_title),
            getString(R.string.become_ame_plus_confirm_success_message),
            getString(R.string.ok_label),
            ValidationDoneClickListener(this),
            false
        )
    }

    internal val viewModel: BecomeAmePlusViewModel
        get() = viewModelDelegate

    /**
     * The cast means a host other than BecomeAmePlusActivity throws here; every dialog path except
     * the processing and success dialogs calls this first.
     */
    private fun notifyHostActivity() {
        (activity as BecomeAmePlusActivity).hideLoading()
    }

    private fun observeViewModel() {
        // The fragment is the lifecycle owner, so both observers are removed when it is destroyed.
        viewModel.validateResult.observe(this, ValidateResultObserver<Any>(this))
        viewModel.approvalResult.observe(this, ApprovalResultObserver<Any>(this))
    }

    private fun setupViews() {
        requireView().findViewById<Switch>(R.id.swAcceptAmePlus).setOnCheckedChangeListener(ConfirmCheckListener(this))

        val tv = requireView().findViewById<TextView>(R.id.tvTermsAndConditionsPlus)
        tv.setHtmlText(getString(R.string.become_ame_plus_confirm_terms))

        requireView().findViewById<TextView>(R.id.tvTermsAndConditionsPlus).setOnClickListener(TermsClickListener(this))

        requireView().findViewById<Button>(R.id.btnConfirmAmePlus).setOnClickListener(AcceptClickListener(this))
    }

    /**
     * Sets DENIED before showing the dialog, so later confirm taps reach this method again rather
     * than sending a request.
     */
    fun onAccessDenied() {
        acceptanceState = AcceptanceState.DENIED
        showDeniedDialog()
    }

    internal fun showDeniedDialog() {
        notifyHostActivity()
        viewDialog.showAlert(
            activity!!,
            getString(R.string.become_ame_plus_confirm_denied_title),
            getString(R.string.become_ame_plus_confirm_denied_message),
            getString(R.string.ok_label),
            ValidationRetryClickListener(this),
            false
        )
    }

    internal fun finishHostActivity() {
        (activity as BecomeAmePlusActivity).finish()
    }

    private fun showProcessingDialog() {
        viewDialog.showAlertAligned(
            activity!!,
            getString(R.string.become_ame_plus_confirm_success_title),
            getString(R.string.become_ame_plus_processing_order_message),
            getString(R.string.ok_label),
            ValidationCloseClickListener(this),
            false
        )
    }

    fun showErrorDialog(message: String) {
        notifyHostActivity()
        viewDialog.showAlert(
            activity!!,
            getString(R.string.become_ame_plus_confirm_error_generic),
            message,
            getString(R.string.ok_label),
            ValidationRefreshClickListener(this),
            false
        )
    }

    /**
     * Matches against enum constant names, so the text must be exact. For example, "APPROVED"
     * opens BioAccessSuccessActivity and finishes the host, and "REJECTED" shows the denied
     * dialog. Null or any other string shows the processing dialog.
     */
    fun handleApprovalStatus(status: String?) {
        if (status == DocumentStatusType.APPROVED.name) {
            val intent = Intent(requireActivity(), BioAccessSuccessActivity::class.java)
            IntentLauncher.startActivity(requireActivity(), intent)
            // Finishing the host leaves the success screen without this flow behind it.
            requireActivity().finish()
        } else if (status == DocumentStatusType.REJECTED.name) {
            acceptanceState = AcceptanceState.DENIED
            showDeniedDialog()
        } else {
            // Any other status means the order is still being processed
            showProcessingDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_ame_plus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // The listener is already attached by setupViews, but a disabled button ignores taps until
        // something enables it.
        view.findViewById<Button>(R.id.btnConfirmAmePlus).apply {
            setEnabled(false)
        }
        // Subscribed after the views exist, because result handlers update the host and show
        // dialogs.
        observeViewModel()
    }

    /**
     * Only nullness is checked: any non-null user gets the success dialog, whatever its fields
     * hold.
     */
    fun checkUserStatus(user: User?) {
        notifyHostActivity()

        if (user == null) {
            onAccessDenied()
        } else {
            showSuccessDialog()
        }
    }

    companion object {
        /**
         * A null processId is stored as is under the key AcceptClickListener reads.
         */
        fun newInstance(processId: String?): ConfirmAmePlusFragment {
            return ConfirmAmePlusFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_EXTRA_BIO_ACCESS_PROCESS_ID", processId)
                }
            }
        }
    }
}
