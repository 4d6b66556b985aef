/*
 * Runs the fourth sign-up screen, where the user sets a password and accepts terms before
 * registration. onCreate builds the collapsing header, loads the password tip from remote config
 * and wires click and text listeners. It then subscribes four observers to the view model and only
 * afterwards hands it the NewUser from the intent. Registration goes through validateTermsAndSave,
 * and its outcome returns through responseStatus to ResponseStatusObserver. The observers and
 * click listeners hold this activity and reach it through getViewModelOf and messageAlert.
 */
package com.norvavik.amedigital.ui.signup.form4

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Observer
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.ext.onTextChange
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.NewUser
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView
import com.norvavik.amedigital.util.FirebaseConfig
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlin.math.abs

class SignUpForm4Activity : InjectingBaseActivity(),
    AppBarLayout.OnOffsetChangedListener {

    private lateinit var toolbarHeaderView: HeaderView
    private lateinit var floatHeaderView: HeaderView
    @Inject
    lateinit var messageAlert: CustomAlertDialog
    private var collapsed = false
    /**
     * Created on first access through SignUpViewModelLazy and then reused for the activity's
     * lifetime.
     */
    private val signUpForm4ViewModel: SignUpForm4ViewModel by lazy(SignUpViewModelLazy(this))
    private val fieldValidationObserver: Observer<ValidationField> = PasswordErrorObserver<ValidationField>(this)
    private val statusObserver: Observer<ResponseStatus> = ResponseStatusObserver(this)
    private val flagObserver: Observer<Boolean> = LoadingObserver<Boolean>(this)
    private val confirmValidationObserver: Observer<ValidationField> = ConfirmPasswordErrorObserver<ValidationField>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup_form_4)
        setupToolbar(findViewById(ResourceIds.toolbar))
        // The collapsing title is a single space; the visible titles are set on the two header
        // views below.
        findViewById<CollapsingToolbarLayout>(ResourceIds.collapsing_toolbar).title = " "
        toolbarHeaderView = findViewById(R.id.toolbar_header_view)
        floatHeaderView = findViewById(R.id.float_header_view)
        findViewById<TextView>(ResourceIds.tvPasswordTip).setHtmlText(FirebaseConfig.instance.firebaseRemoteConfig2.getString("password_tip"))
        findViewById<Button>(ResourceIds.btNextStep).setOnClickListener(NextButtonClickListener(this))
        findViewById<TextView>(ResourceIds.tvTerms).setOnClickListener(TermsOfUseClickListener(this))
        toolbarHeaderView.setTitleText(getString(R.string.sign_up_form_fourth_title_finish))
        floatHeaderView.setTitleText(getString(R.string.sign_up_form_fourth_title_finish))
        findViewById<AppBarLayout>(ResourceIds.appBarLayout).addOnOffsetChangedListener(this)
        observeViewModel()
        setupPasswordListeners()
        // Called after observeViewModel, so the observers are already registered when setNewUser
        // updates the view model.
        loadUserFromIntent()
    }

    private fun setupPasswordListeners() {
        // Edits to the password field run ConfirmPasswordChangeHandler and edits to the
        // confirmation field run PasswordChangeHandler; a missing EditText skips the hookup.
        findViewById<TextInputLayout>(ResourceIds.inputPassword).editText?.onTextChange(ConfirmPasswordChangeHandler(this) as (String) -> Unit)
        findViewById<TextInputLayout>(ResourceIds.inputConfirmPassword).editText?.onTextChange(PasswordChangeHandler(this) as (String) -> Unit)
    }

    private fun createNextButtonListener(): View.OnClickListener {
        return SubmitClickListener(this)
    }

    private fun observeViewModel() {
        signUpForm4ViewModel.passwordValidation.observe(this, fieldValidationObserver)
        signUpForm4ViewModel.confirmPasswordValidation.observe(this, confirmValidationObserver)
        signUpForm4ViewModel.loading.observe(this, flagObserver)
        signUpForm4ViewModel.responseStatus.observe(this, statusObserver)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Gives the fraction collapsed: with a scroll range of 300, an offset of -300 gives 1.0
        // and -150 gives 0.5. A zero range yields NaN, which matches neither branch.
        val percentage = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        // The collapsed flag flips at each crossing, so visibility changes once per transition
        // rather than on every frame. It starts false, so the first expanded callback hides the
        // toolbar header.
        if (percentage == 1f && collapsed) {
            toolbarHeaderView.visibility = View.VISIBLE
            collapsed = !collapsed
        } else if (percentage < 1f && !collapsed) {
            toolbarHeaderView.visibility = View.GONE
            collapsed = !collapsed
        }
    }

    /**
     * Only with the terms switch on does it copy the password into the view model's user and call
     * registerUser; the cast throws if no user was loaded.
     */
    fun validateTermsAndSave() {
        val switchTerms = findViewById<Switch>(ResourceIds.swTerms)
        if (switchTerms.isChecked) {
            val user = signUpForm4ViewModel.newUser.value as NewUser
            user.password = findViewById<TextInputLayout>(ResourceIds.inputPassword).getTextValue()
            signUpForm4ViewModel.registerUser(user)
        } else {
            messageAlert.showAlert(this, getString(R.string.sign_up_form_fourth_terms_error_title), getString(R.string.sign_up_form_fourth_terms_error_message), getString(R.string.ok_label), createNextButtonListener(), true)
        }
    }

    private fun loadUserFromIntent() {
        signUpForm4ViewModel.setNewUser(intent?.getParcelableExtra<NewUser>("KEY_EXTRA_USER"))
    }

    fun validatePasswords() {
        // The rule alert is shown before validation runs. Both checks read the two fields afresh
        // and publish to the LiveData watched by the error observers.
        messageAlert.showAlert(this, getString(R.string.generic_title_message_error), getString(R.string.sign_up_form_fourth_password_rule), getString(R.string.ok_label), createNextButtonListener(), true)
        signUpForm4ViewModel.validatePasswords(findViewById<TextInputLayout>(ResourceIds.inputPassword).getTextValue(), findViewById<TextInputLayout>(ResourceIds.inputConfirmPassword).getTextValue())
        signUpForm4ViewModel.checkConfirmPassword(findViewById<TextInputLayout>(ResourceIds.inputPassword).getTextValue(), findViewById<TextInputLayout>(ResourceIds.inputConfirmPassword).getTextValue())
    }

    fun getViewModelOf(): SignUpForm4ViewModel = signUpForm4ViewModel

    companion object {
        /**
         * Exposes the private createNextButtonListener so ResponseStatusObserver can give its
         * error alert a fresh SubmitClickListener.
         */
        @JvmStatic
        fun getNextButtonListener(activity: SignUpForm4Activity): View.OnClickListener = activity.createNextButtonListener()
    }
}
