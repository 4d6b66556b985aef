/*
 * Sends SDK messages to the Android log under one fixed tag, choosing the call by an int level.
 * The throwable helpers join tag, message and the throwable's string form before handing the
 * result to log.
 */
package torromex.sdk.core;

import android.util.Log;

public class Logger {

    public static final int INFO = 0;
    // Messages at this level are not printed
    public static final int DEBUG = 1;
    public static final int ERROR = 2;

    private static final String TAG = "TorromexSDK";

    public static void log(int level, String message) {

        // A level with no case here, such as DEBUG or an unknown int, falls through without
        // output.
        switch (level) {
            case INFO:
                Log.i(TAG, message);
                break;
            case ERROR:
                Log.e(TAG, message);
                break;
        }
    }

    public static void debugWithThrowable(String tag, String message, Throwable error) {
        log(DEBUG, tag + ": " + message + ": " + error);
    }

    public static void errorWithThrowable(String tag, String message, Throwable error) {
        log(ERROR, tag + ": " + message + ": " + error);
    }
}
