/*
 * First sign-up form. It fills a NewUser taken from the launching intent with a name plus either a
 * birth date or company data, depending on the document type. onCreate reads the user first
 * because setupFormFields branches on its documentType; it then sets up the collapsing toolbar,
 * buttons and view-model observers. Outside listener and observer classes get the user and view
 * model through getUserOf and getViewModelOf, and write the form back with updateUserData or
 * updateCompanyData. onOffsetChanged swaps the toolbar header and background as the app bar
 * collapses.
 */
package com.norvavik.amedigital.ui.signup.form1

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.getFormattedDate
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.model.CompanyData
import com.norvavik.amedigital.model.NewUser
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.model.enums.DocumentType
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView
import com.norvavik.amedigital.util.DateUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog

class SignUpForm1Activity : InjectingBaseActivity(),
    AppBarLayout.OnOffsetChangedListener, DatePickerDialog.OnDateSetListener {

    /**
     * True once the header has been hidden and the toolbar made transparent. onOffsetChanged flips
     * it, so each branch runs once per transition instead of on every scroll callback.
     */
    private var toolbarHeaderShown = false

    /**
     * Created on first access. That is observeViewModel during onCreate, unless getViewModelOf is
     * called earlier.
     */
    private val signUpForm1ViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SignUpForm1ViewModel::class.java)
    }

    /**
     * Set in readUserFromIntent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: NewUser

    /**
     * Not assigned in this class; it must be set before showNoConnectionError runs.
     */
    lateinit var messageAlert: CustomAlertDialog

    fun getUserOf(): NewUser = user

    fun getViewModelOf(): SignUpForm1ViewModel = signUpForm1ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup_form_1)

        readUserFromIntent()
        setupToolbar()
        setupFormFields()
        setupButtons()
        observeViewModel()
    }

    private fun readUserFromIntent() {
        // The launcher must put a NewUser under this key. A missing extra yields null, and the
        // cast to non-null NewUser then throws.
        user = intent.getParcelableExtra<Parcelable>("KEY_EXTRA_USER") as NewUser
    }

    private fun setupToolbar() {
        setupToolbar(findViewById(R.id.toolbar))

        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = " "
        findViewById<HeaderView>(R.id.toolbarHeaderView).setTitleAndSubtitle(
            getString(R.string.sign_up_form_first_title),
            getString(R.string.sign_up_form_first_subtitle)
        )
        findViewById<HeaderView>(R.id.floatHeaderView).setTitleAndSubtitle(
            getString(R.string.sign_up_form_first_title),
            getString(R.string.sign_up_form_first_subtitle)
        )

        // Registers this activity so onOffsetChanged runs on every app bar scroll.
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(this)
    }

    private fun setupButtons() {
        findViewById<Button>(R.id.btSincronizar).setOnClickListener(SyncAccountClickListener(this))
        findViewById<Button>(R.id.btNextStep).setOnClickListener(SignUpNextClickListener(this))
    }

    private fun observeViewModel() {
        // Each LiveData gets one observer class: loading feeds NavigateToForm2Observer and success
        // feeds LoadingObserver.
        signUpForm1ViewModel.nameField.observe(this, nameValidationObserver)
        signUpForm1ViewModel.companyField.observe(this, companyNameValidationObserver)
        signUpForm1ViewModel.birthDateField.observe(this, birthDateValidationObserver)
        signUpForm1ViewModel.loading.observe(this, nextStepEnabledObserver)
        signUpForm1ViewModel.success.observe(this, syncLoadingObserver)
    }

    /**
     * These initializers run at construction, before onCreate, so the fields are ready when
     * observeViewModel uses them even though they are declared below it.
     */
    private val nameValidationObserver: Observer<ValidationField> = NameValidationObserver<ValidationField>(this)
    private val companyNameValidationObserver: Observer<ValidationField> = CompanyNameValidationObserver<ValidationField>(this)
    private val birthDateValidationObserver: Observer<ValidationField> = BirthDateValidationObserver<ValidationField>(this)
    private val syncLoadingObserver: Observer<Boolean> = LoadingObserver<Boolean>(this)
    private val nextStepEnabledObserver: Observer<Boolean> = NavigateToForm2Observer<Boolean>(this)

    private fun setupFormFields() {
        findViewById<TextView>(R.id.header_view_title).text = ""
        // For CPF, the name field asks for a person's name and the birth date stays visible.
        // Otherwise inputName asks for the company name, the birth date is hidden, and
        // inputCompanyName stays visible; updateCompanyData stores its text as user.name.
        if (user.documentType == DocumentType.CPF) {
            findViewById<TextInputLayout>(R.id.inputName).hint =
                getString(R.string.sign_up_form_first_name)

            findViewById<TextInputLayout>(R.id.inputCompanyName).visibility = View.GONE

            findViewById<TextInputLayout>(R.id.inputBirthDate).editText?.apply {
                // The focus listener is attached only here, the one case where the birth date
                // field is visible.
                onFocusChangeListener = BirthDateFocusListener(this@SignUpForm1Activity)
            }
        }else{
            findViewById<TextInputLayout>(R.id.inputName).hint =
                getString(R.string.sign_up_form_first_company_name)

            findViewById<TextInputLayout>(R.id.inputBirthDate).visibility = View.GONE
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // The collapse ratio is 0 when fully expanded and 1 when fully collapsed; for example, i =
        // -120 with a range of 240 gives 0.5. A zero range gives NaN or Infinity, which matches
        // neither branch below.
        val currentScrollPercentage = Math.abs(i).toFloat() / totalScrollRange.toFloat()

        // Trace from expanded: the first callback (0 < 1, flag false) hides the header and sets
        // the flag. Reaching exactly 1 shows the header with bg_header and clears the flag, and
        // scrolling back below 1 hides it again.
        if (currentScrollPercentage == 1f && toolbarHeaderShown) {
            findViewById<View>(R.id.toolbarHeaderView).visibility = View.VISIBLE
            toolbarHeaderShown = !toolbarHeaderShown
            findViewById<Toolbar>(R.id.toolbar).background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_header
                )
        } else if (currentScrollPercentage < 1f && !toolbarHeaderShown) {
            findViewById<View>(R.id.toolbarHeaderView).visibility = View.GONE
            toolbarHeaderShown = !toolbarHeaderShown
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.transparent
                )
            )
        }
    }

    fun showNoConnectionError() {
        // Cancelable alert whose button uses SubmitClickListener.
        messageAlert.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            "Sem conexão com a internet",
            "OK", SubmitClickListener(this), true
        )
    }

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        findViewById<TextInputLayout>(R.id.inputBirthDate).editText?.setText(
            DateUtils.formatDateParts(
                dayOfMonth,
                monthOfYear,
                year
            )
        )

        // Moves focus off the birth date field once the picked date is written into it.
        findViewById<TextInputLayout>(R.id.inputName).editText?.requestFocus()
    }

    /**
     * Matches the CPF layout: the name is stored trimmed, and the birth date comes from
     * getFormattedDate on the birth date field.
     */
    fun updateUserData() {
        val name = findViewById<TextInputLayout>(R.id.inputName).getTextValue().trim()

        user.name = name
        user.birthDate = findViewById<TextInputLayout>(R.id.inputBirthDate).getFormattedDate()
    }

    /**
     * Matches the non-CPF layout, where the fields swap roles. inputCompanyName's text becomes
     * user.name and inputName's text becomes the CompanyData name, while birthDate is left
     * unchanged.
     */
    fun updateCompanyData() {
        val name = findViewById<TextInputLayout>(R.id.inputCompanyName).getTextValue().trim()

        user.name = name

        val companyName = findViewById<TextInputLayout>(R.id.inputName).getTextValue().trim()
        val companyData = CompanyData(companyName)
        user.companyData = companyData
    }
}
