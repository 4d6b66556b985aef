package com.norvavik.amedigital.thread;

import g.b.Scheduler;
import g.b.a.b.AndroidSchedulers;

/**
 * Binds post-execution work to the Android main thread, so observers may touch views.
 */
public final class UiThread implements PostExecutionThread{
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
