/*
 * Third sign-up screen, where an SMS code is typed into four fields. onCreate starts a 60-second
 * resend countdown and reads the NewUser or UserLogin passed in the intent. It then binds the
 * field listeners and observes two lazily created view models. With a NewUser the screen requests
 * a code, and submitVerificationCode forwards the user with the typed code to SignUpForm4Activity.
 * With only a UserLogin it shows a re-validation header, and loginWithCode logs in with the code.
 * Listener and observer classes of the package reach private members through the static access
 * methods.
 */
package com.norvavik.amedigital.ui.signup.form3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.model.ForterUserDevice;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.Sms;
import com.norvavik.amedigital.model.UserLogin;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView;
import com.norvavik.amedigital.ui.login.LoginViewModel;
import com.norvavik.amedigital.ui.signup.form4.SignUpForm4Activity;
import com.norvavik.amedigital.util.IntentLauncher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class SignUpForm3Activity extends InjectingBaseActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Read by the getters: index 0 goes with the Form3ViewModel getter and index 1 with the
     * LoginViewModel getter.
     */
    static final KProperty[] delegatedProperties;

    /**
     * It stays null until something assigns it, and getMessageAlert throws while it is null.
     */
    public CustomAlertDialog messageAlert;
    /**
     * Replaced by each startCountdown call and cancelled in onDestroy.
     */
    private ResendCountDownTimer countDownTimer;
    private HeaderView floatHeaderView;
    /**
     * Starts false and is flipped by onOffsetChanged each time it switches toolbarHeaderView, so
     * each branch there runs once per crossing of the fully collapsed point.
     */
    private boolean isHeaderShown;
    /**
     * Both are read from intent extras in populateHeaders; newUser picks the sign-up path through
     * hasUser, and onResume closes the screen when both are null.
     */
    private UserLogin userLogin;
    private NewUser newUser;
    private HeaderView toolbarHeaderView;
    /**
     * Created on the first getCachedView call; maps view ids to the views found for them.
     */
    private HashMap viewCache;

    /**
     * Checked in onActivityResult, where only this code with RESULT_OK restarts the countdown;
     * package classes read it through accessRequestCode.
     */
    private final int requestCode = 1;
    /**
     * Each view model is built by its provider class on first access, not when the activity is
     * constructed.
     */
    private final Lazy signUpForm3ViewModelLazy = LazyKt.lazy(new Form3ViewModelProvider(this));
    private final Lazy loginViewModelLazy = LazyKt.lazy(new LoginViewModelProvider(this));
    /**
     * Each observer holds this activity; observeViewModels attaches them with this activity as
     * lifecycle owner.
     */
    private final Observer<ResponseStatus> resendStatusObserver = new SignUpResultObserver<>(this);
    private final Observer<ValidationField> validationObserver = new ValidationErrorObserver<>(this);
    private final Observer<Boolean> loadingObserver = new LoadingObserver<>(this);
    private final Observer<ValidationField> emailValidationObserver = new ValidationResultObserver<>(this);

    // Property metadata of the two lazily created view models.
    static {
        KProperty[] kArr = new KProperty[2];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SignUpForm3Activity.class), "signUpForm3ViewModel", "getSignUpForm3ViewModel()Lcom/norvavik/amedigital/ui/signup/form3/Form3ViewModel;");
        Reflection.property1(propertyReference1Impl);

        kArr[0] = propertyReference1Impl;
        PropertyReference1Impl propertyReference1Impl2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SignUpForm3Activity.class), "loginViewModel", "getLoginViewModel()Lcom/norvavik/amedigital/ui/login/LoginViewModel;");
        Reflection.property1(propertyReference1Impl2);

        kArr[1] = propertyReference1Impl2;
        delegatedProperties = kArr;
    }

    private final Form3ViewModel getSignUpForm3ViewModel() {
        Lazy signUpForm3ViewModelLazy = this.signUpForm3ViewModelLazy;
        KProperty property = delegatedProperties[0];
        // The Lazy creates the view model on the first call and returns that same instance on
        // later calls.
        return (Form3ViewModel)signUpForm3ViewModelLazy.getValue();
    }

    private final LoginViewModel getLoginViewModel() {
        Lazy loginViewModelLazy = this.loginViewModelLazy;
        KProperty property = delegatedProperties[1];
        return (LoginViewModel)loginViewModelLazy.getValue();
    }

    // Accessors used by the listener and observer classes of this package.
    public static final void accessClearCodeFields(SignUpForm3Activity activity) {
        activity.clearCodeFields();
    }

    public static final View.OnClickListener accessCreateResendClickListener(SignUpForm3Activity activity) {
        return activity.createResendClickListener();
    }

    public static final int accessRequestCode(SignUpForm3Activity activity) {
        return activity.requestCode;
    }

    public static final Form3ViewModel accessSignUpForm3ViewModel(SignUpForm3Activity activity) {
        return activity.getSignUpForm3ViewModel();
    }

    public static final boolean accessHasUser(SignUpForm3Activity activity) {
        return activity.hasUser();
    }

    public static final void accessSubmitVerificationCode(SignUpForm3Activity activity) {
        activity.submitVerificationCode();
    }

    public static final void accessLoginWithCode(SignUpForm3Activity activity, String pin) {
        activity.loginWithCode(pin);
    }

    private final boolean hasUser() {
        return this.newUser != null;
    }

    private final void loginWithCode(String pin) {
        // Without a UserLogin there are no credentials for the login call, so the screen closes
        // instead.
        if (userLogin == null) {
            finish();
            return;
        }

        LoginViewModel loginViewModel = getLoginViewModel();
        UserLogin ul = this.userLogin;
        if (ul == null) {
            Intrinsics.throwNpe();
        }
        String username = ul.getUsername();
        UserLogin ul2 = this.userLogin;
        if (ul2 == null) {
            Intrinsics.throwNpe();
        }
        // The typed pin is sent with the stored username and password plus device data built for
        // this context; the result arrives through getLoginResult, which resendStatusObserver
        // watches.
        loginViewModel.login(pin, username, ul2.getPassword(), ForterUserDevice.Companion.getForterUserDevice(this));
    }

    private final void submitVerificationCode() {
        Intent intent = new Intent(this, SignUpForm4Activity.class);
        // The user comes from the view model, which onCreate and populateHeaders set from the
        // KEY_EXTRA_USER extra.
        NewUser currentUser = (NewUser)getSignUpForm3ViewModel().getUser().getValue();

        if (currentUser != null) {
            EditText editText = (EditText) getCachedView(ResourceIds.etSMS1);
            Intrinsics.checkExpressionValueIsNotNull(editText, "etSMS1");
            String digit1 = EditTextExtensionsKt.getValue(editText);

            EditText editText2 = (EditText)getCachedView(ResourceIds.etSMS2);
            Intrinsics.checkExpressionValueIsNotNull(editText2, "etSMS2");
            String digit2 = EditTextExtensionsKt.getValue(editText2);

            EditText editText3 = (EditText)getCachedView(ResourceIds.etSMS3);
            Intrinsics.checkExpressionValueIsNotNull(editText3, "etSMS3");
            String digit3 = EditTextExtensionsKt.getValue(editText3);

            EditText editText4 = (EditText)getCachedView(ResourceIds.etSMS4);
            Intrinsics.checkExpressionValueIsNotNull(editText4, "etSMS4");
            String digit4 = EditTextExtensionsKt.getValue(editText4);

            // The four fields are joined in order; for example, fields holding 7, 0, 4 and 2 give
            // the code "7042".
            currentUser.setVerificationCode(digit1 + digit2 + digit3 + digit4);
        }

        // The extra is added even when the user is null, and the next screen then receives a null
        // user.
        intent.putExtra("KEY_EXTRA_USER", currentUser);

        // The flag is forwarded only when true; leaving it out otherwise gives the same result to
        // a reader that defaults to false.
        boolean isFromLocalNotification = getIntent().getBooleanExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", false);
        if (isFromLocalNotification) {
            intent.putExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", isFromLocalNotification);
        }

        IntentLauncher.instance.startActivity(this, intent);
    }

    private final void observeViewModels() {
        // pinSendResult goes to validationObserver and checkPinResult to emailValidationObserver;
        // both view models feed their loading into the one loadingObserver, so whichever posts
        // last sets the indicator.
        getSignUpForm3ViewModel().getPinSendResult().observe(this, this.validationObserver);
        getSignUpForm3ViewModel().getCheckPinResult().observe(this, this.emailValidationObserver);
        getSignUpForm3ViewModel().getLoading().observe(this, this.loadingObserver);

        getLoginViewModel().getLoginResult().observe(this, this.resendStatusObserver);
        getLoginViewModel().getLoading().observe(this, this.loadingObserver);
    }

    private final void populateHeaders() {
        Intent intent = getIntent();
        // With a null intent both fields stay null, which makes hasUser false and lets onResume
        // close the screen.
        newUser = intent != null ? (NewUser)intent.getParcelableExtra("KEY_EXTRA_USER") : null;

        Intent intent2 = getIntent();
        userLogin = intent2 != null ? (UserLogin)intent2.getParcelableExtra("KEY_EXTRA_USER_LOGIN") : null;

        Form3ViewModel viewModel = getSignUpForm3ViewModel();
        NewUser user = newUser;
        viewModel.setUser(user);

        // Sign-up path: both headers get the sign-up title and subtitle, the resend title and
        // button are shown (0 is View.VISIBLE), and a code is requested at once. Otherwise the
        // re-validation path shows the access-control header, hides both resend views and sends no
        // code here.
        if (hasUser()) {
            HeaderView headerView = this.toolbarHeaderView;

            String strTitle =  getResources().getString(R.string.sign_up_form_third_title);
            Intrinsics.checkExpressionValueIsNotNull(strTitle, "getString(R.string.sign_up_form_third_title)");
            String strSubtitle = getResources().getString(R.string.sign_up_form_third_subtitle);
            headerView.setTitleAndSubtitle(strTitle, strSubtitle);

            HeaderView headerFloat = this.floatHeaderView;

            String strTitle1 = getResources().getString(R.string.sign_up_form_third_title);
            Intrinsics.checkExpressionValueIsNotNull(strTitle1, "getString(R.string.sign_up_form_third_title)");
            String strSubtitle2=getResources().getString(R.string.sign_up_form_third_subtitle);
            headerFloat.setTitleAndSubtitle(strTitle1, strSubtitle2);

            TextView tvResendTitle = (TextView)getCachedView(ResourceIds.tvTitleResend);
            tvResendTitle.setVisibility(0);
            TextView btResend = (TextView)getCachedView( ResourceIds.btResendSMS);
            btResend.setVisibility(0);

            // requestNewCode reads the phone from the view model's user, which was set just above.
            requestNewCode();
        } else {
            HeaderView tvTitleResend = this.toolbarHeaderView;

            String tvTitleResend1 = getResources().getString(R.string.access_control_title);
            Intrinsics.checkExpressionValueIsNotNull(tvTitleResend1, "getString(R.string.access_control_title)");
            String stTitleResend = getResources().getString(R.string.sign_up_form_third_revalidate_user);
            tvTitleResend.setTitleAndSubtitle(tvTitleResend1, stTitleResend);

            HeaderView floatHeaderView = this.floatHeaderView;

            String tvTitleResend2 = getResources().getString(R.string.access_control_title);
            Intrinsics.checkExpressionValueIsNotNull(tvTitleResend2, "getString(R.string.access_control_title)");
            String stTitleResend2 = getResources().getString(R.string.sign_up_form_third_revalidate_user);
            floatHeaderView.setTitleAndSubtitle(tvTitleResend2, stTitleResend2);

            TextView tvTitleResend2_ = (TextView)getCachedView(ResourceIds.tvTitleResend);
            tvTitleResend2_.setVisibility(View.GONE);

            TextView btResendSMS = (TextView)getCachedView(ResourceIds.btResendSMS);
            btResendSMS.setVisibility(View.GONE);
        }
    }

    private final void startCountdown() {
        // 60 000 ms in total with 1 000 ms steps: about sixty onTick calls, then onFinish.
        this.countDownTimer = new ResendCountDownTimer(60000L, 1000L);

        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.start();
        }
    }

    private final void bindInputListeners() {
        // Tapping the resend title runs ResendCodeClickListener; the countdown makes this title
        // visible only once it has finished.
        TextView tvTitleResend_ = (TextView)getCachedView(ResourceIds.tvTitleResend);
        tvTitleResend_.setOnClickListener(new ResendCodeClickListener(this));

        EditText et1 = (EditText)getCachedView(ResourceIds.etSMS1);
        Intrinsics.checkExpressionValueIsNotNull((Object)et1, "etSMS1");
        EditText et2 = (EditText)getCachedView(ResourceIds.etSMS2);
        Intrinsics.checkExpressionValueIsNotNull((Object)et2, "etSMS2");
        // Forward chain for typing, field 1 to 2, 2 to 3 and 3 to 4, each through an
        // AutoAdvanceTextWatcher on the earlier field.
        autoAdvanceFocus(et1, et2);
        EditText et2_ = (EditText)getCachedView(ResourceIds.etSMS2);
        Intrinsics.checkExpressionValueIsNotNull((Object)et2_, "etSMS2");
        EditText et3 = (EditText)getCachedView( ResourceIds.etSMS3);
        Intrinsics.checkExpressionValueIsNotNull((Object)et3, "etSMS3");
        autoAdvanceFocus(et2_, et3);
        EditText et3_ = (EditText)getCachedView(ResourceIds.etSMS3);
        Intrinsics.checkExpressionValueIsNotNull((Object)et3_, "etSMS3");
        EditText et4 = (EditText)getCachedView(ResourceIds.etSMS4);
        Intrinsics.checkExpressionValueIsNotNull((Object)et4, "etSMS4");
        autoAdvanceFocus(et3_, et4);

        EditText et4_ = (EditText)getCachedView(ResourceIds.etSMS4);
        // Only the fourth field gets SmsCodeTextWatcher, so only its changes reach that watcher.
        et4_.addTextChangedListener(new SmsCodeTextWatcher(this));

        EditText et4__ = (EditText)getCachedView(ResourceIds.etSMS4);
        EditText et3__ = (EditText)getCachedView(ResourceIds.etSMS3);
        // Backward chain for delete, 4 to 3, 3 to 2 and 2 to 1; field 1 gets a null previous.
        attachKeyHandler(et4__, et3__);

        EditText et3___ = (EditText)getCachedView(ResourceIds.etSMS3);
        EditText et2___ = (EditText)getCachedView(ResourceIds.etSMS2);
        attachKeyHandler(et3___, et2___);

        EditText et2__ = (EditText)getCachedView(ResourceIds.etSMS2);
        EditText et1_ = (EditText)getCachedView(ResourceIds.etSMS1);
        attachKeyHandler(et2__, et1_);

        EditText et1__ = (EditText)getCachedView(ResourceIds.etSMS1);
        attachKeyHandler(et1__, null);

        EditText et1___ = (EditText)getCachedView(ResourceIds.etSMS1);
        // Each field gets its own SmsFocusListener instance bound to this activity.
        attachFocusHandler(et1___);
        EditText et2____ = (EditText)getCachedView(ResourceIds.etSMS2);
        attachFocusHandler(et2____);
        EditText et3____ = (EditText)getCachedView(ResourceIds.etSMS3);
        attachFocusHandler(et3____);
        EditText et4___ = (EditText)getCachedView(ResourceIds.etSMS4);
        attachFocusHandler(et4___);
    }

    private final void attachKeyHandler(EditText editText, EditText editText2) {
        // A null field is skipped; findViewById returns null for an id that is absent from the
        // layout, and getCachedView passes that on.
        if (editText != null) {
            editText.setOnKeyListener(new BackspaceKeyListener(editText, editText2));
        }
    }

    private final void attachFocusHandler(EditText editText) {
        if (editText != null) {
            editText.setOnFocusChangeListener(new SmsFocusListener(this));
        }
    }

    private final View.OnClickListener createResendClickListener() {
        return new DialogActionListener(this);
    }

    /**
     * Empties the four fields from first to last; package classes call it through
     * accessClearCodeFields.
     */
    private final void clearCodeFields() {
        EditText editText = (EditText)getCachedView(ResourceIds.etSMS1);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etSMS1");
        EditTextExtensionsKt.clearText(editText);
        EditText editText2 = (EditText)getCachedView(ResourceIds.etSMS2);
        Intrinsics.checkExpressionValueIsNotNull(editText2, "etSMS2");
        EditTextExtensionsKt.clearText(editText2);
        EditText editText3 = (EditText)getCachedView(ResourceIds.etSMS3);
        Intrinsics.checkExpressionValueIsNotNull(editText3, "etSMS3");
        EditTextExtensionsKt.clearText(editText3);
        EditText editText4 = (EditText)getCachedView(ResourceIds.etSMS4);
        Intrinsics.checkExpressionValueIsNotNull(editText4, "etSMS4");
        EditTextExtensionsKt.clearText(editText4);
    }

    private final void requestNewCode() {
        NewUser currentUser = (NewUser)getSignUpForm3ViewModel().getUser().getValue();

        // With no user in the view model, the Sms is built with a null phone and still sent.
        getSignUpForm3ViewModel().sendPinCode(new Sms(currentUser != null ? currentUser.getPhone() : null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or results, cancels included, leave the timer as it is.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            startCountdown();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_form_3);

        Toolbar toolbar2=(Toolbar)getCachedView(ResourceIds.toolbar);
        setupToolbar(toolbar2);

        // The timer starts before the user is read, but CountDownTimer.start posts its first tick
        // to the main looper, so onTick runs after onCreate returns, when hasUser already reflects
        // the intent.
        startCountdown();

        CollapsingToolbarLayout collapsingToolbarLayout =(CollapsingToolbarLayout)getCachedView(ResourceIds.collapsing_toolbar);
        // A one-space title keeps the collapsing toolbar from showing text of its own, and the
        // HeaderViews carry the title.
        collapsingToolbarLayout.setTitle(" ");

        HeaderView headerLayoutCache = (HeaderView) findViewById(R.id.toolbar_header_view);
        // The header views bypass the cache; populateHeaders and onOffsetChanged rely on these
        // fields being set here, before either runs.
        this.toolbarHeaderView = headerLayoutCache;

        HeaderView float_header_view = (HeaderView) findViewById(R.id.float_header_view);
        this.floatHeaderView = float_header_view;

        AppBarLayout appBarLayout = (AppBarLayout)getCachedView(ResourceIds.app_bar_layout);
        // Offset changes come back to onOffsetChanged, which switches toolbarHeaderView.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this);

        if (getIntent() != null) {
            Intent intent2 = getIntent();
            NewUser user = intent2 != null ? (NewUser)intent2.getParcelableExtra("KEY_EXTRA_USER") : null;
            getSignUpForm3ViewModel().setUser(user);
        }

        // Listeners are bound before populateHeaders, which may request a code at once, and
        // observers are attached right after it.
        bindInputListeners();

        populateHeaders();
        observeViewModels();

        ((EditText)getCachedView(ResourceIds.etSMS1)).requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            // Cancelling stops pending ticks from updating the views of a destroyed screen.
            countDownTimer2.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate on every resume; with neither extra there is no one to verify,
        // so the screen closes.
        if (userLogin == null && newUser == null) {
            finish();
        }
    }

    public final CustomAlertDialog getMessageAlert() {
        CustomAlertDialog dialog = this.messageAlert;
        // Reading the field before it is assigned throws UninitializedPropertyAccessException
        // instead of returning null.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAlert");
            throw null;
        }
        return dialog;
    }

    /**
     * As an inner class it calls the enclosing activity's hasUser and getCachedView; without a
     * user both callbacks return early, so the resend views keep the hidden state set by
     * populateHeaders.
     */
    public final class ResendCountDownTimer extends CountDownTimer {
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!hasUser()) {
                return;
            }
            // At the end the countdown button is enabled but hidden, and the resend title, which
            // carries the resend click listener, becomes visible.
            TextView tvBtResend = (TextView)getCachedView(ResourceIds.btResendSMS);
            ((TextView) tvBtResend).setEnabled(true);
            TextView textView = (TextView)getCachedView(ResourceIds.btResendSMS);
            ((TextView) textView).setVisibility(View.GONE);
            TextView textView2 = (TextView)getCachedView(ResourceIds.tvTitleResend);
            ((TextView) textView2).setVisibility(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!hasUser()) {
                return;
            }
            // Integer division truncates; for example, 59 400 ms left shows 59.
            int secs = (int) (millisUntilFinished / 1000);

            TextView textView = (TextView)getCachedView(ResourceIds.btResendSMS);
            textView.setText(getString(R.string.sign_up_form_third_text, new Object[]{String.valueOf(secs)}));

            TextView textView2 = (TextView)getCachedView(ResourceIds.btResendSMS);
            // During the countdown the button stays visible and the title stays hidden, so the
            // resend title can't be tapped.
            textView2.setVisibility(0);

            TextView textView3 = (TextView)getCachedView(ResourceIds.tvTitleResend);
            textView3.setVisibility(View.GONE);
        }
    }

    private final void autoAdvanceFocus(EditText editText, EditText editText2) {
        editText.addTextChangedListener(new AutoAdvanceTextWatcher(editText, editText2));
    }

    public View getCachedView(int id) {
        // Ids are boxed as map keys. An id that findViewById can't find is stored as null and
        // looked up again on the next call, since a null entry reads as a miss.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        // The fraction is |offset| / range; with a range of 200, an offset of -200 gives 1.0
        // (fully collapsed) and -50 gives 0.25.
        float toolbarHeight = appBarLayout.getTotalScrollRange();

        float fractionExpanded = (float) Math.abs(verticalOffset) / toolbarHeight;
        // At full collapse with the flag set, the toolbar header is shown; below full collapse
        // with the flag clear, it is hidden. Flipping the flag stops repeated offsets from setting
        // visibility again. A zero range gives NaN or infinity, which fails both tests.
        if (fractionExpanded == 1.0F && this.isHeaderShown) {
            HeaderView toolbarHeaderView2 = this.toolbarHeaderView;
            toolbarHeaderView2.setVisibility(0);
            this.isHeaderShown = !this.isHeaderShown;
        } else if (fractionExpanded < 1.0F && !this.isHeaderShown) {
            HeaderView toolbarHeaderView2 = this.toolbarHeaderView;
            toolbarHeaderView2.setVisibility(View.GONE);
            this.isHeaderShown = !this.isHeaderShown;
        }
    }
}
