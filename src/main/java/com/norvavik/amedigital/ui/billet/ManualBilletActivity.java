/*
 * Screen where the user types a bank-slip number, has it verified and moves on to
 * PayBilletActivity. A BoletoBancarioTextWatcher on the input calls the three validation
 * callbacks, and these keep billetValid and billetNumber up to date; PaymentClickListener either
 * sends the digits to BilletViewModel.verifyBankSlip or shows an invalid-code alert. Two LiveData
 * streams come back: the verification result, observed by ManualBilletObserver, and the rules
 * state, observed by RulesStateObserver, which fills the warning text from remote-config
 * templates. messageAlert must be injected before any alert is shown, and onCreate's order makes a
 * restored number pass through the watcher.
 */
package com.norvavik.amedigital.ui.billet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.BilletUiState;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.BilletPaymentRequest;
import com.norvavik.amedigital.model.TransactionBilletVerification;
import com.norvavik.amedigital.model.TransactionRule;
import com.norvavik.amedigital.model.TransactionRuleType;
import com.norvavik.amedigital.model.remoteconfig.BillPaymentRulesConfig;
import com.norvavik.amedigital.ui.pay.billet.PayBilletActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.util.IntentLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

public final class ManualBilletActivity extends SessionBaseActivity implements br.com.concretesolutions.canarinho.watcher.evento.EventoDeValidacao {
    /**
     * Holds one KProperty for the viewModel delegate, built in the static block; getViewModel3
     * reads it, but the value itself comes only from the lazy.
     */
    static final kotlin.reflect.KProperty[] propertyDelegates;
    /**
     * Becomes true only in totalmenteValido; parcialmenteValido and invalido set it back to false.
     * PaymentClickListener reads it to choose between submitting the number and showing the
     * invalid-code alert.
     */
    private boolean billetValid;
    /**
     * Starts as the KEY_EXTRA_BILLET_NUMBER intent extra and is then replaced by the string the
     * watcher reports as fully valid. invalido clears it, and partial input leaves it unchanged.
     * openPayBillet puts it into the payment request.
     */
    private String billetNumber;
    /**
     * Assigned by ManualBilletActivityMembersInjector, which is why it is public; getMessageAlert
     * and both alert methods throw UninitializedPropertyAccessException while it is still null.
     */
    public CustomAlertDialog messageAlert;
    /**
     * One instance per activity with this activity as its target; observeViewModel registers it on
     * the view model's state.
     */
    private final Observer<Resource<BilletUiState>> rulesObserver = new RulesStateObserver<>(this);
    /**
     * Created on the first call to findCachedViewById and keyed by view id.
     */
    private HashMap viewIdCache;
    /**
     * Creates the BilletViewModel through ManualBilletViewModelLazy on first access and returns
     * that same instance afterwards.
     */
    private final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(new ManualBilletViewModelLazy(this));
    private final Observer<Resource<TransactionBilletVerification>> verificationObserver = new ManualBilletObserver(this);

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl viewModelProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ManualBilletActivity.class), "viewModel",
                "getViewModel()Lcom/norvavik/amedigital/ui/billet/ManualBilletViewModel;");
        kotlin.jvm.internal.Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        propertyDelegates = properties;
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the throw null after it is never
     * reached; callers such as the click listeners get an exception rather than a null alert.
     */
    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }
        return customAlertDialog;
    }

    public final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.containerLoading);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerLoading");
        // 8 is View.GONE, so the loading container is hidden and takes no layout space.
        linearLayout.setVisibility(8);
    }

    public final void showLoading() {
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ResourceIds.containerLoading);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "containerLoading");
        // 0 is View.VISIBLE.
        linearLayout.setVisibility(0);
    }

    public final boolean isBilletValid() {
        return this.billetValid;
    }

    /**
     * Called by the text watcher when the whole number is valid: it hides the keyboard from the
     * number field, marks the number valid and stores the string the watcher passes in.
     */
    @Override
    public void totalmenteValido(String str) {
        KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
        EditText editText = (EditText) findCachedViewById(ResourceIds.edtBilletNumber);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) editText, "edtBilletNumber");
        companion.hideKeyboard(editText);
        this.billetValid = true;
        this.billetNumber = str;
    }

    /**
     * Partial input only resets the flag; billetNumber keeps the last fully valid string until
     * invalido clears it.
     */
    @Override
    public void parcialmenteValido(String str) {
        this.billetValid = false;
    }

    /**
     * Invalid input resets both the flag and the stored number.
     */
    @Override
    public void invalido(String str, String str2) {
        this.billetValid = false;
        this.billetNumber = null;
    }

    /**
     * Attaches the slip-number watcher with this activity as its validation target, then wires the
     * back icon and the payment button. It has to run before restoreBilletNumber so that the
     * restored text passes through the watcher.
     */
    public final void checkIfComingFromNotification() {
        ((EditText) findCachedViewById(ResourceIds.edtBilletNumber)).addTextChangedListener(new br.com.concretesolutions.canarinho.watcher.BoletoBancarioTextWatcher(this));
        ((ImageView) findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
        ((Button) findCachedViewById(ResourceIds.btBilletPayment)).setOnClickListener(new PaymentClickListener(this));
    }

    /**
     * Does the same as handleRuleNetError: it hides loading and calls setWarningVisible(false).
     */
    private final void handleRuleError() {
        hideLoading();
        setWarningVisible(false);
    }

    private final void handleRuleNetError() {
        hideLoading();
        setWarningVisible(false);
    }

    /**
     * Both observers use this activity as lifecycle owner, so LiveData delivers to them only while
     * the activity is started and drops them when it is destroyed.
     */
    private final void observeViewModel() {
        getViewModel3().getVerificationResult().observe(this, this.verificationObserver);
        getViewModel3().getState().observe(this, this.rulesObserver);
    }

    /**
     * Writes a stored number back into the input, and a null number leaves the field as it is.
     * Setting the text fires the watcher, which can run the validation callbacks again and update
     * billetValid.
     */
    public final void restoreBilletNumber() {
        String str = this.billetNumber;
        if (str != null) {
            EditText editText = (EditText) findCachedViewById(ResourceIds.edtBilletNumber);
            editText.setText(str);
        }
    }

    private final void setWarningVisible(boolean z) {
        if (z) {
            TextView textView = (TextView) findCachedViewById(ResourceIds.tvBilletWarningTitle);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvBilletWarningTitle");
            textView.setVisibility(0);
            TextView textView2 = (TextView) findCachedViewById(ResourceIds.tvBilletWarningMessage);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "tvBilletWarningMessage");
            textView2.setVisibility(0);
            return;
        }
        TextView textView3 = (TextView) findCachedViewById(ResourceIds.tvBilletWarningTitle);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "tvBilletWarningTitle");
        textView3.setVisibility(0);
        TextView textView4 = (TextView) findCachedViewById(ResourceIds.tvBilletWarningMessage);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "tvBilletWarningMessage");
        textView4.setVisibility(0);
    }

    /**
     * Hides loading first, then shows the error alert with a title formatted from a string
     * resource, a retry message and an OK button handled by InvalidCodeAlertListener.
     */
    private final void showInvalidCodeAlert() {
        hideLoading();
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog != null) {
            customAlertDialog.showAlert(this, getString(R.string.generic_title_message_error_with_message, new Object[]{"código inválido"}), "Digite novamente", "OK", new InvalidCodeAlertListener(this), true);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }
    }

    /**
     * Network-error variant: the title and body come from string resources, and
     * NetErrorAlertListener dismisses the alert.
     */
    private final void showNetErrorAlert() {
        hideLoading();
        CustomAlertDialog customAlertDialog = this.messageAlert;
        if (customAlertDialog != null) {
            customAlertDialog.showAlert(this, getString(R.string.generic_title_message_error_with_message, new Object[]{getString(R.string.generic_net_error_title)}), getString(R.string.generic_net_error_message), "OK", new NetErrorAlertListener(this), true);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }
    }

    // Entry points used by the click listeners and observers of this screen.
    public static final void submitBilletNumber(ManualBilletActivity activity) {
        activity.submitBilletNumber();
    }

    public static final void handleRuleError(ManualBilletActivity activity) {
        activity.handleRuleError();
    }

    public static final void handleRuleNetError(ManualBilletActivity activity) {
        activity.handleRuleNetError();
    }

    public static final void showInvalidCodeAlert(ManualBilletActivity activity) {
        activity.showInvalidCodeAlert();
    }

    public static final void showNetErrorAlert(ManualBilletActivity activity) {
        activity.showNetErrorAlert();
    }

    public static final void updateRuleMessage(ManualBilletActivity activity, BilletUiState billetUiState) {
        activity.updateRuleMessage(billetUiState);
    }

    public static final void openPayBillet(ManualBilletActivity activity, TransactionBilletVerification verification) {
        activity.openPayBillet(verification);
    }

    /**
     * The steps run in a fixed order: read the extra, wire the watcher and buttons, register both
     * observers, restore the number into the field, and call observeSources only after both
     * observers are registered.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_manual_billet);
        // If the extra is absent this is null, and restoreBilletNumber then leaves the field
        // blank.
        this.billetNumber = getIntent().getStringExtra("KEY_EXTRA_BILLET_NUMBER");
        checkIfComingFromNotification();
        observeViewModel();
        restoreBilletNumber();
        getViewModel3().observeSources();
    }

    /**
     * Hides loading, then starts PayBilletActivity with two extras: one derived from the current
     * rules state and one built from the verification result.
     */
    private final void openPayBillet(TransactionBilletVerification transactionBilletVerification) {
        Iterable iterable;
        hideLoading();
        Resource<BilletUiState> resource = (Resource) getViewModel3().getState().getValue();
        Collection list = null;
        // KEY_EXTRA_ONLY_VBA is null when the state, its data or its rule list is null. Otherwise
        // it is true when at least one rule has vbaOnly exactly true and payment method
        // CREDIT_CARD, and false when none does. For example, rules [vbaOnly=true with
        // CREDIT_CARD, vbaOnly=null] keep one match and give true; an empty rule list gives false.
        if (resource != null) {
            BilletUiState billetUiState = (BilletUiState) resource.getData();
            if (!(billetUiState == null || (iterable = billetUiState.getRules()) == null)) {
                Collection arrayList = new ArrayList();
                for (Object next : iterable) {
                    TransactionRule transactionRule = (TransactionRule) next;
                    // areEqual against true makes a null vbaOnly count as not true.
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) transactionRule.getVbaOnly(), (Object) (boolean) true) && transactionRule.getPaymentMethod() == TransactionRuleType.CREDIT_CARD) {
                        arrayList.add(next);
                    }
                }
                list = arrayList;
            }
        }
        Intent intent = new Intent(this, PayBilletActivity.class);
        intent.putExtra("KEY_EXTRA_ONLY_VBA", (list != null ? Boolean.valueOf(!list.isEmpty()) : null));
        // The request takes the due date, transaction id and amount in cents from the
        // verification, and billetNumber passed through Formatador.BOLETO.desformata; the four
        // empty strings and the empty list are always the same.
        intent.putExtra("KEY_EXTRA_BILLET_PAYMENT_REQUEST", new BilletPaymentRequest(transactionBilletVerification.getDueDate(), br.com.concretesolutions.canarinho.formatador.Formatador.BOLETO.desformata(this.billetNumber), transactionBilletVerification.getTransactionId(), transactionBilletVerification.getAmountInCents(), "", "", "", "", new ArrayList<>()));
        IntentLauncher.instance.startActivityWithNewTask(this, intent);
    }

    /**
     * Sends only the digits now in the input field to verifyBankSlip, not the stored billetNumber;
     * the answer arrives on getVerificationResult.
     */
    private final void submitBilletNumber() {
        BilletViewModel viewModel3 = getViewModel3();
        EditText editText = (EditText) findCachedViewById(ResourceIds.edtBilletNumber);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) editText, "edtBilletNumber");
        viewModel3.verifyBankSlip(EditTextExtensionsKt.getOnlyNumbers(editText));
    }

    /**
     * Caches findViewById results by id, and entries are never removed. A missing view is stored
     * as null, which reads as a miss, so it is searched for again on every call and still returned
     * as null.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }
        View view = (View) this.viewIdCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewIdCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Parses the JSON under the remote-config key "bill_payment_rules" into
     * BillPaymentRulesConfig, using a new Gson on every call; a null parse result makes the
     * intrinsic check throw.
     */
    private final BillPaymentRulesConfig loadBillPaymentRules() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Object rulesConfig = gson.fromJson(FirebaseConfig.instance.getFirebaseRemoteConfig2().getString("bill_payment_rules"), BillPaymentRulesConfig.class);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rulesConfig, "gson.fromJson(labelsRemo…tRulesConfig::class.java)");
        return (BillPaymentRulesConfig) rulesConfig;
    }

    private final BilletViewModel getViewModel3() {
        kotlin.Lazy lazy = this.viewModelLazy;
        kotlin.reflect.KProperty kProperty = propertyDelegates[0];
        return (BilletViewModel) lazy.getValue();
    }

    /**
     * Uses only the first rule. When plus is exactly true it takes the plus template from remote
     * config, and when plus is false or null it takes the basic one. Either template receives the
     * rule's minimum and then maximum value, each formatted by CurrencyFormatter, and the result
     * is set as HTML text. A null or empty rule list leaves the message untouched, and loading is
     * hidden in every case.
     */
    private final void updateRuleMessage(BilletUiState billetUiState) {
        setWarningVisible(false);
        // The null check on the rules short-circuits, so getRules().isEmpty() runs only when the
        // state and its list are both non-null.
        if ((billetUiState != null ? billetUiState.getRules() : null) != null && !billetUiState.getRules().isEmpty()) {
            TransactionRule transactionRule = (TransactionRule) billetUiState.getRules().get(0);
            BillPaymentRulesConfig loadBillPaymentRules = loadBillPaymentRules();
            if (kotlin.jvm.internal.Intrinsics.areEqual(billetUiState.getPlus(), (Object) (boolean) true)) {
                TextView textView = (TextView) findCachedViewById(ResourceIds.tvBilletWarningMessage);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvBilletWarningMessage");
                kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
                String plusMessage = loadBillPaymentRules.getPlusMessage();
                Object[] objArr = {CurrencyFormatter.INSTANCE.formatCurrency(transactionRule.getMinTransactionValue()), CurrencyFormatter.INSTANCE.formatCurrency(transactionRule.getMaxTransactionValue())};
                // A template with two %s placeholders would receive the formatted minimum first
                // and the formatted maximum second.
                String format = String.format(plusMessage, Arrays.copyOf(objArr, objArr.length));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                TextViewUtilsKt.setHtmlText(textView, format);
            } else {
                TextView textView2 = (TextView) findCachedViewById(ResourceIds.tvBilletWarningMessage);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "tvBilletWarningMessage");
                kotlin.jvm.internal.StringCompanionObject stringCompanion2 = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
                String basicMessage = loadBillPaymentRules.getBasicMessage();
                Object[] objArr2 = {CurrencyFormatter.INSTANCE.formatCurrency(transactionRule.getMinTransactionValue()), CurrencyFormatter.INSTANCE.formatCurrency(transactionRule.getMaxTransactionValue())};
                String format2 = String.format(basicMessage, Arrays.copyOf(objArr2, objArr2.length));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(format, *args)");
                TextViewUtilsKt.setHtmlText(textView2, format2);
            }
        }
        hideLoading();
    }
}
