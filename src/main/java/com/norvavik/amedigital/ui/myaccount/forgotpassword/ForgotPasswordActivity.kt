/*
 * Takes an account identifier, checks it is not blank and asks ForgotPasswordViewModel for a
 * password reset, then shows the view model's loading and response LiveData on screen. The two
 * observers are fields, so these same instances are registered in onCreate. The loading observer
 * shows the overlay only for true, and the response observer picks the success or the error alert.
 */
package com.norvavik.amedigital.ui.myaccount.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.TextInputLayoutKt
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_forgot_password.*

/**
 * Password recovery, opened from the login screen: the user types the CPF or e-mail of the
 * account and the backend sends the instructions for a new password. Back returns to the login.
 */
class ForgotPasswordActivity : InjectingBaseActivity() {

    // Lazy, so viewModelFactory is read only on first access, in onCreate.
    private val forgotPasswordViewModel: ForgotPasswordViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ForgotPasswordViewModel::class.java)
    }

    @Inject
    lateinit var messageAlert: CustomAlertDialog

    // A null or false value hides the overlay; only an explicit true shows it.
    private val loadingObserver: Observer<Boolean> = Observer {
        containerLoading.visibility = if (it == true) View.VISIBLE else View.GONE
    }

    // A success closes the screen once the alert is confirmed; an error only dismisses the alert,
    // so the user can correct the field and send again.
    private val responseObserver: Observer<ResponseStatus> = Observer {
        if (it.success) {
            messageAlert.showAlert(this, getString(R.string.forgot_password_title),
                    getString(R.string.forgot_password_success), getString(R.string.ok_label),
                    View.OnClickListener { messageAlert.dismissDialog(); finish() }, false)
        } else {
            // The backend's message is preferred; a null message falls back to the generic
            // forgot-password error text.
            messageAlert.showAlert(this, getString(R.string.generic_title_message_error),
                    it.message ?: getString(R.string.forgot_password_error), getString(R.string.ok_label),
                    View.OnClickListener { messageAlert.dismissDialog() }, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        ivBack.setOnClickListener { onBackPressed() }
        btConfirm.setOnClickListener { sendRequest() }
        forgotPasswordViewModel.loadingStatus.observe(this, loadingObserver)
        forgotPasswordViewModel.responseStatus.observe(this, responseObserver)
    }

    private fun sendRequest() {
        val username = TextInputLayoutKt.getTextValue(inputLogin).trim()
        if (username.isEmpty()) {
            inputLogin.error = getString(R.string.login_empty_user)
            return
        }
        // Clears an earlier empty-field error before the request goes out.
        inputLogin.error = null
        KeyboardUtils.hideKeyboard(this)
        forgotPasswordViewModel.requestPasswordReset(username)
    }
}
