/*
 * Click handler on the welcome screen that calls PorteiroActivity.startOAuth with the SOUBARATO
 * origin, like the other store buttons do with theirs.
 */
package com.norvavik.amedigital.ui.porteiro

import android.view.View
import com.norvavik.amedigital.model.oauth.B2WOAuthOriginEnum

/**
 * Starts the login with the fourth partner store's account.
 */
class SoubaratoClickListener(private val activity: PorteiroActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        PorteiroActivity.startOAuth(activity, B2WOAuthOriginEnum.SOUBARATO)
    }
}
