/*
 * Shows a QR code and lets the user share or copy its payment link from a three-option bottom
 * sheet. Loading runs as a chain. onCreate asks the view model for an order, and handleTransaction
 * takes the QR code value out of the order's link and requests its image. showQrCodeImage then
 * displays the image and requests purchase rules, and handleTransactionRule hides the loading view
 * and shows the take rate. The observer and listener classes built in the fields and click setup
 * reach these private steps through the companion's static functions, along with the paymentLink
 * and qrCodeValue state.
 */
package com.norvavik.amedigital.ui.qrcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.TransactionRule
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.Resource
import com.google.android.material.bottomsheet.BottomSheetDialog
import okhttp3.ResponseBody

class QrCodeWithoutValueActivity : SessionBaseActivity() {

    /**
     * This field is not assigned in this class. It must be set before showError or
     * showGenericError runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var messageAlert: CustomAlertDialog

    lateinit var viewModel: QrCodeViewModel
    /**
     * Only setPaymentLink writes this, and shareLink and copyLinkToClipboard read it.
     */
    private var paymentLink: String? = null
    /**
     * Starts empty and is set by handleTransaction only when the order link splits into exactly
     * two parts; outside classes read it back through getQrCodeValue.
     */
    private var qrCodeValue = ""

    /**
     * Each observer is built once with this activity and attached in observeViewModel. The pairing
     * there, not the field name, decides which LiveData feeds which observer class.
     */
    private val ruleObserver: Observer<Resource<TransactionRule>> = TransactionRuleResourceObserver(this)
    private val transactionObserver: Observer<Resource<Transaction>> = TransactionResourceObserver(this)
    private val qrCodeImageObserver: Observer<Resource<ResponseBody>> = GenericResourceObserver(this)
    private val statusObserver: Observer<ResponseStatus> = ErrorStatusObserver(this)
    private val qrCodeGeneratedObserver: Observer<String> = QrCodeTextObserver(this)
    private val qrCodeErrorObserver: Observer<String> = PdfOpenObserver(this)
    private val errorMessageObserver: Observer<String> = QrCodeStringObserver(this)

