/*
 * Collects an amount for a cash-in billet, checks it against a rule config and a multiple
 * remainder that the view model loads, and asks the view model to request the billet. In onCreate
 * the view model loads both values first, then the listeners are attached, then four LiveData
 * values are observed. Input flows from the etValue field through CurrencyFormatter.parseCurrency
 * into min/max checks. It then goes to validateMultiple (keyboard "done") or requestBillet
 * (generate button). Observers turn the view model's answers into alerts, a loading overlay or a
 * jump to the checkout screen, which finishes this activity.
 */
package com.norvavik.amedigital.ui.cashinbillet;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.currency.CurrencyTextWatcher;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.ext.RoundingKt;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.RuleConfig;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.cashinbilletcheckout.CashInBilletCheckoutActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;
import kotlinx.coroutines.Dispatchers;

import java.util.Arrays;
import java.util.HashMap;

public final class CashInBilletActivity extends SessionBaseActivity {
  /**
   * Lazily created id-to-View map backing findView; stays null until the first lookup.
   */
  private HashMap _$_findViewCache;

  /**
   * Built in the instance initializer from a ViewModelInitializer; the view model is only obtained
   * on the first getViewModel call, which happens in onCreate.
   */
  private final Lazy viewModelLazy;

  private final CashInBilletViewModel getViewModel() {
    Lazy $listener$iv = this.viewModelLazy;
    return (CashInBilletViewModel)$listener$iv.getValue();
  }

  /**
   * Both loads report back through LiveData (ruleConfig and cashInMultipleAvailable) rather than
   * return values; the alerts read those values later and fall back to showNetError while either
   * is still null.
   */
  private final void initViewModel() {
    getViewModel().loadRuleConfig();
    getViewModel().loadCashInMultipleAvailable();
  }

