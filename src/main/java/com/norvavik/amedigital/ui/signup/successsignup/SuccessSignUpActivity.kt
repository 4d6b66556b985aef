/*
 * Final sign-up screen that creates the user account as soon as it opens. onCreate subscribes
 * observers to the login view model's result and loading LiveData and to the sign-up view model's
 * validation LiveData. It then hides the title, message and button and shows a loading panel.
 * Finally, it starts sign-up with the NewUser from the intent and the Forter device UID. The
 * observer and listener objects receive this activity. They can call its public members, such as
 * setButtonsVisible and trackRegistration.
 */
package com.norvavik.amedigital.ui.signup.successsignup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.analytics.AnalyticsTracker
import com.norvavik.amedigital.analytics.AppsFlyerEvent
import com.norvavik.amedigital.model.NewUser
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ui.login.LoginViewModel
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils

class SuccessSignUpActivity : InjectingBaseActivity() {

    lateinit var messageAlert: CustomAlertDialog

    val loginViewModel by lazy(LoginViewModelLazy(this))

    private val successSignUpViewModel by lazy(SignUpViewModelLazy(this))

    private val responseStatusObserver: Observer<ResponseStatus> = LoginStatusObserver(this)

    private val booleanObserver: Observer<Boolean> = LoadingObserver(this)

    private val validationFieldObserver: Observer<ValidationField> = SignUpResultObserver(this)

    lateinit var user: NewUser

    private fun observeViewModel() {
        loginViewModel.loginResult.observe(this, responseStatusObserver)
        loginViewModel.loading.observe(this, booleanObserver)
        successSignUpViewModel.validationLiveData.observe(this, validationFieldObserver)
    }

    fun createContinueListener(): View.OnClickListener {
        return CloseButtonListener(this)
    }

    /**
     * Sends COMPLETE_REGISTRATION with the CPF as af_customer_user_id. A second event is sent only
     * when the intent flag is true, and the flag defaults to false if the extra is absent.
     */
    fun trackRegistration(cpf: String) {
        val eventData = HashMap<String, Any>()
        eventData["af_customer_user_id"] = cpf

        AnalyticsTracker.instance.trackAmeEvent(this, AppsFlyerEvent.COMPLETE_REGISTRATION, eventData)

        val isOrigin =
            intent.getBooleanExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", false)

        if (isOrigin) {
            AnalyticsTracker.instance.trackEvent(this, AppsFlyerEvent.LOCAL_NOTIFICATION_DESTINY_REGISTER.eventName)
        }
    }

    fun setButtonsVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so hidden views take no layout space.
        val visibility = if (visible) View.VISIBLE else View.GONE

        findViewById<Button>(R.id.btComecar).visibility = visibility
        findViewById<TextView>(R.id.tvTitle).visibility = visibility
        findViewById<TextView>(R.id.tvMessage).visibility = visibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_sign_up)
        // Observers are attached before startUserCreation, so the sign-up LiveData already has a
        // subscriber when signUp is called.
        observeViewModel()
        setButtonsVisible(false)
        startUserCreation()

        findViewById<Button>(R.id.btComecar).setOnClickListener(FetchDataClickListener(this))
    }

    private fun startUserCreation() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvLoading).text = "Criando o usuário"

        // The non-null cast makes a missing KEY_EXTRA_USER extra throw here instead of leaving
        // user unset.
        user = intent?.getParcelableExtra<NewUser>("KEY_EXTRA_USER") as NewUser
        // Forter device UID
        val deviceId = ForterIntegrationUtils.getDeviceUID(this)
        // The outcome is not returned here; it arrives through validationLiveData to
        // SignUpResultObserver.
        successSignUpViewModel.signUp(deviceId, user)
    }
}
