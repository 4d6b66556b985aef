/*
 * Hosts the main signed-in screen: a five-item bottom bar swaps fragments into containerMain,
 * except the third item, which opens the scan-and-pay activity in a new task. Switching to any tab
 * other than the first and fifth waits until the view model reports the email as checked. Until
 * then a click shows the loading container and asks the view model to verify again. onCreate binds
 * the view model's LiveData to observer objects tied to this activity's lifecycle, builds the menu
 * and opens the first tab. onResume refreshes remote config, chat state and the inbox badge, and
 * registers the chat receiver that onPause removes, while EventBus stays registered from onCreate
 * to onDestroy.
 */
package com.norvavik.amedigital.ui.main

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvavik.amedigital.MyApplication
import com.norvavik.amedigital.R
import com.norvavik.amedigital.broadcastreceiver.ChatMessageReceiver
import com.norvavik.amedigital.dialog.CustomAlertDialog
import com.norvavik.amedigital.model.CustomBottomTab
import com.norvavik.amedigital.model.CustomBottomTabClickListener
import com.norvavik.amedigital.model.CustomBottomTabItem
import com.norvavik.amedigital.model.Device
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.eventbus.GoHomeEvent
import com.norvavik.amedigital.model.eventbus.GoWalletEvent
import com.norvavik.amedigital.ui.main.home.HomeFragment
import com.norvavik.amedigital.ui.main.home2.HomeMyAccountFragment
import com.norvavik.amedigital.ui.main.cards.HomeWalletFragment
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment
import com.norvavik.amedigital.ui.pay.scanpay.ScanPayActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.FirebaseConfig
import com.norvavik.amedigital.util.IntentLauncher
import com.norvavik.amedigital.util.NetworkUtils
import com.torromex.flowsensesdk.PushNotification.FCM.PushTokenUpdater
import com.google.firebase.iid.FirebaseInstanceId
import com.instacart.library.truetime.TrueTime
import com.salesforce.marketingcloud.MarketingCloudSdk
import app.sync.PartnerUserIdTask
import app.storage.PreferencesHelper
import app.biometrics.TouchIdHelper
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.getViewModel

class MainActivity : SessionBaseActivity(), CustomBottomTabClickListener, ChatMessageReceiver.ChatMessageListener {
    private lateinit var bottomTabsItems: List<CustomBottomTabItem>
    private lateinit var bottomTabs: CustomBottomTab
    /**
     * Holds the last tab view that passed the checks in onBottomItemSelected; it stays null until
     * the first such click.
     */
    var selectedView: View? = null
    var pendingFlag: Boolean? = false
    var unreadMessageCount: Int = 0
    var slideUpAnimation: Animation? = null
    private var slideDownAnimation: Animation? = null
    lateinit var messageAlert: CustomAlertDialog
    /**
     * Resolved through Koin on first access, which happens in onCreate when
     * checkIfComingFromNotification attaches the observers.
     */
    val mainViewModel by lazy { getViewModel<MainViewModel>() }
    private val deviceObserver: Observer<Device> = DeviceStoreObserver.INSTANCE
    /**
     * Observers built with this get a reference to the activity; all of them are attached in
     * checkIfComingFromNotification.
     */
    private val loadingStateObserver: Observer<Boolean> = TouchIdStateObserver(this)
    private val flagObserver: Observer<Boolean> = NotificationBadgeObserver(this)
    private val userStateObserver: Observer<Resource<User>> = UserStateObserver<Any>(this)
    private val responseStatusObserver: Observer<ResponseStatus> = EmailValidationStatusObserver(this)
    private val resultStatusObserver: Observer<ResponseStatus> = EmailSendStatusObserver(this)
    private lateinit var mChatMessageReceiver: ChatMessageReceiver

    //region LiveData configuration
    fun checkIfComingFromNotification() {
        // Each observe call uses this activity as lifecycle owner, so updates arrive only while it
        // is at least started, and the observers are removed when it is destroyed.
        mainViewModel.getLoading().observe(this, loadingStateObserver)
        mainViewModel.getRegisterStatus().observe(this, responseStatusObserver)
        mainViewModel.getEmailStatus().observe(this, resultStatusObserver)
        // getDevice may return null, and then the device observer is never attached.
        mainViewModel.getDevice()?.observe(this, deviceObserver)
        mainViewModel.getChatEnabled().observe(this, flagObserver)
        mainViewModel.getCustomerResult().observe(this, userStateObserver)
    }

    override fun createBottomMenu() {
        // Five items in bar order; handleTabClick selects them by index 0, 1, 3 and 4, and never
        // selects index 2 because the scan item opens another activity instead.
        bottomTabsItems =
            listOf(
                CustomBottomTabItem(tabIcon1, tabText1),
                CustomBottomTabItem(tabIcon2, tabText2),
                CustomBottomTabItem(tabIcon3, tabText3),
                CustomBottomTabItem(tabIcon4, tabText4),
                CustomBottomTabItem(tabIcon5, tabText5)
            )

        bottomTabs = CustomBottomTab(bottomTabsItems)
    }

