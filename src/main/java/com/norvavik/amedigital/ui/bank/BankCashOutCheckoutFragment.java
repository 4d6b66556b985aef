/*
 * Shows the receipt of a cash-out to a bank account. Factory.create packs a Transaction,
 * BankAccount and Bank into the arguments bundle. onViewCreated reads them back with
 * readArguments, and bindCheckout fills the tax, date, bank image, agency, account and amount
 * views. A missing argument becomes a null value that is handed to the formatters and Picasso.
 * Views are kept in viewCache3, which onDestroyView empties so a new view hierarchy is not served
 * old views.
 */
package com.norvavik.amedigital.ui.bank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Split;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.DateUtils;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;

public final class BankCashOutCheckoutFragment extends BankBaseFragment {
  /**
   * bank, bankAccount and transaction are filled only by readArguments. They stay null when the
   * fragment has no arguments or an empty bundle.
   */
  private Bank bank;
  private BankAccount bankAccount;
  /**
   * Shared Factory used to build fragments with their arguments. The marker argument only selects
   * the public constructor.
   */
  public static final BankCashOutCheckoutFragment.Factory factory =
      new BankCashOutCheckoutFragment.Factory((DefaultConstructorMarker) null);
  private Transaction transaction;
  /**
   * View cache keyed by view id, filled by getCachedView and emptied in onDestroyView.
   */
  private HashMap viewCache3;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Arguments must be read before bindCheckout, which receives the three fields as parameters.
    this.readArguments();
    this.setupGoHomeButton();
    this.bindCheckout(this.transaction, this.bankAccount, this.bank);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(
        R.layout.fragment_bank_cash_out_checkout, container, false);
  }

  /**
   * getArguments is re-read before each key. A key that is absent from the bundle leaves its field
   * null through getParcelable.
   */
  private final void readArguments() {
    if (this.getArguments() != null) {
      Bundle arguments = this.getArguments();
      if (arguments == null) {
        Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(arguments, "arguments!!");
      if (!arguments.isEmpty()) {
        arguments = this.getArguments();
        if (arguments == null) {
          Intrinsics.throwNpe();
        }

        this.transaction = (Transaction) arguments.getParcelable("KEY_TRANSACTION");
        arguments = this.getArguments();
        if (arguments == null) {
          Intrinsics.throwNpe();
        }

        this.bankAccount = (BankAccount) arguments.getParcelable("KEY_BANK_ACCOUNT");
        arguments = this.getArguments();
        if (arguments == null) {
          Intrinsics.throwNpe();
        }

        this.bank = (Bank) arguments.getParcelable("KEY_BANK");
      }
    }
  }

  private final void bindCheckout(Transaction transaction, BankAccount bankAccount, Bank bank) {
    Collection splits;
    if (transaction != null) {
      splits = transaction.getSplits();
    } else {
      splits = null;
    }

    // Only the first split's rule decides the tax line. With no transaction, null splits or an
    // empty list, the tax view is hidden.
    if (splits != null && !splits.isEmpty()) {
      this.bindTax(((Split) transaction.getSplits().get(0)).getRule());
    } else {
      TextView taxView = (TextView) this.getCachedView(ResourceIds.tvBankCheckoutTax);
      Intrinsics.checkExpressionValueIsNotNull(taxView, "tvBankCheckoutTax");
      taxView.setVisibility(View.GONE);
    }

    TextView dateView = (TextView) this.getCachedView(ResourceIds.tvBankCheckoutDateValue);
    Intrinsics.checkExpressionValueIsNotNull(dateView, "tvBankCheckoutDateValue");
    // toBrDate receives null when no transaction was passed.
    dateView.setText(
        DateUtils.INSTANCE.toBrDate(transaction != null ? transaction.getDate() : null));
    String imageLocation;
    if (bank != null) {
      imageLocation = bank.getImgLocation();
    } else {
      imageLocation = null;
    }

    // The bank image loads asynchronously into ivBankCashoutPic. getCachedView returns null until
    // the fragment's view exists, so binding must come after onCreateView.
    Picasso.get().load(imageLocation).into((ImageView) this.getCachedView(ResourceIds.ivBankCashoutPic));
    TextView agencyView = (TextView) this.getCachedView(ResourceIds.tvBankCashoutAgencyValue);
    Intrinsics.checkExpressionValueIsNotNull(agencyView, "tvBankCashoutAgencyValue");
    agencyView.setText(String.valueOf(bankAccount != null ? bankAccount.getAgency() : null));
    TextView accountView = (TextView) this.getCachedView(ResourceIds.tvBankCashoutAccountValue);
    Intrinsics.checkExpressionValueIsNotNull(accountView, "tvBankCashoutAccountValue");
    accountView.setText(String.valueOf(bankAccount != null ? bankAccount.getAccount() : null));
    TextView valueView = (TextView) this.getCachedView(ResourceIds.tvBankCheckoutValue);
    Intrinsics.checkExpressionValueIsNotNull(valueView, "tvBankCheckoutValue");
    // The value shown is getCalculatedAmount. formatCurrency receives null when no transaction was
    // passed.
    Long amount;
    if (transaction != null) {
      amount = transaction.getCalculatedAmount();
    } else {
      amount = null;
    }

    valueView.setText(CurrencyFormatter.INSTANCE.formatCurrency(amount));
  }

  /**
   * A zero take rate is treated like a missing rule and hides the tax line. Example: a takeRate of
   * 150 is boxed, formatted by formatCurrency and passed as the argument of
   * bank_cashout_checkout_tax, which setHtmlText then renders as HTML.
   */
  private final void bindTax(TransactionRule rule) {
    if (rule != null && rule.getTakeRate() != 0L) {
      final String formattedTakeRate = CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(rule.getTakeRate()));
      final TextView taxView = (TextView) this.getCachedView(ResourceIds.tvBankCheckoutTax);
      Intrinsics.checkExpressionValueIsNotNull(taxView, "tvBankCheckoutTax");
      TextViewUtilsKt.setHtmlText(
          taxView,
          this.getString(R.string.bank_cashout_checkout_tax, new Object[]{formattedTakeRate}));
    } else {
      TextView taxView = (TextView) this.getCachedView(ResourceIds.tvBankCheckoutTax);
      Intrinsics.checkExpressionValueIsNotNull(taxView, "tvBankCheckoutTax");
      taxView.setVisibility(View.GONE);
    }
  }

  private final void setupGoHomeButton() {
    ((Button) this.getCachedView(ResourceIds.btBankCheckoutGoHome))
        .setOnClickListener(new GoHomeClickListener(this));
  }

  /**
   * Clears the cached views after the superclass teardown, because they belong to the destroyed
   * hierarchy. A later getCachedView then looks them up in the new view.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearFindViewByIdCache();
  }

  /**
   * While the fragment has no root view this returns null and caches nothing. A null findViewById
   * result is cached, but it is looked up again next time because get returns null.
   */
  public View getCachedView(int viewId) {
    if (this.viewCache3 == null) {
      this.viewCache3 = new HashMap();
    }

    View view = (View) this.viewCache3.get(viewId);
    if (view == null) {
      View rootView = this.getView();
      if (rootView == null) {
        return null;
      }

      view = rootView.findViewById(viewId);
      this.viewCache3.put(viewId, view);
    }

    return view;
  }

  @Override
  public void clearFindViewByIdCache() {
    HashMap cache = this.viewCache3;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Sets the arguments before the fragment is attached, under the same three keys that
   * readArguments reads.
   */
  public static final class Factory {
    public final BankCashOutCheckoutFragment create(
        Transaction transaction,
        BankAccount bankAccount,
        Bank bank) {
      final BankCashOutCheckoutFragment fragment = new BankCashOutCheckoutFragment();
      final Bundle arguments = new Bundle();
      arguments.putParcelable("KEY_TRANSACTION", transaction);
      arguments.putParcelable("KEY_BANK_ACCOUNT", bankAccount);
      arguments.putParcelable("KEY_BANK", bank);
      fragment.setArguments(arguments);
      return fragment;
    }

    private Factory() {}

    public Factory(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
