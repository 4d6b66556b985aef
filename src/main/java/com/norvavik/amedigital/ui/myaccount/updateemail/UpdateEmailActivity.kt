/*
 * Checks a new e-mail and its confirmation locally, submits it through UpdateEmailViewModel and
 * maps emailResult's Resource states to the loading overlay, a connection-error panel, an alert or
 * a finished screen. The retry link on the connection panel hides it and runs the same check and
 * submit again, so it re-reads the current fields.
 */
package com.norvavik.amedigital.ui.myaccount.updateemail

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.ui.utils.Resource
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.main.activity_update_email.*

/**
 * Changes the user's e-mail. Opened for a result from the personal data screen and from the main
 * screen's "e-mail not verified" banner; RESULT_OK tells the caller the e-mail was saved.
 */
class UpdateEmailActivity : SessionBaseActivity() {

    private val viewModel: UpdateEmailViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(UpdateEmailViewModel::class.java)
    }

    // A null resource or an unknown status is ignored; ERROR passes the resource's message, which
    // may be null.
    private val resultObserver = Observer<Resource<User>> { resource ->
        when (resource?.status) {
            Resource.Status.LOADING -> showLoading()
            Resource.Status.SUCCESS -> finishWithSuccess()
            Resource.Status.NET_ERROR -> showConnectionError()
            Resource.Status.ERROR -> showErrorDialog(resource.message)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_email)

        viewModel.emailResult.observe(this, resultObserver)

        btSave.setOnClickListener { validateAndSubmit() }
        ivBack.setOnClickListener { onBackPressed() }
        tvErrorConnectionLoadAgain.setOnClickListener {
            containerErrorConnection.visibility = View.GONE
            validateAndSubmit()
        }
    }

    private fun validateAndSubmit() {
        val email = inputNewEmail.getTextValue().trim()
        val confirmation = inputConfirmNewEmail.getTextValue().trim()
        // Errors from the last attempt are cleared first, so at most one field shows an error
        // after each run.
        inputNewEmail.isErrorEnabled = false
        inputConfirmNewEmail.isErrorEnabled = false
        when {
            email.isEmpty() -> showFieldError(inputNewEmail, getString(R.string.required_field_label))
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> showFieldError(inputNewEmail, getString(R.string.update_email_invalid))
            confirmation != email -> showFieldError(inputConfirmNewEmail, getString(R.string.update_email_confirmation_differs))
            else -> viewModel.submitEmail(email)
        }
    }

    private fun showFieldError(input: TextInputLayout, message: String) {
        input.isErrorEnabled = true
        input.error = message
    }

    private fun showLoading() {
        containerLoading.visibility = View.VISIBLE
        // The keyboard is hidden only once LOADING arrives, after the checks have passed.
        KeyboardUtils.hideKeyboard(this)
    }

    private fun hideLoading() {
        containerLoading.visibility = View.GONE
    }

    private fun showConnectionError() {
        hideLoading()
        containerErrorConnection.visibility = View.VISIBLE
    }

    private fun finishWithSuccess() {
        hideLoading()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showErrorDialog(description: String?) {
        hideLoading()
        // A null or empty description falls back to update_email_error; the dialog is its own
        // button listener.
        val message = if (description.isNullOrEmpty()) getString(R.string.update_email_error) else description
        viewDialog.showAlert(this, getString(R.string.generic_title_message_error), message, "OK", viewDialog, true)
    }
}
