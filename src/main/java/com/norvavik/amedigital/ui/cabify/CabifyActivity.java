/*
 * Screen that shows the user's balance above a vouchers fragment and reacts to the rule and
 * balance results of CabifyViewModel. onCreate gets the view model from the inherited factory,
 * attaches BalanceObserver and RuleObserver, and starts loadRules; RuleObserver stores the
 * resulting rule in transactionRule and requests balances with its cashback flag, and
 * BalanceObserver then writes the amount through updateBalance. A remote-config alert is shown
 * once per instance, and rule errors open a dialog whose button finishes the screen. The static
 * access$ methods let the package's listener and observer classes reach private state.
 */
package com.norvavik.amedigital.ui.cabify;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import androidx.fragment.app.FragmentTransaction;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.model.RemoteConfigSimpleAlert;
import com.norvavik.amedigital.ui.cabify.vouchers.VouchersFragment;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CabifyActivity extends SessionBaseActivity {
  /**
   * Lazily created map from view id to view, filled by _$_findCachedViewById.
   */
  private HashMap _$_findViewCache;

  /**
   * Set by CabifyActivityMembersInjector and used for the attention alert, which
   * MessageAlertClickListener dismisses; error dialogs go through the inherited getViewDialog
   * instead.
   */
  public CustomAlertDialog messageAlert;

  public CabifyViewModel cabifyViewModel;

  /**
   * Both observers are created with the activity and reach its private members through the static
   * access$ methods.
   */
  private final Observer<Resource<Long>> balanceObserver = new BalanceObserver<>(this);

  private final Observer<Resource<CustomTransactionRule>> ruleObserver = new RuleObserver<>(this);

  /**
   * Last rule delivered by RuleObserver; it stays null until then, and both updateBalance and
   * reloadBalances treat null as cashback allowed.
   */
  private CustomTransactionRule transactionRule;

  /**
   * Kept per instance, so a recreated activity shows the alert again.
   */
  private boolean alertShown;

  /**
   * Throws like a Kotlin lateinit property when read before onCreate assigns the view model.
   */
  public final CabifyViewModel getCabifyViewModel() {
    final CabifyViewModel viewModel = cabifyViewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cabifyViewModel");
      throw null;
    }
    return viewModel;
  }

  public final CustomAlertDialog getMessageAlert() {
    final CustomAlertDialog customAlertDialog = messageAlert;
    if (customAlertDialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
      throw null;
    }
    return customAlertDialog;
  }

  private final View.OnClickListener createCloseListener() {
    return new CloseClickListener(this);
  }

  @Override
  protected void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_cabify);
    final Picasso picasso;
    // Turns on Picasso's debug indicators on the shared instance for images it loads afterwards.
    Intrinsics.checkExpressionValueIsNotNull(picasso = Picasso.get(), "Picasso.get()");
    picasso.setIndicatorsEnabled(true);
    final ViewModel viewModel;
    // Scoped to this activity through ViewModelProviders, so the same view model and its LiveData
    // survive configuration changes.
    Intrinsics.checkExpressionValueIsNotNull(viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(CabifyViewModel.class), "ViewModelProviders.of(th\u2026ifyViewModel::class.java)");
    this.cabifyViewModel = (CabifyViewModel)viewModel;
    this.observeViewModel();
    this.setupBackButton();
    final CabifyViewModel cabifyViewModel;
    if ((cabifyViewModel = this.cabifyViewModel) == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cabifyViewModel");
      throw null;
    }
    // Starts the chain: rules arrive through RuleObserver, which then requests balances; each run
    // of onCreate reloads the rules.
    cabifyViewModel.loadRules();
    // On recreation the fragment manager restores the existing VouchersFragment, so adding another
    // here would stack a duplicate.
    if (bundle == null) {
      this.showCabifyFragment();
    }
    this.showAttentionMessage();
  }

  private final void observeViewModel() {
    final CabifyViewModel cabifyViewModel;
    if ((cabifyViewModel = this.cabifyViewModel) == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cabifyViewModel");
      throw null;
    }
    cabifyViewModel.getBalancesLiveData().observe(this, balanceObserver);
    final CabifyViewModel cabifyViewModel2;
    if ((cabifyViewModel2 = this.cabifyViewModel) == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cabifyViewModel");
      throw null;
    }
    cabifyViewModel2.getRuleLiveData().observe(this, ruleObserver);
  }

  private final void setupBackButton() {
    ((ImageView)_$_findCachedViewById(R.id.ivBack)).setOnClickListener(new BackClickListener(this));
  }

  private final void showCabifyFragment() {
    final FragmentTransaction transaction;
    (transaction = this.getSupportFragmentManager().beginTransaction()).add(R.id.containerCabify, new VouchersFragment());
    transaction.commit();
  }

  private final void showAttentionMessage() {
    if (this.alertShown) {
      return;
    }
    this.alertShown = true;
    // Reads a JSON alert from Firebase Remote Config and maps it with Gson onto a title, a message
    // and a button text.
    final String value = FirebaseConfig.Companion.getInstance().getString("cabify_message_attention");
    final RemoteConfigSimpleAlert remoteConfigSimpleAlert = new Gson().fromJson(value, RemoteConfigSimpleAlert.class);
    final CustomAlertDialog messageAlert;
    if ((messageAlert = this.messageAlert) == null) {
      Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
      throw null;
    }
    messageAlert.showAlert(this, remoteConfigSimpleAlert.getTitle(), remoteConfigSimpleAlert.getMessage(), remoteConfigSimpleAlert.getButtonText(), new MessageAlertClickListener(this), false);
  }

  private final void setLoadingBalanceText() {
    // Shown while balancesLiveData holds a loading resource, until BalanceObserver receives a
    // success.
    final TextView tvBalanceValue = (TextView)this._$_findCachedViewById(R.id.tvBalanceValue);
    Intrinsics.checkExpressionValueIsNotNull((Object)tvBalanceValue, "tvBalanceValue");
    tvBalanceValue.setText((CharSequence)this.getString(R.string.loading_total_balance_label));
  }

  /**
   * Passes the stored rule's cashback flag, treating a null rule as cashback like updateBalance.
   */
  private final void reloadBalances() {
    final CabifyViewModel cabifyViewModel;
    if ((cabifyViewModel = this.cabifyViewModel) == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cabifyViewModel");
      throw null;
    }
    final CustomTransactionRule rule = this.transactionRule;
    final boolean withCashback = rule == null || Intrinsics.areEqual(rule.getCanReceiveCashback(), Boolean.valueOf(true));
    CabifyViewModel.loadBalances$default(cabifyViewModel, Boolean.valueOf(withCashback), 0, null);
  }

  // Without cashback only the plain balance is shown; otherwise the total balance.
  private final void updateBalance(final Long balance) {
    final CustomTransactionRule rule = this.transactionRule;
    if (rule != null) {
      // Example: with no rule loaded yet, or with canReceiveCashback true, the amount goes into
      // balance_total_label; a loaded rule whose flag is false or null uses the plain balance
      // string.
      if (!Intrinsics.areEqual(rule.getCanReceiveCashback(), Boolean.valueOf(true))) {
        final TextView textView = (TextView)this._$_findCachedViewById(R.id.tvBalanceValue);
        Intrinsics.checkExpressionValueIsNotNull((Object)textView, "tvBalanceValue");
        textView.setText((CharSequence)this.getString(R.string.balance, new Object[] { CurrencyFormatter.Companion.formatCurrency(balance) }));
        return;
      }
    }
    final TextView textView = (TextView)this._$_findCachedViewById(R.id.tvBalanceValue);
    Intrinsics.checkExpressionValueIsNotNull((Object)textView, "tvBalanceValue");
    textView.setText((CharSequence)this.getString(R.string.balance_total_label, new Object[] { CurrencyFormatter.Companion.formatCurrency(balance) }));
  }

  private final void showError(final String message) {
    final String string = this.getString(R.string.generic_error_title);
    final String text;
    // A null or empty message falls back to the generic error title text.
    if (message == null || message.length() == 0) {
      text = string;
    }
    else {
      text = message;
    }
    // Pressing OK ends the screen through CloseClickListener.
    this.getViewDialog().showAlert(this, this.getString(R.string.generic_title_message_error), text, this.getString(R.string.ok_label), this.createCloseListener(), true);
  }

  /**
   * Static bridges let BalanceObserver and RuleObserver call private members and read or write
   * transactionRule.
   */
  public static final void access$reloadBalances(final CabifyActivity activity) {
    activity.reloadBalances();
  }

  public static final CustomTransactionRule access$getTransactionRule$p(final CabifyActivity activity) {
    return activity.transactionRule;
  }

  public static final void access$setLoadingBalanceText(final CabifyActivity activity) {
    activity.setLoadingBalanceText();
  }

  public static final void access$setTransactionRule$p(final CabifyActivity activity, final CustomTransactionRule rule) {
    activity.transactionRule = rule;
  }

  public static final void access$showError(final CabifyActivity activity, final String message) {
    activity.showError(message);
  }

  public static final void access$updateBalance(final CabifyActivity activity, final Long balance) {
    activity.updateBalance(balance);
  }

  /**
   * Looks each view up once and reuses it; a null result is stored but reads back as a miss, so an
   * absent id is searched again on each call.
   */
  public View _$_findCachedViewById(final int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View value;
    if ((value = (View)this._$_findViewCache.get(i)) == null) {
      value = this.findViewById(i);
      this._$_findViewCache.put(i, value);
    }
    return value;
  }

  public final void hideLoading() {
    final LinearLayout linearLayout = (LinearLayout)this._$_findCachedViewById(R.id.containerLoading);
    Intrinsics.checkExpressionValueIsNotNull((Object)linearLayout, "containerLoading");
    // 8 is View.GONE.
    linearLayout.setVisibility(8);
  }

  public final void showLoading() {
    final LinearLayout linearLayout = (LinearLayout)this._$_findCachedViewById(R.id.containerLoading);
    Intrinsics.checkExpressionValueIsNotNull((Object)linearLayout, "containerLoading");
    // 0 is View.VISIBLE.
    linearLayout.setVisibility(0);
  }
}