    /**
     * setContentView must run before the click setup looks up views. The view model must exist
     * before observers attach and before loadQrCode starts the chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_without_value)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(QrCodeViewModel::class.java)

        observeViewModel()
        setupClickListeners()
        loadQrCode()
    }

    private fun observeViewModel() {
        viewModel.purchaseRulesResult.observe(this, ruleObserver)
        viewModel.qrCodeOrderResult.observe(this, transactionObserver)
        viewModel.qrCodeImageResult.observe(this, qrCodeImageObserver)
        viewModel.shareLinkUrl.observe(this, qrCodeGeneratedObserver)
        viewModel.copyLinkUrl.observe(this, errorMessageObserver)
        viewModel.pdfUrl.observe(this, qrCodeErrorObserver)
        viewModel.responseStatus.observe(this, statusObserver)
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(CancelClickListener(this))
        findViewById<Button>(R.id.btShareQrCode).setOnClickListener(ShareClickListener(this))
    }

    private fun loadQrCode() {
        viewModel.createQrCodeOrder()
    }

    /**
     * The dialog is not cancelable, so the user can only leave through its button, whose listener
     * comes from createDismissListener.
     */
    private fun showError(message: String?) {
        messageAlert.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            message,
            "OK",
            createDismissListener(),
            cancelable = false
        )
    }

    /**
     * Builds a new RetryClickListener on every call; getDismissListener hands the same kind of
     * listener to outside classes.
     */
    private fun createDismissListener() =
        RetryClickListener(this)

    /**
     * Falls back to a fixed message when the given one is null or empty. Unlike showError, this
     * dialog is cancelable and its button uses CloseClickListener.
     */
    private fun showGenericError(message: String?) {
        val errorMessage = if (!message.isNullOrEmpty()) {
            message
        } else {
            "Não foi possível gerar o código. Tente novamente mais tarde."
        }

        messageAlert.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            errorMessage,
            getString(R.string.ok_label),
            createOkListener(),
            cancelable = true
        )
    }

    private fun createOkListener() =
        CloseClickListener(this)

    /**
     * A null rule shows a generic error instead of the take rate; the loading view is hidden in
     * both cases.
     */
    private fun handleTransactionRule(data: TransactionRule?) {
        hideLoading()
        if (data != null) {
            showTakeRate(data.takeRate)
            return
        }
        showGenericError("Não foi possível realizar essa operação")
    }

    private fun handleTransaction(data: Transaction?) {
        // The QR code value is the part of the link after "qrcode="
        val linkParts = data?.qrCodeLink?.split("qrcode=")
        // Only an exact two-part split is used. "pay?qrcode=ABC" gives ["pay?", "ABC"] and the
        // value ABC. A link without the marker (one part), with it twice (three parts), or null
        // data leaves qrCodeValue unchanged and requests no image.
        if (linkParts != null && linkParts.size == 2) {
            qrCodeValue = linkParts[1]
            viewModel.generateQrCodeImage(qrCodeValue)
        }
    }

    private fun showQrCodeImage(responseBody: ResponseBody?) {
        // A null body gives a null stream, for which decodeStream returns null, so the image view
        // is cleared and purchase rules are still requested.
        val imageStream = responseBody?.byteStream()
        val bitmap = BitmapFactory.decodeStream(imageStream)
        findViewById<ImageView>(R.id.ivQrCodeWithoutValue).setImageBitmap(bitmap)
        // Rules are requested only after the image is handled, so the take-rate step always comes
        // last in the chain.
        viewModel.loadPurchaseRules()
    }

    private fun showShareSheet() {
        // Each option listener receives this dialog instance together with the activity. The
        // layout is inflated without a parent because the dialog becomes its container.
        val bottomSheetDialog = BottomSheetDialog(this)
        val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_share_transaction, null)

        dialogView.findViewById<View>(R.id.llShare)
            .setOnClickListener(FirstOptionClickListener(this, bottomSheetDialog))

        dialogView.findViewById<View>(R.id.llCopy)
            .setOnClickListener(SecondOptionClickListener(this, bottomSheetDialog))

        dialogView.findViewById<View>(R.id.llPDF)
            .setOnClickListener(ThirdOptionClickListener(this, bottomSheetDialog))

        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
    }

    private fun showTakeRate(takeRate: Long) {
        // takeRate is read as hundredths of a percent: 250 becomes 2.5f and "2.5%", and 300
        // becomes "3.0%", since Float.toString keeps at least one decimal.
        val formattedTax = (takeRate.toFloat() / 100).toString() + "%"
        findViewById<TextView>(R.id.tvAttentionCheckout).setHtmlText(
            getString(
                R.string.sell_help_subtitle,
                formattedTax
            )
        )
    }

    private fun hideLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.GONE
    }

    private fun showLoading() {
        findViewById<LinearLayout>(R.id.containerLoading).visibility = View.VISIBLE
    }

    private fun buildShareMessage(): String {
        return "Para me pagar, acesse:\n" +
                "$paymentLink"
    }

    private fun shareLink() {
        // A plain-text send wrapped in a chooser, so the target app is picked on every share.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareMessage())

        val chooserIntent = Intent.createChooser(shareIntent, "Compartilhar via")
        startActivity(chooserIntent)
    }

    private fun copyLinkToClipboard() {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip carries the current paymentLink as plain text, and the toast confirms the copy.
        val clipData = ClipData.newPlainText("label", paymentLink)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this, "Link copiado com sucesso", Toast.LENGTH_SHORT).show()
    }

    // Entry points the listener and observer classes of this screen use.
    companion object {
        @JvmStatic
        fun copyLink(activity: QrCodeWithoutValueActivity) = activity.copyLinkToClipboard()

        @JvmStatic
        fun hideLoadingFrom(activity: QrCodeWithoutValueActivity) = activity.hideLoading()

        @JvmStatic
        fun showLoadingFrom(activity: QrCodeWithoutValueActivity) = activity.showLoading()

        @JvmStatic
        fun setPaymentLink(activity: QrCodeWithoutValueActivity, link: String?) {
            // This is the only writer of paymentLink, so share and copy use whatever an outside
            // caller last set here.
            activity.paymentLink = link
        }

        @JvmStatic
        fun getQrCodeValue(activity: QrCodeWithoutValueActivity) = activity.qrCodeValue

        @JvmStatic
        fun getDismissListener(activity: QrCodeWithoutValueActivity): View.OnClickListener = activity.createDismissListener()

        @JvmStatic
        fun shareLinkFrom(activity: QrCodeWithoutValueActivity) = activity.shareLink()

        @JvmStatic
        fun showErrorFrom(activity: QrCodeWithoutValueActivity, message: String?) = activity.showError(message)

        @JvmStatic
        fun showGenericErrorFrom(activity: QrCodeWithoutValueActivity, message: String?) = activity.showGenericError(message)

        @JvmStatic
        fun showQrCodeImageFrom(activity: QrCodeWithoutValueActivity, responseBody: ResponseBody?) =
            activity.showQrCodeImage(responseBody)

        @JvmStatic
        fun showShareSheetFrom(activity: QrCodeWithoutValueActivity) = activity.showShareSheet()

        @JvmStatic
        fun showTransactionFrom(activity: QrCodeWithoutValueActivity, data: Transaction?) = activity.handleTransaction(data)

        @JvmStatic
        fun showTransactionRuleFrom(activity: QrCodeWithoutValueActivity, data: TransactionRule?) =
            activity.handleTransactionRule(data)
    }
}
