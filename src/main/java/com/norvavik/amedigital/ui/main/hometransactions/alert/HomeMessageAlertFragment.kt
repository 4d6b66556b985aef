/*
 * Base fragment for home transaction sections. It shows a fixed "functionality temporarily
 * unavailable" alert, reads boolean feature flags from Firebase Remote Config, and reaches its
 * parent HomeTransactionsFragment.
 */
package com.norvavik.amedigital.ui.main.hometransactions.alert

import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment
import com.norvavik.amedigital.util.FirebaseConfig

open class HomeMessageAlertFragment : SessionBaseFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    lateinit var messageAlert: CustomAlertDialog

    fun showMessageAlert(messageAlert: CustomAlertDialog) {
        // activity!! throws if the fragment is not attached. The alert's OK action goes to
        // ActionClickListener, which wraps the same dialog.
        messageAlert.showAlert(activity!!,
            getString(R.string.functionality_temporarily_unavailable_title),
            getString(R.string.functionality_temporarily_unavailable_message),
            getString(R.string.ok_label),
            ActionClickListener(messageAlert),
            false)

    }

    /**
     * Remote Config returns false for a key that has no value.
     */
    fun isFeatureEnabled(key: String): Boolean = FirebaseConfig.instance.firebaseRemoteConfig.getBoolean(key)

    fun getHomeTransactionsFragment(): HomeTransactionsFragment {
        // The cast throws if there is no parent fragment or if the parent is of another type.
        return parentFragment as HomeTransactionsFragment
    }
}