    private fun observeSession() {
        // The listener is registered with this activity, so the Tasks API drops it when the
        // activity stops; since onResume calls this, each return to the screen starts a fresh
        // fetch.
        FirebaseConfig.instance.fetchRemoteConfig().addOnCompleteListener(this, RemoteConfigObserver<Void>(this))
    }

    fun getChatEnabled(): MutableLiveData<Boolean> {
        return mainViewModel.getChatEnabled()
    }

    //endregion

    //region Touch ID prompt related functions and click listeners
    private fun showTouchIdPrompt() {
        val wroteInPreferences = PreferencesHelper.get("KEY_TOUCH_ID_ENABLED", false)
        val iDoNotWantToTouchId = PreferencesHelper.get("KEY_I_DO_NOT_WANT_TO_TOUCH_ID", false)

        // The prompt appears only when neither stored flag is true and TouchIdHelper reports
        // availability; both flags default to false when absent.
        if (!iDoNotWantToTouchId && !wroteInPreferences && TouchIdHelper.isAvailable() ) {
            messageAlert.showDualAlert(this, "Impressão digital",
                    "Deseja habilitar autenticação por touch id?",
                    "Eu quero",
                    "Não quero agora",
                    createTouchIdEnableListener(),
                    createTouchIdDismissListener(),
                    false)
        }
    }

    private fun createTouchIdEnableListener(): View.OnClickListener {
        return TouchIdEnableClickListener(this)
    }

    private fun createTouchIdDismissListener(): View.OnClickListener {
        return TouchIdDeclineClickListener(this)
    }
    //endregion

    //region Handle some screen events
    override fun onBottomItemSelected(view: View) {
        // Re-selecting the current tab does nothing unless the email check is still pending
        if ((selectedView?.id == view.id && !isScanTabSelected(view)) &&
                (mainViewModel.getCheckedEmail().value == null ||
                mainViewModel.getCheckedEmail().value == true)){
        } else {
            // Trace: with checkedEmail null or false, tapping tab2 shows the loading container and
            // reruns verifyCheckedEmail without switching, while tab1 and tab5 always switch. From
            // onCreate selectedView is still null, so the reselect test fails and tab1 opens
            // HomeFragment.
            if(mainViewModel.getCheckedEmail().value != true
                    && (view.id != R.id.tab1 && view.id != R.id.tab5)) {
                showLoadingState()
                containerLoading.visibility = View.VISIBLE
                mainViewModel.verifyCheckedEmail()
            } else {
                // selectedView changes only here, so a click held back by the email check leaves
                // the previous tab current.
                selectedView = view
                handleTabClick(view)
            }
        }
    }

