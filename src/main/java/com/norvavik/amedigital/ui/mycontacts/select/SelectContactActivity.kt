/*
 * Lets the user find a customer either by typing a CPF or CNPJ or by picking a phone contact, and
 * passes the chosen value to SelectContactViewModel.searchCustomer. The typed path masks the
 * field, checks the document and then searches. The contact path checks the READ_CONTACTS
 * permission, opens the system picker, reads and de-duplicates the contact's numbers, and then
 * searches directly, asks for a DDD or offers a chooser. Separate listener and observer classes
 * reach the private logic through the companion object, and lastInput is the state they share with
 * it.
 */
package com.norvavik.amedigital.ui.mycontacts.select

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import br.com.concretesolutions.canarinho.validator.Validador
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.maskCpfAndCnpj
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.util.IntentLauncher
import com.norvavik.amedigital.util.PhoneNumberFormatter
import kotlinx.android.synthetic.main.activity_select_contact.*
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Use to search my contacts
 *
 */
class SelectContactActivity : SessionBaseActivity() {

    /**
     * Resolved through Koin on first access, which happens after onCreate from observeViewModel.
     */
    private val selectContactViewModel: SelectContactViewModel by lazy { getViewModel<SelectContactViewModel>() }
    /**
     * Must be assigned before any alert path runs, because reading a lateinit property before
     * assignment throws.
     */
    lateinit var messageAlert: CustomAlertDialog
    /**
     * Marks the picker result that onActivityResult handles; other request codes are ignored
     * there.
     */
    private val REQUEST_CODE_PICK_CONTACT = 1
    /**
     * Set by both validateDocument and handlePhoneNumber, even when the value is rejected, and
     * read by other classes through getLastInput.
     */
    private var lastInput = ""

    private val searchObserver = LoadingVisibilityObserver(this)

    private val validationObserver = ValidationResultObserver(this)

    private fun createOkClickListener(): View.OnClickListener? {
        return AlertClickListener(this)
    }

