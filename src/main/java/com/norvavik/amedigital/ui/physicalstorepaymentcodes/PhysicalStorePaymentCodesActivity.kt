/*
 * Runs the in-store payment code screen. In onCreate it binds observer objects to the view model's
 * LiveData, adds the codes fragment and requests a TOTP password load. It then branches on the
 * StoreCodeType extra to load cards or show a rules dialog. A countdown timer runs only between
 * onStart and onStop. The latest QR bitmap, code text and progress live in public fields, so a
 * detail fragment can read them when its view appears. currentFragment names the view that is on
 * screen, and onBackPressed resets it to the codes fragment. The companion object lets this
 * screen's listener and observer classes reach private members.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.enums.StoreCodeType
import com.norvavik.amedigital.ui.main.MainActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.util.FirebaseConfig
import com.norvavik.amedigital.util.IntentLauncher
import com.norvavik.amedigital.util.TaskUtils
import com.norvavik.amedigital.time.CountdownTimer
import com.norvavik.amedigital.time.TimeCorrection
import com.norvavik.amedigital.time.TimeSteps
import kotlinx.android.synthetic.main.activity_physical_store_payment.*
import java.util.concurrent.TimeUnit

class PhysicalStorePaymentCodesActivity : SessionBaseActivity() {

    /**
     * Decides what onBackPressed does. When true, back pops to the codes fragment; when false,
     * back leaves the screen. Other classes change it through isShowingDetailState.
     */
    private var isShowingDetail = false
    private var refreshTimer: CountdownTimer? = null
    /**
     * In seconds. The timer converts it to 30000 ms, and progress starts at this value, 30.
     */
    private val refreshTimeout: Long = 30
    /**
     * setupCodesFragment sets it first, and onBackPressed restores it to codesFragment after
     * leaving the detail view.
     */
    var currentFragment: PaymentCodesView? = null
    private var codesFragment: PaymentCodesView? = null
    private var trackingName: String? = null
    /**
     * Written only through setProgressOf. It holds a value and touches no view, and the detail
     * fragment copies it onto its bar in onViewCreated.
     */
    internal var progress: Int = refreshTimeout.toInt()

    var qrCodeBitmap: Bitmap? = null
    var barCodeText: String? = null
    var barCodeBitmap: Bitmap? = null
    /**
     * Created on first access, which is the observeViewModel call in onCreate.
     */
    private val physicalStorePaymentCodesViewModel: PaymentCodesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
                PaymentCodesViewModel::class.java
        )
    }
    private val dialogEvents = VerificationObserver(this)
    private val qrCodeLiveData = BitmapObserver(this)
    private val barCodeLiveData = BarcodeObserver(this)
    private val barCodeTextLiveData = CodeTextObserver(this)
    private val loadingLiveData = LoadingObserver(this)
    private val availabilityLiveData = ErrorDialogObserver(this)
    lateinit var viewMessageDialog: CustomAlertDialog

    override fun onBackPressed() {
        if (isShowingDetail) {
            // Pops the top back-stack entry. The flag and currentFragment are reset together, so
            // later updates target the codes fragment again.
            supportFragmentManager.popBackStack()
            isShowingDetail = false
            currentFragment = codesFragment
        } else {
            // If MainActivity is still running, finishing simply returns to it. Otherwise the main
            // screen is launched.
            if (TaskUtils.isActivityRunning(this, MainActivity::class.java.name)) {
                finish()
            } else {
                goToMainScreen()
            }
        }

    }

    private fun goToMainScreen() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK clears the current task, so MainActivity starts as its
        // new root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        IntentLauncher.startActivity(this, intent)
    }


    var isShowingDetailState: Boolean
        get() = isShowingDetail
        set(value) {
            isShowingDetail = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_physical_store_payment)

        // Observers are attached before any load is requested, so no LiveData value set by these
        // loads is missed.
        observeViewModel()
        setupCodesFragment()

        // Requested before the type branch, so all three code types load the password.
        physicalStorePaymentCodesViewModel.loadTotpPassword()

        val typeName = intent.getStringExtra("KEY_EXTRA_SCORE_CODE_TYPE")
        // A missing extra throws NullPointerException. A name that matches no StoreCodeType throws
        // IllegalArgumentException.
        when(StoreCodeType.valueOf(typeName!!)){
            StoreCodeType.PAY_IN_STORE -> {
                physicalStorePaymentCodesViewModel.loadCards()
                trackingName = "PagarNaLoja"
            }
            StoreCodeType.CASH_IN -> {
                showCashInRules()
                trackingName = "LASA_DepositarNaLoja"
            }
            StoreCodeType.CASH_OUT -> {
                showCashOutRules()
                trackingName = "LASA_RetirarNaLoja"
            }

        }

        // trackingName is set by each of the three branches, so it is never null here.
        trackScreen(this, trackingName)
    }

    override fun onStart() {
        super.onStart()
        // Each start creates a fresh timer, so the countdown restarts whenever the screen returns
        // to the foreground.
        startRefreshTimer()
    }

    override fun onStop() {
        // Cancelled before super.onStop, so the timer stops ticking once the screen is no longer
        // visible.
        cancelRefreshTimer()
        super.onStop()
    }

    private fun showCashOutRules(){
        val introMessage: String = FirebaseConfig.instance.firebaseRemoteConfig
                .getString("cashout_lasa_rules")
        showMessage(introMessage, CustomAlertDialog.Alignment.LEFT)
    }

    private fun showCashInRules(){
        val introMessage: String = FirebaseConfig.instance.firebaseRemoteConfig
                .getString("cashin_lasa_rules")
        showMessage(introMessage, CustomAlertDialog.Alignment.CENTER)
    }

    private fun showMessage(message: String?, alignment: CustomAlertDialog.Alignment) {
        viewMessageDialog.showAlertAligned(
                this,
                getString(R.string.important_label),
                message,
                getString(R.string.ok_label),
                ActionClickListener(this),
                true, alignment
        )
    }


    private fun setupCodesFragment() {
        codesFragment = PhysicalStorePaymentCodeFragment()
        currentFragment = codesFragment
        supportFragmentManager.beginTransaction().apply {
            add(R.id.containerCodes, codesFragment as Fragment, "CodesFragment")
            // The codes fragment's own addition also goes on the back stack, so it is a back-stack
            // entry too.
            addToBackStack(null)
            commit()
        }
    }

    private fun observeViewModel() {
        // The activity is the lifecycle owner, so each observer gets values only while the
        // activity is at least started.
        physicalStorePaymentCodesViewModel.qrCodeBitmap.observe(this, qrCodeLiveData)
        physicalStorePaymentCodesViewModel.barcodeBitmap.observe(this,barCodeLiveData)
        physicalStorePaymentCodesViewModel.codeText.observe(this, barCodeTextLiveData)
        physicalStorePaymentCodesViewModel.loading.observe(this, loadingLiveData)
        physicalStorePaymentCodesViewModel.inProgress.observe(this, availabilityLiveData)
        physicalStorePaymentCodesViewModel.verification.observe(this, dialogEvents)
    }

    private fun cancelRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun startRefreshTimer() {
        // Clears any previous timer first, so repeated starts never leave two timers running.
        cancelRefreshTimer()

        // refreshTimeout is in seconds; the steps and the ticks count milliseconds.
        val timeSteps = TimeSteps(TimeUnit.SECONDS.toMillis(refreshTimeout))
        val timeCorrection = TimeCorrection(this)
        // 1000 / 20 = 50 ms per tick, which is 20 ticks a second and 600 ticks over the 30-second
        // window.
        val period = 1000 / 20L

        refreshTimer = CountdownTimer(timeSteps, timeCorrection, period).also {
            it.setListener(CountdownListener(this))
            it.start()
        }
    }

    private fun reloadCodes() {
        physicalStorePaymentCodesViewModel.loadTotpPassword()
    }

    /**
     * Each access builds a new listener instance bound to this activity.
     */
    private val createRefreshClickListener: View.OnClickListener get() = ReloadClickListener(this)


    private val createCloseClickListener: View.OnClickListener get() = FinishClickListener(this)

    private val createOkClickListener: View.OnClickListener get() = PrimaryClickListener(this)

    private val createGoToWalletClickListener: View.OnClickListener get() = GoWalletClickListener(this)

    private fun showLoading() {
        containerLoading.setVisibility(View.VISIBLE)
    }

    private fun hideLoading() {
        containerLoading.setVisibility(View.GONE)
    }


    private fun handleCodeAvailability(data: Boolean?) {
        hideLoading()
        // Only an explicit false opens the two-button dialog. Null and true just hide the loading
        // overlay.
        if(data == false){
            viewMessageDialog.showDualAlert(this, "Pagar na loja", "Você precisa ter um cartão autenticado para pagar na loja usando seu cartão de crédito. Ou então, você pode pagar usando seu saldo Ame.", "OK", "Ir para carteira",
                    createOkClickListener, createGoToWalletClickListener, false)
        }
    }

    // Entry points the listener and observer classes of this screen use.
    companion object {
        @JvmStatic
        fun reloadCodesOf(activity: PhysicalStorePaymentCodesActivity) = activity.reloadCodes()

        @JvmStatic
        fun viewModelOf(activity: PhysicalStorePaymentCodesActivity) = activity.physicalStorePaymentCodesViewModel

        @JvmStatic
        fun handleCodeAvailabilityOf(activity: PhysicalStorePaymentCodesActivity, data: Boolean?) =
            activity.handleCodeAvailability(data)

        @JvmStatic
        fun showLoadingOf(activity: PhysicalStorePaymentCodesActivity) = activity.showLoading()

        @JvmStatic
        fun hideLoadingOf(activity: PhysicalStorePaymentCodesActivity) = activity.hideLoading()

        @JvmStatic
        fun setProgressOf(activity: PhysicalStorePaymentCodesActivity, progress: Int) {
            // Stores the value only. Nothing on screen changes until a fragment reads it.
            activity.progress = progress
        }
    }
}
