/*
 * Runs the account menu screen. When the view is created, it wires click listeners, reads remote
 * config and the host activity's chat state, and shows the security options only when Reprint
 * reports hardware. Each resume asks the view model to load the user. Its userState and
 * logoutStatus streams go to observer objects built with this fragment, and bindUser picks the
 * basic or plus layout. The chat receiver and the Marketing Cloud inbox request live between
 * onStart and onStop, and error alerts route their button taps through listener objects.
 */
package com.norvavik.amedigital.ui.main.home2

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvavik.amedigital.R
import com.norvavik.amedigital.broadcastreceiver.ChatMessageReceiver
import com.norvavik.amedigital.model.ResponseStatus
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.ui.main.MainActivity
import com.norvavik.amedigital.ui.main.hometransactions.alert.HomeMessageAlertFragment
import com.norvavik.amedigital.ui.utils.Resource
import com.norvavik.amedigital.util.FeatureToggle
import com.norvavik.amedigital.util.FeatureVisibility
import com.norvavik.amedigital.util.RemoteConfigUtils
import com.norvavik.amedigital.ResourceIds
import com.salesforce.marketingcloud.MarketingCloudSdk

class HomeMyAccountFragment : HomeMessageAlertFragment(), ChatMessageReceiver.ChatMessageListener {

    /**
     * Created on first access through HomeViewModelLazy; both observeViewModel and onResume reach
     * it.
     */
    val homeMyAccountViewModel: HomeViewModel by lazy(HomeViewModelLazy(this))
    /**
     * Set only by bindUser with a non-null user, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User
    /**
     * Filled from remote config in setupWorkContainer and opened by openWorkUrl, so
     * setupWorkContainer must run first.
     */
    private var workUrl = ""
    /**
     * Created in onViewCreated, which runs before onStart registers it; onStop unregisters the
     * same instance.
     */
    lateinit var mChatMessageReceiver: ChatMessageReceiver
    /**
     * Replaced by the activity's chat LiveData in setupMainActivityViewModel, so the initial
     * instance is never observed.
     */
    private var loadingState = MutableLiveData<Boolean>()

    /**
     * Kept as fields so the same instances are passed to observe: observeViewModel attaches this
     * one and userObserver, and setupMainActivityViewModel attaches workEnabledObserver.
     */
    private val responseStatusObserver: Observer<ResponseStatus> = LogoutObserver<Any>(this)

    private val userObserver: Observer<Resource<User>> = UserStateObserver(this)

    private val workEnabledObserver: Observer<Boolean> = LoginStatusObserver(this)

    // Runs the background task with the context and an empty identifier
    fun logout() {
        app.sync.PartnerUserIdTask(requireContext(), "").execute()
    }

