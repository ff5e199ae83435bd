package com.webank.facelight.tools.crypto;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a face service's encrypted answer (enMsg): Base64 of a 16-byte IV followed by the JSON,
 * AES/CBC encrypted with the key that the request sent.
 */
public class DecryptSerializer {
    private static final DecryptSerializer INSTANCE = new DecryptSerializer();
    private final Gson gson = new Gson();

    public static DecryptSerializer getInstance() {
        return INSTANCE;
    }

    public <T> T decrypt(String enMsg, Class<T> type, String key) throws Exception {
        byte[] data = Base64.decode(enMsg, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key's UTF-8 bytes are the AES key, so they must be 16, 24 or 32 bytes long.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOf(data, 16)));
        // Data shorter than 16 bytes, or a wrong key, makes this throw to the caller.
        String json = new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        return gson.fromJson(json, type);
    }
}
