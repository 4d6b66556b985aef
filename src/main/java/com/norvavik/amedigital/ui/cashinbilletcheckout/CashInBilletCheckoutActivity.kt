/*
 * Shows the checkout screen for a cash-in billet transaction and lets the user share its receipt
 * as a PDF. onCreate binds click listeners, starts observing the view model's download result,
 * stores the Transaction from the launching intent, and then fills the views from it.
 * requestStoragePermission either starts the download through the view model or shows a permission
 * dialog. The public show and share methods update the loading overlay and dialogs, and
 * shareDownloadedFile sends the downloaded file to a share chooser.
 */
package com.norvavik.amedigital.ui.cashinbilletcheckout

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.formatHold
import com.norvavik.amedigital.model.DownloadResponse
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateUtils
import com.norvavik.amedigital.util.FileStorage
import com.norvavik.amedigital.util.PermissionPrefs
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cash_in_billet_checkout.*

class CashInBilletCheckoutActivity : SessionBaseActivity() {
    @Inject
    lateinit var picasso: Picasso
    // The view model is created through CashInBilletCheckoutViewModelLazy on first access, which
    // here is the observe call in onCreate.
    val cashInBilletCheckoutViewModel by lazy(CashInBilletCheckoutViewModelLazy(this))
    val storageRequestCode = 123
    // Passed to showPermissionDialog, which hands it to StorageClickListener. With
    // permissionSettingsCode, this selects how the Permitir button behaves.
    val permissionRationaleCode = 1
    val permissionSettingsCode = 2
    // The observer is kept in a field so the same instance is registered for the lifetime of this
    // activity.
    private val downloadObserver: Observer<Resource<DownloadResponse>> = DownloadStateObserver<DownloadResponse>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_in_billet_checkout)
        bindClickListeners()
        observeDownload()
        // Must run before populateViews, because every view is filled from the transaction stored
        // here.
        loadTransactionFromIntent()
        populateViews()
    }

    private fun loadTransactionFromIntent() {
        // If the extra is missing or is not a Transaction, the cast throws and onCreate fails.
        cashInBilletCheckoutViewModel.transaction =
            intent.getParcelableExtra<Parcelable>("KEY_EXTRA_TRANSACTION") as Transaction
    }

    private fun bindClickListeners() {
        btGoHome.setOnClickListener(GoHomeClickListener(this))
        btShare.setOnClickListener(DownloadPdfClickListener(this))
        btCopy.setOnClickListener(CopyLineCodeClickListener(this))
        ivBack.setOnClickListener(BackClickListener(this))
    }

    private fun observeDownload() {
        cashInBilletCheckoutViewModel.downloadResult.observe(this, downloadObserver)
    }

    // On versions before M, storage permission is granted at install time, so the download starts
    // at once. On M and later, the download starts only when permission is already granted.
    // Otherwise the rationale dialog is shown if Android asks for a rationale. If it does not, the
    // saved PermissionPrefs flag chooses the dialog.
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadReceipt()
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    showPermissionDialog(permissionRationaleCode)
                } else {
                    if (PermissionPrefs.instance.getPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        // When the saved flag is true, the rationale dialog is shown once and the
                        // flag is cleared. The next refusal without a rationale then reaches the
                        // settings dialog.
                        showPermissionDialog(permissionRationaleCode)
                        PermissionPrefs.instance.setPermission(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            false
                        )
                    } else {
                        showPermissionDialog(permissionSettingsCode)
                    }
                }
            }
        } else {
            downloadReceipt()
        }
    }

    private fun showPermissionDialog(code: Int) {
        viewDialog.showDualAlert(
            this@CashInBilletCheckoutActivity,
            "Permissão necessária",
            "Para compartilhar o seu comprovante é necessário armazená-lo no seu aparelho.",
            "Permitir",
            "Não Permitir",
            getPermissionListener(code),
            getDenyListener(),
            false
        )
    }

    private fun getPermissionListener(code: Int): View.OnClickListener {
        return StorageClickListener(this, code)
    }

    private fun getDenyListener(): View.OnClickListener {
        return ReloadClickListener(this)
    }

    private fun populateViews() {
        // Every field is read through safe calls, so a null transaction or null attributes give
        // null values to the loaders and formatters.
        picasso.load(cashInBilletCheckoutViewModel.transaction?.attributes?.barcodeUrl).into(ivBarCode)
        tvLineNumberBarCode.text = cashInBilletCheckoutViewModel.transaction?.attributes?.lineBarCode
        tvAmount.text = CurrencyFormatter.formatCurrency(cashInBilletCheckoutViewModel.transaction?.amount)
        tvAmount.formatHold()
        tvDueDate.text = DateUtils.toBrDate(cashInBilletCheckoutViewModel.transaction?.attributes?.dueDate)
    }

    private fun downloadReceipt() {
        cashInBilletCheckoutViewModel.downloadPdf()
    }

    fun showLoading() {
        containerLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        containerLoading.visibility = View.GONE
    }

    fun showErrorMessage(message: String?) {
        hideLoading()
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            message,
            getString(R.string.ok_label),
            getDismissListener(),
            true
        )
    }

    fun shareDownloadedFile(response: DownloadResponse) {
        hideLoading()
        // When the status is false, the method only hides the loading overlay and shares nothing.
        if (response.status) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = FileStorage.INSTANCE.pdfMimeType
            // Without this flag, the app receiving the share could not read the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, "$packageName.fileprovider", response.file)
            )
            startActivity(Intent.createChooser(share, getString(R.string.share_chooser_title)))
        }
    }

    private fun getDismissListener(): View.OnClickListener {
        // The same RetryClickListener handles dismissal for both showErrorMessage and
        // showErrorDialog.
        return RetryClickListener(this)
    }

    fun showErrorDialog() {
        // The loading overlay is hidden first so the error dialog is not shown over a spinner.
        hideLoading()
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            "Não foi possível realizar a operação. Verifique sua conexão.",
            getString(R.string.ok_label),
            getDismissListener(),
            true
        )
    }

}
