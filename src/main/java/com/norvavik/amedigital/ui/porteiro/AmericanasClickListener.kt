/*
 * Click handler on the welcome screen that calls PorteiroActivity.startOAuth with the AMERICANAS
 * origin, the same path the other store buttons take with their own origin.
 */
package com.norvavik.amedigital.ui.porteiro

import android.view.View
import com.norvavik.amedigital.model.oauth.B2WOAuthOriginEnum

/**
 * Starts the login with the first partner store's account.
 */
class AmericanasClickListener(private val activity: PorteiroActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        PorteiroActivity.startOAuth(activity, B2WOAuthOriginEnum.AMERICANAS)
    }
}
