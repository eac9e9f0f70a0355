/*
 * Encrypts a string with a symmetric cipher and returns the result as single-line Base64, using
 * the class-wide transformation, key and IV constants. encrypt turns the text into bytes and
 * passes them to encryptAES. encryptAES fixes the algorithm to AES and hands everything to
 * symmetricTemplate, which builds the key, initialises the cipher and runs it. Any failure there
 * comes back as null, and encrypt turns that null into an empty string.
 */
package com.brisario.teacher.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils {
    public static final String transformation = "";
    public static final String key = "";
    public static final String iv = "";

    public static String encrypt(String plainBase64) {
        byte[] base64Encode;
        // getBytes() without an argument uses the platform default charset, while the Base64 text
        // below is built as UTF-8.
        byte[] crypted = encryptAES(plainBase64.getBytes());
        if (null != crypted) {
            // NO_WRAP keeps the Base64 output on one line with no line breaks.
            base64Encode = Base64.encode(crypted, Base64.NO_WRAP);
        } else {
            base64Encode = null;
        }
        if (null == base64Encode) {
            return "";
        }
        return new String(base64Encode, StandardCharsets.UTF_8);
    }

    public static byte[] encryptAES(byte[] input) {
        return symmetricTemplate(input, key.getBytes(), "AES", transformation, iv.getBytes(), true);
    }

    private static byte[] symmetricTemplate(byte[] data, byte[] key, String algorithm, String transformation, byte[] iv, boolean isEncrypt) {
        // Null or empty data or key returns null before any cipher work, and encrypt maps that
        // null to "".
        if (data == null || data.length == 0 || key == null || key.length == 0) {
            return null;
        }
        try {
            // A DES key goes through SecretKeyFactory with a DESKeySpec; any other algorithm name
            // wraps the raw bytes directly in a SecretKeySpec.
            SecretKey secretKey = "DES".equals(algorithm) ? SecretKeyFactory.getInstance(algorithm).generateSecret(new DESKeySpec(key)) : new SecretKeySpec(key, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            if (iv == null || iv.length == 0) {
                // 1 and 2 are the values of Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE; with no
                // IV the cipher is initialised on the key alone.
                cipher.init(isEncrypt ? 1 : 2, secretKey);
            } else {
                cipher.init(isEncrypt ? 1 : 2, secretKey, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
