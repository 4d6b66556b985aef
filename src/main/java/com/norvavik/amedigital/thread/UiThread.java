/*
 * Gives use cases the Android main-thread scheduler, so their results arrive on the UI thread.
 */
package com.norvavik.amedigital.thread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class UiThread implements PostExecutionThread{
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
