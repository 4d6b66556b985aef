/*
 * Screen where the user types a four digit SMS code during OAuth sign-up. onCreate wires the
 * views, starts a 60 second resend countdown, reads the phone number and OAuth token from the
 * intent, asks the view model to send the SMS and attaches LiveData observers. Typing moves
 * through etSMS1 to etSMS4, and filling etSMS4 sends the joined code for validation. A failed
 * check shows an alert whose OK button clears the fields. Package-level listener classes reach
 * private state through the static accessors, and an OK result from the resend screen restarts the
 * countdown.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ui.signup.form3.AutoAdvanceTextWatcher;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.model.Sms;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.model.oauth.AmeOAuthToken;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Also listens to app bar offsets, so the compact toolbar header shows only while the bar is fully
 * collapsed.
 */
public final class SignUpOAuthSMSValidateActivity extends InjectingBaseActivity implements
        AppBarLayout.OnOffsetChangedListener {

    /**
     * Request code for the resend screen; onActivityResult compares against it before restarting
     * the countdown.
     */
    private final int resendRequestCode = 1;
    /**
     * Alert used for validation errors; it must be assigned before getMessageAlert runs, or that
     * getter throws.
     */
    public CustomAlertDialog messageAlert;
    private String phoneNumber;
    private AmeOAuthToken ameOAuthToken;
    /**
     * Both header views are looked up in onCreate before bindIntentData, which sets their title
     * texts and throws if either is still null.
     */
    private HeaderView toolbarHeaderView;
    private HeaderView floatHeaderView;
    /**
     * Starts false and is flipped by onOffsetChanged; it is true while the toolbar header is
     * hidden because the bar is not fully collapsed.
     */
    private boolean isToolbarCollapsed;
    /**
     * Created on the first lookup in findCachedViewById; maps a boxed view id to the View found
     * for it.
     */
    private HashMap viewCache;
    private final Observer<ValidationField> validationErrorObserver = new ValidationErrorObserver<>(this);

    /**
     * Observers are created with the activity, so observeViewModel attaches these same instances.
     */
    private final Observer<Boolean> loadingStateObserver = new SmsValidateLoadingObserver<>(this);

    private final Observer<ValidationField> smsCodeStateObserver = new SmsValidationResultObserver<>(this);

    /**
     * Each startResendTimer call replaces this; onDestroy cancels whichever instance is current.
     */
    private ResendCountDownTimer resendTimer;

    /**
     * Attaches the observers to the ViewModel
     */
    private void observeViewModel() {
        // The observers are bound to this activity's lifecycle, so LiveData stops calling them
        // once the activity is destroyed.
        getSignUpOAuthSMSValidateViewModel().getParamsNullMessage().observe(this, validationErrorObserver);
        getSignUpOAuthSMSValidateViewModel().getValidationResult().observe(this, smsCodeStateObserver);
        getSignUpOAuthSMSValidateViewModel().getLoading().observe(this, loadingStateObserver);
    }

    /**
     * Binds the intent data to the ui and requests the SMS code when a phone number is present.
     */
    private void bindIntentData() {
        Intent intent = getIntent();
        // Both extras are required: a missing phone number or token throws here, and onCreate does
        // not complete.
        String phone = intent != null ? intent.getStringExtra("KEY_EXTRA_PHONE_NUMBER") : null;
        if (phone == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            phoneNumber = phone;
            Intent tokenIntent = getIntent();
            AmeOAuthToken token = tokenIntent != null
                    ? (AmeOAuthToken) tokenIntent.getParcelableExtra("KEY_EXTRA_AME_OAUTH_TOKEN")
                    : null;
            if (token == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                ameOAuthToken = token;
                HeaderView headerView = toolbarHeaderView;
                if (headerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarHeaderView");
                    throw null;
                } else {
                    headerView.setTitleAndSubtitle(getString(R.string.sign_up_form_third_title),
                            getString(R.string.sign_up_form_third_subtitle));
                    headerView = floatHeaderView;
                    if (headerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("floatHeaderView");
                        throw null;
                    } else {
                        headerView.setTitleAndSubtitle(getString(R.string.sign_up_form_third_title),
                                getString(R.string.sign_up_form_third_subtitle));
                        // Both resend views are made visible here; the running countdown's ticks
                        // then hide tvTitleResend again until the countdown ends.
                        TextView resendView = (TextView) findCachedViewById(ResourceIds.tvTitleResend);
                        Intrinsics.checkExpressionValueIsNotNull(resendView, "tvTitleResend");
                        resendView.setVisibility(TextView.VISIBLE);
                        resendView = (TextView) this.findCachedViewById(ResourceIds.btResendSMS);
                        Intrinsics.checkExpressionValueIsNotNull(resendView, "btResendSMS");
                        resendView.setVisibility(TextView.VISIBLE);
                        phone = phoneNumber;
                        if (phone == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
                            throw null;
                        } else {
                            // An empty phone number skips the SMS request, but the screen still
                            // opens with the countdown running.
                            if (!Intrinsics.areEqual((Object) phone, (Object) "")) {
                                sendSmsCode();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the resend timer.
     */
    private void startResendTimer() {
        // 1 * 60 * 1000 gives 60000 ms with a tick every 1000 ms, so the label counts down for one
        // minute.
        resendTimer = new SignUpOAuthSMSValidateActivity.ResendCountDownTimer(1
                * 60 * 1000, 1000);
        CountDownTimer timer = resendTimer;
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Returns the entered validation code as the activity result and finishes.
     */
    private void returnValidationCode() {
        // Joins the four fields in order, so 1, 2, 3, 4 becomes "1234", and returns the code under
        // KEY_EXTRA_SMS_VALIDATION_CODE with RESULT_OK; it is reached through submitSmsCode.
        Intent data = new Intent();
        EditText field = (EditText) findCachedViewById(ResourceIds.etSMS1);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS1");
        String code = EditTextExtensionsKt.getValue(field);
        field = (EditText) findCachedViewById(ResourceIds.etSMS2);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS2");
        code = code + EditTextExtensionsKt.getValue(field);
        field = (EditText) findCachedViewById(ResourceIds.etSMS3);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS3");
        code = code + EditTextExtensionsKt.getValue(field);
        field = (EditText) findCachedViewById(ResourceIds.etSMS4);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS4");
        String validationCode = code + EditTextExtensionsKt.getValue(field);
        data.putExtra("KEY_EXTRA_SMS_VALIDATION_CODE", validationCode);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled result or another request code leaves the timer
        // alone.
        if (requestCode == this.resendRequestCode && resultCode == -1) {
            this.startResendTimer();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before any view lookup, and both header views must
        // be assigned before bindIntentData, which throws if they are null.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sign_up_oauth_smsvalidate);
        Toolbar toolbar = (Toolbar) this.findCachedViewById(ResourceIds.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.setupToolbar(toolbar);
        // The countdown starts before the intent is read, so it runs even when the phone number is
        // empty and no SMS is requested.
        this.startResendTimer();
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) this.findCachedViewById(ResourceIds.collapsing_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(collapsingToolbar, "collapsing_toolbar");
        // A single-space title keeps the collapsing toolbar's own text blank; the HeaderView
        // children carry the visible title.
        collapsingToolbar.setTitle(" ");
        View headerView = this.findViewById(R.id.toolbar_header_view);
        Intrinsics.checkExpressionValueIsNotNull(headerView, "findViewById(R.id.toolbar_header_view)");
        this.toolbarHeaderView = (HeaderView)headerView;
        headerView = this.findViewById(R.id.float_header_view);
        Intrinsics.checkExpressionValueIsNotNull(headerView, "findViewById(R.id.float_header_view)");
        this.floatHeaderView = (HeaderView)headerView;
        ((AppBarLayout)this.findCachedViewById(ResourceIds.app_bar_layout)).addOnOffsetChangedListener(this);
        this.setupListeners();
        this.bindIntentData();
        // Observers attach after the SMS request has gone out; LiveData gives a newly active
        // observer the latest value it holds.
        this.observeViewModel();
        ((EditText)this.findCachedViewById(ResourceIds.etSMS1)).requestFocus();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        CountDownTimer timer = this.resendTimer;
        if (timer != null) {
            timer.cancel();
        }

    }
    /**
     * Throws UninitializedPropertyAccessException when messageAlert was never set;
     * ValidationErrorObserver and OkButtonClickListener both go through this getter.
     */
    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog alert = this.messageAlert;
        if (alert != null) {
            return alert;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }
    }
    private final void setupListeners() {
        ((TextView)this.findCachedViewById(ResourceIds.tvTitleResend)).setOnClickListener(new ResendButtonClickListener(this));
        // Chains AutoAdvanceTextWatcher from each field to the next one: etSMS1 to etSMS2, etSMS2
        // to etSMS3, etSMS3 to etSMS4.
        EditText currentField = (EditText)this.findCachedViewById(ResourceIds.etSMS1);
        Intrinsics.checkExpressionValueIsNotNull(currentField, "etSMS1");
        EditText nextField = (EditText)this.findCachedViewById(ResourceIds.etSMS2);
        Intrinsics.checkExpressionValueIsNotNull(nextField, "etSMS2");
        this.linkFocusOnInput(currentField, nextField);
        currentField = (EditText)this.findCachedViewById(ResourceIds.etSMS2);
        Intrinsics.checkExpressionValueIsNotNull(currentField, "etSMS2");
        nextField = (EditText)this.findCachedViewById(ResourceIds.etSMS3);
        Intrinsics.checkExpressionValueIsNotNull(nextField, "etSMS3");
        this.linkFocusOnInput(currentField, nextField);
        currentField = (EditText)this.findCachedViewById(ResourceIds.etSMS3);
        Intrinsics.checkExpressionValueIsNotNull(currentField, "etSMS3");
        nextField = (EditText)this.findCachedViewById(ResourceIds.etSMS4);
        Intrinsics.checkExpressionValueIsNotNull(nextField, "etSMS4");
        this.linkFocusOnInput(currentField, nextField);
        ((EditText)this.findCachedViewById(ResourceIds.etSMS4)).addTextChangedListener(new SmsTextWatcher(this));
        // The delete key steps backwards. Each handler clears the field before its own and moves
        // focus there when its own field is already empty. etSMS1 has no earlier field, so it only
        // clears itself.
        this.setDeleteKeyHandler((EditText)this.findCachedViewById(ResourceIds.etSMS4), (EditText)this.findCachedViewById(ResourceIds.etSMS3));
        this.setDeleteKeyHandler((EditText)this.findCachedViewById(ResourceIds.etSMS3), (EditText)this.findCachedViewById(ResourceIds.etSMS2));
        this.setDeleteKeyHandler((EditText)this.findCachedViewById(ResourceIds.etSMS2), (EditText)this.findCachedViewById(ResourceIds.etSMS1));
        this.setDeleteKeyHandler((EditText)this.findCachedViewById(ResourceIds.etSMS1), (EditText)null);
        // Every field redirects focus to the first empty one, which makes the user enter digits in
        // order.
        this.setFocusChangeHandler((EditText)this.findCachedViewById(ResourceIds.etSMS1));
        this.setFocusChangeHandler((EditText)this.findCachedViewById(ResourceIds.etSMS2));
        this.setFocusChangeHandler((EditText)this.findCachedViewById(ResourceIds.etSMS3));
        this.setFocusChangeHandler((EditText)this.findCachedViewById(ResourceIds.etSMS4));
    }
    private final void linkFocusOnInput(EditText currentField, EditText nextField) {
        currentField.addTextChangedListener(new AutoAdvanceTextWatcher(currentField, nextField));
    }
    /**
     * Clearing etSMS4 runs SmsTextWatcher, which finds the last field empty and does not validate.
     */
    private final void clearEditTexts() {
        EditText field = (EditText)this.findCachedViewById(ResourceIds.etSMS1);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS1");
        EditTextExtensionsKt.clearText(field);
        field = (EditText)this.findCachedViewById(ResourceIds.etSMS2);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS2");
        EditTextExtensionsKt.clearText(field);
        field = (EditText)this.findCachedViewById(ResourceIds.etSMS3);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS3");
        EditTextExtensionsKt.clearText(field);
        field = (EditText)this.findCachedViewById(ResourceIds.etSMS4);
        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS4");
        EditTextExtensionsKt.clearText(field);
    }
    /**
     * getOkClickListener passes this to the error alert as its OK action.
     */
    private final View.OnClickListener createOkClickListener() {
        return new OkButtonClickListener(this);
    }
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // This is the fraction of the bar scrolled away. A range of 200 with offset -200 gives 1.0
        // (fully collapsed), and offset -50 gives 0.25. With a range of 0 the float division gives
        // NaN or Infinity, and neither branch runs.
        float percentage = (float)Math.abs(verticalOffset) / (float)totalScrollRange;
        // On full collapse the toolbar header is shown and the flag cleared; any partial expansion
        // hides the header and sets the flag, so each branch fires once per transition.
        if (percentage == 1.0F && this.isToolbarCollapsed) {
            LinearLayout header = this.toolbarHeaderView;
            if (header != null) {
                header.setVisibility(LinearLayout.VISIBLE);
                this.isToolbarCollapsed ^= true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarHeaderView");
                throw null;
            }
        } else if (percentage < 1.0F && !this.isToolbarCollapsed) {
            LinearLayout header = this.toolbarHeaderView;
            if (header != null) {
                header.setVisibility(LinearLayout.GONE);
                this.isToolbarCollapsed ^= true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarHeaderView");
                throw null;
            }
        }

    }
    private final void sendSmsCode() {
        // Throws if phoneNumber is unset; bindIntentData calls this only after storing it.
        SmsValidateViewModel viewModel = this.getSignUpOAuthSMSValidateViewModel();
        String phone = this.phoneNumber;
        if (phone != null) {
            viewModel.requestSmsCode(new Sms(phone));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
            throw null;
        }
    }
    private final void setFocusChangeHandler(EditText editText) {
        // Null views are skipped instead of causing a throw.
        if (editText != null) {
            editText.setOnFocusChangeListener(new SmsFocusChangeListener(this));
        }
    }
    private final void setDeleteKeyHandler(EditText currentField, EditText nextField) {
        if (currentField != null) {
            currentField.setOnKeyListener(new SmsDeleteKeyListener(currentField, nextField));
        }
    }
    /**
     * Memoises findViewById per id; a null result is stored but reads back as a miss, so that
     * lookup repeats on the next call.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }
    /**
     * These static accessors let the package's listener and watcher classes reach this activity's
     * private members; the token and phone getters throw when their field is unset.
     */
    public static final void clearSmsCode(SignUpOAuthSMSValidateActivity activity) {
        activity.clearEditTexts();
    }
    public static final View.OnClickListener getOkClickListener(SignUpOAuthSMSValidateActivity activity) {
        return activity.createOkClickListener();
    }
    public static final AmeOAuthToken getAmeOAuthToken(SignUpOAuthSMSValidateActivity activity) {
        AmeOAuthToken token = activity.ameOAuthToken;
        if (token != null) {
            return token;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ameOAuthToken");
            throw null;
        }
    }
    public static final String getPhoneNumber(SignUpOAuthSMSValidateActivity activity) {
        String phone = activity.phoneNumber;
        if (phone != null) {
            return phone;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
            throw null;
        }
    }
    /**
     * Returns 1, the code the resend launcher uses and onActivityResult checks.
     */
    public static final int getResendRequestCode(SignUpOAuthSMSValidateActivity activity) {
        return activity.resendRequestCode;
    }
    public static final SmsValidateViewModel getViewModel(SignUpOAuthSMSValidateActivity activity) {
        return activity.getSignUpOAuthSMSValidateViewModel();
    }
    public static final void submitSmsCode(SignUpOAuthSMSValidateActivity activity) {
        activity.returnValidationCode();
    }
    static final KProperty[] delegatedProperties;
    /**
     * Set up in the constructor but evaluated on the first getValue, when
     * SmsValidateViewModelProvider creates the view model; later reads return that same instance.
     */
    private final Lazy viewModelLazy;

    private SmsValidateViewModel getSignUpOAuthSMSValidateViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = delegatedProperties[0];
        return (SmsValidateViewModel)lazy.getValue();
    }

    public SignUpOAuthSMSValidateActivity() {
        // Only the lazy holder is created here; the view model itself waits until first use during
        // onCreate.
        this.viewModelLazy = LazyKt.lazy(new SmsValidateViewModelProvider(this));
    }

    static {
        // Holds the property reference recorded for the lazily delegated view model.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SignUpOAuthSMSValidateActivity.class), "signUpOAuthSMSValidateViewModel", "getSignUpOAuthSMSValidateViewModel()Lcom/norvavik/amedigital/ui/signup/oauth/smsvalidate/SignUpOAuthSMSValidateViewModel;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    /**
     * Inner class, so its callbacks use the enclosing activity's view cache and string resources.
     */
    public final class ResendCountDownTimer extends CountDownTimer {
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds, truncated: 59400 ms left shows 59.
            int time = (int)(millisUntilFinished / 1000);
            ((TextView)findCachedViewById(ResourceIds.btResendSMS)).setText(getString(R.string.sign_up_form_third_text, new Object[]{String.valueOf(time)}));
            // While the countdown runs, its label is shown and the clickable tvTitleResend is
            // hidden.
            TextView label = (TextView)findCachedViewById(ResourceIds.btResendSMS);
            Intrinsics.checkExpressionValueIsNotNull(label, "btResendSMS");
            label.setVisibility(TextView.VISIBLE);
            label = (TextView)findCachedViewById(ResourceIds.tvTitleResend);
            Intrinsics.checkExpressionValueIsNotNull(label, "tvTitleResend");
            label.setVisibility(TextView.GONE);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, its label is enabled and then hidden, and tvTitleResend is
            // shown again so the user can ask for a new code.
            TextView label = (TextView)findCachedViewById(ResourceIds.btResendSMS);
            Intrinsics.checkExpressionValueIsNotNull(label, "btResendSMS");
            label.setEnabled(true);
            label = (TextView)findCachedViewById(ResourceIds.btResendSMS);
            Intrinsics.checkExpressionValueIsNotNull(label, "btResendSMS");
            label.setVisibility(TextView.GONE);
            label = (TextView)findCachedViewById(ResourceIds.tvTitleResend);
            Intrinsics.checkExpressionValueIsNotNull(label, "tvTitleResend");
            label.setVisibility(TextView.VISIBLE);
        }
    }
}
