/*
 * Lets the user edit a nickname and send it through NicknameViewModel. It moves between loading,
 * connection error, error dialog and finished states. onCreate inflates the layout and subscribes
 * resultObserver to nicknameResult before the input is prefilled from the KEY_EXTRA_NICKNAME extra
 * and the save and back listeners are attached. A successful save finishes with RESULT_OK so the
 * calling screen can tell it apart from a back press.
 */
package com.norvavik.amedigital.ui.myaccount.nickname

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.ext.setupClearButtonWithAction
import com.norvavik.amedigital.model.remoteconfig.TooltipConfig
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.util.FirebaseConfig
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_nickname_seller.*

class NicknameSellerActivity : SessionBaseActivity() {

    private val viewModelDelegate: NicknameViewModel by lazy { NicknameViewModelLazy(this).invoke() }

    private fun getViewModel() = viewModelDelegate

    // Created when the activity is constructed, before onCreate; it is the only observer
    // registered on nicknameResult.
    private val resultObserver = NicknameStateObserver<Any>(this)

    private fun hideLoading() { containerLoading.setVisibility(View.GONE) }

    private fun hideErrorContainer() { containerErrorConnection.setVisibility(View.GONE) }

    private fun observeViewModel() {
        getViewModel().nicknameResult.observe(this, resultObserver)
    }

    private fun fillNicknameInput() {
        inputNickname.editText?.setText(intent.getStringExtra("KEY_EXTRA_NICKNAME"))
        // Puts the cursor after the prefilled text; for example, a three-character extra gives
        // position 3, and a missing extra gives 0.
        inputNickname.editText?.setSelection(inputNickname.editText?.length() ?: 0)
    }

    private fun loadTooltip() {
        // Reads the JSON stored under the remote config key nickname_cpf and shows its tooltip
        // field.
        val config = FirebaseConfig.instance.getFirebaseRemoteConfig().getString("nickname_cpf")
        val tooltip: TooltipConfig = Gson().fromJson<TooltipConfig>(config, TooltipConfig::class.java)
        tvNicknameTooltip.text = tooltip.tooltip
    }

    internal fun showLoading() {
        containerLoading.setVisibility(View.VISIBLE)
        // Also hides the keyboard so it does not stay over the loading container.
        KeyboardUtils.hideKeyboard(this)
    }

    internal fun showConnectionError() {
        hideLoading()
        containerErrorConnection.setVisibility(View.VISIBLE)
    }

    internal fun validateAndSubmit() {
        // Input that is empty or only whitespace gets an inline required-field error and sends
        // nothing; for example, "  " trims to "" and fails.
        if (inputNickname.getTextValue().trim() == "") {
            inputNickname.isErrorEnabled = true
            inputNickname.error = this.getString(R.string.required_field_label)
        } else {
            inputNickname.isErrorEnabled = false
            // The untrimmed text is submitted, so leading and trailing spaces reach the view model
            // as typed.
            getViewModel().submitNickname(inputNickname.getTextValue())
        }
    }

    internal fun finishWithSuccess() {
        hideErrorContainer()
        hideLoading()
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nickname_seller)

        // Subscribed before any listener exists, so no result can arrive unobserved.
        observeViewModel()

        inputNickname.editText?.setupClearButtonWithAction()

        fillNicknameInput()

        btSave.setOnClickListener(SaveClickListener(this))

        ivBack.setOnClickListener(BackClickListener(this))

        loadTooltip()
    }

    internal fun showErrorDialog(description: String?) {
        hideErrorContainer()
        hideLoading()
        // Falls back to a fixed message when description is null or empty.
        val errorDescription: String = if (description.isNullOrEmpty()) "Não foi possível realizar essa operação" else description

        // Retry goes to RetryClickListener and cancel to ToolbarBackClickListener; the dialog
        // cannot be dismissed otherwise.
        viewDialog.showDualAlert(
            this,
            getString(R.string.generic_title_message_error),
            errorDescription,
            "Tentar novamente",
            "Cancelar",
            RetryClickListener(this),
            ToolbarBackClickListener(this),
            false
        )
    }

    /**
     * Entry points for the Java listener and observer classes of this package.
     */
    companion object {
        @JvmStatic
        fun onLoadingStarted(activity: NicknameSellerActivity) = activity.showLoading()

        @JvmStatic
        fun onSuccessConfirmed(activity: NicknameSellerActivity) = activity.finishWithSuccess()

        @JvmStatic
        fun onConnectionError(activity: NicknameSellerActivity) = activity.showConnectionError()

        @JvmStatic
        fun onErrorMessage(activity: NicknameSellerActivity, message: String?) = activity.showErrorDialog(message)

        /**
         * Validation runs before submission, so a blank nickname never reaches the view model.
         */
        @JvmStatic
        fun onSubmitClicked(activity: NicknameSellerActivity) = activity.validateAndSubmit()
    }
}
