/*
 * Opens the in-store evaluation screen through Navigator with the fragment's host activity when
 * tapped.
 */
package com.norvavik.amedigital.ui.main.home2

import android.view.View
import com.norvavik.amedigital.util.Navigator

class InStoreEvaluationClickListener(val fragment: HomeMyAccountFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        Navigator.navigateToInStoreEvaluation((fragment.requireActivity()))
    }
}
