/*
 * Shows the summary of a payment transaction received through the Intent: its formatted amount, an
 * optional description, and a QR code image that the view model loads from the value after
 * "qrcode=". The observer and listener classes each hold this activity and call back through the
 * companion functions. Through them they read qrCodeValue, store paymentLink, and open dialogs,
 * the share sheet, the share chooser or the clipboard copy. Sharing and copying both use whatever
 * paymentLink was stored last.
 */
package com.norvavik.amedigital.ui.pay.receivedetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.KeyboardUtils
import com.norvavik.amedigital.util.CurrencyFormatter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Resumo do link de pagamento, permitindo compartilhar o link para pagamento
 */
class ReceivePayResumeActivity : SessionBaseActivity() {

    /**
     * lazy defers building the view model until its first read, which happens during onCreate, so
     * this activity is not used while it is still being constructed.
     */
    private val viewModelDelegate = lazy(ViewModelInitializer(this))
    private val receivePayResumeViewModel by viewModelDelegate

    /**
     * Stays empty unless the transaction's QR code link splits cleanly, and companion
     * getQrCodeValue exposes the current value.
     */
    private var qrCodeValue: String = ""
    private var amountText: String? = null
    private var description: String? = null
    /**
     * Stays null until setPaymentLink stores a link, and both buildShareText and copyLink read it
     * at the moment they run.
     */
    private var paymentLink: String? = null

