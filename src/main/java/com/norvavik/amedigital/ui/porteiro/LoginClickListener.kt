/*
 * Click handler that launches LoginActivity through IntentLauncher with the doLogin extra set to
 * true.
 */
package com.norvavik.amedigital.ui.porteiro

import android.content.Intent
import android.view.View
import com.norvavik.amedigital.ui.login.LoginActivity
import com.norvavik.amedigital.util.IntentLauncher

/**
 * Opens the login form. doLogin tells LoginActivity the user asked to log in, so it shows the
 * form instead of coming back here when no session is stored.
 */
class LoginClickListener(private val activity: PorteiroActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtra("doLogin", true)
        // The welcome screen is not finished here, so going back from the login form returns to
        // it.
        IntentLauncher.startActivity(activity, intent)
    }
}
