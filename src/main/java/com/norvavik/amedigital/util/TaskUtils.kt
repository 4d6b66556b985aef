/*
 * Filters the system's running-task list down to tasks whose root activity belongs to this app's
 * package. It then checks whether one of them is rooted at a given activity class.
 */
package com.norvavik.amedigital.util

import android.app.ActivityManager
import android.content.Context

object TaskUtils {

    fun getAppTasks(context: Context): ArrayList<ActivityManager.RunningTaskInfo> {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 10 tasks are requested. On newer Android versions getRunningTasks reports only
        // the caller's own tasks.
        val tasks = manager.getRunningTasks(10)
        val appTasks = ArrayList<ActivityManager.RunningTaskInfo>()

        for (task in tasks) {
            if (task.baseActivity?.packageName == context.packageName) {
                appTasks.add(task)
            }
        }
        return appTasks
    }

    fun isActivityRunning(context: Context, className: String) : Boolean {
        // Only each task's base activity is matched, by fully qualified class name. Activities
        // stacked above it are not considered.
        return getAppTasks(context).findLast { it.baseActivity?.className == className } != null
    }
}
