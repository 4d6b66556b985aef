/*
 * A static end screen for the loan flow. It inflates its layout and makes btGoHome finish the host
 * activity.
 */
package com.norvavik.amedigital.ui.loan.unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment

/**
 * Shown when no loan can be offered (no limit, no offers or a refused request). Its only action
 * leaves the loan flow.
 */
class LoanUnavailableFragment : SessionBaseFragment() {

    companion object {
        /**
         * No arguments are set, so the fragment needs no saved state to rebuild.
         */
        fun newInstance(): LoanUnavailableFragment {
            return LoanUnavailableFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_loan_unavailable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // finish ends the whole host activity, not only this fragment. If the fragment is
        // detached, activity is null and the tap does nothing.
        view.findViewById<Button>(R.id.btGoHome).setOnClickListener { activity?.finish() }
    }
}
