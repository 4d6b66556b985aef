/*
 * Shows the transactions menu inside a parent home screen and routes each tapped item to a screen.
 * When the view is created, buildMenuItems assembles a list of MenuItem entries for the user's
 * tier and hands it to a MenuAdapter, whose clicks come back through onMenuItemClicked into
 * handleMenuItem. The handler matches the item's tag. Depending on the tag, it swaps a fragment
 * into the parent, starts an activity through IntentLauncher, or opens an in-layout bill payment
 * dialog. Views are looked up through a per-view cache that is emptied in onDestroyView, so
 * lookups are only valid while the fragment has a view.
 */
package com.norvavik.amedigital.ui.main.transactions2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.enums.StoreCodeType;
import com.norvavik.amedigital.model.menu.MenuItem;
import com.norvavik.amedigital.model.menu.MenuItemTag;
import com.norvavik.amedigital.ui.cabify.CabifyActivity;
import com.norvavik.amedigital.ui.clickbus.ClickBusActivity;
import com.norvavik.amedigital.ui.egift.EgiftActivity;
import com.norvavik.amedigital.ui.helpie.HelpieActivity;
import com.norvavik.amedigital.ui.ingresse.posters.EventPostersActivity;
import com.norvavik.amedigital.ui.loan.LoanActivity;
import com.norvavik.amedigital.ui.onlinestores.OnlineStoresActivity;
import com.norvavik.amedigital.ui.pay.transfer.TransferActivity;
import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsActivity;
import com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentCodesActivity;
import com.norvavik.amedigital.ui.transportcard.TransportCardActivity;
import com.norvavik.amedigital.ui.utils.AutoFitRecyclerView;
import com.norvavik.amedigital.util.FeatureToggle;
import com.norvavik.amedigital.util.FeatureToggle.Feature;
import com.norvavik.amedigital.util.FeatureVisibility;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.util.IntentLauncher;
import com.norvavik.amedigital.ui.main.sell.SellMenuFragment;
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment;
import com.norvavik.amedigital.ui.main.transactions.MenuAdapter;
import com.norvavik.amedigital.ui.main.hometransactions.alert.HomeMessageAlertFragment;
import com.norvavik.amedigital.ui.main.transactions.alert.cashin.CashInFragment;
import com.norvavik.amedigital.ui.main.cashout.menu.CashOutFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TransactionsFragment extends HomeMessageAlertFragment {
   /**
    * Maps boxed view ids to the views found under the current root view. It is created lazily by
    * findCachedView and cleared when the view hierarchy is destroyed.
    */
   private HashMap viewCache2;

   private final void startLoanActivity() {
      IntentLauncher launcher = IntentLauncher.INSTANCE;
      Context context = this.getActivity();
      // requireContext throws IllegalStateException if the fragment is detached, whereas most
      // sibling launchers here build the intent with getContext.
      Intent intent = new Intent(this.requireContext(), LoanActivity.class);
      launcher.startActivity(context, intent);
   }

   private final void startOnlineStores() {
      IntentLauncher launcher = IntentLauncher.INSTANCE;
      // requireActivity also throws when the fragment is detached, so this launcher fails fast
      // instead of passing a null context on.
      Context context = this.requireActivity();
      Intent intent = new Intent(this.requireContext(), OnlineStoresActivity.class);
      launcher.startActivity(context, intent);
   }

   private final void startTransportCard() {
      IntentLauncher launcher = IntentLauncher.INSTANCE;
      Context context = this.getActivity();
      Intent intent = new Intent(this.getContext(), TransportCardActivity.class);
      launcher.startActivity(context, intent);
   }

   private final boolean isCashoutEnabled() {
      // Uses a fresh FeatureToggle on each call. Cash-out is shown when either of the two cash-out
      // features is visible, and hidden only when both are not.
      return (new FeatureToggle()).isAnyVisible(Feature.CASHOUT_LASA, Feature.CASHOUT_BANK);
   }

   // Entry point for the menu item click listener.
   public static final void onMenuItemClicked(TransactionsFragment fragment, MenuItem menuItem) {
      // Forwards to the private handler, which can only be reached from outside this class through
      // this method.
      fragment.handleMenuItem(menuItem);
   }

   private final void startPayInStore() {
      Intent intent = new Intent(this.getActivity(), PhysicalStorePaymentCodesActivity.class);
      // Passes the enum constant's name as a string extra, so the receiving activity gets the
      // store code type as text rather than as a serialized enum.
      intent.putExtra("KEY_EXTRA_SCORE_CODE_TYPE", StoreCodeType.PAY_IN_STORE.name());
      IntentLauncher.INSTANCE.startActivity(this.getActivity(), intent);
   }

   private final void showBillPaymentDialog() {
      // The HTML body of the dialog comes from remote config under this key, so its contents can
      // change without an app update.
      String billPaymentTypes = FirebaseConfig.Companion.getInstance().getString("bill_payment_types");
      // Assumes the view exists: findCachedView returns null without a root view, and the cast and
      // dereference would then throw. The repeated lookups below hit the cache after this first
      // one.
      WebView webView = (WebView)this.findCachedView(ResourceIds.wvDialog);
      WebSettings settings = webView.getSettings();
      // Wide viewport together with overview mode makes the WebView scale the loaded HTML to fit
      // its width.
      settings.setUseWideViewPort(true);
      webView = (WebView)this.findCachedView(ResourceIds.wvDialog);
      settings = webView.getSettings();
      // A null base URL means relative links in the HTML have no origin to resolve against; the
      // content is loaded as UTF-8 text/html.
      settings.setLoadWithOverviewMode(true);
      ((WebView)this.findCachedView(ResourceIds.wvDialog)).loadDataWithBaseURL(null, billPaymentTypes, "text/html", "UTF-8", null);
      webView = (WebView)this.findCachedView(ResourceIds.wvDialog);
      webView.setVerticalScrollBarEnabled(false);
      webView = (WebView)this.findCachedView(ResourceIds.wvDialog);
      webView.setHorizontalScrollBarEnabled(false);
      LinearLayout dialogLayout = (LinearLayout)this.findCachedView(ResourceIds.dialogAccountType);
      // 0 is View.VISIBLE. The dialog is a layout already inflated in this fragment's view that is
      // hidden until now, not a separate window.
      dialogLayout.setVisibility(0);
      ((Button)this.findCachedView(ResourceIds.btDialogOk)).setOnClickListener(new ScanBilletClickListener(this));
   }

   private final void startCabify() {
      IntentLauncher launcher = IntentLauncher.INSTANCE;
      Context context = this.getActivity();
      Intent intent = new Intent(this.getContext(), CabifyActivity.class);
      launcher.startActivity(context, intent);
   }

   private final void startClickBus() {
      IntentLauncher launcher = IntentLauncher.INSTANCE;
      Context context = this.getActivity();
      Intent intent = new Intent(this.getContext(), ClickBusActivity.class);
      launcher.startActivity(context, intent);
   }

   private final void startEgift() {
      IntentLauncher launcher = IntentLauncher.INSTANCE;
      Context context = this.getActivity();
      Intent intent = new Intent(this.getContext(), EgiftActivity.class);
      launcher.startActivity(context, intent);
   }

   private final void startEventPosters() {
      IntentLauncher launcher = IntentLauncher.INSTANCE;
      Context context = this.getActivity();
      Intent intent = new Intent(this.getContext(), EventPostersActivity.class);
      launcher.startActivity(context, intent);
   }

   private final void startHelpie() {
      IntentLauncher launcher = IntentLauncher.INSTANCE;
      Context context = this.getActivity();
      Intent intent = new Intent(this.getContext(), HelpieActivity.class);
      launcher.startActivity(context, intent);
   }

   @Override
   public void onResume() {
      // The title and back button are set on the parent each time this fragment resumes, so they
      // are restored when it comes back to the front after another menu fragment replaced it.
      super.onResume();
      HomeTransactionsFragment homeFragment = this.getHomeTransactionsFragment();
      String title = this.getString(R.string.menu_transactions_title);
      homeFragment.setTitle(title);
      this.getHomeTransactionsFragment().setBackVisible(false);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment framework adds the returned view to the
      // container itself.
      View view = inflater.inflate(R.layout.fragment_menu_transactions, container, false);
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The menu is built once per view creation from the parent's current user. A null user falls
      // into the basic branch of buildMenuItems.
      RecyclerView recyclerView = (AutoFitRecyclerView)this.findCachedView(ResourceIds.rvTransactions);
      // The click reference wraps this fragment so that adapter clicks reach onMenuItemClicked.
      recyclerView.setAdapter(new MenuAdapter(this.buildMenuItems(this.getHomeTransactionsFragment().getUser()), new PaymentItemClickReference(this)));
   }

   private final void handleMenuItem(MenuItem item) {
      // A disabled item's listener runs instead of the tag dispatch below.
      Function1<Context, Unit> onDisabledListener = item.getOnDisabledListener();
      if (onDisabledListener != null) {
         Context context = this.requireContext();
         onDisabledListener.invoke(context);
         return;
      }

      // Tags are compared as enum constant names, and areEqual is null-safe. An item whose tag
      // matches no branch does nothing when clicked.
      String tag = item.getTag();
      if (Intrinsics.areEqual(tag, MenuItemTag.CASHOUT.name())) {
         this.getHomeTransactionsFragment().replaceMenuFragment(new CashOutFragment());
      } else if (Intrinsics.areEqual(tag, MenuItemTag.TRANSACTIONCASHIN.name())) {
         // Cash-in, transfer, sell and mobile recharge are checked against a named flag again at
         // click time. Their items can therefore be listed yet still show the inherited message
         // alert instead of opening.
         if (this.isFeatureEnabled("cash_in_enabled")) {
            this.getHomeTransactionsFragment().replaceMenuFragment(new CashInFragment());
         } else {
            this.showMessageAlert(this.getMessageAlert());
         }
      } else if (Intrinsics.areEqual(tag, MenuItemTag.TRANSACTIONTRANSFER.name())) {
         if (this.isFeatureEnabled("transfer_enabled")) {
            IntentLauncher launcher = IntentLauncher.INSTANCE;
            Context context = this.getActivity();
            Intent intent = new Intent(this.getContext(), TransferActivity.class);
            launcher.startActivity(context, intent);
         } else {
            this.showMessageAlert(this.getMessageAlert());
         }
      } else if (Intrinsics.areEqual(tag, MenuItemTag.TRANSACTIONSELL.name())) {
         if (this.isFeatureEnabled("sell_enabled")) {
            this.getHomeTransactionsFragment().replaceMenuFragment(new SellMenuFragment());
         } else {
            this.showMessageAlert(this.getMessageAlert());
         }
      } else if (Intrinsics.areEqual(tag, MenuItemTag.TRANSACTIONMOBILERECHARGE.name())) {
         if (this.isFeatureEnabled("phone_credits_enabled")) {
            IntentLauncher launcher = IntentLauncher.INSTANCE;
            Context context = this.getActivity();
            Intent intent = new Intent(this.getContext(), PhoneCreditsActivity.class);
            launcher.startActivity(context, intent);
         } else {
            this.showMessageAlert(this.getMessageAlert());
         }
      } else if (Intrinsics.areEqual(tag, MenuItemTag.TRANSPORTCARD.name())) {
         // The remaining tags open their target without a click-time flag check; their visibility
         // was decided only when the list was built.
         this.startTransportCard();
      } else if (Intrinsics.areEqual(tag, MenuItemTag.LOAN.name())) {
         this.startLoanActivity();
      } else if (Intrinsics.areEqual(tag, MenuItemTag.CABIFY.name())) {
         this.startCabify();
      } else if (Intrinsics.areEqual(tag, MenuItemTag.E_GIFT.name())) {
         this.startEgift();
      } else if (Intrinsics.areEqual(tag, MenuItemTag.BILL_PAYMENT.name())) {
         this.showBillPaymentDialog();
      } else if (Intrinsics.areEqual(tag, MenuItemTag.PAY_IN_STORE.name())) {
         this.startPayInStore();
      } else if (Intrinsics.areEqual(tag, MenuItemTag.HELPIE.name())) {
         this.startHelpie();
      } else if (Intrinsics.areEqual(tag, MenuItemTag.EVENT_TICKET.name())) {
         this.startEventPosters();
      } else if (Intrinsics.areEqual(tag, MenuItemTag.ONLINE_STORES.name())) {
         this.startOnlineStores();
      } else if (Intrinsics.areEqual(tag, MenuItemTag.CLICKBUS.name())) {
         this.startClickBus();
      }

   }

   // Items guarded by a feature are added to the list by their callback.
   private final List<MenuItem> buildMenuItems(User user) {
      // Order of insertion is the order shown by the adapter.
      ArrayList menuItems = new ArrayList();
      Integer icPhoneCredits = R.drawable.ic_phone_credit;
      Integer icWithdraw = R.drawable.ic_menu_withdraw;
      Integer icTransfer = R.drawable.ic_menu_transfer;
      Integer icSendTransfer = R.drawable.ic_menu_send_transfer;
      MenuItem storeButton;
      MenuItem menuItem;
      String title;
      String tag;
      // Plus users get cash-out (when enabled), cash-in, transfer, sell, and recharge if it is
      // visible to plus. Everyone else gets the same list without sell, and recharge only if it is
      // visible to basic. For example, a basic user with cash-out enabled and recharge visible to
      // basic starts with cash-out, cash-in, transfer and recharge.
      if (user != null && user.isAmePlus()) {
         if (this.isCashoutEnabled()) {
            title = this.getString(R.string.menu_transactions_cashout);
            tag = MenuItemTag.CASHOUT.name();
            menuItems.add(new MenuItem(title, icWithdraw, tag, null, null));
         }

         title = this.getString(R.string.menu_transactions_cashin);
         tag = MenuItemTag.TRANSACTIONCASHIN.name();
         menuItems.add(new MenuItem(title, icSendTransfer, tag, null, null));
         title = this.getString(R.string.menu_transactions_transfer);
         tag = MenuItemTag.TRANSACTIONTRANSFER.name();
         menuItems.add(new MenuItem(title, icTransfer, tag, null, null));
         title = this.getString(R.string.menu_transactions_sell);
         Integer icSale = R.drawable.ic_menu_sale;
         String sellTag = MenuItemTag.TRANSACTIONSELL.name();
         menuItem = new MenuItem(title, icSale, sellTag, null, null);
         menuItems.add(menuItem);
         if (FeatureVisibility.instance.getFeatureList().getCellphoneRecharge().isVisibleToPlus()) {
            title = this.getString(R.string.menu_transactions_mobile_recharge);
            tag = MenuItemTag.TRANSACTIONMOBILERECHARGE.name();
            // Unlike the items above, recharge passes null as the second constructor argument and
            // its icon as the fourth.
            menuItems.add(new MenuItem(title, null, tag, icPhoneCredits, null));
         }
      } else {
         if (this.isCashoutEnabled()) {
            title = this.getString(R.string.menu_transactions_cashout);
            tag = MenuItemTag.CASHOUT.name();
            menuItems.add(new MenuItem(title, icWithdraw, tag, null, null));
         }

         title = this.getString(R.string.menu_transactions_cashin);
         tag = MenuItemTag.TRANSACTIONCASHIN.name();
         menuItems.add(new MenuItem(title, icSendTransfer, tag, null, null));
         title = this.getString(R.string.menu_transactions_transfer);
         tag = MenuItemTag.TRANSACTIONTRANSFER.name();
         menuItems.add(new MenuItem(title, icTransfer, tag, null, null));
         if (FeatureVisibility.instance.getFeatureList().getCellphoneRecharge().isVisibleToBasic()) {
            title = this.getString(R.string.menu_transactions_mobile_recharge);
            tag = MenuItemTag.TRANSACTIONMOBILERECHARGE.name();
            menuItems.add(new MenuItem(title, null, tag, icPhoneCredits, null));
         }
      }

      title = this.getString(R.string.menu_transactions_online_stores);
      Integer iconShoppingCart = R.drawable.ic_shopping_bag;
      String itemTag = MenuItemTag.ONLINE_STORES.name();
      // Each guarded item is built first and handed to its callback together with the shared list.
      // Reassigning storeButton afterwards does not change the item a previous callback already
      // holds.
      storeButton = new MenuItem(title, null, itemTag, iconShoppingCart, null);
      FeatureToggle featureToggle = new FeatureToggle();
      Feature feature = Feature.ONLINE_STORES;
      // Whether this item is in the returned list depends on the feature's visibility and on when
      // the callback runs relative to the return below.
      featureToggle.checkVisibility(feature, new PaymentLasaCallback(this, menuItems, storeButton));
      title = this.getString(R.string.scan_pay_billet_button);
      Integer iconBarcode = R.drawable.ic_barcode_black;
      itemTag = MenuItemTag.BILL_PAYMENT.name();
      storeButton = new MenuItem(title, null, itemTag, iconBarcode, null);
      featureToggle = new FeatureToggle();
      feature = Feature.BILL_PAYMENT;
      // Bill payment is guarded here; clicking it opens the in-layout dialog rather than an
      // activity.
      featureToggle.checkVisibility(feature, new PaymentBankCallback(this, menuItems, storeButton));
      title = this.getString(R.string.scan_pay_lasa_button);
      Integer iconPayInStore = R.drawable.ic_pay_in_store_black;
      tag = MenuItemTag.PAY_IN_STORE.name();
      menuItem = new MenuItem(title, null, tag, iconPayInStore, null);
      // Pay in store is the only item in this tail added unconditionally. Its position relative to
      // the guarded items depends on when their callbacks add them.
      menuItems.add(menuItem);
      title = this.getString(R.string.menu_transactions_loan);
      Integer iconLoan = R.drawable.ic_loan;
      itemTag = MenuItemTag.LOAN.name();
      storeButton = new MenuItem(title, null, itemTag, iconLoan, null);
      featureToggle = new FeatureToggle();
      feature = Feature.LOAN;
      featureToggle.checkVisibility(feature, new PaymentCardCallback(this, menuItems, storeButton));
      title = this.getString(R.string.menu_transactions_transport);
      Integer iconTransport = R.drawable.ic_transport;
      itemTag = MenuItemTag.TRANSPORTCARD.name();
      storeButton = new MenuItem(title, null, itemTag, iconTransport, null);
      featureToggle = new FeatureToggle();
      feature = Feature.TRANSPORT_CARD;
      // Each feature check gets its own FeatureToggle instance, matching the single-use pattern
      // above.
      featureToggle.checkVisibility(feature, new PaymentQrCallback(this, menuItems, storeButton));
      title = this.getString(R.string.menu_transactions_cabify);
      Integer iconCabify = R.drawable.ic_cabify;
      itemTag = MenuItemTag.CABIFY.name();
      storeButton = new MenuItem(title, null, itemTag, iconCabify, null);
      featureToggle = new FeatureToggle();
      feature = Feature.CABIFY;
      featureToggle.checkVisibility(feature, new PaymentWalletCallback(this, menuItems, storeButton));
      title = this.getString(R.string.menu_transactions_egift);
      Integer iconEgift = R.drawable.ic_egift;
      itemTag = MenuItemTag.E_GIFT.name();
      storeButton = new MenuItem(title, null, itemTag, iconEgift, null);
      featureToggle = new FeatureToggle();
      feature = Feature.E_GIFT;
      featureToggle.checkVisibility(feature, new PaymentTransferCallback(this, menuItems, storeButton));
      title = this.getString(R.string.menu_transactions_helpie);
      Integer iconHelpie = R.drawable.ic_services;
      itemTag = MenuItemTag.HELPIE.name();
      storeButton = new MenuItem(title, null, itemTag, iconHelpie, null);
      featureToggle = new FeatureToggle();
      feature = Feature.HELPIE;
      featureToggle.checkVisibility(feature, new PaymentBillCallback(this, menuItems, storeButton));
      title = this.getString(R.string.menu_transactions_event_ticket);
      Integer iconEventTicket = R.drawable.ic_ingresse;
      itemTag = MenuItemTag.EVENT_TICKET.name();
      storeButton = new MenuItem(title, null, itemTag, iconEventTicket, null);
      featureToggle = new FeatureToggle();
      feature = Feature.INGRESSE;
      // The event ticket item is guarded by the INGRESSE feature but tagged EVENT_TICKET, and that
      // tag is what handleMenuItem matches.
      featureToggle.checkVisibility(feature, new PaymentStoreCallback(this, menuItems, storeButton));
      title = this.getString(R.string.menu_transactions_clickbus);
      Integer iconClickbus = R.drawable.ic_bus_front;
      itemTag = MenuItemTag.CLICKBUS.name();
      storeButton = new MenuItem(title, null, itemTag, iconClickbus, null);
      featureToggle = new FeatureToggle();
      feature = Feature.CLICKBUS;
      featureToggle.checkVisibility(feature, new PaymentCallback(this, menuItems, storeButton));
      // The same list object is also held by every callback created above, so additions made later
      // by a callback appear in the adapter's list.
      return menuItems;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cached views belong to the hierarchy being destroyed. Clearing them stops a later view
      // from being served stale references from the old one.
      this.clearFindViewByIdCache();
   }

   public View findCachedView(int id) {
      // The map is created on first use, so calling clearFindViewByIdCache earlier is harmless.
      if (this.viewCache2 == null) {
         this.viewCache2 = new HashMap();
      }

      View view = (View)this.viewCache2.get(id);
      // A missing entry and a stored null both lead to a fresh lookup. An id with no matching view
      // is therefore searched for on every call.
      if (view == null) {
         View rootView = this.getView();
         if (rootView == null) {
            // Without a root view (before onCreateView returns or after onDestroyView), nothing is
            // cached and callers receive null.
            return null;
         } else {
            view = rootView.findViewById(id);
            // The id is autoboxed as the key, and the result is stored even if findViewById
            // returned null.
            this.viewCache2.put(id, view);
            return view;
         }
      } else {
         return view;
      }
   }

   @Override
   public void clearFindViewByIdCache() {
      if (this.viewCache2 != null) {
         // Only the entries are removed; the map itself is kept for reuse by the next view.
         this.viewCache2.clear();
      }

   }
}
