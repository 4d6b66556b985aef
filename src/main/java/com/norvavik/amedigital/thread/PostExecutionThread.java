package com.norvavik.amedigital.thread;

import io.reactivex.Scheduler;

/**
 * Thread abstraction created to change the execution context from any thread to any other thread.
 * Useful to encapsulate a UI one in case of needing shift the execution from a background thread
 * to the UI thread.
 */

public interface PostExecutionThread {
    /**
     * Use cases call this once per execute to pick the scheduler results are delivered on.
     */
    Scheduler getScheduler();
}
