/*
 * Loads the user's vouchers through VouchersViewModel and reacts to each Resource state the view
 * model emits. Loading shows the host CabifyActivity's loading indicator. Success binds a
 * non-empty list to the RecyclerView, and Error shows an alert dialog. Every path that ends the
 * load hides that indicator first, through showLogoutError. A successful result from
 * PayCabifyVoucherActivity closes the host activity.
 */
package com.norvavik.amedigital.ui.cabify.vouchers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.CabifyVoucher
import com.norvavik.amedigital.ui.cabify.CabifyActivity
import com.norvavik.amedigital.ui.cabify.payvoucher.PayCabifyVoucherActivity
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.ui.utils.Resource
import kotlinx.android.synthetic.main.fragment_cabify_voucher_selection.*

class VouchersFragment : SessionBaseFragment() {

    companion object {}

    lateinit var cabifyVoucherSelectionViewModel: VouchersViewModel

    lateinit var viewDialog: CustomAlertDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cabify_voucher_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before loadVouchers is called, so the states that loading
        // produces reach stateObserver.
        cabifyVoucherSelectionViewModel = ViewModelProviders.of(this, viewModelFactory)[VouchersViewModel::class.java]
        observeVouchers()
        cabifyVoucherSelectionViewModel.loadVouchers()
    }

    fun checkNotification() {
        requestNotificationCheck()
    }

    private fun requestNotificationCheck() {
        (activity as CabifyActivity).showLoading()
    }

    private fun observeVouchers() {
        // The fragment is the lifecycle owner, so updates are delivered only while it is active
        // and stop when it is destroyed.
        cabifyVoucherSelectionViewModel.getVouchers().observe(this, stateObserver)
    }

    private val stateObserver = Observer<Resource<List<CabifyVoucher>>> { resource ->
        when (resource) {
            is Resource.Loading -> checkNotification()
            is Resource.Success -> {
                // If data is null, neither the list nor an error is shown.
                resource.data?.let {
                    // An empty list runs the ifEmpty block, which shows the "not found" error and
                    // returns from the whole observer. A non-empty list is passed through
                    // unchanged to showVouchers.
                    showVouchers(it.ifEmpty {
                        showError(getString(R.string.vouchers_not_found))
                        return@Observer
                    })
                }
            }
            is Resource.Error -> if (resource.error is TransporterError.Timeout || resource.error is TransporterError.ConnectionError) {
                showNetworkError()
            } else {
                showError(resource.message)
            }
        }
    }

    fun showVouchers(list: List<CabifyVoucher>?) {
        // Hides the loading indicator that was shown on Loading before the list is bound.
        showLogoutError()
        rvCabifyVouchers.adapter = VouchersAdapter(requireContext(), list!!, VoucherSelectListener(this) as (CabifyVoucher) -> Unit)
        rvCabifyVouchers.layoutManager = LinearLayoutManager(requireContext())
    }

    fun openPayVoucher(voucher: CabifyVoucher) {
        val intent = Intent(activity, PayCabifyVoucherActivity::class.java).apply {
            putExtra("KEY_CABIFY_VOUCHER", voucher)
        }
        // Request code 99 is the one checked in onActivityResult.
        startActivityForResult(intent, 99)
    }

    fun showNetworkError() {
        showLogoutError()
        showDialog(getString(R.string.generic_net_error_message))
    }

    fun showError(message: String?) {
        showLogoutError()
        val genericMessage = getString(R.string.generic_message_error)
        // For example, a null or "" message falls back to generic_message_error.
        val messageError = if (message.isNullOrEmpty()) genericMessage else message
        showDialog(messageError)
    }

    private fun showDialog(message: String) {
        // viewDialog is lateinit, so it must be assigned before any error reaches here, or this
        // access throws.
        viewDialog.showAlert(requireActivity(),
            getString(R.string.generic_error_title),
            message,
            getString(R.string.ok_label),
            CloseClickListener(this),
            false)
    }

    private fun showLogoutError() {
        (activity as CabifyActivity).hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 99 finishes the host activity. A cancelled payment returns
        // to this list.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
