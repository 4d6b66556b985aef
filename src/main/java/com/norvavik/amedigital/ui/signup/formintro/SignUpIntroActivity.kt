/*
 * Takes a CPF or CNPJ on the first signup screen, checks it locally, and passes it to the view
 * model only if the check passes. The view model's observer and the next button's listener are
 * both built with this activity. The button and the keyboard's next action both lead to
 * submitDocument, which either shows an inline error or calls validateDocument. navigateToForm1
 * puts the document in a NewUser and opens the first form screen, while the app bar callback swaps
 * header and toolbar styling as the header collapses.
 */
package com.norvavik.amedigital.ui.signup.formintro

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.applyCpfCnpjMask
import com.norvavik.amedigital.ext.getTextValue
import com.norvavik.amedigital.ext.isValidWithBypass
import com.norvavik.amedigital.model.NewUser
import com.norvavik.amedigital.model.enums.DocumentType
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView
import com.norvavik.amedigital.ui.signup.form1.SignUpForm1Activity
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener
import com.norvavik.amedigital.ui.utils.MaskFormatter
import com.norvavik.amedigital.util.IntentLauncher
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import br.com.concretesolutions.canarinho.validator.Validador

class SignUpIntroActivity : InjectingBaseActivity(),
    AppBarLayout.OnOffsetChangedListener,
    TextView.OnEditorActionListener {

    /**
     * Built on first access, which happens in observeViewModel during onCreate.
     */
    private val viewModel: IntroViewModel by lazy(IntroLazyViewModel(this))

    lateinit var messageAlert: CustomAlertDialog

    /**
     * Only onOffsetChanged toggles this flag, once per crossing between fully collapsed and not,
     * so neither branch repeats on every scroll step.
     */
    private var toolbarHeaderShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_intro)
        setupToolbar()
        clearInputError()
        // The result observer is attached before the button listener exists, so a submit can never
        // produce a result that has no observer.
        observeViewModel()
        setupNextButton()
    }

    private fun setupNextButton() {
        findViewById<Button>(R.id.btNextStep).setOnClickListener(IntroClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.result.observe(this, IntroStateObserver<Boolean>(this))
    }

    /**
     * Only IME_ACTION_NEXT submits and returns true to consume the action; any other action
     * returns false, so the default handling applies.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            submitDocument()
            return true
        }
        return false
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar)
        val collapsingToolbar: CollapsingToolbarLayout = findViewById(R.id.collapsing_toolbar)
        collapsingToolbar.title = " "

        val headerView: HeaderView = findViewById(R.id.toolbarHeaderView)
        headerView.setTitleAndSubtitle(
            getString(R.string.sign_up_form_intro_title),
            getString(R.string.sign_up_form_intro_subtitle)
        )

        // Both header views get the same title and subtitle, so the text matches whichever one is
        // visible.
        val floatingHeaderView: HeaderView = findViewById(R.id.floatHeaderView)
        floatingHeaderView.setTitleAndSubtitle(
            getString(R.string.sign_up_form_intro_title),
            getString(R.string.sign_up_form_intro_subtitle)
        )

        val appBarLayout: AppBarLayout = findViewById(R.id.appBarLayout)
        appBarLayout.addOnOffsetChangedListener(this)
        val edtDocument:EditText = findViewById(R.id.edtCPFCNPJ)
        edtDocument.setOnEditorActionListener(this)
    }

    private fun clearInputError() {
        val inputDocument: TextInputLayout = findViewById(R.id.inputCPFCNPJ)
        inputDocument.applyCpfCnpjMask()
    }

    fun submitDocument() {
        val inputDocument: TextInputLayout = findViewById(R.id.inputCPFCNPJ)
        KeyboardVisibilityListener.hideKeyboard(inputDocument)
        val document = inputDocument.getTextValue()
        // The document passes if the CPF check (with its bypass) or the CNPJ check accepts it.
        // Otherwise the error is the field's hint followed by "inválido", so a hint of "CPF/CNPJ"
        // gives "CPF/CNPJ inválido".
        if (Validador.CPF.isValidWithBypass(document) || Validador.CNPJ.ehValido(document)) {
            viewModel.validateDocument(document)
        } else {
            showError("${inputDocument.hint} inválido")
        }
    }

    fun showLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.VISIBLE
    }

    fun hideLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.GONE
    }

    fun showError(errorMessage: String) {
        // Loading is hidden first so the error shows on a form that is no longer covered; the
        // message goes inline on the field, not in a dialog.
        hideLoading()
        val inputDocument: TextInputLayout = findViewById(R.id.inputCPFCNPJ)
        inputDocument.error = errorMessage
    }

    fun navigateToForm1(isCpf: Boolean, document: String) {
        val user = NewUser()
        val nextScreenIntent = Intent(this, SignUpForm1Activity::class.java)
        // The flag is forwarded only when true, so by default the next screen gets no extra at
        // all.
        val isLocalOrigin = intent.getBooleanExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", false)
        isLocalOrigin.let {
            if(it){
                nextScreenIntent.putExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", it)
            }
        }

        user.documentType = if (isCpf) {
            DocumentType.CPF
        } else {
            DocumentType.CNPJ
        }
        // The user carries the output of stripNonDigits, not the masked text shown in the field.
        user.documentNumber = MaskFormatter.INSTANCE.stripNonDigits(document)
        nextScreenIntent.putExtra("KEY_EXTRA_USER", user)
        IntentLauncher.startActivity(this, nextScreenIntent)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollRange = findViewById<AppBarLayout>(R.id.appBarLayout).totalScrollRange
        val rate: Float
        // The fraction collapsed: with totalScrollRange 300, offset -150 gives 0.5 and offset -300
        // gives 1.0.
        rate = Math.abs(verticalOffset.toFloat()) / scrollRange
        // At exactly 1 with the flag true, the header appears on bg_header; any rate below 1 with
        // the flag false hides it and makes the toolbar transparent.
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
