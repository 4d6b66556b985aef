/*
 * Hosts the contact screen: a WebView with the help page, plus chat and email buttons, set up
 * according to how the user arrived. onCreate reads the email flag before the entry origin,
 * because the partially logged branch checks that flag to open the FAQ list at once. The
 * not-logged and partially logged origins hide chat and load the page immediately. Any other
 * origin counts as logged, and each onResume then asks the view model for customer and chat state,
 * which its LiveData deliver to the observers. A FAQ list result of RESULT_CODE posts GoHomeEvent
 * and finishes the activity.
 */
package com.norvavik.amedigital.ui.contact

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.broadcastreceiver.ChatMessageReceiver
import com.norvavik.amedigital.model.Token
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.eventbus.GoHomeEvent
import com.norvavik.amedigital.presentation.view.webview.LoadingWebViewClient
import com.norvavik.amedigital.repository.api.LoginState as FaqEnum
import com.norvavik.amedigital.ui.faq.FaqListActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.util.FirebaseConfig
import com.norvavik.amedigital.util.IntentLauncher
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class ContactActivity : SessionBaseActivity(), ChatMessageReceiver.ChatMessageListener {
    /**
     * Set by resolveFaqUrl and then extended with query parameters in configureWebView; reading it
     * before configureWebView runs throws, because it is lateinit.
     */
    private lateinit var url: String
    /**
     * Created at the end of onCreate, registered in every onResume and unregistered in every
     * onPause.
     */
    private lateinit var mChatMessageReceiver: ChatMessageReceiver
    /**
     * Never null once readFaqOrigin has run: a missing or unrecognized extra falls through to
     * USER_LOGGED.
     */
    internal var faqOrigin: FaqEnum? = null
    /**
     * Cleared whenever the FAQ list is launched, whether automatically in readFaqOrigin or through
     * the email button.
     */
    var faqEmail: Boolean = false
    /**
     * EmailClickListener passes this as the userLogged extra, so it may reach FaqListActivity as
     * null.
     */
    var user: User? = null

    /**
     * Created on first access in observeViewModel, using the base class's viewModelFactory and
     * scoped to this activity.
     */
    private val contactViewModel: ContactViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ContactViewModel::class.java]
    }

    /**
     * Back navigation walks the page history first and uses the default back behavior only when
     * the page has no history.
     */
    private fun goBackInWebView() {
        if (findViewById<WebView>(ResourceIds.wvContact).canGoBack()) {
            findViewById<WebView>(ResourceIds.wvContact).goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Bound to chatEnabled in observeViewModel; the next two observers are bound to hasMessages
     * and customer.
     */
    private val loadingObserver = ContactChatButtonObserver<Any>(this)

    private val hasMessageObserver = ContactMessageBadgeObserver<Any>(this)

    private val userObserver = ContactUserObserver<Any>(this)

    private fun updateChatButton() {
        // Chat is shown only when a token is stored under this key; readFaqOrigin runs later and
        // can hide the button again.
        val token = com.orhanobut.hawk.Hawk.get<Token?>("KEY_AME_USER_TOKEN", null)
        if (token == null) {
            findViewById<FrameLayout>(ResourceIds.containerButtonChat).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(ResourceIds.containerButtonChat).visibility = View.VISIBLE
        }
    }

    private fun readFaqOrigin() {
        if (intent != null && intent.extras != null) {
            faqOrigin = intent.extras.getParcelable("KEY_ENTER_FAQ")
            // Not-logged users get no chat, an email button without margins, a fixed title, and a
            // page loaded without user data.
            if (faqOrigin == FaqEnum.USER_NOT_LOGGED) {
                findViewById<FrameLayout>(ResourceIds.containerButtonChat).visibility = View.GONE
                (findViewById<LinearLayout>(ResourceIds.btEmail).layoutParams as LinearLayout.LayoutParams)
                    .setMargins(0, 0, 0, 0)
                findViewById<TextView>(ResourceIds.tvContactTitle).text = "Fale com a Orbi"
                configureWebView(null)
            } else if (faqOrigin == FaqEnum.USER_PARTIAL_LOGGED) {
                findViewById<FrameLayout>(ResourceIds.containerButtonChat).visibility = View.GONE
                (findViewById<LinearLayout>(ResourceIds.btEmail).layoutParams as LinearLayout.LayoutParams)
                    .setMargins(0, 0, 0, 0)
                findViewById<TextView>(ResourceIds.tvContactTitle).text = "Fale com a Orbi"
                // Unlike the not-logged branch, this user's CPF, name and email are appended to
                // the page URL.
                val faqUser: User? = intent.extras.getParcelable("KEY_FAQ_USER")
                // faqEmail was already read by readEmailFlag earlier in onCreate; it is cleared
                // here, so the FAQ list opens only once per creation.
                if (faqEmail) {
                    faqEmail = false
                    val faqUser = intent.extras.getParcelable<User>("KEY_FAQ_USER")
                    val faqListIntent = Intent(this, FaqListActivity::class.java)
                    faqListIntent.putExtra("userLogged", faqUser)
                    faqListIntent.putExtra("userLoggedFaqEnum", faqOrigin as Parcelable)
                    IntentLauncher.startActivityForResult(this, faqListIntent, REQUEST_CODE)
                }
                configureWebView(faqUser)
            } else {
                faqOrigin = FaqEnum.USER_LOGGED
            }
        } else {
            faqOrigin = FaqEnum.USER_LOGGED
        }
    }

    private fun readEmailFlag() {
        if (intent != null && intent.extras != null) {
            // A missing extra leaves the flag false.
            faqEmail = intent.extras.getBoolean("KEY_FAQ_EMAIL", false)
        } else {
            faqEmail = false
        }
    }

    private fun setClickListeners() {
        findViewById<LinearLayout>(ResourceIds.btChat).setOnClickListener(ContactChatListClickListener(this))
        findViewById<LinearLayout>(ResourceIds.btEmail).setOnClickListener(EmailClickListener(this))
        findViewById<ImageView>(ResourceIds.ivBack).setOnClickListener(ContactActionClickListener(this))
    }

    private fun observeViewModel() {
        contactViewModel.hasMessages.observe(this, hasMessageObserver)
        contactViewModel.chatEnabled.observe(this, loadingObserver)
        contactViewModel.customer.observe(this, userObserver)
    }

    /**
     * mChatMessageReceiver is registered only between onResume and onPause, so the badge appears
     * only for messages received while the screen is in the foreground.
     */
    override fun onChatMessage() {
        findViewById<TextView>(ResourceIds.icHasMessage).visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // FAQ lists are launched with request code 0, and a result of 1 posts GoHomeEvent and
        // closes this screen; any other result keeps it open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            EventBus.getDefault().post(GoHomeEvent())
            finish()
        }
    }

    override fun onBackPressed() {
        goBackInWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        showLoading()
        // Order matters: the email flag must be set before readFaqOrigin checks it, and
        // updateChatButton must run before readFaqOrigin, so that origin-based hiding wins over
        // the token check.
        readEmailFlag()
        updateChatButton()
        setClickListeners()
        observeViewModel()
        readFaqOrigin()
        mChatMessageReceiver = ChatMessageReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<WebView>(ResourceIds.wvContact).clearCache(true)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mChatMessageReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only for the logged origin, so returning to the screen reloads
        // customer and chat state.
        if (faqOrigin == FaqEnum.USER_LOGGED) {
            contactViewModel.loadCustomer()
            contactViewModel.checkChatEnabled()
        }
        // The action string must match the one the sender broadcasts, or onChatMessage is never
        // reached.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                mChatMessageReceiver, IntentFilter(
                    "com.norvavik.amedigital.NEW_CHAT_MESSAGE"
                )
            )
    }

    fun showLoading() {
        findViewById<LinearLayout>(ResourceIds.containerLoading).visibility = View.VISIBLE
    }

    fun configureWebView(user: User?) {
        resolveFaqUrl(user)
        if (user != null) {
            val cpf = user.documentNumber
            val name = user.name

            // The CPF is appended as is, while the name and email are URI-encoded, so a name "Ana
            // Lima" is sent as "Ana%20Lima".
            url += "?usercpf=" + cpf + "&username=" + Uri.encode(name) + "&useremail=" + Uri.encode(user.email)
        }
        findViewById<WebView>(ResourceIds.wvContact).settings.javaScriptEnabled = true
        findViewById<WebView>(ResourceIds.wvContact).settings.builtInZoomControls = true
        findViewById<WebView>(ResourceIds.wvContact).settings.displayZoomControls = false
        findViewById<WebView>(ResourceIds.wvContact).setCacheMode()
        findViewById<WebView>(ResourceIds.wvContact).clearCache(true)
        // Exposes JsBridge to page scripts as the Android object; only its @JavascriptInterface
        // methods can be called from them.
        findViewById<WebView>(ResourceIds.wvContact).addJavascriptInterface(
            JsBridge(this),
            "Android"
        )
        findViewById<WebView>(ResourceIds.wvContact).loadUrl(url)
        findViewById<WebView>(ResourceIds.wvContact).webViewClient = LoadingWebViewClient(
            this,
            findViewById<LinearLayout>(ResourceIds.containerLoading),
            findViewById<WebView>(ResourceIds.wvContact)
        )
        findViewById<WebView>(ResourceIds.wvContact).webChromeClient = WebChromeClient()
    }

    private fun resolveFaqUrl(user: User?) {
        // When extras exist, the origin's own url is used; only without extras does Ame Plus
        // status choose between the faq_url_plus and faq_url remote-config values.
        val extraEnum = if (intent.extras != null) {
            intent.extras.getParcelable<Parcelable>("KEY_ENTER_FAQ") as FaqEnum
        } else {
            null
        }
        if (extraEnum != null) {
            url = extraEnum.url
        } else {
            url = if (user != null && user.isAmePlus()) {
                FirebaseConfig.instance.getFirebaseRemoteConfig().getString("faq_url_plus")
            } else {
                FirebaseConfig.instance.getFirebaseRemoteConfig().getString("faq_url")
            }
        }
    }

    // Turns off the WebView cache above API level 18
    private fun WebView.setCacheMode() {
        if (Build.VERSION_CODES.JELLY_BEAN_MR2 < Build.VERSION.SDK_INT) {
            this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    /**
     * Holds the activity weakly, so the reference held through the WebView does not keep the
     * activity alive. Bridge methods run off the main thread, so each one posts its work with
     * runOnUiThread.
     */
    inner class JsBridge constructor(activity: Activity) {
        private val activityRef: WeakReference<Activity> = WeakReference(activity)
        val activity: Activity? get() = activityRef.get()

        /**
         * msg is not read; the runnable gets the bridge itself and can reach the activity through
         * the activity property.
         */
        @JavascriptInterface
        fun goHome(msg: String) {
            (activityRef.get() as Activity)
                .runOnUiThread(ContactGoHomeRunnable(this))
        }

        @JavascriptInterface
        fun goBack(msg: String) {
            (activityRef.get() as Activity)
                .runOnUiThread(ContactRefreshRunnable(this))
        }
    }

    /**
     * Request code 0 and result code 1 are exposed read-only and shared with EmailClickListener.
     */
    companion object {
        private var requestCode = 0
        private var resultCode = 1

        val REQUEST_CODE: Int
            get() = requestCode

        val RESULT_CODE: Int
            get() = resultCode
    }
}
