/*
 * Hosts a ZXing scanner view for QR codes, sends each non-empty decoded text to
 * ScanLoginPortalViewModel and turns loginResult's Resource states into a loading overlay and
 * alerts. The scanner view is created and attached in onCreate, then configured and started again
 * in every onResume. After a decode the preview stays paused until an empty read or a dismissed
 * error alert resumes it. On success the alert's button ends the activity.
 */
package com.norvavik.amedigital.ui.myaccount.loginportal

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ui.scan.BaseScanActivity
import com.norvavik.amedigital.ui.utils.Resource
import kotlinx.android.synthetic.main.activity_scan_login_portal.*
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Logs the user in to the web portal: the camera reads the QR code the portal shows, and the code
 * goes to the backend with the user's session. A success closes the screen with a message; a
 * failure says so and scanning goes on.
 */
class ScanLoginPortalActivity : BaseScanActivity(), ZXingScannerView.ResultHandler {

    /**
     * lateinit: set in onCreate, which must run before onResume or getScannerView read it.
     */
    private lateinit var scannerView: ZXingScannerView

    private val viewModel: ScanLoginPortalViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ScanLoginPortalViewModel::class.java)
    }

    /**
     * A null resource, or any status not listed, changes nothing.
     */
    private val resultObserver = Observer<Resource<Unit>> { resource ->
        when (resource?.status) {
            Resource.Status.LOADING -> containerLoading.visibility = View.VISIBLE
            Resource.Status.SUCCESS -> {
                containerLoading.visibility = View.GONE
                viewDialog.showAlert(this, getString(R.string.login_portal_success_title),
                    getString(R.string.login_portal_success_message), getString(R.string.ok_label),
                    View.OnClickListener { finish() }, false)
            }
            // Both error kinds share one path; a null or empty message falls back to the generic
            // portal error text.
            Resource.Status.ERROR, Resource.Status.NET_ERROR -> {
                containerLoading.visibility = View.GONE
                val message = if (resource?.message.isNullOrEmpty()) getString(R.string.login_portal_error) else resource?.message
                viewDialog.showAlert(this, getString(R.string.generic_title_message_error), message,
                    getString(R.string.ok_label), View.OnClickListener {
                        viewDialog.dismissDialog()
                        // Resuming the preview here is what lets the user scan again after a
                        // failure.
                        getScannerView().resumeCameraPreview(this)
                    }, false)
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_login_portal)
        ivBack.setOnClickListener { onBackPressed() }
        scannerView = ZXingScannerView(this)
        container_scanner.addView(scannerView)
        viewModel.loginResult.observe(this, resultObserver)
        checkIfComingFromNotification()
    }

    override fun onResume() {
        super.onResume()
        // Formats and the result handler are set again on every resume before startCamera, so
        // decoding is limited to QR codes.
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    override fun getScannerView(): ZXingScannerView = scannerView

    /**
     * Called by the base scan activity with the permission result; the permission panel is shown
     * only while permission is denied.
     */
    override fun onCameraPermissionDenied() {
        containerPermission.visibility = View.VISIBLE
    }

    override fun onCameraPermissionGranted() {
        containerPermission.visibility = View.GONE
    }

    override fun handleResult(result: Result?) {
        val qrCode = result?.text
        // A null or empty read resumes the preview at once. A non-empty one goes to the view
        // model, and the preview stays paused until an error alert is dismissed or the screen
        // closes.
        if (qrCode.isNullOrEmpty()) {
            getScannerView().resumeCameraPreview(this)
        } else {
            viewModel.loginPortal(qrCode)
        }
    }
}
