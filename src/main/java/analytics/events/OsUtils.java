/*
 * Reads device, OS and user attributes from Build fields, system services, settings and storage
 * statistics, and returns them as strings, numbers, JSON objects or JSON arrays. Each public
 * method stands alone, shares no state with the others and may be called in any order. Most
 * version checks go through getSdkInt, and getScreenSize relies on the private getDisplayMetrics.
 * Failures are swallowed and turned into sentinel results such as "FAILURE", "UNKNOWN", -2 or an
 * empty or partly filled JSON value, so callers always get a value back.
 */
package analytics.events;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.ClientProxy;
import app.client.ReportingClient;
import torromex.sdk.core.Logger;

/**
 * Declared abstract and holding only static members, so it is used without creating instances.
 */
public abstract class OsUtils {
    /**
     * Walks every enabled input method and, for each one, its enabled subtypes (the true flag also
     * includes implicitly enabled ones). It keeps only subtypes whose mode is exactly "keyboard".
     * For example, keyboard subtypes en_US and de give ";en_US;de". No matching subtype gives an
     * empty string, and any exception, such as a missing input method service, gives "FAILURE".
     */
    public static String getKeyboardLocales(Context context) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            StringBuilder locales = new StringBuilder();
            Iterator<InputMethodInfo> it = inputMethodManager.getEnabledInputMethodList().iterator();
            while (it.hasNext()) {
                Iterator<InputMethodSubtype> it2 = inputMethodManager.getEnabledInputMethodSubtypeList(it.next(), true).iterator();
                while (it2.hasNext()) {
                    InputMethodSubtype subtype = it2.next();
                    if (subtype.getMode().equals("keyboard")) {
                        String locale = subtype.getLocale();
                        // The separator goes before each locale, so a non-empty result always
                        // starts with ";".
                        locales.append(";").append(locale);
                    }
                }
            }
            return locales.toString();
        } catch (Exception e) {
            return "FAILURE";
        }
    }

    /**
     * The two try blocks are separate so that a failure on the newer fields cannot stop the base
     * fields from being collected. In the second block, a JSONException leaves in place only the
     * keys already put before it.
     */
    @SuppressLint({"NewApi", "HardwareIds"})
    public static JSONObject getBuildInfo() {
        JSONObject buildInfo = new JSONObject();
        try {
            // BASE_OS, PREVIEW_SDK_INT and SECURITY_PATCH exist only from API 23, so they are read
            // only above 22. Catching Throwable also covers linkage errors raised when a field is
            // missing at run time.
            if (getSdkInt() > 22) {
                buildInfo.put("VERSION_BASE_OS", Build.VERSION.BASE_OS);
                buildInfo.put("VERSION_PREVIEW_SDK_INT", Build.VERSION.PREVIEW_SDK_INT);
                buildInfo.put("VERSION_SECURITY_PATCH", Build.VERSION.SECURITY_PATCH);
            }
        } catch (Throwable e) {
            ClientProxy.getInstance().logMessage("OSUtils => Failed collecting API>22 params: " + e);
        }
        try {
            buildInfo.put("VERSION_CODENAME", Build.VERSION.CODENAME);
            buildInfo.put("VERSION_INCREMENTAL", Build.VERSION.INCREMENTAL);
            buildInfo.put("VERSION_RELEASE", Build.VERSION.RELEASE);
            buildInfo.put("VERSION_SDK_INT", getSdkInt());
            buildInfo.put("BOARD", Build.BOARD);
            buildInfo.put("BRAND", Build.BRAND);
            buildInfo.put("BOOTLOADER", Build.BOOTLOADER);
            buildInfo.put("DEVICE", Build.DEVICE);
            buildInfo.put("DISPLAY", Build.DISPLAY);
            buildInfo.put("FINGERPRINT", Build.FINGERPRINT);
            buildInfo.put("HARDWARE", Build.HARDWARE);
            buildInfo.put("MANUFACTURER", Build.MANUFACTURER);
            buildInfo.put("MODEL", Build.MODEL);
            buildInfo.put("PRODUCT", Build.PRODUCT);
            buildInfo.put("SERIAL", DeviceIds.getSerial());
            buildInfo.put("TAGS", Build.TAGS);
            buildInfo.put("TYPE", Build.TYPE);
            buildInfo.put("TIME", Build.TIME);
            // Build.getRadioVersion exists from API 14. Older platforms fall back to the static
            // Build.RADIO field.
            buildInfo.put("RADIO", getSdkInt() >= 14 ? Build.getRadioVersion() : Build.RADIO);
        } catch (JSONException e2) {
        }
        return buildInfo;
    }

    /**
     * Returns the http.agent system property unchanged, which may be null if it is unset.
     * "UNKNOWN" is returned only when reading the property throws.
     */
    public static String getUserAgent() {
        try {
            return System.getProperty("http.agent");
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    /**
     * Maps the SIM country to its currency: SIM ISO "de" becomes "DE", then Locale("", "DE"), then
     * "EUR". A null telephony manager returns "FAILURE" straight away, without trying the locale
     * fallback. A null SIM country, or one Currency cannot map, throws and sends control to the
     * default-locale fallback in the catch block.
     */
    public static String getCurrencyCode2(Context context) {
        String sysCurrency;
        try {
            TelephonyManager telephonyManager = DeviceIds.getTelephonyManager(context);
            if (telephonyManager == null) {
                return "FAILURE";
            }
            String sim_country = telephonyManager.getSimCountryIso();
            // The SIM country ISO code is a country, not a language
            sysCurrency = Currency.getInstance(new Locale("", sim_country.toUpperCase(Locale.ROOT))).getCurrencyCode();
            return sysCurrency;
        } catch (Exception e) {
            Locale currLocale = Locale.getDefault();
            // A bare "en" locale has no country for Currency to map, so it is swapped for
            // Locale.US and the result becomes "USD". Other country-less locales still throw and
            // end in "FAILURE".
            if (currLocale != null && currLocale.toString().equals("en")) {
                currLocale = Locale.US;
            }
            if (currLocale != null) {
                try {
                    sysCurrency = Currency.getInstance(currLocale).getCurrencyCode();
                    return sysCurrency;
                } catch (Exception e2) {
                    return "FAILURE";
                }
            }
            return "FAILURE";
        }
    }

    /**
     * Returns only the language part of the default locale, such as "en" for en_US, and has no
     * error handling.
     */
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Formats the size as width then height in pixels, for example "1080,2340". It returns
     * "FAILURE" when getDisplayMetrics gives null.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics != null) {
            return displayMetrics.widthPixels + "," + displayMetrics.heightPixels;
        }
        return "FAILURE";
    }

    public static String getOsName() {
        return "Android";
    }

    /**
     * Lists only account types, one entry per account, so two accounts of the same type give two
     * equal entries. A result of 0 from checkCallingOrSelfPermission means GET_ACCOUNTS is
     * granted. Without that permission, or on an error before any entry is added, the array is
     * empty. An error partway through returns the entries added so far.
     */
    public static JSONArray getAccountTypes(Context context) {
        JSONArray accountTypes = new JSONArray();
        try {
            if (context.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") == 0) {
                Account[] accountArr = AccountManager.get(context).getAccounts();
                for (Account account : accountArr) {
                    accountTypes.put(account.type);
                }
            }
            return accountTypes;
        } catch (Exception e) {
            return accountTypes;
        }
    }

    /**
     * Produces, for example, "13 (API33)", with no space between "API" and the number.
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE + " (API" + getSdkInt() + ")";
    }

    /**
     * The camera2 API needs API 21, and the CAMERA permission must be granted, otherwise the array
     * stays empty. Each camera adds one object; any missing characteristic is stored as -1, false
     * or "FAILURE". An exception inside the loop ends it, and only the cameras already added are
     * returned.
     */
    @TargetApi(21)
    public static JSONArray getCameraInfo(Context context) {
        JSONArray cameraInfo = new JSONArray();
        try {
            if (getSdkInt() >= 21 && context.checkCallingOrSelfPermission("android.permission.CAMERA") == 0) {
                CameraManager manager = (CameraManager) context.getSystemService("camera");
                String[] listOfCameras = null;
                try {
                    // An AssertionError from getCameraIdList is logged and reported, then
                    // listOfCameras stays null, so no cameras are added.
                    listOfCameras = manager.getCameraIdList();
                } catch (AssertionError e) {
                    Logger.errorWithThrowable("OSUtils", "Got AssertionErr while getting camera ID list", e);
                    ReportingClient.getInstance().reportErrorWithReason("Got AssertionErr while getting camera ID list", e.getMessage());
                }
                if (listOfCameras != null) {
                    for (String id : listOfCameras) {
                        CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                        int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                        Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                        Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        Integer infoSupportedHardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                        ColorSpaceTransform transformCalibration = characteristics.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM1);
                        JSONObject cameraObj = new JSONObject();
                        cameraObj.put("id", id);
                        // Only the number of capabilities is stored, not the capability values
                        // themselves.
                        cameraObj.put("caps", capabilities != null ? capabilities.length : 0);
                        cameraObj.put("lensFacing", lensFacing != null ? lensFacing.intValue() : -1);
                        cameraObj.put("flash", flashAvailable != null ? flashAvailable.booleanValue() : false);
                        cameraObj.put("level", infoSupportedHardwareLevel != null ? infoSupportedHardwareLevel.intValue() : -1);
                        cameraObj.put("transformation", transformCalibration != null ? transformCalibration.toString() : "FAILURE");
                        cameraInfo.put(cameraObj);
                    }
                }
            }
        } catch (AssertionError e2) {
            Logger.errorWithThrowable("OSUtils", "Got AssertionErr while generating camera info", e2);
            ReportingClient.getInstance().reportErrorWithReason("Got AssertionErr while generating camera info", e2.getMessage());
        } catch (Exception e3) {
            Logger.debugWithThrowable("OSUtils", "Camera info JSON generation failed", e3);
        }
        return cameraInfo;
    }

    public static String getBuildId() {
        return Build.ID;
    }

    /**
     * Passing -1 to getSensorList asks for sensors of every type (Sensor.TYPE_ALL), so every
     * sensor the device reports gets one object. An error ends the loop and keeps the sensors
     * added so far.
     */
    public static JSONArray getSensorInfo(Context context) {
        JSONArray sensorInfo = new JSONArray();
        try {
            SensorManager sensorM = (SensorManager) context.getSystemService("sensor");
            for (Sensor sensor : sensorM.getSensorList(-1)) {
                JSONObject sensorObj = new JSONObject();
                sensorObj.put("name", sensor.getName());
                sensorObj.put("vendor", sensor.getVendor());
                sensorObj.put("version", sensor.getVersion());
                sensorObj.put("type", sensor.getType());
                sensorObj.put("maxRange", sensor.getMaximumRange());
                sensorObj.put("resolution", sensor.getResolution());
                sensorObj.put("power", sensor.getPower());
                sensorObj.put("minDelay", sensor.getMinDelay());
                sensorInfo.put(sensorObj);
            }
        } catch (Exception error) {
            Logger.debugWithThrowable("OSUtils", "Camera info JSON generation failed", error);
        }
        return sensorInfo;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Reads install_non_market_apps from a table chosen by API level. Above 25 it returns
     * "FAILURE" without reading anything. APIs 17 to 20 use Settings.Global, while below 17 and
     * from 21 to 25 Settings.Secure is used. For example, API 19 reads Global and API 23 reads
     * Secure. An unset value comes back as null.
     */
    @TargetApi(17)
    public static String getUnknownSourcesSetting(Context context) {
        try {
            int sdk = getSdkInt();
            if (sdk > 25) {
                return "FAILURE";
            }
            if (sdk < 17 || sdk >= 21) {
                return Settings.Secure.getString(context.getContentResolver(), "install_non_market_apps");
            }
            return Settings.Global.getString(context.getContentResolver(), "install_non_market_apps");
        } catch (Exception e) {
            return "FAILURE";
        }
    }

    /**
     * Free bytes on the data partition are free blocks multiplied by block size. The long getters
     * exist from API 18. On older APIs the int values are widened to long before multiplying:
     * 1,000,000 blocks × 4096 bytes = 4,096,000,000, which would overflow an int. Any error
     * returns -2.
     */
    @TargetApi(18)
    public static long getFreeStorageBytes() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            if (getSdkInt() >= 18) {
                return statFs.getFreeBlocksLong() * statFs.getBlockSizeLong();
            }
            return (long) statFs.getFreeBlocks() * (long) statFs.getBlockSize();
        } catch (Exception e) {
            return -2L;
        }
    }

    /**
     * Stores the title of the default ringtone, notification sound and alarm sound, using
     * "FAILURE" where no Ringtone is returned. An exception leaves only the keys already put.
     */
    public static JSONObject getRingtoneInfo(Context context) {
        JSONObject ringtonesInfo = new JSONObject();
        try {
            Ringtone defaultRingtone = RingtoneManager.getRingtone(context, Settings.System.DEFAULT_RINGTONE_URI);
            Ringtone defaultNotification = RingtoneManager.getRingtone(context, Settings.System.DEFAULT_NOTIFICATION_URI);
            Ringtone defaultAlarm = RingtoneManager.getRingtone(context, Settings.System.DEFAULT_ALARM_ALERT_URI);
            ringtonesInfo.put("default", defaultRingtone != null ? defaultRingtone.getTitle(context) : "FAILURE");
            ringtonesInfo.put("notification", defaultNotification != null ? defaultNotification.getTitle(context) : "FAILURE");
            ringtonesInfo.put("alarm", defaultAlarm != null ? defaultAlarm.getTitle(context) : "FAILURE");
        } catch (Exception e) {
        }
        return ringtonesInfo;
    }

    /**
     * Total bytes are block size multiplied by block count, with the same API 18 split and
     * widening to long as the free-space method. Any error returns -2.
     */
    @SuppressLint({"NewApi"})
    public static long getTotalStorageBytes() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            if (getSdkInt() >= 18) {
                return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            }
            return (long) statFs.getBlockSize() * (long) statFs.getBlockCount();
        } catch (Exception e) {
            return -2L;
        }
    }

    /**
     * Fills the object only on API 21 and above, otherwise it stays empty. Flags that need a newer
     * API are stored as "true"/"false" strings, or "FAILURE" when the API is too low. Each profile
     * gets a creation time (-1 below API 23) and a quiet-mode flag (API 24 and up). userCount is
     * the size of a second getUserProfiles call, not a count of users. An exception leaves a
     * partly filled object.
     */
    @TargetApi(25)
    public static JSONObject getUserInfo(Context context) {
        JSONObject userInfo = new JSONObject();
        try {
            if (getSdkInt() >= 21) {
                UserManager userManager = (UserManager) context.getSystemService("user");
                // ActivityManager.isUserAMonkey reports whether the UI is currently being driven
                // by the monkey test tool.
                userInfo.put("isAMonkey", ActivityManager.isUserAMonkey());
                userInfo.put("isDemoUser", getSdkInt() >= 25 ? String.valueOf(userManager.isDemoUser()) : "FAILURE");
                userInfo.put("isSystemUser", getSdkInt() >= 23 ? String.valueOf(userManager.isSystemUser()) : "FAILURE");
                JSONArray userProfile = new JSONArray();
                List<UserHandle> userProfiles = userManager.getUserProfiles();
                for (UserHandle uh : userProfiles) {
                    JSONObject profile = new JSONObject();
                    profile.put("creationTime", getSdkInt() >= 23 ? userManager.getUserCreationTime(uh) : -1L);
                    profile.put("quiteMode", getSdkInt() >= 24 ? String.valueOf(userManager.isQuietModeEnabled(uh)) : "FAILURE");
                    userProfile.put(profile);
                }
                userInfo.put("profiles", userProfile);
                userInfo.put("userCount", userManager.getUserProfiles().size());
            }
        } catch (Exception e) {
        }
        return userInfo;
    }

    /**
     * Single source of the platform API level for the version checks in this class.
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Fills a new DisplayMetrics from the default display of the window service. Any failure, such
     * as a missing service, returns null, which getScreenSize turns into "FAILURE".
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager mgr = (WindowManager) context.getSystemService("window");
            mgr.getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics;
        } catch (Exception e) {
            return null;
        }
    }
}
