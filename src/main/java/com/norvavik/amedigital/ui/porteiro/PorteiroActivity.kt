/*
 * Login gate screen that offers email login, sign-up and OAuth login through four partner stores,
 * hiding each partner option according to a feature toggle. An OAuth login is a round trip.
 * startOAuth stores the chosen origin under "origin_login" in Hawk and opens the authorize URL
 * externally. onResume reads the redirect URI, rebuilds the same config from that stored origin,
 * and hands the code to PorteiroViewModel. Token results reach tokenObserver through the view
 * model's tokenState. The companion functions forward to private members, so code holding an
 * activity reference can trigger navigation, loading and error dialogs.
 */
package com.norvavik.amedigital.ui.porteiro

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.norvavik.amedigital.R
import com.norvavik.amedigital.analytics.AnalyticsTracker
import com.norvavik.amedigital.repository.api.LoginState as FaqOrigin
import com.norvavik.amedigital.ext.ViewExtensionsKt
import com.norvavik.amedigital.model.oauth.AmeOAuthToken
import com.norvavik.amedigital.model.oauth.AmericanasOAuthAutorizeConfig
import com.norvavik.amedigital.model.oauth.B2WOAuthAuthorizeConfig
import com.norvavik.amedigital.model.oauth.B2WOAuthOriginEnum
import com.norvavik.amedigital.model.oauth.ShoptimeAuthAutorizeConfig
import com.norvavik.amedigital.model.oauth.SouBaratoOAuthAutorizeConfig
import com.norvavik.amedigital.model.oauth.SubmarinoOAuthAutorizeConfig
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.ui.contact.ContactActivity
import com.norvavik.amedigital.ui.signup.oauth.SignUpOAuthActivity
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.FeatureToggle
import com.norvavik.amedigital.util.FeatureToggle.Feature
import com.norvavik.amedigital.util.FirebaseConfig
import com.norvavik.amedigital.util.IntentLauncher
import com.orhanobut.hawk.Hawk
import org.koin.android.viewmodel.ext.android.viewModel
import kotlinx.android.synthetic.main.activity_porteiro.*

class PorteiroActivity : InjectingBaseActivity() {

    // Koin-provided view model, created lazily on first access and scoped to this activity.
    private val porteiroViewModel by viewModel<PorteiroViewModel>()

    // Must be initialized before showError, showGenericError or showNoConnectionError runs, since
    // each calls it without a check.
    lateinit var messageAlert: CustomAlertDialog

    // Set to true only in handleLaunchIntent when the launch intent carries a local-notification
    // event. It is read from outside through the companion.
    private var isLocalNotification = false

