package com.webank.facelight.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The device's id and network for the device info, and the encryption of a request's AES key with
 * the face services' public RSA key, so that only the server can read it.
 */
public class SdkUtils {
    private static final String SERVER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7rZWx7wi0VztiM4tB2Dg0/CpYC9R+RCzVIPX3XiddAEDU7z3lbKAqqFtZYWo3tfkCRjaDczUxgI6ZRtSbvhP3GqPXr9rHYpQ2a22YehjpacQPjXA+JEBTRHm2i4oFdqNKwXrSjXZfPHN0I5up33uhIe8qSKmdhLYc2GbDMZJaKwIDAQAB";

    public static String getImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    public static String encryptAesKey(byte[] key) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(key), Base64.NO_WRAP);
    }
}