    /**
     * Parses workUrl and lets the system pick a handler for ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if nothing can handle the URI.
     */
    fun openWorkUrl() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(workUrl)))
    }

    /**
     * Uses the fragment as lifecycle owner, so updates are delivered only while it is started and
     * the observers are removed when it is destroyed.
     */
    private fun observeViewModel() {
        homeMyAccountViewModel.logoutStatus.observe(this, responseStatusObserver)
        homeMyAccountViewModel.userState.observe(this, userObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return (inflater.inflate(R.layout.fragment_home_my_account, container, false))
    }

    /**
     * Both badge helpers look the view up on each call, so they need a live view; requireView
     * throws once the view is gone.
     */
    private fun showChatBadge() {
        requireView().findViewById<TextView>(ResourceIds.icHasChatMessage).visibility = View.VISIBLE
    }

    private fun hideChatBadge() {
        requireView().findViewById<TextView>(ResourceIds.icHasChatMessage).visibility = View.GONE
    }

    private fun setupWorkContainer() {
        // A true flag leaves the container with its layout visibility, and only false hides it;
        // workUrl is read in both cases.
        val isWorkEnabled: Boolean = RemoteConfigUtils.getFirebaseRemoteConfig().getBoolean("work_for_us")
        workUrl = RemoteConfigUtils.getFirebaseRemoteConfig().getString("work_for_us_url")

        if (!isWorkEnabled) {
            requireView().findViewById<RelativeLayout>(ResourceIds.containerWork).visibility = View.GONE
        }
    }

    private fun registerMarketingCloudInbox() {
        MarketingCloudSdk.requestSdk(InboxMessageListener(this))
    }

    /**
     * Basic tier: the bank account stays visible and the plus-only sections are hidden, while
     * containerBecomeAmePlus is left untouched. The stores map follows the basic visibility flag.
     */
    private fun showBasicAccount() {
        requireView().findViewById<TextView>(ResourceIds.tvMyAccountTitle).text = getString(R.string.menu_account_title_basic)
        requireView().findViewById<RelativeLayout>(ResourceIds.containerBankAccount).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(ResourceIds.containerAmePlus).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(ResourceIds.containerAmePlusAccountData).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(ResourceIds.containerLoginPortal).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(ResourceIds.containerQrCode).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(ResourceIds.containerStoresMap).visibility = if(FeatureVisibility.instance.featureList.storesMap.isVisibleToBasic()) {
            View.VISIBLE
        } else{
            View.GONE
        }
    }

    /**
     * Plus tier shows every plus section and hides containerBecomeAmePlus; the stores map follows
     * the plus flag instead.
     */
    private fun showPlusAccount() {
        requireView().findViewById<TextView>(ResourceIds.tvMyAccountTitle).text = getString(R.string.menu_account_title_plus)
        requireView().findViewById<RelativeLayout>(ResourceIds.containerBankAccount).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(ResourceIds.containerAmePlus).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(ResourceIds.containerAmePlusAccountData).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(ResourceIds.containerLoginPortal).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(ResourceIds.containerQrCode).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(ResourceIds.containerBecomeAmePlus).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(ResourceIds.containerStoresMap).visibility = if(FeatureVisibility.instance.featureList.storesMap.isVisibleToPlus()) {
            View.VISIBLE
        } else{
            View.GONE
        }
    }

    private fun setupMainActivityViewModel() {
        // Switches to the activity's LiveData and applies its current value at once, so the badge
        // is correct before the first change arrives; then it observes further changes.
        loadingState = (this.requireActivity() as MainActivity).getChatEnabled()
        updateChatBadge(loadingState.value)
        loadingState.observe(this, workEnabledObserver)
    }

    private fun setupPortalActions() {
        FeatureToggle().handleFeature(FeatureToggle.Feature.LOGIN_PORTAL, AmePlusView(this))
        FeatureToggle().handleFeature(FeatureToggle.Feature.BECOME_AME_PLUS, AmePlusMenuItem(this))
        FeatureToggle().handleFeature(FeatureToggle.Feature.INGRESSE, CalendarMenuItem(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ResourceIds.tvVersion).text = getString(R.string.app_version, "1.22.0")

        // The badge and work container are set up before the listeners, and the receiver must
        // exist before onStart registers it.
        setupMainActivityViewModel()
        setupWorkContainer()
        mChatMessageReceiver = ChatMessageReceiver(this)

        requireView().findViewById<RelativeLayout>(ResourceIds.containerUser).setOnClickListener(PersonalDataClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerAmePlusAccountData).setOnClickListener(PlanDataClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerAddress).setOnClickListener(AddressClickListener(this))
        requireView().findViewById<LinearLayout>(ResourceIds.containerHelp).setOnClickListener(ContactClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerSecurity).setOnClickListener(SecurityClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerLogout).setOnClickListener(LogoutClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerInStoreEvaluation).setOnClickListener(InStoreEvaluationClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerBankAccount).setOnClickListener(BankAccountClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerQrCode).setOnClickListener(QrCodeClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerWork).setOnClickListener(WorkClickListener(this))
        requireView().findViewById<LinearLayout>(ResourceIds.containerComunication).setOnClickListener(NotificationsClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerStoresMap).setOnClickListener(StoresMapClickListener(this))
        requireView().findViewById<RelativeLayout>(ResourceIds.containerButtonCalendar).setOnClickListener(CalendarListClickListener(this))

        // Both the configurations title and the security entry appear only when Reprint reports
        // hardware; otherwise both are removed from the layout.
        if (com.github.ajalt.reprint.core.Reprint.isHardwarePresent()) {
            requireView().findViewById<TextView>(ResourceIds.tvConfigurations).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(ResourceIds.containerSecurity).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(ResourceIds.tvConfigurations).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ResourceIds.containerSecurity).visibility = View.GONE
        }

        // Observers are attached last, after all views and listeners are in place.
        observeViewModel()
    }

    /**
     * Null and false both hide the badge; only true shows it.
     */
    fun updateChatBadge(b: Boolean?) {
        if (b == true) {
            showChatBadge()
        } else {
            hideChatBadge()
        }
    }

    fun bindUser(user: User?) {
        // Runs before the null check, so the three feature handlers are applied on every call,
        // even when no user arrived.
        setupPortalActions()
        // A null user shows an alert whose button leads home, and the loading container stays
        // visible.
        if (user == null) {
            showError("Não foi possível realizar essa operação")
            return;
        }

        this.user = user!!
        // A false isAmePlus gives the basic layout, and true gives the plus layout.
        if (user?.isAmePlus() == false) {
            showBasicAccount()
        } else {
            showPlusAccount()
        }

        // The loading container is hidden only after a non-null user is bound.
        requireView().findViewById<LinearLayout>(ResourceIds.containerLoading).visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so chat broadcasts reach the fragment only while
        // it is started.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mChatMessageReceiver, IntentFilter("com.norvavik.amedigital.NEW_CHAT_MESSAGE"))
        // requestSdk calls InboxMessageListener.ready once the SDK is ready, so the inbox badge is
        // refreshed on every start.
        registerMarketingCloudInbox()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the user is requested again each time the fragment returns to
        // the foreground.
        homeMyAccountViewModel.loadUser()
    }

    /**
     * The OK button goes through GoHomeClickListener, which dismisses the alert and posts a
     * GoHomeEvent.
     */
    fun showError(message: String) {
        messageAlert.showAlert(
            requireActivity(), getString(R.string.generic_title_message_error),
            message, "OK", GoHomeClickListener(this), false
        )
    }

    /**
     * ChatMessageListener callback that only shows the badge; hiding it is left to
     * updateChatBadge.
     */
    override fun onChatMessage() {
        showChatBadge()
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mChatMessageReceiver)
    }

    /**
     * Unlike showError, the button uses MessageAlertDismissListener and posts no GoHomeEvent.
     */
    fun showLogoutError() {
        messageAlert.showAlert(
            requireActivity(), getString(R.string.generic_title_message_error),
            "Não foi possível realizar o logout", getString(R.string.ok_label), createErrorOkListener(), false
        )
    }

    private fun createErrorOkListener(): View.OnClickListener {
        return MessageAlertDismissListener(this)
    }
}
