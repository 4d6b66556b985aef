/*
 * Click handler that launches SignUpIntroActivity through IntentLauncher with no extras. Unlike
 * OAuthTokenObserver's path, which opens sign-up with a token, no token is passed here.
 */
package com.norvavik.amedigital.ui.porteiro

import android.content.Intent
import android.view.View
import com.norvavik.amedigital.ui.signup.formintro.SignUpIntroActivity
import com.norvavik.amedigital.util.IntentLauncher

/**
 * Starts the sign-up at its first step.
 */
class SignUpClickListener(private val activity: PorteiroActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        IntentLauncher.startActivity(activity, Intent(activity, SignUpIntroActivity::class.java))
    }
}
