/*
 * Runs a trip-booking flow as a stack of fragments in one container, while ClickBusViewModel holds
 * the booking. onCreate wires the observers and loads transaction rules; once those arrive,
 * TransactionRuleObserver loads balances and the seat rule and adds the form fragment. Fragments
 * then call back in order: setTripsResponse, selectTrip, selectSeats (departure first, then return
 * when a back calendar is set) and setPassengers, which blocks seats and, on success, opens the
 * payment activity. The payment result finishes the flow, restarts it or unblocks the departure
 * seats, and every step shares one loading overlay and one balance label.
 */
package com.norvavik.amedigital.ui.clickbus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.model.clickbus.ClickBusPassenger;
import com.norvavik.amedigital.model.clickbus.ClickBusRule;
import com.norvavik.amedigital.model.clickbus.ClickBusSeat;
import com.norvavik.amedigital.model.clickbus.ClickBusTrip;
import com.norvavik.amedigital.model.response.ClickBusTripsResponse;
import com.norvavik.amedigital.ui.clickbus.form.ClickBusFormFragment;
import com.norvavik.amedigital.ui.clickbus.passenger.PassengerDataFragment;
import com.norvavik.amedigital.ui.clickbus.pay.PayClickBusActivity;
import com.norvavik.amedigital.ui.clickbus.seat.ClickBusSeatSelectionFragment;
import com.norvavik.amedigital.ui.clickbus.trips.EmptyTripsFragment;
import com.norvavik.amedigital.ui.clickbus.trips.TripListFragment;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ClickBusActivity extends SessionBaseActivity {

  public static final Companion Companion = new Companion(null);
  /**
   * Filled with a single property reference for viewModel in the static block.
   */
  static final /* synthetic */ KProperty[] $$delegatedProperties;
  /**
   * Null until TransactionRuleObserver receives a rule with data; updateBalance, applyCashback and
   * openPayment each handle the null case in their own way.
   */
  private CustomTransactionRule transactionRule;
  /**
   * Map from view id to view, created on the first findCachedView call.
   */
  private HashMap _$_findViewCache;
  /**
   * Built on the first getViewModel call through ViewModelInitializer and reused afterwards.
   */
  private final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer(this));
  /**
   * Only these two observers are kept as fields; the other four are created inside
   * observeViewModel.
   */
  private final Observer<Resource<CustomTransactionRule>> ruleObserver = new TransactionRuleObserver<>(this);
  private final Observer<Resource<Long>> balanceObserver = new BalanceObserver<>(this);

  /**
   * These static run accessors let the package-level observer and listener classes reach the
   * private members. Follow each to its target, because the name and the target can differ.
   */
  public static final void runApplyCashback(ClickBusActivity activity) {
    activity.applyCashback();
  }

  public static final void runOpenPayment(ClickBusActivity activity) {
    activity.openPayment();
  }

  public static final CustomTransactionRule getTransactionRule(ClickBusActivity activity) {
    return activity.transactionRule;
  }

  public static final void setTransactionRule(ClickBusActivity activity, CustomTransactionRule rule) {
    activity.transactionRule = rule;
  }

  public static final void runShowLoadingBalance(ClickBusActivity activity) {
    activity.showLoadingBalance();
  }

  /**
   * Leads to showFinishableError, so its alert closes the activity.
   */
  public static final void runShowRetryError(ClickBusActivity activity, String message) {
    activity.showFinishableError(message);
  }

  /**
   * Leads to showRetryError, whose alert only dismisses itself.
   */
  public static final void runShowRetryErrorWithMessage(ClickBusActivity activity, String message) {
    activity.showRetryError(message);
  }

  public static final void runShowInitialFragment(ClickBusActivity activity) {
    activity.showInitialFragment();
  }

  public static final void runUpdateBalance(ClickBusActivity activity, Long balance) {
    activity.updateBalance(balance);
  }

  /**
   * Chooses which booking fields selectTrip and selectSeats write and which trip list is created.
   */
  public enum TripType {
    DEPARTURE, RETURN
  }

  /**
   * Resets the booking and then empties the back stack. The form fragment was added without a
   * back-stack entry, so it remains as the only screen.
   */
  public final void restartBooking() {
    hideLoading();
    getViewModel().resetBooking();
    popAllFragments();
  }

  /**
   * Reads the session id stored on the view model's booking.
   */
  public final String getSessionId() {
    return getViewModel().getBooking().getSessionId();
  }

  public final void hideLoading() {
    LinearLayout containerLoading = (LinearLayout) findCachedView(ResourceIds.containerLoading);
    // Throws if the layout has no view with this id.
    Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
    containerLoading.setVisibility(View.GONE);
  }

  public final void showEmptyTrips() {
    // Popping first makes the empty-trips screen replace the top entry rather than stack on it.
    // The asynchronous pop is queued ahead of the add, so it runs first.
    getSupportFragmentManager().popBackStack();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.containerClickbus, new EmptyTripsFragment());
    transaction.addToBackStack(null);
    transaction.commit();
  }

  public final void showLoading() {
    LinearLayout containerLoading = (LinearLayout) findCachedView(ResourceIds.containerLoading);
    Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
    containerLoading.setVisibility(View.VISIBLE);
    // Hiding the keyboard and moving focus onto the overlay keep input fields from staying active
    // behind it.
    KeyboardUtils.INSTANCE.hideKeyboard(this);
    LinearLayout containerLoading2 = (LinearLayout) findCachedView(ResourceIds.containerLoading);
    containerLoading2.requestFocus();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 99 is the request code that openPayment uses to start the payment activity.
    if (requestCode == 99) {
      // RESULT_OK finishes the flow and 55 restarts the booking. Any other result, including a
      // cancel, releases the departure seats through the view model, and ProgressBooleanObserver
      // reports the outcome.
      if (resultCode == RESULT_OK) {
        finish();
      } else if (resultCode == 55) {
        restartBooking();
      } else {
        getViewModel().unblockDepartureSeats();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The back stack or the activity is popped first, and then the keyboard is hidden.
    super.onBackPressed();
    KeyboardUtils.INSTANCE.hideKeyboard(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_clickbus);
    ImageView ivBack = (ImageView) findCachedView(ResourceIds.ivBack);
    ivBack.setOnClickListener(new BackClickListener(this));
    // Observers are registered before the first load; the rest of setup waits for
    // TransactionRuleObserver.
    observeViewModel();
    getViewModel().loadTransactionRules();
  }

  /**
   * Each trip list is added over the current screen with a back-stack entry, so back returns to
   * the previous step.
   */
  public final void showReturnTrips() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.containerClickbus, TripListFragment.Companion.newInstance(TripType.RETURN));
    transaction.addToBackStack(null);
    transaction.commit();
  }

  public final void showDepartureTrips() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.containerClickbus, TripListFragment.Companion.newInstance(TripType.DEPARTURE));
    transaction.addToBackStack(null);
    transaction.commit();
  }

  public final void showPassengers() {
    int seats;
    List<ClickBusSeat> selectedSeats = getViewModel().getBooking().getSelectedDepatureSeats();
    // Passes the number of selected departure seats, for example 3 selected seats pass 3; with no
    // list stored it passes 1.
    seats = selectedSeats != null ? selectedSeats.size() : 1;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.containerClickbus, PassengerDataFragment.Companion.newInstance(seats));
    transaction.addToBackStack(null);
    transaction.commit();
  }

  public final void setSessionId(String sessionId) {
    // Throws on a null id before storing it.
    Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
    getViewModel().getBooking().setSessionId(sessionId);
  }

  /**
   * With no rule, or with a rule whose canReceiveCashback is true, the total-balance label is
   * used. A rule whose flag is false or null shows the plain balance string. CurrencyFormatter
   * formats the amount in every case.
   */
  private final void updateBalance(Long data) {
    if (transactionRule != null) {
      if (transactionRule == null)
      {
        TextView tvBalanceValue = (TextView) findCachedView(ResourceIds.tvBalanceValue);
        Intrinsics.checkExpressionValueIsNotNull(tvBalanceValue, "tvBalanceValue");
        tvBalanceValue.setText(getString(R.string.balance, CurrencyFormatter.INSTANCE.formatCurrency(data)));

      } else {
        if (transactionRule == null) {
          Intrinsics.throwNpe();
        }

        // areEqual against true treats a null flag the same as false.
        if (!Intrinsics.areEqual(transactionRule.getCanReceiveCashback(), true))
        {
          TextView tvBalanceValue = (TextView) findCachedView(ResourceIds.tvBalanceValue);
          Intrinsics.checkExpressionValueIsNotNull(tvBalanceValue, "tvBalanceValue");
          tvBalanceValue.setText(getString(R.string.balance, CurrencyFormatter.INSTANCE.formatCurrency(data)));
          return;
        }

        TextView tvBalanceValue2 = (TextView) findCachedView(ResourceIds.tvBalanceValue);
        Intrinsics.checkExpressionValueIsNotNull(tvBalanceValue2, "tvBalanceValue");
        tvBalanceValue2.setText(getString(R.string.balance_total_label, CurrencyFormatter.INSTANCE.formatCurrency(data)));
      }
    } else {
      TextView tvBalanceValue3 = (TextView) findCachedView(ResourceIds.tvBalanceValue);
      Intrinsics.checkExpressionValueIsNotNull(tvBalanceValue3, "tvBalanceValue");
      tvBalanceValue3.setText(getString(R.string.balance_total_label, CurrencyFormatter.INSTANCE.formatCurrency(data)));
    }
  }

  private final void showRetryError(String message) {
    hideLoading();
    // The alert's button only dismisses it and leaves the user on the current screen. A null
    // message becomes the generic error text.
    getViewDialog().showAlert(this, getString(R.string.generic_error_title), message != null ? message : getString(R.string.generic_message_error), getString(R.string.ok_label), new RetryClickListener(this),  false);
  }

  /**
   * Every observer is bound to this activity's lifecycle, so callbacks stop once the activity is
   * destroyed.
   */
  private final void observeViewModel() {
    getViewModel()
        .getCustomTransactionRule()
        .observe(
            this,
            ruleObserver);

    getViewModel()
        .getBalance()
        .observe(
            this,
            balanceObserver);

    getViewModel()
        .getClickBusRule()
        .observe(this, new SeatRuleObserver<>(this));

    // Delivers the result of blockSeats, which setPassengers starts.
    getViewModel()
        .getBlockSeatsResult()
        .observe(
            this, new CashbackObserver<>(this));

    // Delivers the result of unblockDepartureSeats, called after the payment activity returns
    // without success.
    getViewModel()
        .getUnblockDepartureResult()
        .observe(this, new ProgressBooleanObserver<>(this));

    // Any emission on this stream restarts the booking.
    getViewModel()
        .getSeatsBlocked()
        .observe(this, new ReloadObserver<>(this));
  }

  private final void applyCashback() {
    // Without a rule nothing is requested, so the balance label keeps its last text.
    if (transactionRule != null) {
      getViewModel().loadBalances(transactionRule.getCanReceiveCashback());
    }
  }

  private final void showLoadingBalance() {
    TextView tvBalanceValue = (TextView) findCachedView(ResourceIds.tvBalanceValue);
    Intrinsics.checkExpressionValueIsNotNull(tvBalanceValue, "tvBalanceValue");
    tvBalanceValue.setText(getString(R.string.loading_total_balance_label));
  }

  private final void openPayment() {
    hideLoading();
    Intent intent = new Intent(this, PayClickBusActivity.class);
    // The booking travels as an extra. The two rule flags are added only when a rule is known, so
    // otherwise the payment screen finds them absent.
    intent.putExtra("KEY_CLICKBUS_BOOKING", getViewModel().getBooking());
    if (transactionRule != null) {
      intent.putExtra("IS_AME_PLUS", transactionRule.isAmePlus());
    }

    if (transactionRule != null) {
      intent.putExtra("CAN_RECEIVE_CASHBACK", transactionRule.getCanReceiveCashback());
    }

    // Request code 99 routes the result back to onActivityResult.
    startActivityForResult(intent, 99);
  }

  /**
   * Used for network errors and failed seat unblocking: the alert's button closes the dialog and
   * finishes the activity.
   */
  private final void showFinishableError(String message) {
    hideLoading();
    getViewDialog().showAlert(this,
            getString(R.string.generic_error_title),
            message != null ? message : getString(R.string.generic_message_error),
            getString(R.string.ok_label),
            new DismissFinishClickListener(this),
            false);
  }

  private final void showInitialFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Added without a back-stack entry, so it stays as the base under the later steps and survives
    // popAllFragments.
    transaction.add(R.id.containerClickbus, new ClickBusFormFragment());
    transaction.commit();
  }

  public final void selectTrip(ClickBusTrip it, TripType tripType) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    Intrinsics.checkParameterIsNotNull(tripType, "tripType");
    // Stores the chosen trip on the booking slot that matches the leg.
    if (tripType == TripType.DEPARTURE) {
      getViewModel().getBooking().setSelectedDepatureTrip(it);
    } else {
      getViewModel().getBooking().setSelectedReturnTrip(it);
    }

    int maxSeats;
    int seats;
    // A departure lets the user pick up to the seat rule's maximum, falling back to 5 when no rule
    // is set, and starts with 0 seats. A return is fixed to the departure count, so 3 departure
    // seats give seats 3 and maxSeats 3.
    if (tripType == TripType.DEPARTURE) {
      ClickBusRule seatRule = getViewModel().getBooking().getSeatRule();
      maxSeats = seatRule != null ? seatRule.getMaxAllowed() : 5;
      seats = 0;
    } else {
      List<ClickBusSeat> selectedDepatureSeats = getViewModel().getBooking().getSelectedDepatureSeats();
      maxSeats = selectedDepatureSeats != null ? selectedDepatureSeats.size() : 5;
      List<ClickBusSeat> selectedDepatureSeats2 = getViewModel().getBooking().getSelectedDepatureSeats();
      Integer size = selectedDepatureSeats2 != null ? selectedDepatureSeats2.size() : null;
      // Reaching a return trip with no departure seats stored throws NullPointerException.
      if (size == null) {
        Intrinsics.throwNpe();
      }
      seats = size;
    }

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.containerClickbus,
            ClickBusSeatSelectionFragment.Factory.newInstance(it.getScheduleId(),
                    seats,
                    maxSeats,
                    tripType));
    transaction.addToBackStack(null);
    transaction.commit();
  }

  public final void selectSeats(List<ClickBusSeat> list, TripType tripType) {
    Intrinsics.checkParameterIsNotNull(list, "list");
    Intrinsics.checkParameterIsNotNull(tripType, "tripType");
    // Departure seats lead to the return trip list only when a back calendar is set, and otherwise
    // go straight to passengers. Return seats always go to passengers.
    if (tripType == TripType.DEPARTURE) {
      getViewModel().getBooking().setSelectedDepatureSeats(list);
      if (getViewModel().getBooking().getBackCalendar() != null) {
        showReturnTrips();
      } else {
        showPassengers();
      }
    } else {
      getViewModel().getBooking().setSelectedReturnSeats(list);
      showPassengers();
    }
  }

  public final void setPassengers(ArrayList<ClickBusPassenger> passengerList) {
    Intrinsics.checkParameterIsNotNull(passengerList, "passengerList");
    getViewModel().getBooking().setPassengerList(passengerList);
    // blockSeats reports through CashbackObserver, which opens payment on success.
    getViewModel().blockSeats();
  }

  public final void setTripsResponse(ClickBusTripsResponse tripListResponse) {
    Intrinsics.checkParameterIsNotNull(tripListResponse, "tripListResponse");
    getViewModel().getBooking().setTripsResponse(tripListResponse);
  }

  public final ClickBusViewModel getViewModel() {
    Lazy lazy = this.viewModel$delegate;
    KProperty kProperty = $$delegatedProperties[0];
    return (ClickBusViewModel) lazy.getValue();
  }

  /**
   * popBackStackImmediate lowers the entry count at once. With the asynchronous popBackStack the
   * count would not drop and the loop would not end.
   */
  private final void popAllFragments() {
    while (true) {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
      if (supportFragmentManager.getBackStackEntryCount() <= 0) {
        return;
      }
      getSupportFragmentManager().popBackStackImmediate();
    }
  }

  /**
   * Looks each view up once and keeps it in the map. A missing view is stored as null and is
   * therefore looked up again on the next call.
   */
  public View findCachedView(int v) {
    if (_$_findViewCache == null)
      _$_findViewCache = new HashMap();
    View resView = (View) _$_findViewCache.get(v);
    if (resView == null) {
      resView = findViewById(v);
      _$_findViewCache.put(v, resView);
    }
    return resView;
  }

  static {
    KProperty[] var10000 = new KProperty[1];
    PropertyReference1Impl var1 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ClickBusActivity.class), "viewModel", "getViewModel()Lcom/norvavik/amedigital/ui/clickbus/ClickBusViewModel;");
    Reflection.property1(var1);
    var10000[0] = var1;
    $$delegatedProperties = var10000;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
