/*
 * Drives a credit card form whose fields, main-card switch and save and delete buttons feed a
 * FormCreditCardViewModel. onCreate first reads the intent extras and picks one of three forms: a
 * locked edit view filled from a passed CreditCard, a form filled from a camera scan, or an empty
 * form. It then wires the listeners and observes the view model. Each text change or picked date
 * reruns brand detection and the field validations, and LiveData observers send the results back
 * as TextInputLayout errors, a brand logo and the loading overlay. Save and delete results arrive
 * through saveStatus and deleteStatus, which close the screen or show an alert.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SimpleAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.analytics.AnalyticsTracker
import com.norvavik.amedigital.analytics.ForterEvent
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ext.ImageSetterKt
import com.norvavik.amedigital.ext.TextInputLayoutKt
import com.norvavik.amedigital.ext.onTextChange
import com.norvavik.amedigital.model.CreditCard
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.ValidationField
import com.norvavik.amedigital.model.enums.BrandType
import com.norvavik.amedigital.model.enums.CardType
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.util.DateUtils
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import com.forter.mobile.fortersdk.models.TrackType
import kotlinx.android.synthetic.main.activity_form_credit_card.*
import java.text.DecimalFormat
import java.util.HashMap

/**
 * Activity responsible for managing credit card registration (manual registration and
 * capture of credit card through the camera) and editing.
 *
 * */
