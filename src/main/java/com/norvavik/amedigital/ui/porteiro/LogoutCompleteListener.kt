/*
 * Completion handler for a Task. Because onComplete does not check the task, it runs whether the
 * fetch succeeded or failed. It clears the checked e-mail and, unless the screen came from a local
 * notification, reschedules the local notifications.
 */
package com.norvavik.amedigital.ui.porteiro

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.norvavik.amedigital.notification.LocalNotificationScheduler

/**
 * Runs once remote config is fetched for a user who never logged in: the e-mail check is cleared
 * and the local reminders are set up from the fresh config, unless one of them opened this screen.
 */
class LogoutCompleteListener(private val activity: PorteiroActivity) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        PorteiroActivity.clearCheckedEmail(activity)
        if (!PorteiroActivity.isLocalNotification(activity)) {
            LocalNotificationScheduler.rescheduleIfChanged(activity)
        }
    }
}
