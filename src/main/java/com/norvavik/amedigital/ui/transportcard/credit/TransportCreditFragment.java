/*
 * Lets the user enter a recharge amount for a transport card, checks it against the product's
 * minimum and maximum, and starts the payment screen with it. Companion.newInstance stores the
 * card, city, place name and product in the arguments. onViewCreated wires the listeners and reads
 * the product back, and the confirm listener reads the remaining values when clicked. An
 * out-of-range amount opens a two-button dialog through the injected messageAlert, whose first
 * button writes the limit into the amount field. Views are reached through a per-fragment cache
 * that onDestroyView clears.
 */
package com.norvavik.amedigital.ui.transportcard.credit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.currency.CurrencyTextWatcher;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.transportcard.TransportProduct;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;
import com.norvavik.amedigital.ui.transportcard.transportpay.PayTransportCardActivity;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TransportCreditFragment extends SessionBaseFragment {

   /**
    * Holds the factory; Java callers reach newInstance through this field.
    */
   public static final TransportCreditFragment.Companion companion = new TransportCreditFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Filled by MessageAlertInjector, not by this class; reading it before injection through
    * getMessageAlert or either range dialog throws.
    */
   public CustomAlertDialog messageAlert;
   /**
    * Read from the arguments in onViewCreated. It is null before then, or when the arguments carry
    * no product; in that case both limits count as 0.
    */
   private TransportProduct transportProduct;
   /**
    * Created on first lookup and emptied after onDestroyView().
    */
   private HashMap _$_findViewCache;


   // Lets the confirm button listener start the payment flow.
   public static final void onConfirmClick(TransportCreditFragment fragment) {
      fragment.proceedToPayment();
   }

   /**
    * Offers the minimum instead of the typed amount: the first button writes minCents into the
    * amount field and the second only closes the dialog. Needs an injected messageAlert and an
    * attached activity, or it throws.
    */
   private final void showMinValueDialog(long minCents) {
      CustomAlertDialog alert = this.messageAlert;
      if(alert == null) {
         Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
         throw null;
      }

      FragmentActivity activity = this.getActivity();
      if(activity == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
      alert.showDualAlert(activity, this.getString(R.string.generic_title_message_error),
            this.getString(R.string.payment_transport_card_min_value, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(minCents))}),
            this.getString(R.string.yes_label), this.getString(R.string.no_label),
            new SetMinValueListener(this, minCents), new DismissMinDialogListener(this), false);
   }

   /**
    * Builds the limit text from the min and max. A missing product hands formatCurrency a null for
    * each value. The max is formatted first but fills the second format slot.
    */
   private final String formatLimitText() {
      CurrencyFormatter maxFormatter = CurrencyFormatter.INSTANCE;
      TransportProduct product = this.transportProduct;
      String maxFormatted = maxFormatter.formatCurrency(product != null ? Long.valueOf(product.getMaxCents()) : null);
      CurrencyFormatter minFormatter = CurrencyFormatter.INSTANCE;
      TransportProduct productForMin = this.transportProduct;
      String limitText = this.getString(R.string.cashin_info_amount_min_max,
            new Object[]{minFormatter.formatCurrency(productForMin != null ? Long.valueOf(productForMin.getMinCents()) : null), maxFormatted});
      Intrinsics.checkExpressionValueIsNotNull((Object)limitText, "getString(R.string.cashi\u2026atted, valueTopFormatted)");
      return limitText;
   }

   private final void proceedToPayment() {
      // Each extra is read separately; with no arguments all four stay null and are still put into
      // the intent.
      Bundle arguments = this.getArguments();
      String placeName = null;
      String cardId;
      if(arguments != null) {
         cardId = arguments.getString("KEY_TRANSPORT_CARD_ID");
      } else {
         cardId = null;
      }

      arguments = this.getArguments();
      String cityId;
      if(arguments != null) {
         cityId = arguments.getString("KEY_TRANSPORT_CITY_ID");
      } else {
         cityId = null;
      }

      arguments = this.getArguments();
      String cardPattern;
      if(arguments != null) {
         cardPattern = arguments.getString("KEY_TRANSPORT_CARD_ID_MASK_PATTERN");
      } else {
         cardPattern = null;
      }

      arguments = this.getArguments();
      if(arguments != null) {
         placeName = arguments.getString("KEY_TRANSPORT_UI_PLACE_NAME");
      }

      CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
      EditText valueField = (EditText)this.findCachedViewById(ResourceIds.etValue);
      Intrinsics.checkExpressionValueIsNotNull(valueField, "etValue");
      // Parsed here for the intent extra; isAmountValid parses the same field again for its check.
      long rechargeAmount = formatter.parseCurrency(EditTextExtensionsKt.getValue(valueField));
      TransportProduct product = this.transportProduct;
      // Without a product both limits are 0. For example, a typed 100 passes the min check but
      // exceeds max 0, so the max dialog opens and payment does not start.
      long minCents;
      if(product != null) {
         minCents = Long.valueOf(product.getMinCents()).longValue();
      } else {
         minCents = 0L;
      }

      product = this.transportProduct;
      long maxCents;
      if(product != null) {
         maxCents = Long.valueOf(product.getMaxCents()).longValue();
      } else {
         maxCents = 0L;
      }

      // On a false result a dialog is already showing, so nothing else happens here.
      if(this.isAmountValid(minCents, maxCents)) {
         Intent intent = new Intent(this.getContext(), PayTransportCardActivity.class);
         intent.putExtra("KEY_TRANSPORT_PRODUCT", this.transportProduct);
         intent.putExtra("KEY_TRANSPORT_CARD_ID", cardId);
         intent.putExtra("KEY_TRANSPORT_CARD_ID_MASK_PATTERN", cardPattern);
         intent.putExtra("KEY_TRANSPORT_CITY_ID", cityId);
         intent.putExtra("KEY_TRANSPORT_UI_PLACE_NAME", placeName);
         intent.putExtra("KEY_TRANSPORT_RECHARGE_AMOUNT", rechargeAmount);
         // Passes the host activity and request code 99 to IntentLauncher; getActivity can return
         // null if the fragment is detached.
         IntentLauncher.instance.startActivityForResult(this.getActivity(), intent, 99);
      }

   }

   private final void setupListeners() {
      // Runs from onViewCreated, after the layout exists, so these cached lookups find real views.
      // The watcher is bound to the same amount field it listens on.
      EditText valueField = (EditText)this.findCachedViewById(ResourceIds.etValue);
      EditText watchedField = (EditText)this.findCachedViewById(ResourceIds.etValue);
      Intrinsics.checkExpressionValueIsNotNull(watchedField, "etValue");
      valueField.addTextChangedListener(new CurrencyTextWatcher(watchedField));
      ((TextView)this.findCachedViewById(ResourceIds.btValueEdit)).setOnClickListener(new ValueEditClickListener(this));
      ((Button)this.findCachedViewById(ResourceIds.btConfirm)).setOnClickListener(new ConfirmClickListener(this));
   }

   private final void updateLimitLabel() {
      TransportProduct product = this.transportProduct;
      // Both checks fail only when transportProduct is null, since Long.valueOf does not return
      // null.
      if((product != null?Long.valueOf(product.getMinCents()):null) != null) {
         product = this.transportProduct;
         if((product != null?Long.valueOf(product.getMaxCents()):null) != null) {
            TextView limitView = (TextView)this.findCachedViewById(ResourceIds.tvTransportLimit);
            Intrinsics.checkExpressionValueIsNotNull(limitView, "tvTransportLimit");
            TextViewUtilsKt.setHtmlText(limitView, this.formatLimitText());
            return;
         }
      }

      TextView limitView = (TextView)this.findCachedViewById(ResourceIds.tvTransportLimit);
      Intrinsics.checkExpressionValueIsNotNull(limitView, "tvTransportLimit");
      // Without a product the label gets no limit text; only its visibility is changed.
      limitView.setVisibility(8);
   }

   /**
    * Used by the dialog listeners to close the dialog; throws if injection has not run yet.
    */
   public final CustomAlertDialog getMessageAlert() {
      CustomAlertDialog alert = this.messageAlert;
      if(alert == null) {
         Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
      }

      return alert;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // Sets the host window's soft input mode before inflating; this is skipped when there is no
      // activity or window.
      Activity activity = this.getActivity();
      if(activity != null) {
         Window window = activity.getWindow();
         if(window != null) {
            window.setSoftInputMode(16);
         }
      }

      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_transport_credit_values, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Listeners are set first; they read transportProduct only on click, and by then it is
      // assigned below.
      this.setupListeners();
      Bundle arguments = this.getArguments();
      TransportProduct product;
      if(arguments != null) {
         product = (TransportProduct)arguments.getParcelable("KEY_TRANSPORT_PRODUCT");
      } else {
         product = null;
      }

      this.transportProduct = product;
      // Must follow the assignment above, because the label depends on the product.
      this.updateLimitLabel();
   }

   // Shows the min or max dialog when the typed amount is out of range.
   private final boolean isAmountValid(long minCents, long maxCents) {
      // Returns true only for a nonzero amount between minCents and maxCents inclusive. With min
      // 500 and max 20000: 0 or 300 opens the min dialog, 25000 opens the max dialog, and 1000
      // returns true.
      CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
      EditText valueField = (EditText)this.findCachedViewById(ResourceIds.etValue);
      Intrinsics.checkExpressionValueIsNotNull(valueField, "etValue");
      long amount = formatter.parseCurrency(EditTextExtensionsKt.getValue(valueField));
      boolean valid = false;
      if(amount != 0L) {
         long truncatedAmount = (int)amount;
         if(truncatedAmount >= minCents) {
            if(truncatedAmount > maxCents) {
               this.showMaxValueDialog(maxCents);
               return valid;
            }
            return true;
         }
      }

      // Reached both for a zero amount and for one below the minimum, so a zero entry is also
      // offered the minimum.
      this.showMinValueDialog(minCents);
      return valid;
   }

   /**
    * Same as showMinValueDialog, but with the max-value message and SetMaxValueListener as the
    * first button.
    */
   private final void showMaxValueDialog(long maxCents) {
      CustomAlertDialog alert = this.messageAlert;
      if(alert == null) {
         Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
         throw null;
      }

      FragmentActivity activity = this.getActivity();
      if(activity == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
      alert.showDualAlert(activity, this.getString(R.string.generic_title_message_error),
            this.getString(R.string.payment_transport_card_max_value, new Object[]{CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(maxCents))}),
            this.getString(R.string.yes_label), this.getString(R.string.no_label),
            new SetMaxValueListener(this, maxCents), new DismissMaxDialogListener(this), false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super.onDestroyView() so later lookups don't return views from the old layout.
      this.clearFindViewByIdCache();
   }

   // Looks views up from the fragment's root view once and caches them.
   public View findCachedViewById(int viewId) {
      // Created on first use, so a fragment that never looks up a view allocates no map.
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      // Keys are boxed view ids; a cached null counts as a miss and is looked up again.
      View view = (View)this._$_findViewCache.get(viewId);
      if(view == null) {
         View root = this.getView();
         // With no root view (before onCreateView returns or after the view is destroyed), null is
         // returned and nothing is cached.
         if(root == null) {
            return null;
         }

         // An id missing from the layout yields null; that null is stored but queried again on the
         // next call.
         view = root.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public void clearFindViewByIdCache() {
      // Does nothing when no lookup ever created the map.
      HashMap cache = this._$_findViewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   public static final class Companion {

      private Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * All five arguments must be non-null, or a Kotlin null check throws. The keys match those
       * read in onViewCreated and proceedToPayment, so renaming one needs the same change there.
       */
      public final TransportCreditFragment newInstance(String cardId, String cardPattern, String cityId, String placeName, TransportProduct product) {
         Intrinsics.checkParameterIsNotNull(cardId, "cardId");
         Intrinsics.checkParameterIsNotNull(cardPattern, "cardPattern");
         Intrinsics.checkParameterIsNotNull(cityId, "cityId");
         Intrinsics.checkParameterIsNotNull(placeName, "placeName");
         Intrinsics.checkParameterIsNotNull(product, "product");
         TransportCreditFragment fragment = new TransportCreditFragment();
         Bundle arguments = new Bundle();
         arguments.putString("KEY_TRANSPORT_CITY_ID", cityId);
         arguments.putString("KEY_TRANSPORT_CARD_ID", cardId);
         arguments.putString("KEY_TRANSPORT_CARD_ID_MASK_PATTERN", cardPattern);
         arguments.putString("KEY_TRANSPORT_UI_PLACE_NAME", placeName);
         arguments.putParcelable("KEY_TRANSPORT_PRODUCT", product);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