internal class FormCreditCardActivity : SessionBaseActivity(),
  DatePickerDialog.OnDateSetListener {

  /**
   * Card built by populateFromScan from a camera scan. It is separate from the view model's
   * creditCard LiveData, which holds the card in edit mode. Its brand is passed to detectBrand on
   * number changes and is set by the brand dialog.
   */
  private var creditCard: CreditCard? = null
  /**
   * Becomes true when the intent carries a card under KEY_EXTRA_ADDRESS. It keeps the main switch
   * locked on and gates card updates and deletion.
   */
  private var editMode: Boolean = false
  /**
   * Lazy, so the provider lookup runs on first use inside onCreate and not while the activity is
   * being constructed and is not yet attached to its application.
   */
  private val formCreditCardViewModel: FormCreditCardViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory).get(FormCreditCardViewModel::class.java)
  }
  /**
   * Pads to at least two integer digits: 3 becomes "03" and 12 stays "12".
   */
  private val decimalFormat = DecimalFormat("00")

  private val booleanObserver = Observer<Boolean> { isLoading ->
    if (isLoading) showLoading() else hideLoading()
  }

  /**
   * The four validation observers share one pattern: a valid result clears the layout's error and
   * turns its error area off, and an invalid one shows the message.
   */
  private val numberValidation = Observer<ValidationField> {
    val numberLayout = inputCreditCardNumber
    numberLayout.isErrorEnabled = !it.valid
    numberLayout.error = if (it.valid) null else it.message
  }

  private val holderValidation = Observer<ValidationField> {

    val holderLayout = inputCreditCardHolderName
    holderLayout.isErrorEnabled = !it.valid
    holderLayout.error = if (it.valid) null else it.message
  }

  private val expirationValidation = Observer<ValidationField> {

    val expirationDateLayout = inputCreditCardExpirationDate
    expirationDateLayout.isErrorEnabled = !it.valid
    expirationDateLayout.error = if (it.valid) null else it.message
  }

  private val cvvValidation = Observer<ValidationField> {

    val cvvLayout = inputCreditCardCVV
    cvvLayout.isErrorEnabled = !it.valid
    cvvLayout.error = if (it.valid) null else it.message
  }

  /**
   * Swaps the brand logo whenever the view model posts a new CardType.
   */
  private val cardTypeObserver = Observer<CardType> {
    ImageSetterKt.setCardImage(ivBrandLogo, this, it)
  }

  /**
   * Receives the outcome of submit and hides the overlay. On failure it shows the returned message
   * with a button that marks the result canceled and leaves the screen. On success it shows the
   * confirmation dialog.
   */
  private val saveStatusObserver = Observer<ResponseStatus> {

    hideLoading()

    when (it.success) {
      false -> messageAlert.showAlert(
        this@FormCreditCardActivity,
        getString(R.string.form_credit_card_error_title),
        it.message,
        getString(R.string.ok_label),
        createBackClickListener(),
        false
      )
      true -> showSuccessMessage()
    }
  }

  /**
   * Must be assigned before a save result is observed, because reading a lateinit property before
   * assignment throws UninitializedPropertyAccessException.
   */
  lateinit var messageAlert: CustomAlertDialog

  /**
   * Receives the delete result and ignores its success flag: the overlay hides and the screen
   * closes either way.
   */
  private val cardSaveStatusObserver = Observer<ResponseStatus> {
    hideLoading()
    onBackPressed()
  }

  /**
   * Confirmation after a successful save. Its button only goes back and does not call setResult.
   */
  private fun showSuccessMessage() =
    messageAlert.showAlert(
      this,
      "Cartão cadastrado!",
      "Seu cartão foi cadastrado com sucesso!\n" +
          "Não se esqueça de autenticá-lo para aproveitar melhor os nossos serviços.",
      getString(R.string.ok_label),
      createDialogClickListener(),
      true
    )

  private fun createBackClickListener() = View.OnClickListener {
    setResult(Activity.RESULT_CANCELED)
    onBackPressed()
  }

  private fun createDialogClickListener() = View.OnClickListener { onBackPressed() }

  /**
   * Only result code 1 for this request code closes the screen as canceled. Every other
   * combination is ignored after the super call.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_CODE_SECURITY_SESSION &&
      resultCode == 1) {
      setResult(Activity.RESULT_CANCELED)
      onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_form_credit_card)

    // The initial validation pass takes its brand from the view model's card. That card is set
    // only in edit mode, so in the other modes the brand is null.
    intent?.apply {
      bindIntentExtras()
      updateValidationState(formCreditCardViewModel.creditCard.value?.brand)
    }

    // Listeners are attached after bindIntentExtras fills the fields, so its setText and isChecked
    // calls do not fire the text or switch handlers.
    setupListeners()
    // Observers are attached last. LiveData delivers the latest value once the activity becomes
    // active, so results posted during the initial validation pass still reach the layouts.
    observeViewModel()
  }

  /**
   * Check if there are extras on the activity call intent.
   * */
  private fun bindIntentExtras() = with(intent) {
    // Save copies the switch state into the view model's card before submit. If that card is null,
    // the flag is dropped and submit still runs.
    btSave.setOnClickListener {
      showLoading()
      formCreditCardViewModel.creditCard.value?.main = swMainCreditCard.isChecked
      formCreditCardViewModel.submit(true)
    }
    if (extras != null) {
      // The value must be the exact name of a ForterEvent constant, or valueOf throws
      // IllegalArgumentException.
      if (extras!!.containsKey("KEY_EXTRA_ADD_CARD")) {
        val mode = getStringExtra("KEY_EXTRA_ADD_CARD")
        formCreditCardViewModel.mode = ForterEvent.valueOf(mode)
      }
      // Edit mode fills and locks every field, hides the CVV field, the info link and the save
      // button, and shows delete. It also puts the card into the view model, so later switch
      // changes and deletion act on it. The scan branch is checked only when this key is absent.
      if (extras!!.containsKey("KEY_EXTRA_ADDRESS")) {
        val creditCard = getParcelableExtra<CreditCard>("KEY_EXTRA_ADDRESS")
        inputCreditCardNumber.editText?.setText(creditCard?.pan)
        inputCreditCardHolderName.editText?.setText(creditCard?.holder)
        inputCreditCardExpirationDate.editText?.setText(creditCard?.expDate)
        inputCreditCardCVV.editText?.setText(creditCard?.cvv)
        swMainCreditCard.isChecked = creditCard?.main!!

        inputCreditCardNumber.isEnabled = false
        inputCreditCardHolderName.isEnabled = false
        inputCreditCardExpirationDate.isEnabled = false
        inputCreditCardCVV.isEnabled = false
        inputCreditCardCVV.visibility = View.INVISIBLE
        tvAboutMDR.visibility = View.INVISIBLE
        btSave.visibility = View.GONE
        btDelete.visibility = View.VISIBLE
        tvTitle.text = "Editar cartão"

        editMode = true
        KeyboardUtils.hideKeyboard(this@FormCreditCardActivity)

        formCreditCardViewModel.creditCard.value = creditCard
      } else if (extras!!.containsKey("KEY_EXTRA_CREDIT_CARD_CARD_IO")) {
        // Scan mode copies the card.io card into creditCard and then fills the fields from it. The
        // CVV is written only when the scan provided one.
        populateFromScan(extras!!.get("KEY_EXTRA_CREDIT_CARD_CARD_IO") as io.card.payment.CreditCard)
        creditCard?.apply {
          inputCreditCardNumber.editText?.setText(pan)
          inputCreditCardHolderName.editText?.setText(holder)
          inputCreditCardExpirationDate.editText?.setText(expDate)
          if (cvv != null) {
            inputCreditCardCVV.editText?.setText(cvv)
          }
        }
      }
    }
  }

  /**
   * Assign listeners to the form components.
   * */
  private fun setupListeners() {

    ivBack.setOnClickListener {
      setResult(Activity.RESULT_CANCELED)
      onBackPressed()
    }

    // In edit mode the switch cannot be turned off; turning it on makes the card the main one.
    // Re-checking a main card calls this listener again with isChecked true, which sends nothing,
    // so it cannot loop.
    swMainCreditCard.setOnCheckedChangeListener { _, isChecked ->
      if (editMode && !isChecked) {
        swMainCreditCard.isChecked = true
        return@setOnCheckedChangeListener
      }
      if (editMode && formCreditCardViewModel.creditCard.value?.main != true) {
        formCreditCardViewModel.creditCard.value?.main = true
        formCreditCardViewModel.updateCard()
      }
    }

    // Number edits pass the scan-set brand to detectBrand, which is null for manual entry.
    // updateValidationState then runs detection again with a null brand, so detection runs twice
    // per keystroke.
    inputCreditCardNumber.editText?.onTextChange {
      formCreditCardViewModel.detectBrand(
        TextInputLayoutKt.getTextValue(inputCreditCardNumber),
        creditCard?.brand
      )
      updateValidationState()
    }

    // Each field listener validates its own field, then updateValidationState revalidates all four
    // so the errors on the other fields refresh too.
    inputCreditCardHolderName.editText?.onTextChange {
      formCreditCardViewModel.validateHolderName(TextInputLayoutKt.getTextValue(inputCreditCardHolderName).trim())
      updateValidationState()
    }

    // The expiration field opens a spinner date picker when clicked and also when it gains focus
    // (see below). The chosen value arrives in onDateSet.
    inputCreditCardExpirationDate.editText?.setOnClickListener {
      SpinnerDatePickerDialogBuilder()
        .context(this)
        .callback(this)
        .build()
        .show()
    }

    inputCreditCardCVV.editText?.onTextChange {
      formCreditCardViewModel.validateCvv(TextInputLayoutKt.getTextValue(inputCreditCardCVV))
      updateValidationState()
    }

    // Records an analytics event for the current mode before opening the CVV info panel. Tapping
    // the panel or the root container closes it again.
    tvAboutMDR.setOnClickListener {
      trackCardQuestionMarkEvent()
      containerInfoCVV.visibility = View.VISIBLE
    }

    containerInfoCVV.setOnClickListener {
      containerInfoCVV.visibility = View.GONE
    }

    container.setOnClickListener {
      containerInfoCVV.visibility = View.GONE
    }

    inputCreditCardExpirationDate.editText
      ?.setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          SpinnerDatePickerDialogBuilder()
            .context(this)
            .callback(this)
            .build()
            .show()
        }
      }

    // Deletion does nothing outside edit mode.
    btDelete.setOnClickListener {
      if (editMode) formCreditCardViewModel.deleteCard()
    }
  }

  private fun observeViewModel() {
    formCreditCardViewModel.loading.observe(this, booleanObserver)
    formCreditCardViewModel.holderValidation.observe(this, holderValidation)
    formCreditCardViewModel.numberValidation.observe(this, numberValidation)
    formCreditCardViewModel.expirationValidation.observe(this, expirationValidation)
    formCreditCardViewModel.cvvValidation.observe(this, cvvValidation)
    formCreditCardViewModel.brandType.observe(this, cardTypeObserver)
    formCreditCardViewModel.saveStatus.observe(this, saveStatusObserver)
    formCreditCardViewModel.deleteStatus.observe(this, cardSaveStatusObserver)
  }

  /**
   * Show credit card save or deletion loading.
   * */
  private fun showLoading() {
    // Each time the overlay appears, the soft keyboard is also hidden.
    containerLoading.visibility = View.VISIBLE
    KeyboardUtils.hideKeyboard(this)
  }

  private fun hideLoading() {
    containerLoading.visibility = View.GONE
  }

  /**
   * Track the "More Info in credit card form" user action based on [ForterEvent.ADD_CARD_BY_CAPTURE] or
   * [ForterEvent.ADD_CARD_BY_MANUALLY] screen based on the card mode selected
   * @see ForterEvent
   * @see AnalyticsTracker
   * */
  private fun trackCardQuestionMarkEvent() {
    // Only the two add-card modes are tracked. A null or any other mode records nothing.
    when (formCreditCardViewModel.mode) {
      ForterEvent.ADD_CARD_BY_CAPTURE -> AnalyticsTracker.instance
        .trackForterEvent(
          TrackType.OTHER,
          ForterEvent.ADD_CARD_BY_CAPTURE
        )
      ForterEvent.ADD_CARD_BY_MANUALLY -> AnalyticsTracker.instance
        .trackForterEvent(
          TrackType.OTHER,
          ForterEvent.ADD_CARD_BY_MANUALLY
        )
      else -> {}
    }
  }

  /**
   * Populate the credit card object from a card captured by the camera.
   * @param creditCard [io.card.payment.CreditCard] object informed when starting the activity in
   * card capture mode.
   * */
  private fun populateFromScan(creditCard: io.card.payment.CreditCard) {
    // Each call replaces creditCard with a new instance. A missing number or name becomes an empty
    // string, while the CVV may stay null.
    this.creditCard = CreditCard()
    this.creditCard?.apply {
      this.pan = creditCard.cardNumber ?: ""
      this.holder = creditCard.cardholderName ?: ""
      this.cvv = creditCard.cvv
      // The month is formatted with two digits, so month 3 is passed as "03"; the year goes in through toString.
      this.expDate = getString(
        R.string.expiration_card_mask,
        decimalFormat.format(creditCard.expiryMonth),
        creditCard.expiryYear.toString()
      )
    }
  }

  /**
   * Update the status of the field before sending the new card.
   * */
  private fun updateValidationState(brand: String? = null) {
    // Every field is validated from its current text. A given brand drives both detection and
    // number validation: onCreate passes the stored card's brand, while the text listeners and
    // onDateSet pass null.
    formCreditCardViewModel.detectBrand(TextInputLayoutKt.getTextValue(inputCreditCardNumber), brand)
    formCreditCardViewModel.validateCardNumber(TextInputLayoutKt.getTextValue(inputCreditCardNumber), brand)
    formCreditCardViewModel.validateHolderName(TextInputLayoutKt.getTextValue(inputCreditCardHolderName))
    formCreditCardViewModel.validateExpirationDate(TextInputLayoutKt.getTextValue(inputCreditCardExpirationDate))
    formCreditCardViewModel.validateCvv(TextInputLayoutKt.getTextValue(inputCreditCardCVV))
  }

  /**
   * Show card brand selection dialog [AlertDialog] so the user can choose the brand manually.
   * */
  private fun showCardBrandDialog() {
    // The three arrays are parallel by index, so entry i pairs an image, a label and a BrandType.
    // "American Express" and "Amex" both select BrandType.AMEX, and Cabal and Aura share the
    // generic card image.
    val imagens = intArrayOf(
      R.drawable.credit_card_payment,
      R.drawable.icon_mastercard,
      R.drawable.ic_visa,
      R.drawable.ic_amexpress,
      R.drawable.ic_amex,
      R.drawable.ic_dinners,
      R.drawable.ic_hipercard,
      R.drawable.cio_ic_discover,
      R.drawable.ic_elo,
      R.drawable.cio_ic_jcb,
      R.drawable.credit_card_payment
    )
    val nomes = arrayOf("Cabal", "Mastercard", "Visa",
      "American Express", "Amex", "Diners", "Hipercard",
      "Discover", "Elo", "Jcb", "Aura")

    val marcas = arrayOf(BrandType.CABAL, BrandType.MASTERCARD, BrandType.VISA, BrandType.AMEX,
      BrandType.AMEX, BrandType.DINERS, BrandType.HIPERCARD, BrandType.DISCOVER,
      BrandType.ELO, BrandType.JCB, BrandType.AURA)

    val builder = AlertDialog.Builder(this)

    builder.setTitle("Qual a bandeira do cartão?")

    // Each row map uses the keys "image" and "text", which SimpleAdapter binds to ivIcon and
    // tvTitle in the item layout.
    val dados: MutableList<Map<String, Any>> = mutableListOf()

    for (i in marcas.indices) {
      val item = HashMap<String, Any>()
      item["image"] = imagens[i]
      item["text"] = nomes[i]
      dados.add(item)
    }

    val adapter = SimpleAdapter(
      this, dados, R.layout.credit_card_type_item_dialog,
      arrayOf("image", "text"), intArrayOf(R.id.ivIcon, R.id.tvTitle)
    )

    // The tapped row index selects the brand name stored on creditCard; if creditCard is null, the
    // choice is lost. Because of setCancelable(false), the dialog cannot be dismissed with the
    // back button or an outside tap.
    builder.setAdapter(
      adapter
    ) { _, which -> creditCard?.brand = marcas[which].name }

    builder.setCancelable(false)
    builder.create()
    builder.show()
  }

  /**
   * The picker's month and year go unchanged to DateUtils.formatMonthYear. Focus then moves to the
   * CVV field and all fields are revalidated.
   */
  override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
    inputCreditCardExpirationDate.editText?.setText(DateUtils.formatMonthYear(month, year))
    inputCreditCardCVV.editText?.requestFocus()
    updateValidationState()
  }

  companion object {
    /**
     * Request code compared against in onActivityResult.
     */
    private const val REQUEST_CODE_SECURITY_SESSION = 0
  }
}
