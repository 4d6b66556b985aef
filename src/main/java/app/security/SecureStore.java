/*
 * Reads and writes SDK settings in the "FSNEPreferences" SharedPreferences file and recovers one
 * encrypted value, the partner token, from the older "FSPreferences" file. migrateLegacyPrefs
 * copies a fixed list of keys out of the default preferences into the new file. loadPartnerToken
 * picks a decryption scheme by API level. From API 23 it uses an AES-GCM key kept in
 * AndroidKeyStore. From API 18 it uses an AES key that was RSA-wrapped with a keystore pair and
 * saved in preferences. Decryption failures either retry once or delete the "FS_ENCRYPT" keystore
 * entry and wipe the legacy file.
 */
package app.security;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.torromex.flowsensesdk.LocationService.PeriodicLocationScheduler;

import torromex.sdk.core.Logger;
import app.sentry.ErrorReporter;
import d.d.a.settings.PreferenceStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class SecureStore {

    public static void storeString(String setting, String val, Context con)
    {
    //First - drop any copy left in the default preferences
        SharedPreferences oldPreferences = PreferenceManager.getDefaultSharedPreferences(con);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failures; storeStringSync is the blocking variant.
        SharedPreferences.Editor old_editor = oldPreferences.edit();

        if(oldPreferences.contains(setting)) {
            old_editor.remove(setting);
            old_editor.apply();
        }

        SharedPreferences preferences = con.getSharedPreferences("FSNEPreferences",0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(setting, val);
        editor.apply();;

    }

    /**
     * commit() blocks until the write finishes; its success flag is ignored. Unlike storeString,
     * this does not remove a copy held in the default preferences.
     */
    public static void storeStringSync(String setting, String val, Context con) {
        SharedPreferences preferences = con.getSharedPreferences("FSNEPreferences", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(setting, val);
        editor.commit();
    }

    /**
     * Reads only "FSNEPreferences", so a value still in the default preferences is not seen until
     * migrateLegacyPrefs moves it.
     */
    public static String loadString(String setting, String default_val, Context con)
    {
        SharedPreferences preferences = con.getSharedPreferences("FSNEPreferences",0);
        return preferences.getString(setting,default_val);
    }

    /**
     * Booleans skip the default-preferences cleanup that storeString performs.
     */
    public static void storeBoolean(String setting, boolean val, Context con)
    {
        SharedPreferences preferences = con.getSharedPreferences("FSNEPreferences",0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(setting, val);
        editor.apply();
    }

    public static boolean loadBoolean(String setting, boolean default_val, Context con)
    {
        SharedPreferences preferences = con.getSharedPreferences("FSNEPreferences",0);
        return preferences.getBoolean(setting,default_val);
    }

    /**
     * Call this before relying on loadString for the listed keys, since they may still live only
     * in the default preferences.
     */
    public static void migrateLegacyPrefs(Context con) {
        moveLegacyPrefs(con);
    }

    /**
     * Returns the plain text; the input unchanged below API 18 or after any unexpected exception;
     * or null after recovery. Only UnrecoverableKeyException gets a retry. An
     * UnrecoverableEntryException from the API 18–22 path is not of that subtype, so it lands in
     * the generic catch.
     */
    private static String decryptValue(String enc_string, Context con) {
        String value = "";
        try {
            if (Build.VERSION.SDK_INT >= 23)
                value = gcmDecrypt(Base64.decode(enc_string, Base64.DEFAULT));
            else if (Build.VERSION.SDK_INT >= 18)
                value = aesDecrypt(con, Base64.decode(enc_string, Base64.DEFAULT));
            else
                // Below API 18 the value is returned as stored
                value = enc_string;
        } catch (UnrecoverableKeyException e) {
            Log.i("TorromexSDK", "First decrypt exception, trying again");
            value = decryptRetry(enc_string, con);
        } catch (IOException e) {
            Log.i("TorromexSDK", "IO decrypt exception. Recovering");
            // Recovery: if PreferenceStore holds no partner token, the periodic location scheduler
            // is stopped. The keystore alias and the whole "FSPreferences" file are then removed,
            // so the next encryption starts with a new key. Returning null signals that the value
            // is gone.
            if (PreferenceStore.getInstance(con).getPartnerToken().equals(""))
                PeriodicLocationScheduler.getInstance(con).stop();
            deleteKeyAlias(con);
            clearLegacyPrefs(con);
            return null;
        } catch (Exception e) {
            Log.e("TorromexSDK", e.toString());
            e.printStackTrace();
            ErrorReporter.reportError(con, e);
            value = enc_string;
        }
        return value;
    }

    /**
     * Second attempt with the same branches. Here UnrecoverableKeyException also leads to
     * recovery, which caps decryption at two tries.
     */
    private static String decryptRetry(String enc_string, Context con) {
        String value = "";
        try {
            if (Build.VERSION.SDK_INT >= 23)
                value = gcmDecrypt(Base64.decode(enc_string, Base64.DEFAULT));
            else if (Build.VERSION.SDK_INT >= 18)
                value = aesDecrypt(con, Base64.decode(enc_string, Base64.DEFAULT));
            else
                value = enc_string;
        } catch (UnrecoverableKeyException e) {
            Log.i("TorromexSDK", "Second decrypt exception. Recovering");
            if (PreferenceStore.getInstance(con).getPartnerToken().equals(""))
                PeriodicLocationScheduler.getInstance(con).stop();
            deleteKeyAlias(con);
            clearLegacyPrefs(con);
            return null;
        } catch (IOException e) {
            Log.i("TorromexSDK", "IO decrypt exception on retrial. Recovering");
            if (PreferenceStore.getInstance(con).getPartnerToken().equals(""))
                PeriodicLocationScheduler.getInstance(con).stop();
            deleteKeyAlias(con);
            clearLegacyPrefs(con);
            return null;
        } catch (Exception e) {
            Log.e("TorromexSDK", e.toString());
            e.printStackTrace();
            ErrorReporter.reportError(con, e);
            return enc_string;
        }
        return value;
    }

    /**
     * Reads the token from the legacy "FSPreferences" file. The entry is removed after the decrypt
     * attempt, so the token is recovered from this file at most once. A null from recovery becomes
     * "". When the key is absent, the keystore is never touched.
     */
    public static String loadPartnerToken(Context con)
    {
        SharedPreferences preferences = con.getSharedPreferences("FSPreferences",0);
        if (preferences.contains("FSPartnerToken")) {
            String enc_string = preferences.getString("FSPartnerToken", "");
            String value = decryptValue(enc_string, con);

            preferences.edit().remove("FSPartnerToken").apply();
            Log.i("TorromexSDK", "Returning default value");
            if(value == null)
                return "";
            return value;
        }
        return "";
    }

    /**
     * Encrypts with the public key of the "FS_ENCRYPT" pair; within this class only
     * getEncryptedKey uses it, to wrap the AES key. close() must run before toByteArray because it
     * flushes the cipher's final block into outputStream.
     */
    private static byte[] rsaEncrypt(byte[] secret, Context con)
            throws IOException, NoSuchProviderException, NoSuchAlgorithmException,
                    InvalidAlgorithmParameterException, NoSuchPaddingException, UnrecoverableEntryException,
                    CertificateException, KeyStoreException, InvalidKeyException {
        KeyStore.PrivateKeyEntry entry = getRsaKeyEntry(con);

        Cipher inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        inputCipher.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);
        cipherOutputStream.write(secret);
        cipherOutputStream.close();

        return outputStream.toByteArray();
    }

    /**
     * Reads decrypted bytes one at a time until the stream returns -1, collects them as boxed
     * Bytes, then copies them into a primitive array.
     */
    private static byte[] rsaDecrypt(byte[] encrypted, Context con)
            throws IOException, NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException,
            UnrecoverableEntryException, CertificateException, KeyStoreException {
        KeyStore.PrivateKeyEntry entry = getRsaKeyEntry(con);
        Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
        output.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());

        CipherInputStream cipherInputStream = new CipherInputStream(
                new ByteArrayInputStream(encrypted), output);
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }

        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i);
        }

        return bytes;
    }

    /**
     * On first use, creates an RSA pair in AndroidKeyStore with subject "CN=FS_ENCRYPT", serial
     * 10, valid from now for 30 years; later calls reuse it.
     */
    private static KeyStore.PrivateKeyEntry getRsaKeyEntry(Context con)
            throws IOException, NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, UnrecoverableEntryException,
            CertificateException, KeyStoreException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        if (!keyStore.containsAlias("FS_ENCRYPT")) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 30);
            KeyPairGeneratorSpec spec =
                    new KeyPairGeneratorSpec.Builder(con)
                            .setAlias("FS_ENCRYPT")
                            .setSubject(new X500Principal("CN=FS_ENCRYPT"))
                            .setSerialNumber(BigInteger.TEN)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(spec);
            generator.generateKeyPair();
        }
        return (KeyStore.PrivateKeyEntry)keyStore.getEntry("FS_ENCRYPT", null);
    }

    /**
     * API 18–22 path: AES/ECB/PKCS5Padding from the "BC" provider with the key from getAesKey,
     * decoded as UTF-8. A wrong key usually surfaces as BadPaddingException, which decryptValue
     * treats as unexpected and answers with the ciphertext.
     */
    private static String aesDecrypt(Context con, byte[] encrypted) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding", "BC");
        c.init(Cipher.DECRYPT_MODE, getAesKey(con));
        return new String(c.doFinal(encrypted), "UTF-8");
    }

    /**
     * API 23+ path: GCM with a 128-bit tag, checked in doFinal. Altered data or a wrong key throws
     * AEADBadTagException, a BadPaddingException subtype.
     */
    private static String gcmDecrypt(byte[] encrypted) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        final GCMParameterSpec params = new GCMParameterSpec(128, new byte[12]);
        c.init(Cipher.DECRYPT_MODE, getOrCreateAesKey(), params);
        return new String(c.doFinal(encrypted), "UTF-8");
    }

    /**
     * Lazily creates the AES-128 key from 16 SecureRandom bytes, RSA-wraps it and stores it as
     * Base64 under "FS_ENCRYPTED_KEY". clearLegacyPrefs erases this entry, so after recovery a new
     * key is made and earlier ciphertext no longer decrypts.
     */
    private static String getEncryptedKey(Context con) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, NoSuchPaddingException {
        SharedPreferences prefs = con.getSharedPreferences("FSPreferences", Context.MODE_PRIVATE);
        String encryptedKeyB64 = prefs.getString("FS_ENCRYPTED_KEY", null);
        if (encryptedKeyB64 == null) {
            byte[] encryptionKey = new byte[16];
            new SecureRandom().nextBytes(encryptionKey);
            byte[] encryptedKey = rsaEncrypt(encryptionKey, con);
            encryptedKeyB64 = Base64.encodeToString(encryptedKey, Base64.DEFAULT);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("FS_ENCRYPTED_KEY", encryptedKeyB64);
            edit.apply();
        }

        return encryptedKeyB64;
    }

    /**
     * Reverses getEncryptedKey: decodes the Base64 text, RSA-decrypts the wrapped bytes and wraps
     * the raw 16 bytes as an AES SecretKeySpec.
     */
    private static Key getAesKey(Context con) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, NoSuchPaddingException {
        String encryptedKeyB64 = getEncryptedKey(con);
        byte[] encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT);
        byte[] key = rsaDecrypt(encryptedKey, con);
        return new SecretKeySpec(key, "AES");
    }

    /**
     * Generates an AES key inside AndroidKeyStore under "FS_ENCRYPT" the first time it is needed,
     * for GCM with no padding and no user authentication. Randomized encryption is turned off, so
     * the key accepts caller-chosen GCM parameters.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static Key getOrCreateAesKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException
    {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if(!keyStore.containsAlias("FS_ENCRYPT")) {
            Logger.log(1, "GENERATE SECRET KEY");
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            generator.init(new KeyGenParameterSpec.Builder("FS_ENCRYPT",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(false)
                    .setRandomizedEncryptionRequired(false)
                    .build());

            generator.generateKey();
        }
        return keyStore.getKey("FS_ENCRYPT", null);
    }

    /**
     * Every exception is only reported, so recovery still proceeds to clearLegacyPrefs when the
     * keystore cannot be opened.
     */
    private static void deleteKeyAlias(Context con) {
        try {
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias("FS_ENCRYPT")) {
                keyStore.deleteEntry("FS_ENCRYPT");
            }
        } catch (Exception e) {
            ErrorReporter.reportError(con, e);
        }
    }

    /**
     * clear() empties the whole "FSPreferences" file, including the wrapped AES key and the
     * partner token.
     */
    private static void clearLegacyPrefs(Context con) {
        SharedPreferences prefs = con.getSharedPreferences("FSPreferences", Context.MODE_PRIVATE);
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    /**
     * storeString copies each listed key into "FSNEPreferences" and also removes it from the
     * defaults. Each listed key must hold a String, because getString throws ClassCastException on
     * any other type.
     */
    private static void moveLegacyPrefs(Context con) {
        Logger.log(1, "Updating SharedPrefs");
        SharedPreferences legacyPreferences = PreferenceManager.getDefaultSharedPreferences(con);
        List<String> fsItems = Arrays.asList("FSPersonaUUID", "FSDeviceUniqueID", "FSPartnerUUID",
                "FSAdvertisingID", "FSPushToken", "FSCampaignID", "FSDeviceUniqueID",
                "FSCallbackReceiver", "FSPTResend", "FSPUIDResend", "FSPartnerUserID");

        for (String item : fsItems) {
            if (legacyPreferences.contains(item) ) {
                storeString(item, legacyPreferences.getString(item, ""), con);
                SharedPreferences.Editor old_editor = legacyPreferences.edit();
                old_editor.remove(item);
                old_editor.apply();
            }
        }
    }
}