  private final void setupListeners() {
    EditText editText = (EditText) findView(ResourceIds.etValue);
    EditText otherEditText = (EditText) findView(ResourceIds.etValue);
    // The watcher is bound to the same field it listens to, so the displayed text is the watcher's
    // formatted form and every read below goes back through parseCurrency.
    editText.addTextChangedListener(new CurrencyTextWatcher(otherEditText));
    ((EditText)findView(ResourceIds.etValue)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is the IME "done" action
        if (actionId == 6) {
          KeyboardUtils.INSTANCE.hideKeyboard(CashInBilletActivity.this
              );
          CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
          EditText valueText = (EditText)CashInBilletActivity.this.findView(ResourceIds.etValue);
          long value = formatter.parseCurrency(EditTextExtensionsKt.getValue(valueText));
          // Without a loaded rule config an error is shown. The maximum is checked first, so a value above
          // it never reaches the minimum check.
          RuleConfig ruleConfig = (RuleConfig)CashInBilletActivity.this
            .getViewModel().getRuleConfig().getValue();
          if (ruleConfig == null) {
            CashInBilletActivity.this.showNetError();
          } else if (value > ruleConfig.getMaxValue()) {
            CashInBilletActivity.this.showMaximumAlert();
          } else if (value < ruleConfig.getMinValue()) {
            CashInBilletActivity.this.showMinimumAlert();
          } else {
            // The outcome comes back asynchronously through cashInValid, which noMultipleObserver
            // handles.
            CashInBilletActivity.this.getViewModel().validateMultiple(value);
          } 
        } 
        // Returning false leaves the action unconsumed, so the default IME handling still runs
        // after this check.
        return false;
      }
    });
    EditText listenedEditText = (EditText)findView(ResourceIds.etValue);
    // The focus-change handler runs on the main dispatcher because it touches views.
    Sdk27CoroutinesListenersWithCoroutinesKt.onFocusChange(listenedEditText, Dispatchers.getMain(), RegisterListenerContinuationKt.hideKeyboardOnFocusLoss(this));
    ((ImageView)findView(ResourceIds.ivBack)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        CashInBilletActivity.this.onBackPressed();
      }
    });
    ((TextView)findView(ResourceIds.btValueEdit)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        ((EditText)CashInBilletActivity.this.findView(ResourceIds.etValue)).requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        CashInBilletActivity cashInBilletActivity = CashInBilletActivity.this;
        EditText editText = (EditText)cashInBilletActivity.findView(ResourceIds.etValue);
        keyboardUtils.toggleKeyboard(cashInBilletActivity, editText);
      }
    });
    ((Button)findView(ResourceIds.btGenerate)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
        EditText valueText = (EditText)CashInBilletActivity.this.findView(ResourceIds.etValue);
        long value = formatter.parseCurrency(EditTextExtensionsKt.getValue(valueText));
        // A value of zero or below shows the no-value dialog before any rule config check, so an
        // empty field never reaches showNetError here.
        if (value > 0L) {
          RuleConfig ruleConfig = (RuleConfig)CashInBilletActivity.this
            .getViewModel().getRuleConfig().getValue();
          if (ruleConfig == null) {
            CashInBilletActivity.this.showNetError();
          } else if (value > ruleConfig.getMaxValue()) {
            CashInBilletActivity.this.showMaximumAlert();
          } else if (value < ruleConfig.getMinValue()) {
            CashInBilletActivity.this.showMinimumAlert();
          } else {
            // Unlike the keyboard "done" path, the generate button skips validateMultiple and
            // requests the billet as soon as the value is inside min/max.
            CashInBilletActivity.this.getViewModel().requestBillet(value);
          } 
        } else {
          CashInBilletActivity.this.showMessageDialog(CashInBilletActivity.this
              .getString(R.string.generic_title_message_error), CashInBilletActivity.this
              
              .getString(R.string.billet_cashin_no_value));
        } 
      }
    });
  }

  private final void observeViewModel() {
    // Observers are bound to this activity's lifecycle, so they only receive values while it is
    // active and are removed when it is destroyed.
    getViewModel().getCashInMultipleAvailable().observe(this, this.footerObserver);
    getViewModel().getCashInValid().observe(this, this.noMultipleObserver);
    getViewModel().getTransactionResult().observe(this, this.transactionObserver);
    getViewModel().getRuleConfig().observe(this, this.ruleConfigObserver);
  }

  private final void showMaximumAlert() {
    // Without a loaded multiple remainder an error is shown instead.
    Long remainderValue = (Long)getViewModel().getCashInMultipleAvailable().getValue();
    if (remainderValue == null) {
      showNetError();
      return;
    }
    long remainder = remainderValue.longValue();
    CurrencyFormatter currencyFormatter = CurrencyFormatter.INSTANCE;
    EditText valueText = (EditText)findView(ResourceIds.etValue);
    // The typed value is the starting point; roundToMultipleWithMax gets it together with the
    // remainder and the configured maximum as the upper bound.
    long oldValue = currencyFormatter.parseCurrency(EditTextExtensionsKt.getValue(valueText));
    RuleConfig ruleConfig = (RuleConfig)getViewModel().getRuleConfig().getValue();
    Long l = (ruleConfig != null) ? Long.valueOf(ruleConfig.getMaxValue()) : null;
    if (l != null) {
      long newValue = RoundingKt.roundToMultipleWithMax(oldValue, remainder, l
          
          .longValue());
      String str = getString(R.string.billet_cashin_alert_maximum_value_multiple, new Object[] { CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(remainder)), CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(newValue)) });
      CashInBilletActivity cashInBilletActivity = this;
      // "Yes" fills the field with the suggested value and requests the billet; "no" only closes
      // the dialog and hides the loading overlay.
      getViewDialog().showDualAlert(cashInBilletActivity, getString(R.string.generic_title_message_error), str, getString(R.string.yes_label), getString(R.string.no_label), createPresetListener(Long.valueOf(newValue)), createDismissListener(), false);
      return;
    } 
    throw new NullPointerException();
  }

  private final void showMinimumAlert() {
    Long remainderValue = (Long)getViewModel().getCashInMultipleAvailable().getValue();
    if (remainderValue == null) {
      showNetError();
      return;
    }
    long remainder = remainderValue.longValue();
    RuleConfig ruleConfig = (RuleConfig)getViewModel().getRuleConfig().getValue();
    Long l = (ruleConfig != null) ? Long.valueOf(ruleConfig.getMinValue()) : null;
    if (l != null) {
      // Here the configured minimum, not the typed value, is rounded with the remainder to build
      // the suggested amount.
      long newValue = RoundingKt.roundToMultiple(l
          .longValue(), remainder);
      String str = getString(R.string.billet_cashin_alert_minimum_value_multiple, new Object[] { CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(remainder)), CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(newValue)) });
      CashInBilletActivity cashInBilletActivity = this;
      getViewDialog().showDualAlert(cashInBilletActivity, getString(R.string.generic_title_message_error), str, getString(R.string.yes_label), getString(R.string.no_label), createPresetListener(Long.valueOf(newValue)), createDismissListener(), false);
      return;
    } 
    throw new NullPointerException();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before any findView call, because every lookup goes through
    // findViewById on this content.
    setContentView(R.layout.activity_cash_in_billet);
    initViewModel();
    setupListeners();
    // Observing after the loads is safe because LiveData delivers its current value to a new
    // active observer, so results that are already posted are not lost.
    observeViewModel();
    TextView tvCashInBilletSubTitle = (TextView)findView(ResourceIds.tvCashInBilletSubTitle);
  }

  private final void showMessageDialog(String title, String message) {
    CashInBilletActivity cashInBilletActivity = this;
    // The loading overlay is hidden before any dialog so the dialog is not shown over a visible
    // spinner.
    hideLoading();
    String okLabel = getString(R.string.ok_label);
    getViewDialog().showAlert(cashInBilletActivity, title, message, okLabel, new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            CashInBilletActivity.this.getViewDialog().dismissDialog();
          }
        }, true);
  }

  private final void showNetError() {
    CashInBilletActivity cashInBilletActivity = this;
    hideLoading();
    String title = getString(R.string.generic_title_message_error);
    String str = getString(R.string.generic_net_error_message);
    String okLabel = getString(R.string.ok_label);
    getViewDialog().showAlert(cashInBilletActivity, title, str, okLabel, createDismissListener(), true);
  }

  private final void showError(String message) {
    CashInBilletActivity cashInBilletActivity = this;
    hideLoading();
    String title = getString(R.string.generic_title_message_error);
    String str = getString(R.string.ok_label);
    getViewDialog().showAlert(cashInBilletActivity, title, message, str, createDismissListener(), true);
  }

  private final void showLoading() {
    LinearLayout it = (LinearLayout)findView(ResourceIds.containerLoading);
    it.setVisibility(View.VISIBLE);
  }

  private final void hideLoading() {
    LinearLayout it = (LinearLayout)findView(ResourceIds.containerLoading);
    it.setVisibility(View.GONE);
  }

  private final void openCheckout(Transaction transaction) {
    Intent intent = new Intent(this, CashInBilletCheckoutActivity.class);
    // The checkout activity reads the transaction back under this exact key.
    intent.putExtra("KEY_EXTRA_TRANSACTION", transaction);
    startActivity(intent);
    // Finishing removes this screen from the back stack, so going back from checkout does not
    // return to the amount entry.
    finish();
  }

  /**
   * Builds the "yes" action of the rounding dialogs; newValue is the suggested amount.
   */
  private final View.OnClickListener createPresetListener(final Long newValue) {
    return new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // A null suggestion writes "0"; otherwise the raw number is written, e.g. 15000 becomes
        // the text "15000".
        if (newValue == null) {
          ((EditText)CashInBilletActivity.this
            .findView(ResourceIds.etValue)).setText(String.valueOf(0L));
        } else {
          ((EditText)CashInBilletActivity.this
            .findView(ResourceIds.etValue)).setText(String.valueOf(newValue
                .longValue()));
        } 
        CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
        EditText valueText = (EditText)CashInBilletActivity.this.findView(ResourceIds.etValue);
        // The value is parsed again from the field, so the amount sent is whatever parseCurrency
        // reads from the text the currency watcher produced.
        long value = formatter.parseCurrency(EditTextExtensionsKt.getValue(valueText));
        // The min/max and multiple checks of the other paths are not run again before this
        // request.
        CashInBilletActivity.this.getViewModel().requestBillet(value);
        CashInBilletActivity.this.getViewDialog().dismissDialog();
      }
    };
  }

  /**
   * Shared "no"/OK action that closes the dialog and also hides the loading overlay.
   */
  private final View.OnClickListener createDismissListener() {
    return new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        CashInBilletActivity.this.hideLoading();
        CashInBilletActivity.this.getViewDialog().dismissDialog();
      }
    };
  }

  /**
   * Writes the rule config's message into the subtitle, filled with the formatted min and max.
   */
  private final Observer<RuleConfig> ruleConfigObserver;

  /**
   * Maps each Resource status of the billet request to the overlay, the checkout screen or an
   * error dialog.
   */
  private final Observer<Resource<Transaction>> transactionObserver;

  /**
   * Reacts to validateMultiple's result by offering a rounded value.
   */
  private final Observer<Boolean> noMultipleObserver;

  /**
   * Shows the multiple remainder in the footer.
   */
  private final Observer<Long> footerObserver;

  // Caches view lookups by id
  public View findView(int resourceIds) {
    if (this._$_findViewCache == null)
      this._$_findViewCache = new HashMap<Integer, View>(); 
    View view = (View)this._$_findViewCache.get(Integer.valueOf(resourceIds));
    // A lookup that yields null is stored as null, which reads as a miss, so that id is looked up
    // again on the next call.
    if (view == null) {
      view = findViewById(resourceIds);
      this._$_findViewCache.put(Integer.valueOf(resourceIds), view);
    } 
    return view;
  }

  {
    // Instance initializers run on construction, before onCreate, so every observer field is set
    // before observeViewModel uses them.
    this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this));
    this.ruleConfigObserver = new Observer<RuleConfig>() {
        @Override
        public final void onChanged(RuleConfig it) {
          TextView subTitleView = (TextView)CashInBilletActivity.this.findView(ResourceIds.tvCashInBilletSubTitle);
          // The message is used as a format string with two arguments, the formatted minimum then
          // the formatted maximum; the result is rendered as HTML.
          String format = it.getMessage();
          Object[] arrayOfObject = { CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(it
                  .getMinValue())), CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(it.getMaxValue())) };
          String val$this$format = String.format(format, Arrays.copyOf(arrayOfObject, arrayOfObject.length));
          TextViewUtilsKt.setHtmlText(subTitleView, val$this$format);
        }
      };
    this.transactionObserver = new Observer<Resource<Transaction>>() {
        @Override
        public final void onChanged(Resource<Transaction> transaction) {
          Resource.Status status = (transaction != null) ? transaction
            .getStatus() : null;
          // A null resource or null status is ignored, leaving the screen as it is.
          if (status != null)
            switch (status) {
              case LOADING:
                CashInBilletActivity.this.showLoading();
                break;
              case SUCCESS:
                CashInBilletActivity cashInBilletActivity = CashInBilletActivity.this;
                Object object = transaction.getData();
                // openCheckout finishes this activity, so no further states reach this observer
                // after a success.
                cashInBilletActivity.openCheckout((Transaction)object);
                break;
              case ERROR:
                CashInBilletActivity.this.showError(transaction.getMessage());
                break;
              case NET_ERROR:
                CashInBilletActivity.this.showNetError();
                break;
            }  
        }
      };
    this.noMultipleObserver = new Observer<Boolean>() {
        @Override
        public final void onChanged(Boolean noMultipleAvailable) {
          // Only an explicit FALSE shows a dialog; TRUE and null do nothing here.
          if (Boolean.FALSE.equals(noMultipleAvailable)) {
            Long remainderValue = (Long)getViewModel().getCashInMultipleAvailable().getValue();
            if (remainderValue == null) {
              CashInBilletActivity.this.showNetError();
              return;
            }
            long remainder = remainderValue.longValue();
            // With a remainder of zero or less, no rounding is offered and nothing is shown.
            if (remainder > 0L) {
              CurrencyFormatter currencyFormatter = CurrencyFormatter.INSTANCE;
              EditText valueText = (EditText)CashInBilletActivity.this.findView(ResourceIds.etValue);
              long oldValue = currencyFormatter.parseCurrency(EditTextExtensionsKt.getValue(valueText));
              // The suggestion is the typed value rounded against the remainder; "yes" requests
              // the billet with it through createPresetListener.
              long newValue = RoundingKt.roundToMultiple(oldValue, remainder);
              String str = CashInBilletActivity.this
                .getString(R.string.billet_cashin_alert_value_no_multiple, new Object[] { CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(remainder)), CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(newValue)) });
              CashInBilletActivity cashInBilletActivity = CashInBilletActivity.this;
              getViewDialog().showDualAlert(cashInBilletActivity, CashInBilletActivity.this
                  .getString(R.string.generic_title_message_error), str, CashInBilletActivity.this
                  .getString(R.string.yes_label), CashInBilletActivity.this
                  .getString(R.string.no_label), createPresetListener(Long.valueOf(newValue)), createDismissListener(), false);
            } 
          } 
        }
      };
    this.footerObserver = new Observer<Long>() {
        @Override
        public final void onChanged(Long remainder) {
          // Null leaves the footer unchanged; a positive remainder shows it formatted in the
          // footer text, and zero or below shows the no-multiple footer.
          if (remainder != null)
            if (remainder
              .longValue() > 0L) {
              TextView footerView = (TextView)CashInBilletActivity.this.findView(ResourceIds.tvCashInBilletFooter);
              TextViewUtilsKt.setHtmlText(footerView, getString(R.string.billet_cashin_footer, new Object[] { CurrencyFormatter.INSTANCE.formatCurrency(remainder) }));
            } else {
              TextView footerView = (TextView)CashInBilletActivity.this.findView(ResourceIds.tvCashInBilletFooter);
              TextViewUtilsKt.setHtmlText(footerView, getString(R.string.billet_cashin_footer_no_multiple));
            }  
        }
      };
  }
}
