/*
 * Hosts the bank-account screen. onCreate gets a BalanceViewModel from the session factory,
 * subscribes balanceObserver to its balance LiveData, then asks it to load the balance. On a fresh
 * start it also adds a RegisterBankFormFragment built from the intent's transaction extra. Balance
 * results reach the private updateBalance, showLoadingBalance and loadBalance through the static
 * access* methods. Views are looked up once and kept in viewCache, and any activity result closes
 * the screen.
 */
package com.norvavik.amedigital.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BankAccountActivity extends SessionBaseActivity {
  /**
   * Holds the last non-null balance that updateBalance received. It stays 0 until the first value
   * arrives and is read through getAvailableBalance.
   */
  private long accountBalance;
  /**
   * Assigned in onCreate. Every reader checks it for null and throws
   * UninitializedPropertyAccessException, so an access before onCreate fails instead of returning
   * null.
   */
  public BalanceViewModel viewModel;
  private User user;
  /**
   * A single AccountIdObserver bound to this activity, created with the instance and registered
   * once in observeBalance.
   */
  private final androidx.lifecycle.Observer<Resource<Long>> balanceObserver = new AccountIdObserver(this);

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_bank_account);
    // ViewModelProviders returns the same BalanceViewModel for this activity across recreation.
    // getViewModelFactory builds it on first use.
    final ViewModel baseViewModel =
        ViewModelProviders.of(this, this.getViewModelFactory()).get(BalanceViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(baseViewModel, "ViewModelProviders.of(th…ainViewModel::class.java)");
    this.viewModel = (BalanceViewModel) baseViewModel;
    // Subscribes before requesting the load. The observer is tied to this activity's lifecycle, so
    // LiveData drops it when the activity is destroyed.
    this.observeBalance();
    final BalanceViewModel balanceViewModel = this.viewModel;
    if (balanceViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    balanceViewModel.loadBalance();
    // initFragment adds the form only when savedInstanceState is null. After recreation the
    // fragment manager restores the existing fragment, so adding it again would stack a second
    // copy.
    this.initFragment(savedInstanceState);
    ((ImageView) this.findCachedView(ResourceIds.ivBack))
        .setOnClickListener(new BankAccountBackListener(this));
  }

  public final BalanceViewModel getViewModel() {
    final BalanceViewModel balanceViewModel = this.viewModel;
    if (balanceViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return balanceViewModel;
  }

  public final long getAvailableBalance() {
    return this.accountBalance;
  }

  public final void setUser(final User user) {
    this.user = user;
  }

  /**
   * Only hides the loading container, undoing showLoading; it reads no intent data.
   */
  public final void checkIfComingFromNotification() {
    LinearLayout loadingContainer =
        (LinearLayout) this.findCachedView(ResourceIds.containerLoading);
    Intrinsics.checkExpressionValueIsNotNull(loadingContainer, "containerLoading");
    loadingContainer.setVisibility(View.GONE);
  }

  /**
   * Makes the balance text visible again after hideBalance. The text remains the last loading
   * label or formatted balance.
   */
  public final void showBalance() {
    TextView balanceView = (TextView) this.findCachedView(ResourceIds.tvBankBalance);
    Intrinsics.checkExpressionValueIsNotNull(balanceView, "tvBankBalance");
    balanceView.setVisibility(View.VISIBLE);
  }

  /**
   * Replaces the balance text with the loading label and leaves visibility unchanged.
   */
  private final void showLoadingBalance() {
    TextView balanceView = (TextView) this.findCachedView(ResourceIds.tvBankBalance);
    Intrinsics.checkExpressionValueIsNotNull(balanceView, "tvBankBalance");
    balanceView.setText(this.getString(R.string.loading_available_balance_label));
  }

  /**
   * Only hides the balance text.
   */
  public final void hideBalance() {
    TextView balanceView = (TextView) this.findCachedView(ResourceIds.tvBankBalance);
    Intrinsics.checkExpressionValueIsNotNull(balanceView, "tvBankBalance");
    balanceView.setVisibility(View.GONE);
  }

  public final void showLoading() {
    LinearLayout loadingContainer =
        (LinearLayout) this.findCachedView(ResourceIds.containerLoading);
    Intrinsics.checkExpressionValueIsNotNull(loadingContainer, "containerLoading");
    loadingContainer.setVisibility(View.VISIBLE);
  }

  private final void observeBalance() {
    final BalanceViewModel balanceViewModel = this.viewModel;
    if (balanceViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    balanceViewModel.getBalanceLiveData().observe(this, this.balanceObserver);
  }

  private final void loadBalance() {
    final BalanceViewModel balanceViewModel = this.viewModel;
    if (balanceViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    balanceViewModel.loadBalance();
  }

  // Accessors for the listeners and observers of this package.
  public static final void accessLoadBalance(final BankAccountActivity activity) {
    activity.loadBalance();
  }

  public static final void accessShowLoadingBalance(final BankAccountActivity activity) {
    activity.showLoadingBalance();
  }

  public static final void accessUpdateBalance(final BankAccountActivity activity, final Long balance) {
    activity.updateBalance(balance);
  }

  /**
   * A null balance starts another loadBalance and leaves the label unchanged, so each null means
   * another load. A value is stored for getAvailableBalance and shown formatted inside the
   * available-balance label.
   */
  private final void updateBalance(Long balance) {
    if (balance == null) {
      final BalanceViewModel balanceViewModel = this.viewModel;
      if (balanceViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      balanceViewModel.loadBalance();
    } else {
      this.accountBalance = balance;
      // The formatted value is the argument of balance_available_label, and setHtmlText renders
      // the result, so markup in that string resource shows as styling.
      final String formattedBalance = CurrencyFormatter.INSTANCE.formatCurrency(balance);
      final TextView balanceView = (TextView) this.findCachedView(ResourceIds.tvBankBalance);
      Intrinsics.checkExpressionValueIsNotNull(balanceView, "tvBankBalance");
      TextViewUtilsKt.setHtmlText(
          balanceView, this.getString(R.string.balance_available_label, formattedBalance));
    }
  }

  /**
   * Reads KEY_EXTRA_TRANSACTION as a serializable TransactionType. With no intent, no extras or no
   * such key, the type stays null and newInstance receives null.
   */
  private final void initFragment(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      RegisterBankFormFragment.TransactionType transactionType = null;
      if (this.getIntent() != null) {
        final Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        if (intent.getExtras() != null) {
          Intent extrasIntent = this.getIntent();
          Intrinsics.checkExpressionValueIsNotNull(extrasIntent, "intent");
          transactionType =
              (RegisterBankFormFragment.TransactionType)
                  extrasIntent.getExtras().getSerializable("KEY_EXTRA_TRANSACTION");
        }
      }

      final RegisterBankFormFragment fragment = RegisterBankFormFragment.Companion.newInstance(transactionType);
      final androidx.fragment.app.FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
      // commit schedules the transaction; it does not run it at once.
      fragmentTransaction.add(R.id.bankContainer, fragment);
      fragmentTransaction.commit();
    }
  }

  /**
   * Creates viewCache lazily and memoises findViewById per id. A null result is stored too, but
   * because get then returns null, the lookup is retried on the next call.
   */
  public View findCachedView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(viewId);
    if (view == null) {
      view = this.findViewById(viewId);
      this.viewCache.put(viewId, view);
    }

    return view;
  }

  /**
   * Any result finishes this screen, whatever the request or result code, once the superclass has
   * handled it.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    this.finish();
  }

  /**
   * Maps view ids to the View found for them; it is created on the first findCachedView call.
   */
  private HashMap viewCache;
}
