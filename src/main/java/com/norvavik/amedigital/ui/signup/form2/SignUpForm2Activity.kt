/*
 * Second sign-up form. It reads the NewUser passed in, masks the cell field, and when the user
 * taps next it sends the trimmed e-mail, the confirmation and the cell's digits to
 * SignUpForm2ViewModel. The view model answers through LiveData: three ValidationField streams set
 * or clear each field's error, loading toggles the overlay, and codeSent goes to
 * Form2ProceedObserver. A collapsing app bar swaps between the floating header and the toolbar
 * header as it scrolls.
 */
package com.norvavik.amedigital.ui.signup.form2

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.model.NewUser
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.model.enums.MaskType
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener
import com.norvavik.amedigital.ui.utils.MaskFormatter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * Second sign-up step: e-mail, its confirmation and the mobile number. The view model checks that
 * neither is taken and Form2ProceedObserver moves on to the code step once the code is sent.
 */
class SignUpForm2Activity : InjectingBaseActivity(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts false, so the first offset short of full collapse hides the toolbar header and sets
     * the flag to true. The flag goes back to false when the bar fully collapses and the toolbar
     * header shows.
     */
    private var toolbarHeaderShown = false

    /**
     * Lazy, so the view model is first built with the injected factory when onCreate uses it.
     */
    private val signUpForm2ViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SignUpForm2ViewModel::class.java)
    }

    private val emailObserver: Observer<ValidationField> = Observer { showFieldError(R.id.inputEmail, it) }
    private val emailMatchObserver: Observer<ValidationField> = Observer { showFieldError(R.id.inputConfirmEmail, it) }
    private val cellObserver: Observer<ValidationField> = Observer { showFieldError(R.id.inputCell, it) }
    /**
     * Only true shows the overlay; false and null hide it.
     */
    private val loadingObserver: Observer<Boolean> = Observer {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = if (it == true) View.VISIBLE else View.GONE
    }
    private val proceedObserver: Observer<Boolean> = Form2ProceedObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup_form_2)
        setupToolbar()
        // The user is null when the extra is missing, and it is passed to the view model
        // unchanged.
        signUpForm2ViewModel.setNewUser(intent.getParcelableExtra<NewUser>("KEY_EXTRA_USER"))
        // The phone mask watcher is attached only when the layout gives the input an EditText.
        findViewById<TextInputLayout>(R.id.inputCell).editText?.let {
            it.addTextChangedListener(MaskFormatter.createMaskWatcher(it, MaskType.PhoneMask))
        }
        findViewById<Button>(R.id.btNextStep).setOnClickListener { submitForm() }
        observeViewModel()
    }

    /**
     * Exposes the lazily built view model to other classes, and calling it builds the view model
     * if it does not exist yet.
     */
    fun viewModelOf(): SignUpForm2ViewModel = signUpForm2ViewModel

    private fun setupToolbar() {
        setupToolbar(findViewById(R.id.toolbar))
        // A blank title stops the collapsing layout from drawing its own, so only the two
        // HeaderViews show the title.
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).title = " "
        findViewById<HeaderView>(R.id.toolbarHeaderView).setTitleAndSubtitle(
            getString(R.string.sign_up_form_second_title),
            getString(R.string.sign_up_form_second_subtitle)
        )
        // Both headers get the same title and subtitle, and onOffsetChanged decides which one is
        // visible.
        findViewById<HeaderView>(R.id.floatHeaderView).setTitleAndSubtitle(
            getString(R.string.sign_up_form_second_title),
            getString(R.string.sign_up_form_second_subtitle)
        )
        // Registers this activity, so onOffsetChanged runs on every scroll of the app bar.
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(this)
    }

    private fun observeViewModel() {
        signUpForm2ViewModel.emailValidation.observe(this, emailObserver)
        signUpForm2ViewModel.emailMatchValidation.observe(this, emailMatchObserver)
        signUpForm2ViewModel.cellValidation.observe(this, cellObserver)
        signUpForm2ViewModel.loading.observe(this, loadingObserver)
        signUpForm2ViewModel.codeSent.observe(this, proceedObserver)
    }

    private fun submitForm() {
        val inputEmail = findViewById<TextInputLayout>(R.id.inputEmail)
        KeyboardVisibilityListener.hideKeyboard(inputEmail)
        // Example: a masked value of (12) 3456-7890 becomes 1234567890 before it reaches the view
        // model.
        val cell = MaskFormatter.INSTANCE.stripNonDigits(findViewById<TextInputLayout>(R.id.inputCell).getTextValue())
        // Both e-mails are trimmed before the view model checks and compares them.
        signUpForm2ViewModel.submitForm(
            inputEmail.getTextValue().trim(),
            findViewById<TextInputLayout>(R.id.inputConfirmEmail).getTextValue().trim(),
            cell
        )
    }

    /**
     * A valid field clears the error and turns error mode off, which frees the space under the
     * field. An invalid field shows its message. A null field clears the text but leaves error
     * mode on.
     */
    private fun showFieldError(inputId: Int, field: ValidationField?) {
        val input = findViewById<TextInputLayout>(inputId)
        if (field != null && field.valid) {
            input.error = null
            input.isErrorEnabled = false
        } else {
            input.error = field?.message
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Example: with totalScrollRange 300 and verticalOffset -150, rate is 0.5, and at -300 it
        // is 1, which means fully collapsed. A range of 0 gives NaN or infinity, and neither
        // branch below matches those.
        val rate = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
        // Fully collapsed: the toolbar header shows on the header background. The flag makes this
        // run once per crossing, not on every offset.
        if (rate == 1f && toolbarHeaderShown) {
            toolbarHeaderShown = !toolbarHeaderShown
            findViewById<View>(R.id.toolbarHeaderView).visibility = View.VISIBLE
            findViewById<Toolbar>(R.id.toolbar).background = ContextCompat.getDrawable(this, R.drawable.bg_header)
        } else if (rate < 1f && !toolbarHeaderShown) {
            toolbarHeaderShown = !toolbarHeaderShown
            findViewById<View>(R.id.toolbarHeaderView).visibility = View.GONE
            findViewById<Toolbar>(R.id.toolbar)
                .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        }
    }
}