    // Kept as a field so the same observer instance is registered with tokenState in
    // observeTokenState.
    private val tokenObserver: Observer<Resource<AmeOAuthToken>> = OAuthTokenObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_porteiro)
        // Runs before any view setup, so isLocalNotification is already set once the listeners
        // exist.
        handleLaunchIntent()
        setupShortcuts()
        val appVersion = "1.22.0"
        // The version string is formatted into the app_version resource shown at the bottom of the
        // screen.
        val versionText = getString(R.string.app_version, appVersion)
        tvVersion.text = versionText
        observeTokenState()
        setupClickListeners()

        // Each partner's icon and label are passed together, so the toggle shows or hides them as
        // a pair.
        setFeatureViews(Feature.LOGIN_AMERICANAS, listOf(ivLoginAmericanas, tvLoginAmericanas))
        setFeatureViews(Feature.LOGIN_SUBMARINO, listOf(ivLoginSubmarino, tvLoginSubmarino))
        setFeatureViews(Feature.LOGIN_SHOPTIME, listOf(ivLoginShoptime, tvLoginShoptime))
        setFeatureViews(Feature.LOGIN_SOUBARATO, listOf(ivLoginSouBarato, tvLoginSouBarato))
    }

    private fun setupShortcuts() {
        // Dynamic shortcuts exist only from API 25. On older devices no shortcuts are registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            // Assigning dynamicShortcuts replaces the whole set, so repeated onCreate calls do not
            // duplicate entries. The safe call covers getSystemService returning null.
            shortcutManager?.dynamicShortcuts = listOf(
                createPayShortcut(),
                createPayInStoreShortcut(),
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun createPayShortcut() = ShortcutInfo.Builder(this, "payShortcut")
        .setShortLabel(getString(R.string.shortcut_short_pay))
        .setIcon(Icon.createWithResource(this, R.mipmap.ic_launcher))
        .setIntent(
            Intent(Intent.ACTION_VIEW).apply {
                // Opens the app through its own deep-link scheme rather than an explicit
                // component.
                data = Uri.parse("amedigital://scanpay")
            }
        )
        .setRank(1)
        .build()

    // Both shortcuts use rank 1, so the launcher decides their relative order.
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun createPayInStoreShortcut() = ShortcutInfo.Builder(this, "payInStoreShortcut")
        .setShortLabel(getString(R.string.shortcut_short_pay_in_store))
        .setLongLabel(getString(R.string.shortcut_long_pay_in_store))
        .setIcon(
            Icon.createWithResource(this, R.drawable.ic_americanas_login)
        )
        .setIntent(
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("amedigital://payinstore")
            }
        )
        .setRank(1)
        .build()

    private fun setupClickListeners() {
        btLogin.setOnClickListener(LoginClickListener(this))
        btNewAccount.setOnClickListener(SignUpClickListener(this))
        ivLoginAmericanas.setOnClickListener(AmericanasClickListener(this))
        ivLoginSubmarino.setOnClickListener(SubmarinoClickListener(this))
        ivLoginShoptime.setOnClickListener(ShoptimeClickListener(this))
        ivLoginSouBarato.setOnClickListener(SoubaratoClickListener(this))
        iv_faq.setOnClickListener(ReloadClickListener(this))
    }

    companion object {
        /**
         * Each forwarder just calls the private member of the given activity. None of them adds
         * logic of its own.
         */
        fun clearCheckedEmail(activity: PorteiroActivity) = activity.clearCheckedEmail()
        fun updateTitleVisibility(activity: PorteiroActivity) = activity.updateTitleVisibility()
        fun isLocalNotification(activity: PorteiroActivity): Boolean = activity.isLocalNotification
        fun showGenericError(activity: PorteiroActivity) = activity.showGenericError()
        fun showLoadingView(activity: PorteiroActivity) = activity.showLoadingView()
        fun showNoConnectionError(activity: PorteiroActivity) = activity.showNoConnectionError()
        fun openFaq(activity: PorteiroActivity) = activity.openFaq()
        fun showError(activity: PorteiroActivity, message: String) = activity.showError(message)
        fun startOAuth(activity: PorteiroActivity, origin: B2WOAuthOriginEnum) = activity.startOAuth(origin)
        fun navigateToSignUp(activity: PorteiroActivity, token: AmeOAuthToken) = activity.navigateToSignUp(token)
    }

    private fun clearCheckedEmail() {
        // Drops the stored checked email so a later login flow starts without it.
        Hawk.delete("KEY_CHECKED_EMAIL")
    }

    private fun updateTitleVisibility() {
        // The header stays visible while at least one partner icon is visible. With all four
        // toggled off, it is hidden.
        val isVisible =
            ivLoginAmericanas.isVisible ||
                ivLoginSubmarino.isVisible ||
                ivLoginShoptime.isVisible ||
                ivLoginSouBarato.isVisible

        tvTitleLoginB2W.isVisible = isVisible
    }

    private fun setFeatureViews(feature: Feature, views: List<View>) {
        // A new FeatureToggle is built per call, and VisibilityToggler receives this feature's
        // views.
        FeatureToggle().handleFeature(feature, VisibilityToggler(this, views))
    }

    // Handles the OAuth redirect that brings the user back into the app
    override fun onResume() {
        super.onResume()
        // The data is cleared right away so that a later resume, for example after returning from
        // another screen, does not process the same redirect twice.
        intent.data?.apply {
            intent.data = null
            // A URI without a scheme is not treated as an OAuth redirect, and only the spinner is
            // hidden.
            if (scheme != null && !TextUtils.isEmpty(scheme)) {
                try {
                    // buildAuthConfig reads "origin_login", so it has to run before the Hawk.delete call
                    // below that takes the same key.
                    val config = buildAuthConfig()
                    Hawk.delete("origin_login")
                    // The query parameter name comes from the config, so each partner can use its
                    // own name for the authorization code.
                    val callbackUri = getQueryParameter(config.getOAuthCode())
                    if (!TextUtils.isEmpty(callbackUri)) {
                        porteiroViewModel.authorize(callbackUri, config)
                    } else {
                        hideLoadingView()
                    }
                    // A redirect without the code parameter makes getQueryParameter return null.
                    // TextUtils.isEmpty(null) is true, so the spinner is hidden and the
                    // permission-denied toast is shown.
                    if (TextUtils.isEmpty(callbackUri)) {
                        hideLoadingView()
                        Toast.makeText(this@PorteiroActivity, "Ocorreu um problema, você não deu as permissões.", Toast.LENGTH_LONG).show()
                    }
                } catch (e: NoWhenBranchMatchedException) {
                    hideLoadingView()
                } catch (e: Exception) {
                    hideLoadingView()
                    showGenericError()
                }
            } else {
                hideLoadingView()
            }
        } ?: run {
            hideLoadingView()
        }
    }

    private fun startOAuth(origin: B2WOAuthOriginEnum) {
        // Stored before buildAuthConfig because that method reads this key. onResume also reads it
        // after the redirect.
        Hawk.put("origin_login", origin)
        try {
            val config = buildAuthConfig()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = config.getOAuthURI().toUri()
            // If no app can handle the URL, nothing is started and the spinner is never shown.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
                showLoadingView()
                // se abriu algum browser, joga pra tela de loading
            }
        } catch (e: Exception) {
            hideLoadingView()
            showError(getString(R.string.generic_message_error))
        }
    }

    private fun handleLaunchIntent() {
        if (intent.hasExtra("EVENT_NAME_LOCAL_NOTIFICATION")) {
            isLocalNotification = true
            // The extra's value becomes the analytics event name. A null value is skipped, but the
            // flag above stays set.
            intent.getStringExtra("EVENT_NAME_LOCAL_NOTIFICATION")?.apply {
                AnalyticsTracker.instance.trackEvent(
                    this@PorteiroActivity,
                    this
                )
            }
        }
        // The remote config fetch runs only when no "KEY_HAS_LOGGED" is stored, and the
        // listener is bound to this activity's lifecycle.
        if (!Hawk.contains("KEY_HAS_LOGGED")) {
            // Passing this activity means the completion listener is removed when the activity
            // stops.
            FirebaseConfig.instance.fetchRemoteConfig().addOnCompleteListener(
                this,
                LogoutCompleteListener(this)
            )
        }
    }

    private fun buildAuthConfig(): B2WOAuthAuthorizeConfig {
        // A missing key or an unmatched value reaches else and throws. Callers catch this and show
        // an error.
        return when (Hawk.get<B2WOAuthOriginEnum>("origin_login")) {
            B2WOAuthOriginEnum.AMERICANAS -> AmericanasOAuthAutorizeConfig()
            B2WOAuthOriginEnum.SUBMARINO -> SubmarinoOAuthAutorizeConfig()
            B2WOAuthOriginEnum.SHOPTIME -> ShoptimeAuthAutorizeConfig()
            B2WOAuthOriginEnum.SOUBARATO -> SouBaratoOAuthAutorizeConfig()
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    private fun observeTokenState() {
        // Lifecycle-aware, so results are delivered only while the activity is at least started.
        porteiroViewModel.tokenState.observe(this, tokenObserver)
    }

    // The token is nullable and is put into the extra as is.
    private fun navigateToSignUp(token: AmeOAuthToken?) {
        val intent = Intent(this, SignUpOAuthActivity::class.java)
        intent.putExtra("KEY_EXTRA_AME_OAUTH_TOKEN", token)
        IntentLauncher.startActivity(this, intent)
    }

    private fun showError(message: String) {
        // Any loading overlay is hidden before the dialog opens, so the two never overlap.
        hideLoadingView()
        messageAlert.showAlert(
            this,
            title = getString(R.string.generic_title_message_error),
            message = message,
            buttonText = getString(R.string.ok_label),
            primaryListener = createRetryListener(),
            cancelable = true
        )
    }

    private fun hideLoadingView() {
        ViewExtensionsKt.hideView(containerLoading)
    }

    private fun showLoadingView() {
        ViewExtensionsKt.showView(containerLoading)
    }

    // This is the same dialog as showError, but with a fixed Portuguese message.
    private fun showGenericError() {
        hideLoadingView()
        messageAlert.showAlert(
            this,
            title = getString(R.string.generic_title_message_error),
            message = "Não foi possível realizar a operação.",
            buttonText = getString(R.string.ok_label),
            primaryListener = createRetryListener(),
            cancelable = true
        )
    }

    private fun createRetryListener(): View.OnClickListener {
        // A new RetryClickListener is created for each dialog.
        return RetryClickListener(this)
    }

    private fun showNoConnectionError() {
        // Unlike the other error dialogs, this one does not hide the loading view first.
        messageAlert.showAlert(
            this,
            title = getString(R.string.generic_title_message_error),
            message = "Verifique sua conexão com a internet.",
            buttonText = "OK",
            primaryListener = NoConnectionClickListener(this),
            cancelable = true
        )
    }

    private fun openFaq() {
        val intent = Intent(this, ContactActivity::class.java)
        // FaqOrigin is an alias of LoginState. The Parcelable cast selects the Parcelable overload
        // of putExtra.
        intent.putExtra("KEY_ENTER_FAQ", FaqOrigin.USER_NOT_LOGGED as Parcelable)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // Back sends the user to the home screen and finishes this activity rather than returning
        // to any previous activity.
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_HOME)
        IntentLauncher.startActivity(this, intent)
        finish()
    }
}