    /**
     * Each observer is created once per activity instance and holds this activity, and
     * observeViewModel binds them to this activity's lifecycle.
     */
    private val stateObserver = QrCodeImageObserver(this)
    private val statusObserver = WarningStatusObserver(this)
    private val cancelStatusObserver = ErrorStatusObserver(this)
    private val messageObserver = ShareUrlFallbackObserver(this)
    private val linkObserver = ShareUrlObserver(this)
    private val loadingObserver = LoadingVisibilityObserver(this)
    private val errorMessageObserver = PdfOpenObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_pay_resume)

        KeyboardUtils.hideKeyboard(this)
        // loadTransaction runs before observeViewModel, so loadQrCodeImage can be requested before
        // any observer is attached.
        loadTransaction()
        observeViewModel()
        bindClickListeners()
    }

    private fun loadTransaction() {
        // Nothing is filled in when the Intent has no extras. Otherwise the extra under
        // KEY_EXTRA_TRANSACTION is cast to Transaction.
        if (intent.extras != null) {
            val transaction =
                intent.getParcelableExtra<Parcelable>("KEY_EXTRA_TRANSACTION") as Transaction

            amountText = CurrencyFormatter.formatCurrency(transaction.amount)
            findViewById<TextView>(ResourceIds.tvValue).text = amountText

            description = transaction.description
            // Both branches set visibility explicitly, so a null or empty description hides the
            // title and the text, and any other description shows both.
            if (transaction.description.isNullOrEmpty()) {
                findViewById<TextView>(ResourceIds.tvDescriptionTitle).visibility = View.GONE
                findViewById<TextView>(ResourceIds.tvDescription).visibility = View.GONE
            } else {
                findViewById<TextView>(ResourceIds.tvDescriptionTitle).visibility = View.VISIBLE
                findViewById<TextView>(ResourceIds.tvDescription).visibility = View.VISIBLE
                findViewById<TextView>(ResourceIds.tvDescription).text = transaction.description
            }

            // The QR value is whatever follows the marker. For example, "a?qrcode=XYZ" splits into
            // ["a?", "XYZ"], so the size is 2 and qrCodeValue becomes "XYZ". A link without the
            // marker gives size 1, a link with two markers gives size 3, and in both cases no
            // image is requested.
            transaction.qrCodeLink?.split("qrcode=")?.let {
                if (it.size == 2) {
                    qrCodeValue = it[1]
                    receivePayResumeViewModel.loadQrCodeImage(qrCodeValue)
                }
            }
        }
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(ResourceIds.ivBack).setOnClickListener(
            BackClickListener(this)
        )

        findViewById<Button>(ResourceIds.btShare).setOnClickListener(
            ShareLinkClickListener(this)
        )
    }

    private fun observeViewModel() {
        receivePayResumeViewModel.loading.observe(this, loadingObserver)
        receivePayResumeViewModel.qrCodeImage.observe(this, stateObserver)

        receivePayResumeViewModel.qrCodeErrorStatus.observe(this, statusObserver)
        receivePayResumeViewModel.shareLinkErrorStatus.observe(this, cancelStatusObserver)
        receivePayResumeViewModel.shareLinkUrl.observe(this, messageObserver)
        receivePayResumeViewModel.pdfUrl.observe(this, errorMessageObserver)
        receivePayResumeViewModel.shareUrl.observe(this, linkObserver)
    }

    /**
     * Shows an error alert whose OK button gets a CloseClickListener. showRetryDialog builds the
     * same alert but passes a ShowOptionsClickListener instead.
     */
    private fun showDismissDialog(message: String) {
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            message,
            "OK",
            createDismissListener(),
            false
        )
    }

    private fun createDismissListener(): View.OnClickListener =
        CloseClickListener(this)

    private fun showRetryDialog(message: String) {
        viewDialog.showAlert(
            this,
            getString(R.string.generic_title_message_error),
            message,
            "OK",
            createRetryListener(),
            false
        )
    }


    private fun createRetryListener(): View.OnClickListener =
        ShowOptionsClickListener(this)

    private fun showShareSheet() {

        // Each call builds a new sheet, and each of the three rows gets a listener holding both
        // this activity and the sheet.
        val sheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_share_transaction, null)

        val llShare = view.findViewById<View>(R.id.llShare)
        val llCopy = view.findViewById<View>(R.id.llCopy)
        val llPDF = view.findViewById<View>(R.id.llPDF)

        llShare.setOnClickListener(ShareOption1ClickListener(this, sheetDialog))

        llCopy.setOnClickListener(ShareOption2ClickListener(this, sheetDialog))

        llPDF.setOnClickListener(ShareOption3ClickListener(this, sheetDialog))

        sheetDialog.setContentView(view)
        sheetDialog.show()

    }

    private fun shareTransaction() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, buildShareText())
        }
        startActivity(Intent.createChooser(sendIntent, "Compartilhar via"))
    }

    private fun buildShareText(): String {
        // For example, with description "Lunch" the text is "Lunch\n\nPara me pagar " followed by
        // amountText, ", acesse:\n" and paymentLink. With a null or empty description the text
        // starts directly at "Para me pagar".
        val content = buildString {
            if (!description.isNullOrEmpty()) {
                append("$description\n\n")
            }
            append("Para me pagar $amountText, acesse:\n")
            append(paymentLink)
        }
        return content
    }

    private fun copyLink() {
        // Puts paymentLink on the system clipboard as plain text under the label "label", then
        // confirms with a short toast.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label",paymentLink)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Link copiado com sucesso",Toast.LENGTH_SHORT).show()
    }

    // Entry points the listener and observer classes of this screen use.
    companion object {
        @JvmStatic
        fun copyLink(activity: ReceivePayResumeActivity) = activity.copyLink()

        @JvmStatic
        fun getReceivePayResumeViewModel2(activity: ReceivePayResumeActivity) = activity.receivePayResumeViewModel

        @JvmStatic
        fun getQrCodeValue(activity: ReceivePayResumeActivity) = activity.qrCodeValue

        @JvmStatic
        fun setPaymentLink(activity: ReceivePayResumeActivity, link: String?) {
            activity.paymentLink = link
        }

        @JvmStatic
        fun shareTransaction(activity: ReceivePayResumeActivity) = activity.shareTransaction()

        /**
         * A null message becomes an empty string before the dialog is shown, and showRetryDialog
         * below does the same.
         */
        @JvmStatic
        fun showDismissDialog(activity: ReceivePayResumeActivity, message: String?) = activity.showDismissDialog(message.orEmpty())

        @JvmStatic
        fun showRetryDialog(activity: ReceivePayResumeActivity, message: String?) = activity.showRetryDialog(message.orEmpty())

        @JvmStatic
        fun showShareSheet(activity: ReceivePayResumeActivity) = activity.showShareSheet()

        @JvmStatic
        fun createRetryListener(activity: ReceivePayResumeActivity): View.OnClickListener = activity.createRetryListener()
    }
}
