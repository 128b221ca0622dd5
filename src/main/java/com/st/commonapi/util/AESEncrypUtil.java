/*
 * Encrypt turns the UTF-8 bytes into AES ciphertext and then line-wrapped Base64; Decrypt reverses
 * those steps. The key's byte length chooses AES-128, -192 or -256. Every exception is swallowed
 * into a null result, so callers must check for null.
 */
package com.st.commonapi.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) over UTF-8 text, Base64 on the wire. The key is 16, 24 or 32 characters.
 * Both methods answer null when the input cannot be handled.
 */
public class AESEncrypUtil {

    public static String Encrypt(String src, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is taken as UTF-8 bytes: 16 ASCII characters make a 16-byte key, but
            // non-ASCII characters take more bytes and can give an invalid length, and then a null
            // result.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // PKCS5 pads to whole 16-byte blocks: a 5-byte input becomes 16 bytes, that is 24
            // Base64 characters plus the trailing newline that DEFAULT adds.
            return Base64.encodeToString(cipher.doFinal(src.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    public static String Decrypt(String src, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Base64.decode skips line breaks; a wrong key usually fails the padding check, which
            // gives null.
            return new String(cipher.doFinal(Base64.decode(src, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
