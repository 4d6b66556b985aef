/*
 * Shows an enlarged payment code image taken from the host PhysicalStorePaymentCodesActivity,
 * using a shared-element move transition on Lollipop and later. The refresh progress bar starts
 * from the activity's current progress and then follows showCountdown. Of the PaymentCodesView
 * callbacks, only showCountdown and showBarcode change anything here. Tapping either the back icon
 * or the image triggers a back listener.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.transition.TransitionInflater
import com.norvavik.amedigital.R
import com.norvavik.amedigital.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_physical_store_payment_qr_code.*

class PhysicalStorePaymentQrCodeFragment : BaseFragment(), PaymentCodesView {
    // Cached in onCreateView so showCountdown can update it; it stays null until the view exists,
    // hence the safe calls.
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition = TransitionInflater.from(context)
                    .inflateTransition(android.R.transition.move)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_physical_store_payment_qr_code, container, false).also {
            progressBar = it.findViewById(R.id.pbRefreshCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the host's progress so the bar does not restart from zero when this screen opens.
        progressBar?.progress = (activity as PhysicalStorePaymentCodesActivity).progress
        bindClickListeners()
        loadQrCode()
    }

    private fun bindClickListeners() {
        ivBack.setOnClickListener(FooterBackClickListener(this))
        ivQrCodeDetail.setOnClickListener(HeaderBackClickListener(this))
    }

    private fun loadQrCode() {
        try {
            // A null bitmap fails at the !! below, and a different host activity fails at the
            // cast; both end in the catch.
            val bitmap = (activity as PhysicalStorePaymentCodesActivity).barCodeBitmap
            showBarcode(bitmap!!)
        } catch (e: Exception) {
            // ignored: the code image is simply not shown
        }
    }

    override fun showQrCode(value: Bitmap) {

    }

    override fun showCode(value: String) {
    }

    override fun setLoading(value: Boolean) {

    }

    override fun showCountdown(value: Int) {
        progressBar?.progress = value
    }

    override fun showBarcode(value: Bitmap) {
        // Safe call because the synthetic view is null once the view is gone.
        ivQrCodeDetail?.setImageBitmap(value)
    }
}
