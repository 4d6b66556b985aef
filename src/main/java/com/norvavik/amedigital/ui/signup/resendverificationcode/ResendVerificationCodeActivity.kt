/*
 * Screen for asking that a verification code be sent again, by WhatsApp or SMS, to the phone
 * number passed in the launching intent. onCreate sets the layout first, because every later
 * findViewById depends on it. It then reads the number and attaches listener objects, each given
 * this activity, to the switch and both buttons. Last, it subscribes observers to the view model's
 * pinCodeResult and loading LiveData. A remote config flag can hide all WhatsApp controls. App bar
 * scrolling toggles the toolbar header so it appears only while the bar is fully collapsed.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView
import com.norvavik.amedigital.util.FirebaseConfig
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs

class ResendVerificationCodeActivity: InjectingBaseActivity(), AppBarLayout.OnOffsetChangedListener {

    /**
     * The view model is built through ResendViewModelProvider on first access, which happens in
     * observeViewModel after the layout is set.
     */
    private val resendVerificationCodeViewModel by lazy(ResendViewModelProvider(this))

    private val validationFieldObserver: Observer<ValidationField> = ResendValidationObserver<ValidationField>(this)

    private val booleanObserver: Observer<Boolean> = ResendLoadingObserver<Boolean>(this)

    lateinit var messageAlert: CustomAlertDialog

    /**
     * Records whether toolbarHeaderView is currently GONE; starting false means the first
     * partial-scroll offset hides it.
     */
    private var headerHidden = false

    lateinit var phoneNumber: String

    /**
     * These getters call findViewById on every access rather than caching, so they only work once
     * setContentView has run.
     */
    private val toolbarHeaderView
        get() = findViewById<HeaderView>(R.id.toolbar_header_view)

    private val floatHeaderView
        get() = findViewById<HeaderView>(R.id.float_header_view)

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)

        // A single-space title keeps the collapsing layout from drawing visible title text; the
        // two HeaderViews carry the title instead.
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).apply {
            title = " "
        }

        toolbarHeaderView.setTitleText(getString(R.string.resend_code))
        floatHeaderView.setTitleText(getString(R.string.resend_code))

        // Registering this activity makes onOffsetChanged run on every app bar offset change.
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(this)
    }

    private fun setupListeners() {
        setupToolbar()

        val swAcceptWhatsapp = findViewById<Switch>(R.id.swAcceptWhatsapp)
        swAcceptWhatsapp.setOnCheckedChangeListener(WhatsappCheckedChangeListener(this))

        val btResendWhatsapp = findViewById<Button>(R.id.btResendWhatsapp)
        btResendWhatsapp.setOnClickListener(SendWhatsappClickListener(this))

        val btResendSms = findViewById<Button>(R.id.btResendSms)
        btResendSms.setOnClickListener(SendSmsClickListener(this))

        configureWhatsAppVisibility()
    }

    private fun configureWhatsAppVisibility() {
        // When whatsapp_enabled is false, the switch container, title and button are hidden;
        // otherwise the layout's own visibility is left unchanged.
        if (!FirebaseConfig.instance.firebaseRemoteConfig.getBoolean("whatsapp_enabled")) {
            findViewById<RelativeLayout>(R.id.containerConfirmWhatsApp).let {
                it.visibility = View.GONE
            }

            findViewById<TextView>(R.id.tvResendWhatsAppTitle).let {
                it.visibility = View.GONE
            }

            findViewById<Button>(R.id.btResendWhatsapp).let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Each call returns a new ResendCodeClickListener bound to this activity.
     */
    fun createResendClickListener(): View.OnClickListener {
        return ResendCodeClickListener(this)
    }

    private fun observeViewModel() {
        resendVerificationCodeViewModel.pinCodeResult.observe(this, validationFieldObserver)
        resendVerificationCodeViewModel.loading.observe(this,  booleanObserver)
    }

    fun getResendViewModel(): ResendVerificationCodeViewModel = resendVerificationCodeViewModel

    private fun readPhoneNumber() {
        // Accessing phoneNumber before this assignment throws, since it is lateinit.
        phoneNumber = intent.getStringExtra("KEY_EXTRA_PHONE_NUMBER")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resend_verification_code)
        readPhoneNumber()
        setupListeners()
        observeViewModel()
    }

    // Shows the toolbar header only while the app bar is fully collapsed.
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // Example: totalScrollRange 200 and verticalOffset -200 give 1.0, so the header is shown;
        // an offset of -100 gives 0.5, so it is hidden. The headerHidden checks make each branch
        // act only on a transition.
        val scrollPercentage = abs(verticalOffset).toFloat() / totalScrollRange

        if (scrollPercentage == 1f && headerHidden) {
            toolbarHeaderView.visibility = View.VISIBLE
            headerHidden = !headerHidden
        }
        else if (scrollPercentage < 1f && headerHidden.not()) {
            toolbarHeaderView.visibility = View.GONE
            headerHidden = !headerHidden
        }
    }
}
