/*
 * Turns each non-null Resource<TransactionBilletVerification> emission into an action on
 * ManualBilletActivity. LOADING shows a loader and SUCCESS with data opens payment. SUCCESS
 * without data, ERROR and NET_ERROR show alerts, and any other status does nothing.
 */
package com.norvavik.amedigital.ui.billet

import androidx.lifecycle.Observer
import com.norvavik.amedigital.model.TransactionBilletVerification
import com.norvavik.amedigital.ui.utils.Resource

class ManualBilletObserver(private val activity: ManualBilletActivity) : Observer<Resource<TransactionBilletVerification>> {
    override fun onChanged(it: Resource<TransactionBilletVerification>?) {
        it?.run {
            when(status) {
                Resource.Status.LOADING -> activity.showLoading()
                Resource.Status.SUCCESS -> data?.run {
                    ManualBilletActivity.openPayBillet(activity, this)
                } ?: ManualBilletActivity.showInvalidCodeAlert(activity)
                Resource.Status.ERROR -> ManualBilletActivity.showInvalidCodeAlert(activity)
                Resource.Status.NET_ERROR -> ManualBilletActivity.showNetErrorAlert(activity)
                else -> { }
            }
        }
    }
}