    /**
     * setContentView must run first, because the synthetic view references used in the setup calls
     * look views up in the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_contact)
        setupSearchField()
        registerListener()
        observeViewModel()
    }

    /**
     * Permissions are granted at install time below API 23, so true is returned at once. Otherwise
     * a denied permission triggers a request with code 444 and returns false; the picker is then
     * launched later from onRequestPermissionsResult.
     */
    private fun checkContactsPermission(): Boolean {
        // Check for contact permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }

        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 444)
            return false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Starts the picker only when the single requested permission comes back granted; a denial
        // or a cancelled request ends silently.
        if (requestCode == 444 && grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startContactPicker()
        }
    }

    private fun registerListener() {
        ivBack.setOnClickListener(BackPressClickListener(this))
        btMyContactsSO.setOnClickListener(ValidatedClickListener(this))

        // Search actions are only shown while the search field has focus
        etValueSearch.onFocusChange { _, hasFocus ->
            if (hasFocus) {
                containerActionsSearch.visibility = View.VISIBLE
            } else {
                containerActionsSearch.visibility = View.GONE
            }
        }

        etValueSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        btnSearchContactCancel.setOnClickListener(ClearSearchClickListener(this))
        btnSearchContact.setOnClickListener(SearchClickListener(this))
    }

    /**
     * The observers hold the activity and react to the view model's validation and loading data
     * for as long as this activity's lifecycle allows.
     */
    private fun observeViewModel() {
        selectContactViewModel.validation.observe(this, validationObserver)
        selectContactViewModel.loading.observe(this, searchObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Querying the phone data table rather than the contacts table yields one row per stored
        // number.
        val phoneVisualizer = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

        if (requestCode == REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The last segment of the picked contact URI is the contact ID, passed as the
                // bound argument of the CONTACT_ID filter below.
                val contactId = data.data!!.lastPathSegment

                val phoneCursor = contentResolver.query(
                    phoneVisualizer,
                    null,
                    "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                    arrayOf(contactId),
                    null
                )

                val phoneNumberList = ArrayList<String>()

                // If the query returns null, the !! throws and the catch block below absorbs it.
                while (phoneCursor!!.moveToNext()) {
                    val phoneNumber = PhoneNumberFormatter.formatPhoneNumber(
                        phoneCursor
                            .getString(
                                phoneCursor
                                    .getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                            )
                    )
                    // Duplicates are compared after formatting, so two rows that format to the
                    // same string produce one entry.
                    if (!phoneNumberList.contains(phoneNumber)) {
                        phoneNumberList.add(phoneNumber)
                    }
                }

                phoneCursor.close()

                // Zero numbers show an alert, exactly one goes straight to handlePhoneNumber, and
                // two or more open the chooser. For example, a contact with three distinct numbers
                // reaches showPhoneChooser.
                when (phoneNumberList.size) {
                    0 -> {
                        messageAlert.showAlert(
                            this,
                            getString(R.string.invalid_login_label),
                            "Nenhum telefone registrado para esse contato",
                            getString(R.string.ok_label),
                            createOkClickListener(),
                            true
                        )
                    }
                    1 -> {
                        handlePhoneNumber(phoneNumberList[0])
                    }
                    else -> {
                        showPhoneChooser(phoneNumberList)
                    }
                }
            } catch (ex: Exception) {
                // Contact data could not be read; nothing is shown
            }
        }
    }

    /**
     * The picker returns its selection to onActivityResult under REQUEST_CODE_PICK_CONTACT.
     */
    private fun startContactPicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = ContactsContract.Contacts.CONTENT_TYPE
        // Retorno do contato
        IntentLauncher
            .startActivityForResult(this, intent, REQUEST_CODE_PICK_CONTACT)
    }

    private fun setupSearchField() {
        // Masker applied
        etValueSearch.maskCpfAndCnpj(DocumentTypeTitleFunction(this))
    }

    /**
     * A value passes when it is valid as either a CPF or a CNPJ; anything else shows the error
     * alert and no search runs.
     */
    private fun validateDocument(value: String) {
        lastInput = value
        if ((Validador.CPF.ehValido(value) || Validador.CNPJ.ehValido(value))) {
            selectContactViewModel.searchCustomer(value)
        } else {
            messageAlert.showAlert(
                this,
                getString(R.string.generic_title_message_error),
                "CPF ou CNPJ inválido",
                getString(R.string.ok_label),
                createOkClickListener(),
                true
            )
        }
    }

    private fun handlePhoneNumber(value: String) {
        lastInput = value
        val length = value.length
        // A value of 8 or 9 characters is treated as lacking an area code and opens the DDD
        // dialog. For example, a 9-character number goes to the dialog, while an 11-character one
        // is searched immediately.
        if (length in 8..9) {
            showDddDialog(value)
        } else {
            selectContactViewModel.searchCustomer(value)
        }
    }

    private fun showDddDialog(value: String) {
        val view = LayoutInflater
            .from(this)
            .inflate(R.layout.custom_ddd_input_dialog, null)

        // Uses the AppCompat builder so the custom layout can be inflated into it, unlike the
        // platform builder in showPhoneChooser.
        val alertBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        alertBuilder.setView(view)

        val messageView = view.findViewById<View>(R.id.tvTitleDialog) as TextView
        val tvMessageDialog = view.findViewById<View>(R.id.tvMessageDialog) as TextView
        val editDDD = view.findViewById<View>(R.id.etDDD) as EditText
        val editPhone = view.findViewById<View>(R.id.etPhone) as EditText
        // Pre-fills the incomplete number so the confirm listener can read it together with the
        // DDD the user types.
        editPhone.setText(value)
        val btnSubmit = view.findViewById<View>(R.id.btDialog) as Button

        messageView.text = getString(R.string.generic_title_message_error)
        tvMessageDialog.text = "O telefone não está completo. Preencha o DDD abaixo"
        editDDD.requestFocus()
        KeyboardUtils.toggleKeyboard(this, editDDD)
        // The dialog is created before the listener is attached so the listener can receive a
        // reference to it.
        val customDialog = alertBuilder.create()
        btnSubmit.setOnClickListener(DialogConfirmClickListener(this, editDDD, editPhone, customDialog))
        customDialog.show()
    }

    private fun showPhoneChooser(list: ArrayList<String>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("Selecione o telefone")
        // The same array is handed to the listener, so the clicked index maps directly to a
        // number.
        val phones = list.toTypedArray()
        alertBuilder.setItems(phones, PhoneSelectDialogListener(this, phones))

        alertBuilder.show()
    }

    // Entry points the listener and observer classes of this screen use.
    companion object {
        @JvmStatic
        fun getLastInput(activity: SelectContactActivity) = activity.lastInput

        @JvmStatic
        fun getOkClickListener(activity: SelectContactActivity) = activity.createOkClickListener()

        @JvmStatic
        fun getViewModelOf(activity: SelectContactActivity) = activity.selectContactViewModel

        @JvmStatic
        fun isPermissionGranted(activity: SelectContactActivity) = activity.checkContactsPermission()

        @JvmStatic
        fun launchContactPicker(activity: SelectContactActivity) = activity.startContactPicker()

        /**
         * Routes typed documents to the private CPF/CNPJ check.
         */
        @JvmStatic
        fun onDocumentEntered(activity: SelectContactActivity, value: String) = activity.validateDocument(value)

        /**
         * Routes a picked or confirmed number through the DDD length check before any search.
         */
        @JvmStatic
        fun onPhoneEntered(activity: SelectContactActivity, value: String) = activity.handlePhoneNumber(value)
    }
}
