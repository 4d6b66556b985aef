package app.storage;

import com.orhanobut.hawk.Hawk;

/**
 * Reads the app's stored preferences: the values the screens write through Hawk (KEY_USER_ID,
 * KEY_TOUCH_ID_ENABLED, ...), with the given default when a key was never written.
 */
public final class PreferencesHelper {

    private PreferencesHelper() {
    }

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }
}
