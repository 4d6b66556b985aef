/*
 * Shows an enlarged copy of the payment QR code and its formatted code text. When its view is
 * created, it reads the current bitmap, text and countdown progress straight from the hosting
 * PhysicalStorePaymentCodesActivity. After that it takes updates through the PaymentCodesView
 * callbacks. The cast in onViewCreated requires that activity as host.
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
import com.norvavik.amedigital.util.BarcodeUtils
import kotlinx.android.synthetic.main.fragment_physical_store_payment_code_detail.*

class PaymentCodeDetailFragment: BaseFragment(), PaymentCodesView {

    // Set in onCreateView. Until then it is null, so the safe calls in onViewCreated and
    // showCountdown skip any progress value.
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The move transition is set only on API 21 and later. Older devices show the fragment
        // without a shared-element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sharedElementEnterTransition =
                    TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        }


    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_physical_store_payment_code_detail, container, false)
        progressBar = view.findViewById(R.id.pbRefreshCode)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the activity's last stored tick value, so the bar matches the running countdown
        // before the next tick arrives.
        progressBar?.progress = (activity as PhysicalStorePaymentCodesActivity).progress
        loadBarCodeAndText()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        ivBack.setOnClickListener(ToolbarBackClickListener(this))

        ivBarCodeDetail.setOnClickListener(DialogBackClickListener(this))

    }

    private fun loadBarCodeAndText() {
        try{
            // A null QR bitmap throws before showCode runs, so the text also stays empty until a
            // later showCode call.
            showQrCode((activity as PhysicalStorePaymentCodesActivity).qrCodeBitmap!!)

            showCode((activity as PhysicalStorePaymentCodesActivity).barCodeText!!)
        } catch(e: Exception) {
            // Codes not loaded yet
        }


    }

    override fun setLoading(value: Boolean) {

    }

    override fun showCountdown(value: Int) {
        progressBar?.progress = value
    }

    override fun showQrCode(value: Bitmap) {
        // The synthetic view resolves to null while the fragment has no view, and the safe call
        // then drops the update.
        ivBarCodeDetail?.setImageBitmap(value)
    }

    override fun showBarcode(value: Bitmap) {

    }

    override fun showCode(value: String) {
        // Only the displayed text is reformatted. The raw code string is not kept here.
        ivBarcodeTextDetail?.text = BarcodeUtils.instance.formatBarcode(value)
    }

}
