/*
 * Reacts to the login-result LiveData on LoginActivity. A failed ResponseStatus opens the message
 * dialog with the invalid-login title, a body resolved from the response message and an OK button.
 * A success cancels scheduled local-notification alarms, subscribes to the PUSH_RC topic, sends
 * the login event and tracks the local-notification event when the intent asks for it. It then
 * picks where to go. A re-login either handles the deep link, or checks the number of app tasks,
 * before it finishes. Any other login handles the deep link or runs the running-task check.
 */
package com.norvavik.amedigital.ui.login;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.analytics.AppsFlyerEvent;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.util.TaskUtils;
import com.norvavik.amedigital.notification.LocalNotificationScheduler;
import com.norvavik.amedigital.model.ResponseStatus;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class LoginResponseObserver<T> implements Observer<ResponseStatus> {
    final LoginActivity activity;

    LoginResponseObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ResponseStatus responseStatus) {
        // A null status makes throwNpe throw, so every branch below has a status to read.
        if (responseStatus == null) {
            Intrinsics.throwNpe();
        }
        if (responseStatus.getSuccess()) {
            // These success steps run before any navigation, so they happen whichever route is
            // taken below.
            LocalNotificationScheduler.INSTANCE.cancelAlarms(this.activity);
            FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC");
            LoginActivity.sendAppsFlyerEventFor(this.activity, AppsFlyerEvent.LOGIN);
            if (this.activity.getIntent().getBooleanExtra("KEY_LOCAL_NOTIFICATION_IS_ORIGIN", false)) {
                AnalyticsTracker.instance.trackEvent((Context) this.activity, AppsFlyerEvent.LOCAL_NOTIFICATION_DESTINY_LOGIN.getEventName());
            }
            // In the re-login path the activity always finishes, after either the deep link or the
            // task-count check.
            if (LoginActivity.isReLogin(this.activity)) {
                if (LoginActivity.hasIntentDataFor(this.activity)) {
                    LoginActivity.handleDeepLinkFor(this.activity);
                    this.activity.finish();
                } else {
                    ArrayList<ActivityManager.RunningTaskInfo> appTasks = TaskUtils.INSTANCE.getAppTasks(this.activity);
                    // Exactly one app task leads straight to finish; any other count, zero
                    // included, calls loginWithBiometric first. Example: with two tasks the
                    // biometric login runs, then the activity finishes.
                    if (appTasks.size() != 1) {
                        Iterator it = appTasks.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                ActivityManager.RunningTaskInfo runningTaskInfo = (ActivityManager.RunningTaskInfo) it.next();
                                ComponentName baseActivity = runningTaskInfo.baseActivity;
                                Intrinsics.checkExpressionValueIsNotNull(baseActivity, "task.baseActivity");
                                if (!Intrinsics.areEqual(baseActivity.getClassName(), ((ClassBasedDeclarationContainer) Reflection.getOrCreateKotlinClass(LoginActivity.class)).getJClass().getName())) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        LoginActivity.getViewModelFor(this.activity).loginWithBiometric();
                        this.activity.finish();
                    } else {
                        this.activity.finish();
                    }
                }
            } else if (LoginActivity.hasIntentDataFor(this.activity)) {
                // For a first login with intent data the deep link is handled, but unlike the
                // re-login path the activity is not finished here.
                LoginActivity.handleDeepLinkFor(this.activity);
            } else {
                // Without a re-login or intent data, the same running-task check as the
                // fingerprint path is used.
                LoginActivity.checkRunningTaskFor(this.activity);
            }
        } else {
            // On failure the activity stays open and only the dialog is shown; title and button
            // come from resources, and the body comes from resolveErrorMessageFor applied to the
            // response message.
            CustomAlertDialog messageAlert = this.activity.getMessageAlert();
            LoginActivity loginActivity = this.activity;
            messageAlert.showAlert(loginActivity, loginActivity.getString(R.string.invalid_login_label), LoginActivity.resolveErrorMessageFor(this.activity, responseStatus.getMessage()), this.activity.getString(R.string.ok_label), LoginActivity.okClickListenerFor(this.activity), true);
        }
    }
}
