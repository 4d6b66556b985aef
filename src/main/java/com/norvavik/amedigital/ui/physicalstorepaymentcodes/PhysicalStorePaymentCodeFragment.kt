/*
 * Shows the codes and available balance for an in-store transaction, reading the code bitmaps,
 * code text, countdown progress and store code type from the host
 * PhysicalStorePaymentCodesActivity, which it casts to directly and so must be its host.
 * onViewCreated sets the titles from the intent extra, subscribes to the balance LiveData, copies
 * the codes into the views and then asks the view model to load the balance. Tapping either code
 * image replaces the container with a detail fragment, sharing the tapped image through its
 * transition name and flagging the detail state on the activity. The PaymentCodesView overrides
 * take later countdown, code and loading updates.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.ChangeBounds
import com.norvavik.amedigital.R
import com.norvavik.amedigital.analytics.AnalyticsTracker
import com.norvavik.amedigital.analytics.ForterEvent
import com.norvavik.amedigital.base.BaseFragment
import com.norvavik.amedigital.ext.setHtmlText
import com.norvavik.amedigital.model.enums.StoreCodeType
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.ui.utils.Status
import com.norvavik.amedigital.util.BarcodeUtils
import com.norvavik.amedigital.util.CurrencyFormatter
import com.forter.mobile.fortersdk.models.TrackType
import kotlinx.android.synthetic.main.fragment_physical_store_payment_code.*

class PhysicalStorePaymentCodeFragment : BaseFragment(), PaymentCodesView {

    // Built on first access with viewModelFactory and scoped to this fragment, so every access
    // returns the same PaymentBalanceViewModel.
    private val physicalStorePaymentCodeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PaymentBalanceViewModel::class.java)
    }

    // ERROR hides the label and SUCCESS makes it visible again, while LOADING only changes its
    // text, so a reload after an error stays hidden until the next success. A null Resource is
    // ignored.
    private val balanceObserver = Observer<Resource<Long>> {
        it?.let {
            when (it.status) {
                Status.LOADING -> showBalanceLoading()
                Status.ERROR -> hideBankBalance()
                Status.SUCCESS -> showBankBalance(it.data)
                else -> {}
            }
        }
    }

    private fun showBalanceLoading() {
        tvBankBalance.text = getString(R.string.loading_available_balance_label)
    }

    private fun hideBankBalance() {
        tvBankBalance.visibility = View.GONE
    }

    private fun observeBalance() {
        physicalStorePaymentCodeViewModel.getAvailableBalance().observe(this, balanceObserver)
    }

    private fun setupTitleByStoreType() {
        val extra = activity?.intent
        // The extra must name a StoreCodeType constant exactly. A missing activity, a missing
        // extra or an unknown name throws here and stops onViewCreated.
        val typeString = extra!!.getStringExtra("KEY_EXTRA_SCORE_CODE_TYPE")
        val storeCodeType = StoreCodeType.valueOf(typeString)

        when (storeCodeType) {
            StoreCodeType.CASH_OUT -> {
                tvTitle.text = getString(R.string.cash_out_physical_store_title)
                tvIntro.text = getString(R.string.cash_out_physical_store_intro)
                tvIntro2.text = getString(R.string.cash_out_physical_store_subintro)
            }
            StoreCodeType.CASH_IN -> {
                tvTitle.text = getString(R.string.cash_in_physical_store_title)
                tvIntro.text = getString(R.string.cash_in_physical_store_intro)
                tvIntro2.text = getString(R.string.cash_in_physical_store_subintro)
            }
            // PAY_IN_STORE keeps the layout's own title and intro texts.
            StoreCodeType.PAY_IN_STORE -> {
                // Track the event only for in-store payment
                AnalyticsTracker.instance.trackForterEvent(TrackType.OTHER, ForterEvent.STORE_PAYMENT)
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_physical_store_payment_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the bar at the activity's current progress, so it doesn't sit empty until the
        // next showCountdown call.
        pbRefreshCodeMain?.apply {
            setProgress((activity as PhysicalStorePaymentCodesActivity).progress)
        }
        setupTitleByStoreType()
        observeBalance()
        loadCodeBitmaps()
        // showBarCodeDetail and showQrCodeDetail read these names back with !!, so they must be
        // set before those click listeners can fire.
        ViewCompat.setTransitionName(ivBarCode, "BarCodeDetail")
        ViewCompat.setTransitionName(ivQrCode, "QrCodeDetail")
        ivBarCode.setOnClickListener { showBarCodeDetail() }
        ivQrCode.setOnClickListener { showQrCodeDetail() }
        ivBack.setOnClickListener(ScreenBackClickListener(this))
        tvBankAbout.setOnClickListener(FaqClickListener(this))

        // The observer is attached first, in observeBalance, and receives the states that this
        // load produces.
        physicalStorePaymentCodeViewModel.loadBalance()
    }

    // Marks the activity as showing a detail before committing. It then replaces containerCodes
    // with the detail fragment, animating ivBarCode under its "BarCodeDetail" name. The back-stack
    // entry lets Back restore this fragment.
    private fun showBarCodeDetail() {
        val fragment = PaymentCodeDetailFragment()
        (activity as PhysicalStorePaymentCodesActivity).currentFragment = fragment
        (activity as PhysicalStorePaymentCodesActivity).isShowingDetailState = true
        sharedElementEnterTransition = ChangeBounds()
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.containerCodes, fragment, "CodeDetailFragment")
            ?.addSharedElement(ivBarCode, ViewCompat.getTransitionName(ivBarCode)!!)
            ?.addToBackStack(null)
            ?.commit()
    }

    // Same flow as showBarCodeDetail, using ivQrCode, the "QrCodeDetail" name and the tag
    // "QrCodeDetailFragment".
    private fun showQrCodeDetail() {
        val fragment = PhysicalStorePaymentQrCodeFragment()
        (activity as PhysicalStorePaymentCodesActivity).currentFragment = fragment
        (activity as PhysicalStorePaymentCodesActivity).isShowingDetailState = true
        sharedElementEnterTransition = ChangeBounds()
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.containerCodes, fragment, "QrCodeDetailFragment")
            ?.addSharedElement(ivQrCode, ViewCompat.getTransitionName(ivQrCode)!!)
            ?.addToBackStack(null)
            ?.commit()
    }


    private fun loadCodeBitmaps() {
        // A missing code stops loading and leaves the remaining views unchanged
        try {
            val bannerBitmap = (activity as PhysicalStorePaymentCodesActivity).barCodeBitmap
            showBarcode(bannerBitmap!!)

            // Example: if barCodeBitmap is set but qrCodeBitmap is null, the first image is shown,
            // this line throws, and tvBarCodeText keeps its layout text.
            val qrcodeBitmap = (activity as PhysicalStorePaymentCodesActivity).qrCodeBitmap
            showQrCode(qrcodeBitmap!!)

            val i = (activity as PhysicalStorePaymentCodesActivity).barCodeText
            showCode(i!!)

        } catch (e: Exception) {
        }
    }


    // A null balance is passed straight to CurrencyFormatter. The string is rendered as HTML, then
    // the view is made visible, which undoes any earlier hideBankBalance.
    private fun showBankBalance(balance: Long?) {
        tvBankBalance.setHtmlText(getString(
            R.string.balance_available_label, CurrencyFormatter.formatCurrency(balance))
        )
        tvBankBalance.visibility = View.VISIBLE
    }

    // The view is reached with ?., so a countdown tick that arrives after the view is destroyed
    // does nothing.
    override fun showCountdown(progress: Int) {
        pbRefreshCodeMain?.apply {
            setProgress(progress)
        }

    }

    override fun showBarcode(value: Bitmap) {
        ivQrCode?.setImageBitmap(value)

    }

    override fun showCode(value: String) {
        tvBarCodeText?.text = BarcodeUtils.instance.formatBarcode(value)

    }

    // containerLoading is accessed without ?., so this must be called only while the view exists.
    override fun setLoading(value: Boolean) {
        if (value) {
            containerLoading.visibility = View.VISIBLE


        } else {

            containerLoading.visibility = View.GONE
        }
    }

    override fun showQrCode(value: Bitmap) {
        ivBarCode?.setImageBitmap(value)

    }

    // The Java observer and listeners reach the private members through these.
    companion object {
        @JvmStatic fun invokeSetBalance(fragment: PhysicalStorePaymentCodeFragment, balance: Long?) = fragment.showBankBalance(balance)
        @JvmStatic fun invokeHideBankBalance(fragment: PhysicalStorePaymentCodeFragment) = fragment.hideBankBalance()
        @JvmStatic fun invokeShowBalanceLoading(fragment: PhysicalStorePaymentCodeFragment) = fragment.showBalanceLoading()
        @JvmStatic fun invokeShowBarCodeDetail(fragment: PhysicalStorePaymentCodeFragment) = fragment.showBarCodeDetail()
        @JvmStatic fun invokeShowQrCodeDetail(fragment: PhysicalStorePaymentCodeFragment) = fragment.showQrCodeDetail()
    }
}
