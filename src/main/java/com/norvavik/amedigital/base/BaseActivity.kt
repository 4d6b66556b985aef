/*
 * Base activity for the app's screens: it injects dependencies before super.onCreate, sets
 * FLAG_SECURE, and wraps every layout passed as a resource id in a FrameLayout with an overlay
 * layer on top. While the activity is resumed it registers a connectivity receiver and sets itself
 * as the receiver's static listener, so connectivity changes drive showConnectionState.
 * showConnectionState anchors a top snackbar on the container that setContentView(Int) creates, so
 * that container must exist before an offline state is reported. onStart reports the screen name
 * to the analytics tracker each time the activity becomes visible.
 */
package com.norvavik.amedigital.base

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.androidadvance.topsnackbar.TSnackbar
import com.appsflyer.AppsFlyerLib
import com.norvavik.amedigital.R
import com.norvavik.amedigital.analytics.AnalyticsTracker
import com.norvavik.amedigital.analytics.ScreenNames
import com.norvavik.amedigital.broadcastreceiver.ConnectivityReceiver
import com.norvavik.amedigital.util.NetworkUtils
import dagger.android.AndroidInjection

abstract class BaseActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityListener {

    /**
     * Kept in a field so that a later connected report can dismiss it; an offline report replaces
     * it with a new snackbar.
     */
    private var noConnectionSnackbar: TSnackbar? = null
    /**
     * Set by AndroidInjection in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Root view built in setContentView(Int); the offline snackbar is attached to it.
     */
    private var container: FrameLayout? = null

    private var overlayScreen: LinearLayout? = null
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause.
     */
    private var connectivityReceiver: ConnectivityReceiver? = null

    /**
     * When false, showConnectionState only dismisses and never shows the snackbar.
     */
    private var snackbarEnabled: Boolean = true

    /**
     * The change takes effect on the next showConnectionState call, at the latest on the next
     * onResume.
     */
    protected fun setSnackbarEnabled(value: Boolean) {
        snackbarEnabled = value
    }

    /**
     * Connected or disabled dismisses the current snackbar (nothing happens if there is none);
     * otherwise an indefinite top snackbar is built, styled and shown.
     */
    fun showConnectionState(isConnected: Boolean) {
        if (isConnected || !snackbarEnabled) {
            noConnectionSnackbar?.dismiss()
        } else {
            noConnectionSnackbar = TSnackbar.make(
                container!!, "Sem conexão à internet",
                TSnackbar.LENGTH_INDEFINITE
            )
            // The action dismisses whichever snackbar the field holds at click time.
            noConnectionSnackbar?.setAction("Ignorar", View.OnClickListener { noConnectionSnackbar?.dismiss() })
            noConnectionSnackbar?.setActionTextColor(Color.WHITE)
            noConnectionSnackbar?.setIconLeft(R.drawable.ic_not_connection_snack, 24f)
            noConnectionSnackbar?.setIconPadding(24)
            val snackbarView = noConnectionSnackbar?.view
            snackbarView?.setPadding(0, 70, 0, 0)
            snackbarView?.setBackgroundColor(Color.parseColor("#524B59"))
            val textView = snackbarView?.findViewById<View>(R.id.snackbar_text) as TextView
            textView.setTextColor(Color.WHITE)
            textView.textSize = 14f
            dismissSnackbar(noConnectionSnackbar)
        }
    }

    private fun dismissSnackbar(snackBar: TSnackbar?) {
        snackBar?.show()
    }

    /**
     * From API 21, finishAndRemoveTask also removes the task from the recent-apps list; the fade
     * transition is requested after either branch.
     */
    override fun finish() {
        if (Build.VERSION.SDK_INT >= 21) {
            super.finishAndRemoveTask()
        } else
            super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onBackPressed() {
        // Zero animations are requested before default back handling runs.
        overridePendingTransition(0, 0)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is already set for any code
        // that super.onCreate triggers.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        connectivityReceiver = ConnectivityReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Exceptions are swallowed, for example the IllegalArgumentException from unregistering a
        // receiver that was never registered.
        try {
            connectivityReceiver?.let { unregisterReceiver(it) }
            ConnectivityReceiver.setListener(null)
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is set before registering, so a broadcast delivered as soon as the receiver
        // is registered already reaches this activity.
        ConnectivityReceiver.setListener(this)
        try {
            registerReceiver(
                connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        } catch (ignored: Exception) {
        }
        // Queried directly so the snackbar matches the current state on every resume, not only
        // after a change broadcast.
        showConnectionState(NetworkUtils.isWifiOrMobileConnected(this))
    }

    override fun onStart() {
        super.onStart()

        AnalyticsTracker.instance.trackScreen(this, getScreenName())
    }

    /**
     * Subclasses may override this; by default the name comes from ScreenNames.resolver for this
     * activity.
     */
    open fun getScreenName(): String = ScreenNames.resolver.getScreenName(this)

    /**
     * Only this overload wraps content; setContentView(View) goes straight to the framework.
     * FLAG_SECURE blocks screenshots and hides the window content in the recent-apps list.
     */
    override fun setContentView(layoutResID: Int) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        //Container
        this.container = FrameLayout(this)
        this.container?.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        //Inflates
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, the layout_* attributes on each inflated root are ignored, and the
        // FrameLayout applies its defaults.
        val currentActivityLayout = inflater.inflate(layoutResID, null)
        val overlay = inflater.inflate(R.layout.overlay_app, null)

        overlayScreen = overlay.findViewById<View>(R.id.overlayScreen) as LinearLayout
        val tvEnvironment = overlay.findViewById<View>(R.id.tvEnvironment) as TextView

        //Setup
        setupEnvironmentLabel(tvEnvironment)

        //Content
        // add view First because its layer is last
        this.container?.addView(currentActivityLayout)
        this.container?.addView(overlay)

        // The container, not the inflated layout, becomes the window content.
        super.setContentView(this.container)
    }

    /**
     * Passes this activity to both the deep-link reporting call and the push reporting call of the
     * AppsFlyer singleton.
     */
    fun trackAppsFlyer() {
        AppsFlyerLib.getInstance().sendDeepLinkData(this)
        AppsFlyerLib.getInstance().sendPushNotificationData(this)
    }

    private fun setupEnvironmentLabel(tvEnvironment: TextView) {
        "principal".hashCode()
    }

    /**
     * The given toolbar becomes the action bar, with the up arrow shown.
     */
    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Called only while this activity is the receiver's listener, that is, between onResume and
     * onPause.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        showConnectionState(isConnected)
    }

    /**
     * A null screenName skips tracking.
     */
    fun trackScreen(act: Activity, screenName: String?) {
        screenName?.let { AnalyticsTracker.instance.trackScreen(act, it) }
    }
}
