/*
 * Base for screens that need a live session. On creation it asks the view model to renew the
 * session and starts observing its session state, and while resumed it listens for local
 * unauthorized broadcasts. A broadcast arrives through UnauthorizedReceiver as onUnauthorized or
 * onConflict, which calls logout with 401 or 409. The view model then publishes a state that
 * SessionStateObserver routes back here: success sends the user to LoginActivity carrying the
 * code, and an error shows a dialog. The view model is created lazily on first use, and the
 * injected dialog and fragment injector must be set before they are read.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvavik.amedigital.base.BaseActivity;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.broadcastreceiver.UnauthorizedReceiver;
import com.norvavik.amedigital.ui.login.LoginActivity;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.util.IntentLauncher;
import com.orhanobut.hawk.Hawk;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class SessionBaseActivity extends BaseActivity implements UnauthorizedReceiver.UnauthorizedListener, LifecycleOwner, HasSupportFragmentInjector {
    // Property metadata for the lazily created session view model
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SessionBaseActivity.class), "sessionBaseViewModel", "getSessionBaseViewModel()Lcom/norvavik/amedigital/ui/sessionbase/activity/SessionBaseActivityViewModel;"))};
    public DispatchingAndroidInjector<Fragment> fragmentAndroidInjector;
    /**
     * Starts true, but onStart always overwrites it, so the initial value is seen only by reads
     * made before the first onStart.
     */
    private boolean mIsComingFromNotification = true;
    public UnauthorizedReceiver mMessageReceiver;
    /**
     * A single observer instance per activity. It holds this activity and forwards ERROR and
     * SUCCESS states to the static hooks below.
     */
    private final Observer<SessionBaseActivityViewModel.SessionState> sessionStateObserver = new SessionStateObserver(this);
    /**
     * Resolved on the first getSessionBaseViewModel call through ViewModelProviders, with this
     * activity as scope, so the view model outlives configuration changes.
     */
    private final Lazy sessionBaseViewModelLazy = LazyKt.lazy(new SessionBaseActivityViewModelLazy(this));
    /**
     * Set by SessionBaseActivity_MembersInjector; reading it before injection throws, through
     * getViewDialog or showLogoutErrorDialog.
     */
    public CustomAlertDialog viewDialog;
    /**
     * Screens that need no session (a terms page) turn this off; they then ignore unauthorized
     * broadcasts.
     */
    private boolean sessionControlEnabled = true;

    public final void setSessionControlEnabled(boolean enabled) {
        this.sessionControlEnabled = enabled;
    }

    public final boolean getComingFromNotification() {
        return this.mIsComingFromNotification;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when injection has not
     * happened yet.
     */
    public final CustomAlertDialog getViewDialog() {
        CustomAlertDialog customAlertDialog = this.viewDialog;
        if (customAlertDialog != null) {
            return customAlertDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewDialog");
        throw null;
    }

    private final SessionBaseActivityViewModel getSessionBaseViewModel() {
        // The first call runs SessionBaseActivityViewModelLazy; later calls return that same
        // instance.
        Lazy lazy = this.sessionBaseViewModelLazy;
        KProperty kProperty = delegatedProperties[0];
        return (SessionBaseActivityViewModel) lazy.getValue();
    }

    /**
     * Static entry point used by SessionStateObserver, which reaches the private redirect through
     * it.
     */
    public static final void onUnauthorizedError(SessionBaseActivity activity, int code) {
        activity.redirectToLoginWithError(code);
    }

    public static final void onLogoutError(SessionBaseActivity activity) {
        activity.showLogoutErrorDialog();
    }

    @Override
    public void onUnauthorized() {
        // Starts a logout. The value 401 is carried through the success state and ends up as
        // doErrorCode on the login screen.
        getSessionBaseViewModel().logout(401);
    }

    @Override
    public void onConflict() {
        // Same flow as onUnauthorized but with 409, so the login screen can tell the two cases
        // apart by code.
        getSessionBaseViewModel().logout(409);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every new instance, including one recreated after rotation, triggers a session renewal
        // and raises the loading flag until the repository calls back.
        getSessionBaseViewModel().clearSession();
        // Observing with this activity as owner means state changes are delivered only while it is
        // at least started.
        observeSessionState();
        // The receiver must exist before onResume, which throws if it is still null.
        this.mMessageReceiver = new UnauthorizedReceiver(this);
    }

    @Override
    protected void onResume() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        UnauthorizedReceiver unauthorizedReceiver = this.mMessageReceiver;
        if (unauthorizedReceiver != null) {
            // With session control off, the receiver is built but never registered, so
            // unauthorized broadcasts reach nothing on this screen.
            if (this.sessionControlEnabled) {
                broadcastManager.registerReceiver(unauthorizedReceiver, new IntentFilter("com.norvavik.amedigital.UNAUTHORIZED"));
            }
            super.onResume();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mMessageReceiver");
        throw null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        UnauthorizedReceiver unauthorizedReceiver = this.mMessageReceiver;
        if (unauthorizedReceiver != null) {
            // Listening spans only the time the screen is resumed; a broadcast sent while it is
            // paused is not delivered to this receiver.
            broadcastManager.unregisterReceiver(unauthorizedReceiver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mMessageReceiver");
            throw null;
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Dagger's fragment injection reads this; it throws until the members injector has set the
        // field.
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.fragmentAndroidInjector;
        if (dispatchingAndroidInjector != null) {
            return dispatchingAndroidInjector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentAndroidInjector");
        throw null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recomputed on every start from the launching intent and the stored background flag.
        checkIfComingFromNotification();
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity instead of leaving only when this screen is the root of its task
        // and is neither MainActivity nor LoginActivity. The check compares simple class names, so
        // any class sharing one of those names also takes the normal path.
        if (!isTaskRoot() || Intrinsics.areEqual((Object) getClass().getSimpleName(), (Object) MainActivity.class.getSimpleName()) || Intrinsics.areEqual((Object) getClass().getSimpleName(), (Object) LoginActivity.class.getSimpleName())) {
            super.onBackPressed();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // The same pair of flags is added in redirectToLoginWithError in the opposite order; the
        // order does not matter because addFlags combines them with OR.
        intent.addFlags(268435456);
        intent.addFlags(32768);
        IntentLauncher.Companion.launch(this, intent);
        // Closes this screen once MainActivity has been launched.
        finish();
    }

    private final void checkIfComingFromNotification() {
        // Both conditions are needed: the extra must be present, and the Hawk value under
        // appAlreadyWentToBackground must be true. A missing Hawk entry falls back to false.
        boolean isComingFromNotification = false;
        if (getIntent().hasExtra("IS_COMING_FROM_NOTIFICATION")) {
            Object alreadyWentToBackground = Hawk.get("appAlreadyWentToBackground", false);
            // Throws if Hawk returns null despite the default, before the Boolean cast can fail.
            Intrinsics.checkExpressionValueIsNotNull(alreadyWentToBackground, "Hawk.get(\"appAlreadyWentToBackground\", false)");
            if (((Boolean) alreadyWentToBackground).booleanValue()) {
                isComingFromNotification = true;
            }
        }
        this.mIsComingFromNotification = isComingFromNotification;
    }

    private final void redirectToLoginWithError(int code) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(32768);
        intent.addFlags(268435456);
        // The extras carry the code into the login screen; for example, a broadcast handled by
        // onUnauthorized arrives here with doErrorCode 401.
        intent.putExtra("doError", true);
        intent.putExtra("doErrorCode", code);
        IntentLauncher.Companion.launch(this, intent);
        finish();
    }

    private final View.OnClickListener createOkClickListener() {
        // A new listener on each call. It only dismisses the dialog, so the user stays on this
        // screen.
        return new ViewDialogClickListener(this);
    }

    private final void showLogoutErrorDialog() {
        CustomAlertDialog customAlertDialog = this.viewDialog;
        if (customAlertDialog != null) {
            // Reached from an ERROR state, meaning restoreSession reported a failure during
            // logout.
            customAlertDialog.showAlert(this, "Ops!", "Não foi possível deslogar da sua conta. Tente novamente!", "OK", createOkClickListener(), false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewDialog");
            throw null;
        }
    }

    public final void observeSessionState() {
        // Registers with this activity as lifecycle owner, so LiveData drops the observer when the
        // activity is destroyed.
        getSessionBaseViewModel().getSessionStateLiveData().observe(this, this.sessionStateObserver);
    }
}
