/*
 * Runs the SMS code verification screen for a loan. It wires six single-digit fields together with
 * text, delete-key and focus listeners, and calls resendCode on its view model when created.
 * Resend results are shown in alert dialogs. A 60-second countdown shows the remaining seconds and
 * hides the resend title; when it ends the title reappears, and tapping it requests another code
 * and restarts the countdown. A collapsing app bar shows or hides the toolbar header depending on
 * how far it is scrolled. Views come from an id-keyed cache that the package's listener classes
 * also use.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView;
import com.norvavik.amedigital.ui.utils.Resource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class LoanSmsVerifyActivity extends InjectingBaseActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Holds a property reference for loanSmsVerifyViewModel. getLoanSmsViewModel reads entry 0,
     * but the value itself comes only from the Lazy.
     */
    static final KProperty[] delegatedProperties;
    /**
     * Must be assigned before any alert is shown. Every read here checks it and throws an
     * uninitialized-property exception when it is null.
     */
    public CustomAlertDialog messageAlert;
    /**
     * Created in the constructor; the view model itself is only built on the first
     * getLoanSmsViewModel call.
     */
    private final Lazy loanSmsVerifyViewModel;
    private final Observer<Resource<Boolean>> verificationObserver;
    private HeaderView toolbarHeaderView;
    private HeaderView floatHeaderView;
    /**
     * Starts false. onOffsetChanged flips it each time it changes the toolbar header's visibility.
     */
    private boolean headerCollapsed;
    /**
     * Holds the most recently started countdown, which is the one onDestroy cancels.
     */
    private LoanSmsVerifyActivity.ResendTimer resendTimer;
    /**
     * Created on first use by findCachedView; maps view ids to views.
     */
    private HashMap viewCache;

    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog alert = this.messageAlert;
        if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
        }

        return alert;
    }

    private final LoanSmsViewModel getLoanSmsViewModel() {
        Lazy lazy = this.loanSmsVerifyViewModel;
        KProperty property = delegatedProperties[0];
        // The Lazy returns the same view model instance on every call after the first.
        return (LoanSmsViewModel)lazy.getValue();
    }

    /**
     * Sets three chains, each in a fixed direction. Text watchers go forward from field n to n+1.
     * Delete-key listeners go back from n to n-1, with etSMS1 given null so the backward chain
     * stops there. All six fields get the focus redirect.
     */
    private final void setupSmsFields() {
        EditText field = (EditText)this.findCachedView(ResourceIds.etSMS1);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS1");
        EditText nextField = (EditText)this.findCachedView(ResourceIds.etSMS2);
        Intrinsics.checkExpressionValueIsNotNull(nextField, "etSMS2");
        this.linkFields(field, nextField);
        field = (EditText)this.findCachedView(ResourceIds.etSMS2);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS2");
        nextField = (EditText)this.findCachedView(ResourceIds.etSMS3);
        Intrinsics.checkExpressionValueIsNotNull(nextField, "etSMS3");
        this.linkFields(field, nextField);
        field = (EditText)this.findCachedView(ResourceIds.etSMS3);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS3");
        nextField = (EditText)this.findCachedView(ResourceIds.etSMS4);
        Intrinsics.checkExpressionValueIsNotNull(nextField, "etSMS4");
        this.linkFields(field, nextField);
        field = (EditText)this.findCachedView(ResourceIds.etSMS4);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS4");
        nextField = (EditText)this.findCachedView(ResourceIds.etSMS5);
        Intrinsics.checkExpressionValueIsNotNull(nextField, "etSMS5");
        this.linkFields(field, nextField);
        field = (EditText)this.findCachedView(ResourceIds.etSMS5);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS5");
        nextField = (EditText)this.findCachedView(ResourceIds.etSMS6);
        Intrinsics.checkExpressionValueIsNotNull(nextField, "etSMS6");
        this.linkFields(field, nextField);
        // The resend title acts as the resend link; the countdown keeps it hidden while it runs.
        TextView resendTitle = (TextView)this.findCachedView(ResourceIds.tvTitleResend);
        resendTitle.setOnClickListener(new ResendTextClickListener(this));
        field = (EditText)this.findCachedView(ResourceIds.etSMS6);
        // Only etSMS6 carries an SmsCodeWatcher.
        field.addTextChangedListener(new SmsCodeWatcher(this));
        this.linkKeyFlow((EditText)this.findCachedView(ResourceIds.etSMS6), (EditText)this.findCachedView(ResourceIds.etSMS5));
        this.linkKeyFlow((EditText)this.findCachedView(ResourceIds.etSMS5), (EditText)this.findCachedView(ResourceIds.etSMS4));
        this.linkKeyFlow((EditText)this.findCachedView(ResourceIds.etSMS4), (EditText)this.findCachedView(ResourceIds.etSMS3));
        this.linkKeyFlow((EditText)this.findCachedView(ResourceIds.etSMS3), (EditText)this.findCachedView(ResourceIds.etSMS2));
        this.linkKeyFlow((EditText)this.findCachedView(ResourceIds.etSMS2), (EditText)this.findCachedView(ResourceIds.etSMS1));
        this.linkKeyFlow((EditText)this.findCachedView(ResourceIds.etSMS1), (EditText)null);
        this.setFocusFlow((EditText)this.findCachedView(ResourceIds.etSMS1));
        this.setFocusFlow((EditText)this.findCachedView(ResourceIds.etSMS2));
        this.setFocusFlow((EditText)this.findCachedView(ResourceIds.etSMS3));
        this.setFocusFlow((EditText)this.findCachedView(ResourceIds.etSMS4));
        this.setFocusFlow((EditText)this.findCachedView(ResourceIds.etSMS5));
        this.setFocusFlow((EditText)this.findCachedView(ResourceIds.etSMS6));
    }

    /**
     * addTextChangedListener adds rather than replaces, so linking the same field twice would
     * stack two watchers on it.
     */
    private final void linkFields(EditText firstField, EditText nextField) {
        firstField.addTextChangedListener(new FieldLinkWatcher(firstField, nextField));
    }

    /**
     * A null current field is skipped. setOnKeyListener replaces any earlier key listener on the
     * field.
     */
    private final void linkKeyFlow(EditText currentEt, EditText prevEt) {
        if (currentEt != null) {
            currentEt.setOnKeyListener(new BackspaceKeyListener(currentEt, prevEt));
        }

    }

    /**
     * Each field gets its own listener instance, all bound to this activity.
     */
    private final void setFocusFlow(EditText target) {
        if (target != null) {
            target.setOnFocusChangeListener(new FocusFirstEmptyListener(this));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findCachedView call, since lookups made earlier find no views.
        this.setContentView(R.layout.activity_loan_sms_verify);
        Toolbar toolbar = (Toolbar)this.findCachedView(ResourceIds.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.setSupportActionBar(toolbar);
        // The countdown starts before the views are wired. Its ticks arrive later through the main
        // looper, after onCreate has returned.
        this.startResendTimer();
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)this.findCachedView(ResourceIds.collapsing_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(collapsingToolbar, "collapsing_toolbar");
        // A blank title keeps the collapsing toolbar from drawing text of its own; the two header
        // views carry the title instead.
        collapsingToolbar.setTitle(" ");
        // These two header views are looked up directly with findViewById rather than through the
        // cache.
        View view = this.findViewById(R.id.toolbar_header_view);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.toolbar_header_view)");
        this.toolbarHeaderView = (HeaderView)view;
        view = this.findViewById(R.id.float_header_view);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.float_header_view)");
        this.floatHeaderView = (HeaderView)view;
        HeaderView headerView = this.toolbarHeaderView;
        if (headerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarHeaderView");
        }

        // Both headers get the same title and subtitle, so the text matches whether the bar is
        // expanded or collapsed.
        headerView.setTitleAndSubtitle("Verificação", "Digite o código que enviamos por SMS");
        headerView = this.floatHeaderView;
        if (headerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("floatHeaderView");
        }

        headerView.setTitleAndSubtitle("Verificação", "Digite o código que enviamos por SMS");
        ((AppBarLayout)this.findCachedView(ResourceIds.app_bar_layout)).addOnOffsetChangedListener(this);
        // The fields are wired before focus is placed on etSMS1, so the focus listener is already
        // attached when that request runs.
        this.setupSmsFields();
        this.observeVerification();
        ((EditText)this.findCachedView(ResourceIds.etSMS1)).requestFocus();
        // The first code is requested only after the verification observer is registered.
        this.getLoanSmsViewModel().resendCode();
    }

    private final void startResendTimer() {
        // Runs 60 000 ms in total with a tick every 1 000 ms.
        this.resendTimer = new LoanSmsVerifyActivity.ResendTimer(60000L, 1000L);
        LoanSmsVerifyActivity.ResendTimer timer = this.resendTimer;
        if (timer != null) {
            timer.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoanSmsVerifyActivity.ResendTimer timer = this.resendTimer;
        if (timer != null) {
            timer.cancel();
        }

    }

    private final View.OnClickListener createOkListener() {
        // Every alert gets a new ResendClickListener for its OK button.
        return new ResendClickListener(this);
    }

    private final void showLoading() {
        LinearLayout container = (LinearLayout)this.findCachedView(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(container, "containerLoading");
        container.setVisibility(View.VISIBLE);
    }

    private final void hideLoading() {
        LinearLayout container = (LinearLayout)this.findCachedView(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(container, "containerLoading");
        container.setVisibility(View.GONE);
    }

    private final void showError(String msg) {
        // Hides the loading overlay first, so it does not stay up behind the dialog.
        this.hideLoading();
        CustomAlertDialog alert = this.messageAlert;
        if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
        }

        alert.showAlert(this, this.getString(R.string.generic_title_message_error), msg, this.getString(R.string.ok_label), this.createOkListener(), false);
    }

    private final void observeVerification() {
        this.getLoanSmsViewModel().getCodeLiveData().observe(this, this.verificationObserver);
    }

    /**
     * Only Boolean.TRUE counts as success; both false and null show the retry error.
     */
    private final void handleResendResult(Boolean success) {
        this.hideLoading();
        if (Intrinsics.areEqual(success, Boolean.valueOf(true))) {
            CustomAlertDialog alert = this.messageAlert;
            if (alert == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            }

            alert.showAlert(this, "Sucesso!", "SMS enviado com sucesso!", this.getString(R.string.ok_label), this.createOkListener(), false);
        } else {
            this.showError("Não foi possível reenviar o SMS. Tente novamente!");
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        int seekPosition = appBarLayout.getTotalScrollRange();
        // Example: with a total scroll range of 300 and an offset of -150, convertedPosition is
        // 0.5; at -300 it reaches 1.0, fully collapsed.
        float convertedPosition = (float)Math.abs(verticalOffset) / (float)seekPosition;
        LinearLayout headerView;
        // At full collapse with the flag true, the toolbar header is shown and the flag is
        // cleared. At any partial position with the flag false, the header is hidden and the flag
        // is set. The flag makes each change happen once per crossing instead of on every scroll
        // event.
        if (convertedPosition == 1.0F && this.headerCollapsed) {
            headerView = this.toolbarHeaderView;
            if (headerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarHeaderView");
            }

            headerView.setVisibility(View.VISIBLE);
            this.headerCollapsed = !this.headerCollapsed;
        } else if (convertedPosition < (float)1 && !this.headerCollapsed) {
            headerView = this.toolbarHeaderView;
            if (headerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarHeaderView");
            }

            headerView.setVisibility(View.GONE);
            this.headerCollapsed = !this.headerCollapsed;
        }

    }

    /**
     * Each id is looked up once and then served from the map. A missing view is stored as null, so
     * it is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    static {
        // Built once when the class loads; getLoanSmsViewModel reads entry 0.
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoanSmsVerifyActivity.class), "loanSmsVerifyViewModel", "getLoanSmsViewModel()Lcom/norvavik/amedigital/ui/loan/loansmsverify/LoanSmsViewModel;"))};
        delegatedProperties = properties;
    }

    /**
     * Static helpers that let the listener classes in this package call the activity's private
     * members.
     */
    public static final LoanSmsViewModel access$getLoanSmsViewModel$p(LoanSmsVerifyActivity activity) {
        return activity.getLoanSmsViewModel();
    }

    public static final void access$showLoading(LoanSmsVerifyActivity activity) {
        activity.showLoading();
    }

    public static final void access$showError(LoanSmsVerifyActivity activity, String msg) {
        activity.showError(msg);
    }

    public static final void access$startResendTimer(LoanSmsVerifyActivity activity) {
        activity.startResendTimer();
    }

    public static final void access$handleResendResult(LoanSmsVerifyActivity activity, Boolean success) {
        activity.handleResendResult(success);
    }

    public LoanSmsVerifyActivity() {
        // Only the Lazy and the observer are built here; the views do not exist until onCreate.
        this.loanSmsVerifyViewModel = LazyKt.lazy(new LoanSmsViewModelLazy(this));
        this.verificationObserver = (Observer)(new LoanSmsResultObserver(this));
    }

    public final class ResendTimer extends CountDownTimer {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59 999 ms left shows 59, and 1 500 ms left shows 1.
            int seconds = (int)(millisUntilFinished / (long)1000);
            TextView resendButton = (TextView)LoanSmsVerifyActivity.this.findCachedView(ResourceIds.btResendSMS);
            Intrinsics.checkExpressionValueIsNotNull(resendButton, "btResendSMS");
            // The seconds value is formatted into the sign_up_form_third_text string resource.
            resendButton.setText((CharSequence)LoanSmsVerifyActivity.this.getString(R.string.sign_up_form_third_text, new Object[]{String.valueOf(seconds)}));
            resendButton = (TextView)LoanSmsVerifyActivity.this.findCachedView(ResourceIds.btResendSMS);
            Intrinsics.checkExpressionValueIsNotNull(resendButton, "btResendSMS");
            // During the countdown the button showing the seconds is visible and the resend title
            // is hidden, so the title cannot be tapped for a new code.
            resendButton.setVisibility(View.VISIBLE);
            TextView resendTitle = (TextView)LoanSmsVerifyActivity.this.findCachedView(ResourceIds.tvTitleResend);
            Intrinsics.checkExpressionValueIsNotNull(resendTitle, "tvTitleResend");
            resendTitle.setVisibility(View.GONE);
        }

        @Override
        public void onFinish() {
            TextView resendButton = (TextView)LoanSmsVerifyActivity.this.findCachedView(ResourceIds.btResendSMS);
            Intrinsics.checkExpressionValueIsNotNull(resendButton, "btResendSMS");
            // The button is enabled but then hidden, which leaves the resend title as the visible
            // way to request a code.
            resendButton.setEnabled(true);
            resendButton = (TextView)LoanSmsVerifyActivity.this.findCachedView(ResourceIds.btResendSMS);
            Intrinsics.checkExpressionValueIsNotNull(resendButton, "btResendSMS");
            resendButton.setVisibility(View.GONE);
            TextView resendTitle = (TextView)LoanSmsVerifyActivity.this.findCachedView(ResourceIds.tvTitleResend);
            Intrinsics.checkExpressionValueIsNotNull(resendTitle, "tvTitleResend");
            resendTitle.setVisibility(View.VISIBLE);
        }

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }
}
