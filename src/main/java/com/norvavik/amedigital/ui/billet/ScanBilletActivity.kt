/*
 * Camera screen that reads boleto barcodes and also offers a valid boleto number found on the
 * clipboard. onCreate adds a ScanBilletScannerView into the container and wires the click
 * listeners. Every onResume checks the clipboard and then reconfigures and starts the camera.
 * Decoded frames reach handleResult, which formats the text as a linha digitável, validates it,
 * opens ManualBilletActivity on a match and always resumes the preview.
 */
package com.norvavik.amedigital.ui.billet

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.ui.scan.BaseScanActivity
import com.norvavik.amedigital.util.BarcodeUtils
import com.norvavik.amedigital.util.IntentLauncher
import com.google.zxing.Result
import kotlinx.android.synthetic.main.activity_scan_billet.*
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanBilletActivity : BaseScanActivity(), ZXingScannerView.ResultHandler {

    /**
     * Assigned in onCreate, before any onResume, so getScannerView can return it without a null
     * check.
     */
    lateinit var mScannerView: ZXingScannerView

    /**
     * Set only from clipboard text that passes boleto validation; readable from outside, but
     * writable only here.
     */
    var scannedCode: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_billet)
        setupClickListeners()

        mScannerView = ScanBilletScannerView(this, this)
        container_scanner.run {
            addView(mScannerView)
        }

        super.checkIfComingFromNotification()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so text copied while the app was in the background is picked up on
        // return.
        checkClipboard()
        configureScanner()
    }

    private fun configureScanner() {
        // getScannerView returns mScannerView, so every call configures the same view.
        // setResultHandler routes decoded frames to handleResult.
        getScannerView()?.setFormats(BarcodeUtils.instance.itfFormats)
        getScannerView()?.setBorderAlpha(0f)
        getScannerView()?.setResultHandler(this)
        getScannerView()?.setLaserEnabled(true)
        getScannerView()?.setAutoFocus(true)
        getScannerView()?.setShouldScaleToFill(true)
        getScannerView()?.startCamera()
    }

    override fun getScannerView(): ZXingScannerView = mScannerView

    override fun onCameraPermissionDenied() {
        containerPermission.visibility = View.VISIBLE
    }

    override fun onCameraPermissionGranted() {
        containerPermission.visibility = View.GONE
    }

    /**
     * Delegates to the canarinho boleto validator.
     */
    fun isValidBillet(number: String): Boolean {
        return br.com.concretesolutions.canarinho.validator.Validador.BOLETO.ehValido(number)
    }

    fun checkClipboard() {
        readClipboardText()?.let {
            if (isValidBillet(it)) {
                scannedCode = it
                showBilletPreview(it)
                showPasteHint()
            }
        }
    }

    fun showBilletPreview(
        number: String
    ) {
        val message = getString(R.string.manual_billet_paste_msg, number)
        tvBaloonBillerTextCopy.setHtmlText(message)
    }

    /**
     * Returns the first clip item's text only when a primary clip exists and is declared plain
     * text; otherwise returns null.
     */
    fun readClipboardText(): String? {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            val description: ClipDescription? = clipboard.primaryClipDescription
            val data = clipboard.primaryClip

            if (data != null && description != null && description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                return data.getItemAt(0).text.toString()
            }
        }

        return null
    }

    override fun handleResult(result: Result?) {
        if (result != null) {
            // The raw text must be formattable as a linha digitável before formatting, and the
            // formatted number must then pass boleto validation.
            if (!result.text.isNullOrEmpty() && br.com.concretesolutions.canarinho.formatador.Formatador.LINHA_DIGITAVEL.podeSerFormatado(result.text)) {
                val billetNumber =  br.com.concretesolutions.canarinho.formatador.Formatador.LINHA_DIGITAVEL.formata(result.text)

                if(br.com.concretesolutions.canarinho.validator.Validador.BOLETO.ehValido(billetNumber)) {
                    openManualBillet(billetNumber)
                }
            }
        }

        // Reached for every result, accepted or not, so scanning continues after rejected frames.
        getScannerView()?.resumeCameraPreview(this)
    }

    fun openManualBillet(
        billetNumber: String?
    ) {
        val intent = Intent(this, ManualBilletActivity::class.java).apply {
            putExtra("KEY_EXTRA_BILLET_NUMBER", billetNumber)
        }
        // Launched as a new task, with the number under "KEY_EXTRA_BILLET_NUMBER".
        IntentLauncher.startActivityWithNewTask(this, intent)
    }

    fun showPasteHint() {
        tvBaloonBillerTextCopy.visibility = View.VISIBLE

        // Hides the hint after 5000 ms; a repeat call posts another runnable without removing
        // earlier ones.
        val handler = Handler()
        val runnable = Runnable {
            tvBaloonBillerTextCopy.visibility = View.GONE
        }

        handler.postDelayed(runnable, 5000)
    }

    fun setupClickListeners() {
        btnManualBilletDigits.setOnClickListener(OpenManualBilletListener(this))
        ivToggleFlash.setOnClickListener(ToggleFlashListener(this))
        ivBack.setOnClickListener(BackPressListener(this))
        tvBaloonBillerTextCopy.setOnClickListener(ShowBalloonListener(this))
    }

    /**
     * Framing rectangle for the scanner overlay, recomputed from the view size in
     * updateFramingRect.
     */
    inner class ViewFinder(context: Context) : ViewFinderView(context) {
        private val aspectRatio = 1f / 1.4f
        /**
         * Assigned only in updateFramingRect; getFramingRect before that throws.
         */
        private lateinit var mFramingRect: Rect

        override fun updateFramingRect() {
            val width = width
            val height = height

            val displaySize = Point(width, height)
            // Frame height is a fixed fraction of the view height
            val rectHeight = (height * aspectRatio).toInt()

            val topOffset = (displaySize.y - rectHeight)
            // Example: width 720 and height 1400 give rectHeight 1000 and topOffset 400, so
            // Rect(0, 400, 720, 1000).
            mFramingRect = Rect(0, topOffset, width, rectHeight)
        }

        override fun getFramingRect(): Rect {
            return mFramingRect
        }
    }
}
