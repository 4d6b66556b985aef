/*
 * Runs the login screen. After a Google Play Services check and a remote-config fetch, a
 * minimum-version check decides whether to wire the screen or ask for an update. Once wired,
 * LiveData from LoginViewModel feeds observers that toggle the loading overlay, enable buttons,
 * show alerts and route the user onward. Routing ends at the main screen, at a deep-link target
 * chosen by the intent data's host, or at the sign-up form. The reLogin, doLogin and doError
 * flags, read from intent extras, decide which branch an observer takes, and the companion
 * accessors expose private members to the listener and observer classes built with this activity.
 */
package com.norvavik.amedigital.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.norvavik.amedigital.R
import com.norvavik.amedigital.analytics.AnalyticsTracker
import com.norvavik.amedigital.analytics.AppsFlyerEvent
import com.norvavik.amedigital.ext.EditTextExtensionsKt
import com.norvavik.amedigital.ext.TextInputLayoutKt
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.UserLogin
import com.norvavik.amedigital.model.enums.StoreCodeType
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.ui.clickbus.ClickBusActivity
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView
import com.norvavik.amedigital.ui.helpie.HelpieActivity
import com.norvavik.amedigital.ui.ingresse.posters.EventPostersActivity
import com.norvavik.amedigital.ui.main.MainActivity
import com.norvavik.amedigital.ui.notifications.central.NotificationsCentralActivity
import com.norvavik.amedigital.ui.notifications.detail.NotificationDetailActivity
import com.norvavik.amedigital.ui.pay.PayActivity
import com.norvavik.amedigital.ui.pay.scanpay.ScanPayActivity
import com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentCodesActivity
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity
import com.norvavik.amedigital.ui.signup.form3.SignUpForm3Activity
import com.norvavik.amedigital.ui.storesmap.StoresMapActivity
import com.norvavik.amedigital.ui.wallet.scancreditcard.ScanCreditCardActivity
import com.norvavik.amedigital.util.FirebaseConfig
import com.norvavik.amedigital.util.IntentLauncher
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.util.TaskUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.appbar.AppBarLayout
import com.github.ajalt.reprint.core.Reprint
import com.orhanobut.hawk.Hawk
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : InjectingBaseActivity(), AppBarLayout.OnOffsetChangedListener {

    // Built on first access, which comes after setContentView in checkMinimumVersion, so the
    // provider sees a fully created activity.
    private val loginViewModel: LoginViewModel by lazy {
        LoginViewModelProvider(this).invoke()
    }

    // Errors pass through resolveErrorMessage, so the alert shows only a server message that
    // matches a known pattern; its OK button uses the same RetryClickListener as the auth alert.
    private val errorObserver: Observer<String> = Observer {
        messageAlert.showAlert(this, getString(R.string.generic_title_message_error), resolveErrorMessage(it),
                getString(R.string.ok_label), okClickListener(), true)
    }

    private val loadingObserver: Observer<Boolean> = Observer {
        // A null value counts as false and hides the overlay.
        if (it == true) showLoading() else hideLoading()
    }

    private val progressObserver: Observer<Boolean> = Observer {
        if (it == true) goToMainScreen()
    }

    // The overlay is hidden on every value. Only true records the LOGIN event and routes through
    // checkRunningTask; false or null leaves the form on screen.
    private val sessionObserver: Observer<Boolean> = Observer {
        hideLoading()
        if (it == true) {
            sendAppsFlyerEvent(AppsFlyerEvent.LOGIN)
            checkRunningTask()
        }
    }

    // The checks run in order, so a deep-link login (doLogin) records LOGIN_DEEPLINK and wins even
    // when reLogin is also set. A re-login, or any intent carrying data, routes without an event.
    // Otherwise the typed credentials go to the sign-up form. Example: reLogin = true and doLogin
    // = false routes with no event.
    private val actionObserver: Observer<ResponseStatus> = Observer {

        hideLoading()

        // Login requested through a deep link
        if (doLogin) {
            sendAppsFlyerEvent(AppsFlyerEvent.LOGIN_DEEPLINK)
            checkRunningTask()
            return@Observer
        }

        if (reLogin || hasIntentData()) {
            checkRunningTask()
            return@Observer
        }

        openSignUpForm()
    }

    private val checkedEmailObserver: Observer<Boolean> = Observer {

        hideLoading()

        // Null is ignored. True records LOGIN and routes. False goes to handleDeepLink, which
        // shows the email-not-checked alert while the stored KEY_CHECKED_EMAIL flag is false.
        it?.let {
            if (it) {
                sendAppsFlyerEvent(AppsFlyerEvent.LOGIN)
                checkRunningTask()
            } else {
                handleDeepLink()
            }
        }
    }

    private val enableSignUpObserver: Observer<Boolean> = Observer {
        // Null disables the login button.
        btLogin.isEnabled = it == true
    }

    private val dialogObserver: Observer<Boolean> = Observer {
        // The auth alert appears only when the launching intent set the doError extra.
        if (it == true && doError) showAuthErrorAlert()
    }

    // Button action of the update dialog shown by checkMinimumVersion.
    private fun updateClickListener(): View.OnClickListener {
        return DialogActionListener(this)
    }

    // Used by both the Play Services alert and the update dialog.
    private fun dismissClickListener(): View.OnClickListener {
        return CancelClickListener(this)
    }

    private fun showAuthErrorAlert() {
        messageAlert.showAlert(this, getString(R.string.access_control_title), getAuthErrorMessage(),
                getString(R.string.ok_label), okClickListener(), true)
    }

    // Remembers the last header state so onOffsetChanged changes visibility only when the collapse
    // threshold is crossed, not on every scroll offset.
    private var headerVisible = false

    // reLogin, doError and doLogin stay false unless loadIntentExtras finds the matching extra.
    private var reLogin = false

    private var doError = false

    private var doLogin = false

    @Inject
    lateinit var messageAlert: CustomAlertDialog

    private fun openSignUpForm() {
        val intent = Intent(this, SignUpForm3Activity::class.java)
        // The UserLogin is built from the field text at the moment the form opens.
        intent.putExtra("KEY_EXTRA_USER_LOGIN", getUserLogin())
        startActivity(intent)
    }

    // Only messages containing "bloqueado" or "internet" are shown as they arrive. Null and every
    // other text become login_error_auth. Example: "sem internet" passes through unchanged, while
    // "timeout" is replaced.
    private fun resolveErrorMessage(message: String?): String {
        return if (message == null) {
            getString(R.string.login_error_auth)
        } else if (message.contains("bloqueado")) {
            message
        } else if (message.contains("internet")) {
            message
        } else {
            getString(R.string.login_error_auth)
        }
    }

    private fun sendAppsFlyerEvent(event: AppsFlyerEvent) {
        val data = hashMapOf<String, Any>().apply {
            // The id is read from Hawk on each call; an empty string is sent when none is stored.
            this["af_customer_user_id"] = Hawk.get("KEY_USER_ID", "")
        }
        AnalyticsTracker.instance.trackAmeEvent(this, event, data)
    }

    // ---------------------------------------------------- Auth Error Alert --------------------------------------------------

    private fun okClickListener(): View.OnClickListener {
        // Every alert's OK button in this class uses a RetryClickListener built with this
        // activity.
        return RetryClickListener(this)
    }

    private fun getAuthErrorMessage(): String {
        return if (intent != null && intent.extras != null) {
            // A missing key defaults to 200, so only an explicit 409 selects the conflict message;
            // any other code, or no extras at all, gives login_auth_error.
            val code: Int = intent.extras!!.getInt("doErrorCode", 200)
            if (code != 409) {
                getString(R.string.login_auth_error)
            }
            else {
                getString(R.string.login_auth_conflict_error)
            }
        }
        else {
            getString(R.string.login_auth_error)
        }
    }

    // ---------------------------------------------------- Handle Inputs --------------------------------------------------

    private val checkDisableSignUp: Observer<Boolean> = Observer {
        // The footer is enabled when signUpDisabled is false or null, and disabled only when it is
        // true.
        footerValidateSignIn.isEnabled = it != true
    }

    private fun getUserLogin(): UserLogin {
        // Both fields are read at call time, so the result reflects whatever is typed now.
        val login: String = TextInputLayoutKt.getTextValue(inputLogin)
        val password: String = TextInputLayoutKt.getTextValue(inputPassword)
        return UserLogin(login, password)
    }

    // ---------------------------------------------------- Lifecycle --------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        trackAppsFlyer()

        // With Play Services missing, no remote-config fetch starts, and the alert's only action
        // is the dismiss listener.
        if (!isPlayServicesAvailable()) {
            messageAlert.showAlert(this@LoginActivity, "Ops!",
                    "Por favor atualize seu Google Play Services e tente novamente.",
                    "Finalizar o aplicativo", dismissClickListener(), false)
        }
        else {
            // The listener is registered with this activity as its scope, so Play services removes
            // it when the activity stops.
            FirebaseConfig.instance.fetchRemoteConfig()
                    .addOnCompleteListener(this, LoginCompleteListener<Void>(this))
        }
    }

    private fun isPlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }

    private fun checkMinimumVersion() {
        FirebaseConfig.instance.getFirebaseRemoteConfig2().fetch()
        // The fetch result is not awaited here, so getLong reads whatever values are already
        // active. Example: 103 or lower sets up the screen; 104 shows the update dialog.
        val minimumVersion = FirebaseConfig.instance.getFirebaseRemoteConfig2().getLong("minimum_version")
        if (minimumVersion.toInt() <= 103) {
            setupToolbar()
            // Observers are registered before the extras are read, and loadProfile runs last, so
            // the flags are set and the views wired before any profile response can arrive.
            observeViewModel()
            setupInputListeners()
            setupButtonListeners()
            loadIntentExtras()
            loginViewModel.loadProfile()
        }
        else{
            messageAlert.showDualAlert(this, "Atualização necessária",
                    "Uma nova versão da Carteira Sol está disponível. Você precisa atualizar seu app para continuar!",
                    "Atualizar", "Depois", updateClickListener(), dismissClickListener(), false)
        }
    }

    private fun setupInputListeners() {
        val editTextLogin = inputLogin.editText
        // The change handlers are attached only when the layout actually holds an EditText.
        editTextLogin?.let { EditTextExtensionsKt.onTextChange(it, UsernameChangedHandler(this)) }

        val editTextPassword = inputPassword.editText
        editTextPassword?.let { EditTextExtensionsKt.onTextChange(it, PasswordChangedHandler(this)) }
    }

    private fun setupButtonListeners() {
        // The fingerprint footer and the forgot-password button get their own listener classes;
        // each receives this activity.
        btLogin.setOnClickListener(LoginClickListener(this))

        footerValidateSignIn.setOnClickListener(FingerprintCancelListener(this))

        btForgotPassword.setOnClickListener(ForgotPasswordClickListener(this))
    }

    private fun observeViewModel() {
        loginViewModel.loading.observe(this, loadingObserver)
        // A 409 on login (account not finished) opens the sign-up form.
        loginViewModel.loadingDone.observe(this, LoginResultObserver<Any>(this))
        // A failed login shows its alert; a good one goes on to the main screen or the deep link.
        loginViewModel.loginResult.observe(this, LoginResponseObserver<Any>(this))
        loginViewModel.formValid.observe(this, enableSignUpObserver)
        // A stored session still in its window goes on; else the fingerprint, when enabled, or the
        // longer fingerprint window (dialogVisible) decides between the main screen and the form.
        loginViewModel.biometricPrompt.observe(this, TouchIdObserver<Any>(this))
        loginViewModel.dialogVisible.observe(this, InputFocusObserver<Any>(this))
        loginViewModel.signUpDisabled.observe(this, checkDisableSignUp)
        // The profile load answers here: a stored session's token goes on to refreshSession, none
        // leaves for the welcome screen (NavigationObserver).
        loginViewModel.errorMessage.observe(this, NavigationObserver<Any>(this))
        loginViewModel.checkEmail.observe(this, checkedEmailObserver)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Home leaves through goToPorteiro, which finishes this activity; the super call still
            // runs afterwards.
            android.R.id.home -> goToPorteiro()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        // On a re-login, Back sends the user to the launcher home screen instead of the app's
        // entry screen, and this activity finishes.
        if (reLogin) {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            IntentLauncher.startActivity(this, startMain)
            finish()
            return
        }
        goToPorteiro()
    }

    private fun goToPorteiro() {
        startActivityClearTask(Intent(this, PorteiroActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
        // Any pending fingerprint authentication is cancelled whenever the screen leaves the
        // foreground.
        Reprint.cancelAuthentication()
    }

    private fun setupToolbar() {
        setupToolbar(toolbar)
        appBarLayout.addOnOffsetChangedListener(this)
        // The collapsing toolbar gets a blank title, and both header views receive the same title
        // and subtitle.
        collapsing_toolbar.title = " "
        val headerView = toolbarHeaderView as HeaderView
        headerView.setTitleAndSubtitle(getString(R.string.login_header_title), getString(R.string.login_header_subtitle))
        val collapseHeaderView = floatHeaderView as HeaderView
        collapseHeaderView.setTitleAndSubtitle(getString(R.string.login_header_title), getString(R.string.login_header_subtitle))
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val maxScroll = appBarLayout.totalScrollRange
        // Example: totalScrollRange 300 and offset -300 give 1.0 (fully collapsed), which shows
        // the toolbar header; offset -150 gives 0.5, which hides it. Each branch flips
        // headerVisible, so each fires only once per crossing.
        val percentage = Math.abs(offset).toFloat() / maxScroll
        if (percentage == 1f && headerVisible) {
            toolbarHeaderView.visibility = View.VISIBLE
            headerVisible = !headerVisible
        } else if (percentage < 1f && !headerVisible) {
            toolbarHeaderView.visibility = View.GONE
            headerVisible = !headerVisible
        }
    }

    private fun loadIntentExtras() {
        if (intent.extras != null) {
            // A missing key reads as false, so an intent with extras but none of these keys leaves
            // all flags false.
            reLogin = intent.extras?.getBoolean("KEY_EXTRA_RELOGIN", false)!!
            doLogin = intent?.extras?.getBoolean("doLogin", false)!!
            doError = intent?.extras?.getBoolean("doError", false)!!
        }
        // The last stored login prefills the field (empty when none is stored), whether or not
        // extras exist.
        inputLogin.editText?.setText(Hawk.get("KEY_USER_LOGIN", ""))
    }

    private fun checkRunningTask() {

        // Routing order: intent data goes to the deep-link handler. With no app tasks, or when
        // this activity is the first task's base, the main screen starts. Otherwise this activity
        // just finishes and returns to whatever launched it.
        val myActivities = TaskUtils.getAppTasks(this)

        if (hasIntentData()) handleDeepLink()

        else if (myActivities.isEmpty()) goToMainScreen()
        else {
            val baseActivity = myActivities[0].baseActivity
            // Only the first task returned by TaskUtils is inspected.
            if (baseActivity?.className == LoginActivity::class.java.name) {
                goToMainScreen()
            } else{
                finish()
            }
        }
    }

    private fun hasIntentData(): Boolean {
        return intent.data != null
    }

    private fun handleDeepLink() {

        // Deep links stay closed until Hawk's KEY_CHECKED_EMAIL is true (default false). The
        // alert's button takes the user to the main screen.
        if (!Hawk.get("KEY_CHECKED_EMAIL", false)) {
            messageAlert.showAlert(this@LoginActivity, getString(R.string.generic_title_message_error),
                    getString(R.string.message_email_not_checked), getString(R.string.ok_label), GoToMainClickListener(this@LoginActivity), false)
        }
        else {
            // Without intent data there is nothing to route, and the activity stays open.
            val data = intent.data ?: return

            // Each known host maps to one screen, which starts in a fresh task; an unrecognised
            // host starts nothing and keeps this activity open.
            when (data.host) {

                "www.wallet-app.example" -> {
                    // A null path is ignored. A path containing "app-login" opens the main screen.
                    // Any other path is opened in a browser and then this activity finishes.
                    if (data.path == null) {
                        return
                    }
                    else if (data.path!!.contains("app-login")) {
                        goToMainScreen()
                    }
                    else{
                        val browserIntent = Intent(Intent.ACTION_VIEW, data)
                        // The selector limits resolution to apps that handle a browsable http
                        // view, so the link opens in a browser rather than in an app that claims
                        // this host.
                        browserIntent.selector = Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE)
                        IntentLauncher.startActivity(this, browserIntent)
                        finish()
                    }
                }

                "app-helpie" -> {
                    startActivityClearTask(Intent(this, HelpieActivity::class.java))
                }

                "app-login" -> {
                    goToMainScreen()
                }

                "app-stores" -> {
                    startActivityClearTask(Intent(this, StoresMapActivity::class.java))
                }

                "app-notifications" -> {
                    startActivityClearTask(Intent(this, NotificationsCentralActivity::class.java))
                }

                "app-notification" -> {
                    var itemNotificationId: String? = null
                    val intentNotification = Intent(this, NotificationDetailActivity::class.java)
                    // With the notification extra present, the detail screen opens without an id.
                    // Otherwise the last path segment becomes the id: a path of /x/42 gives "42".
                    // With neither, nothing starts.
                    if (intent.hasExtra("KEY_EXTRA_NOTIFICATION")) {
                        startActivityClearTask(intentNotification)
                    }
                    else if (data.pathSegments != null && data.pathSegments.isNotEmpty()) {
                        itemNotificationId = data.pathSegments.last()
                        intentNotification.putExtra("KEY_EXTRA_NOTIFICATION_ID", itemNotificationId)
                        startActivityClearTask(intentNotification)
                    }
                }

                "app-event-ticket" -> {
                    startActivityClearTask(Intent(this, EventPostersActivity::class.java))
                }

                "payment" -> {
                    // The id is null when the URI has no qrcode query parameter, and it is passed
                    // on as null.
                    val qrCodeId = data.getQueryParameter("qrcode")
                    val payIntent = Intent(this, PayActivity::class.java)
                    payIntent.putExtra("KEY_EXTRA_QRCODE_ID", qrCodeId)
                    startActivityClearTask(payIntent)
                }

                "payinstore" -> {
                    val intentPhysicalStore = Intent(this, PhysicalStorePaymentCodesActivity::class.java)
                    // The enum is passed by name, as a string.
                    intentPhysicalStore.putExtra("KEY_EXTRA_SCORE_CODE_TYPE", StoreCodeType.PAY_IN_STORE.name)
                    startActivityClearTask(intentPhysicalStore)
                }

                "scanpay" -> {
                    startActivityClearTask(Intent(this, ScanPayActivity::class.java))
                }

                "app-register-credit-card" -> {
                    startActivityClearTask(Intent(this, ScanCreditCardActivity::class.java))
                }

                "app-clickbus" -> {
                    startActivityClearTask(Intent(this, ClickBusActivity::class.java))
                }
            }
        }
    }

    // The target becomes the only activity in a fresh task, and this activity finishes too.
    private fun startActivityClearTask(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        IntentLauncher.startActivity(this, intent)
        finish()
    }

    private fun goToMainScreen() {
        // The main screen also replaces the whole task, but is started without
        // FLAG_ACTIVITY_CLEAR_TOP.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        IntentLauncher.startActivity(this, intent)
        finish()
    }

    private fun showLoading() {
        containerLoading.visibility = View.VISIBLE
        // The keyboard is hidden so it does not cover the loading overlay.
        KeyboardUtils.hideKeyboard(this)
    }

    private fun hideLoading() {
        containerLoading.visibility = View.GONE
    }

    // A plain findViewById lookup, with no cache behind it.
    fun findViewCached(id: Int): View? = findViewById(id)

    // Static accessors that let other code reach this activity's private state and methods; each
    // simply forwards to the private member of the given instance.
    companion object {
        @JvmStatic fun getViewModelFor(activity: LoginActivity): LoginViewModel = activity.loginViewModel
        @JvmStatic fun checkMinimumVersionFor(activity: LoginActivity) = activity.checkMinimumVersion()
        @JvmStatic fun checkRunningTaskFor(activity: LoginActivity) = activity.checkRunningTask()
        @JvmStatic fun goToMainScreenFor(activity: LoginActivity) = activity.goToMainScreen()
        @JvmStatic fun handleDeepLinkFor(activity: LoginActivity) = activity.handleDeepLink()
        @JvmStatic fun hasIntentDataFor(activity: LoginActivity): Boolean = activity.hasIntentData()
        @JvmStatic fun isDoError(activity: LoginActivity): Boolean = activity.doError
        @JvmStatic fun isDoLogin(activity: LoginActivity): Boolean = activity.doLogin
        @JvmStatic fun isReLogin(activity: LoginActivity): Boolean = activity.reLogin
        @JvmStatic fun okClickListenerFor(activity: LoginActivity): View.OnClickListener = activity.okClickListener()
        @JvmStatic fun openSignUpFormFor(activity: LoginActivity) = activity.openSignUpForm()
        @JvmStatic fun resolveErrorMessageFor(activity: LoginActivity, message: String?): String = activity.resolveErrorMessage(message)
        @JvmStatic fun sendAppsFlyerEventFor(activity: LoginActivity, event: AppsFlyerEvent) = activity.sendAppsFlyerEvent(event)
        @JvmStatic fun showAuthErrorAlertFor(activity: LoginActivity) = activity.showAuthErrorAlert()
    }

}
