/*
 * Thin static wrappers over Hawk, so calls must come after MyApplication.onCreate has run
 * Hawk.init.
 */
package app.storage;

import com.orhanobut.hawk.Hawk;

/**
 * Reads and writes the app's stored preferences: the values the screens keep in Hawk (KEY_USER_ID,
 * KEY_TOUCH_ID_ENABLED, ...), with the given default when a key was never written.
 */
public final class PreferencesHelper {

    private PreferencesHelper() {
    }

    public static <T> T get(String key, T defaultValue) {
        // T is inferred from the default, so get(key, 0) returns an Integer.
        return Hawk.get(key, defaultValue);
    }

    /** False when the key was never written. */
    public static boolean getBoolean(String key) {
        return Hawk.get(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        Hawk.put(key, value);
    }
}
