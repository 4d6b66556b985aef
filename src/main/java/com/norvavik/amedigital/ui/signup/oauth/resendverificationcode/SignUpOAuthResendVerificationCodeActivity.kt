/*
 * Lets the user request a new verification code by SMS or, when remote config allows it, by
 * WhatsApp. onCreate reads the phone number and token from intent extras, wires both buttons to
 * listener objects built with this activity, and observes the view model. The view model's
 * loadingState toggles the loading overlay. Its validationResult shows a success or failure alert
 * whose OK button finishes the activity. The app bar offset decides when the toolbar header
 * appears.
 */
package com.norvavik.amedigital.ui.signup.oauth.resendverificationcode

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Observer
import com.norvavik.amedigital.R
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.model.oauth.AmeOAuthToken
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView
import com.norvavik.amedigital.util.FirebaseConfig
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class SignUpOAuthResendVerificationCodeActivity : InjectingBaseActivity(),
    AppBarLayout.OnOffsetChangedListener {

    lateinit var messageAlert: CustomAlertDialog
    /**
     * Read from the intent with the same extra keys PhoneFormFragment uses. It is public, along
     * with getViewModel and getToken, for code holding this activity.
     */
    lateinit var phoneNumber: String
    private lateinit var ameOAuthToken: AmeOAuthToken

    /**
     * Created on first access, which happens in observeViewModel during onCreate.
     */
    private val signUpOAuthResendVerificationCodeViewModel by lazy(ResendViewModelProvider(this))

    /**
     * Flipped by onOffsetChanged; after its first change, true means the toolbar header is hidden
     * and false means it is shown.
     */
    private var isToolbarCollapsed = false

    /**
     * Both outcomes hide loading and show an alert whose OK button finishes the activity; only the
     * title and message differ.
     */
    private val validationObserver = Observer<ValidationField> {
        hideLoading()
        if (it.valid) {
            messageAlert.showAlertFromContext(this,getString(R.string.generic_title_message_success),
                resources.getString(R.string.forgot_password_success),getString(R.string.ok_label),createResendClickListener(),true)
        } else {
            messageAlert.showAlertFromContext(this,getString(R.string.generic_title_message_error),
                resources.getString(R.string.forgot_password_fail), getString(R.string.ok_label), createResendClickListener(),true)
        }
    }

    private val booleanObserver = Observer<Boolean> {
        if (it) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_oauth_resend_verification_code)

        // Extras are read first so phoneNumber and ameOAuthToken are set before any listener or
        // observer can use them.
        readIntentExtras()
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        setupToolbar()
        // Turning the switch on shows the WhatsApp button, and turning it off hides it.
        findViewById<Switch>(R.id.swAcceptWhatsapp).setOnCheckedChangeListener { _, checked ->
            if (checked){
                findViewById<Button>(R.id.btResendWhatsapp).visibility = View.VISIBLE
            }else{
                findViewById<Button>(R.id.btResendWhatsapp).visibility = View.GONE
            }
        }
        findViewById<Button>(R.id.btResendWhatsapp).setOnClickListener(ResendSmsPrefixedClickListener(this))
        findViewById<Button>(R.id.btResendSms).setOnClickListener(ResendSmsClickListener(this))
        // Runs after the switch listener is set. When the whatsapp_enabled remote flag is false,
        // the WhatsApp container, title and button are all hidden.
        hideWhatsappIfDisabled()
    }

    private fun hideWhatsappIfDisabled(){
        if (!FirebaseConfig.instance.firebaseRemoteConfig.getBoolean("whatsapp_enabled")){
            findViewById<RelativeLayout>(R.id.containerConfirmWhatsApp).visibility = View.GONE
            findViewById<TextView>(R.id.tvResendWhatsAppTitle).visibility = View.GONE
            findViewById<Button>(R.id.btResendWhatsapp).visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        signUpOAuthResendVerificationCodeViewModel.validationResult.observe(this, validationObserver)
        signUpOAuthResendVerificationCodeViewModel.loadingState.observe(this, booleanObserver)
    }

    private fun setupToolbar() {
        setupToolbar(findViewById(R.id.toolbar))
        // A single space leaves the collapsing layout with no visible title text, while the two
        // HeaderViews carry the resend-code title.
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = " "
        findViewById<HeaderView>(R.id.toolbar_header_view).setTitleText(getString(R.string.resend_code))
        findViewById<HeaderView>(R.id.float_header_view).setTitleText(getString(R.string.resend_code))
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(this)
    }

    fun createResendClickListener() : View.OnClickListener {
        return View.OnClickListener {
            finish()
        }
    }

    fun getViewModel(): ResendVerificationCodeViewModel = signUpOAuthResendVerificationCodeViewModel

    fun getToken(): AmeOAuthToken = ameOAuthToken

    private fun showLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.GONE
    }

    private fun readIntentExtras() {
        phoneNumber = intent.getStringExtra("KEY_EXTRA_PHONE_NUMBER")
        ameOAuthToken = intent.getParcelableExtra("KEY_EXTRA_AME_OAUTH_TOKEN")
    }

    // Shows the toolbar header only once the app bar is fully collapsed
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        // Example: with totalScrollRange 200, an offset of -150 gives 0.75, so if the flag is
        // false the header is hidden and the flag becomes true. At -200 the ratio is exactly 1 and
        // the flag is true, so the header is shown and the flag returns to false. Because each
        // branch flips the flag, it runs only once per transition.
        val offset = Math.abs(verticalOffset).toFloat()
        val heightToReference = appBarLayout.totalScrollRange

        val percentage:Float = offset / heightToReference

        if (percentage == 1f && isToolbarCollapsed) {
            findViewById<View>(R.id.toolbar_header_view).visibility = View.VISIBLE
            isToolbarCollapsed = !isToolbarCollapsed

        } else if (percentage < 1f && !isToolbarCollapsed) {
            findViewById<View>(R.id.toolbar_header_view).visibility = View.GONE
            isToolbarCollapsed = !isToolbarCollapsed
        }
    }
}