    fun handleTabClick(view: View) {
        // The scan branch calls no selectItem, so the highlighted item stays on the previous tab
        // while selectedView records the scan view.
        when(view.id) {
            R.id.tab1 -> {
                bottomTabs.selectItem(this, 0)
                this.replaceFragment(HomeFragment())
            }
            R.id.tab2 -> {
                bottomTabs.selectItem(this, 1)
                this.replaceFragment(HomeTransactionsFragment())
            }
            R.id.tab3, R.id.tabIcon3 -> {
                val intent = Intent(this, ScanPayActivity::class.java)
                IntentLauncher.startActivityWithNewTask(this, intent)
            }
            R.id.tab4 -> {
                bottomTabs.selectItem(this, 3)
                this.replaceFragment(HomeWalletFragment())
            }
            R.id.tab5 -> {
                bottomTabs.selectItem(this, 4)
                this.replaceFragment(HomeMyAccountFragment())
            }
        }
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager

        // Pops a single entry from the first added fragment whose child manager has a back stack,
        // then returns; default back handling runs only when no child stack has entries.
        fm.fragments.forEach {
            if (it.isAdded){
                with(it.childFragmentManager){
                    if(backStackEntryCount > 0) {
                        popBackStack()
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }

    private fun replaceFragment(fragment: Fragment) {
        // Every fragment switch also repeats push registration while a connection is up.
        if (NetworkUtils.isWifiOrMobileConnected(this)) {
            registerPushToken()
        }

        val fm = supportFragmentManager
        val transaction: FragmentTransaction = fm.beginTransaction()
        // replace removes whatever fragment is in containerMain, and commit schedules the change
        // instead of applying it at once.
        transaction.replace(R.id.containerMain, fragment)

        transaction.commit()
    }

    private fun isScanTabSelected(view: View): Boolean {
        // Reads selectedView, so the result says whether the scan item is the current selection,
        // whatever view is passed. A reselected scan item therefore goes through and can reopen
        // ScanPayActivity.
        return selectedView?.id == R.id.tab3 ||
                selectedView?.id == R.id.tabIcon3
    }

    /**
     * The two containers are toggled as a pair, so after either call exactly one of loading and
     * menu is visible.
     */
    fun showLoadingState() {
        containerLoading.visibility = View.VISIBLE
        containerMenuApp.visibility = View.GONE
    }

    fun showMenuContainer() {
        containerMenuApp.visibility = View.VISIBLE
        containerLoading.visibility = View.GONE
    }

    fun createPrimaryClickListener(): View.OnClickListener {
        return CloseClickListener(this)
    }

    fun createSecondaryClickListener(): View.OnClickListener {
        return ResetClickListener(this)
    }

    fun createResendEmailListener(): View.OnClickListener {
        return FaqClickListener(this)
    }

    /**
     * The synthetic accessors need the layout that setContentView sets, so onCreate calls this
     * only after that.
     */
    private fun setupPopupListeners() {
        ivClosePopEmail.setOnClickListener(DismissClickListener(this))
        btGoToHome.setOnClickListener(DismissBannerClickListener(this))
        btResendEmailNotValidate.setOnClickListener(DismissAndResendClickListener(this))
        btChangeEmail.setOnClickListener(UpdateEmailClickListener(this))
    }

    fun hideEmailNotValid() {
        // Starts the slide-down animation loaded in onCreate and hides the container in the same
        // call.
        containerEmailNotValid.startAnimation(slideDownAnimation)

        containerEmailNotValid.visibility = View.GONE
    }

    //endregion

    //region Push registration and user id sync
    fun registerTorromexPush(connectionStatus: String?) {
        val uiHandler = Handler(applicationContext.mainLooper)

        // Each call creates and executes a new PushTokenUpdater with the application context and
        // the passed connection status.
        PushTokenUpdater(applicationContext, connectionStatus).execute()
    }

    private fun registerPushToken() {
        val instance = FirebaseInstanceId.getInstance()

        // getInstanceId is asynchronous, and the result reaches FcmTokenListener on completion.
        // onCreate can reach this twice: directly and, when connected, through the first tab's
        // replaceFragment.
        instance.getInstanceId().addOnCompleteListener(FcmTokenListener(this))
    }

    fun syncUserId() {
        val userId = PreferencesHelper.get("KEY_USER_ID", "")

        // The preference default is an empty string, so when no user id is stored no sync task
        // starts.
        if(userId != "") {
            PartnerUserIdTask(baseContext, userId).execute()
        }
    }
    //endregion

    //region Activity lifecycle
    override fun onResume() {
        super.onResume()
        observeSession()
        this.mainViewModel.checkChatEnabled()
        // Registered here and removed in onPause, so chat broadcasts arrive only while the
        // activity is resumed. mChatMessageReceiver is set in onCreate, which runs before the
        // first onResume.
        LocalBroadcastManager.getInstance(this).registerReceiver(mChatMessageReceiver, IntentFilter("com.norvavik.amedigital.NEW_CHAT_MESSAGE"))
        // Asks the application class to initialise TrueTime whenever it reports not initialised,
        // so each resume tries again.
        if (!TrueTime.isInitialized()) {
            (applicationContext as MyApplication).initTrueTime()
        }
        refreshInboxBadge()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mChatMessageReceiver)
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate, so EventBus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun refreshInboxBadge() {
        MarketingCloudSdk.requestSdk(InboxReadyListener(this))
    }

    override fun onChatMessage() {
        // LocalBroadcastManager delivers on the main thread, so setting value here is allowed and
        // notifies flagObserver.
        mainViewModel.getChatEnabled().value = true
    }

    /**
     * Sticky subscription: a GoHomeEvent posted as sticky before onCreate registers is still
     * delivered on registration. The tab setup runs 100 ms later through tab1's message queue.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun goHomeEvent(event: GoHomeEvent) {
        tab1.postDelayed(Tab1SetupRunnable(this), 100)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun goHomeEvent(event: GoWalletEvent) {
        // This overload takes GoWalletEvent and also posts through tab1, with the same 100 ms
        // delay.
        tab1.postDelayed(Tab4SetupRunnable(this), 100)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any synthetic view access below, such as tab1 and the popup buttons.
        setContentView(R.layout.activity_main)
        EventBus.getDefault().register(this)
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_animation)
        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down_animation)

        // Must run before onBottomItemSelected, because handleTabClick calls selectItem on
        // bottomTabs.
        createBottomMenu()
        checkIfComingFromNotification()
        mainViewModel.registerUserInSalesForce()
        // The first tab skips the email check, so opening it right after starting verification
        // does not wait for the result.
        mainViewModel.verifyCheckedEmail()
        onBottomItemSelected(tab1)
        showTouchIdPrompt()
        registerPushToken()
        mainViewModel.loadTotpPassword()
        // Created here so the receiver exists before the first onResume registers it.
        mChatMessageReceiver = ChatMessageReceiver(this)
        setupPopupListeners()
    }
    //endregion
}
