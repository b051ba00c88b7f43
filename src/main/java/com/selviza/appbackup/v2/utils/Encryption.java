package com.selviza.appbackup.v2.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts text with a password: AES-128 in CBC mode with the given IV, then an HMAC-SHA256 over
 * the IV and ciphertext, both keys derived from the password and salt with PBKDF2. The result is
 * Base64 text. Text that was encrypted with another password fails the HMAC check, so
 * decryptOrNull gives null for it.
 */
public class Encryption {

    private static final int ITERATIONS = 1000;

    private final String key;
    private final String salt;
    private final byte[] iv;

    private Encryption(String key, String salt, byte[] iv) {
        this.key = key;
        this.salt = salt;
        this.iv = iv;
    }

    public static Encryption getDefault(String key, String salt, byte[] iv) {
        return new Encryption(key, salt, iv);
    }

    /**
     * Returns null when the text can't be encrypted, for example with a null password.
     */
    public String encryptOrNull(String data) {
        try {
            byte[][] keys = deriveKeys();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keys[0], "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] mac = mac(keys[1], encrypted);
            byte[] out = Arrays.copyOf(encrypted, encrypted.length + mac.length);
            System.arraycopy(mac, 0, out, encrypted.length, mac.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the text is not Base64, was changed, or was encrypted with another
     * password. Whitespace around or inside the Base64 text is ignored.
     */
    public String decryptOrNull(String data) {
        try {
            byte[][] keys = deriveKeys();
            byte[] in = Base64.decode(data, Base64.DEFAULT);
            int length = in.length - 32;
            if (length <= 0) return null;
            byte[] encrypted = Arrays.copyOf(in, length);
            byte[] mac = Arrays.copyOfRange(in, length, in.length);
            if (!MessageDigest.isEqual(mac, mac(keys[1], encrypted))) return null;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keys[0], "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first 16 bytes key the cipher, the next 16 the HMAC.
     */
    private byte[][] deriveKeys() throws Exception {
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), ITERATIONS, 256);
        byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return new byte[][]{Arrays.copyOf(derived, 16), Arrays.copyOfRange(derived, 16, 32)};
    }

    private byte[] mac(byte[] macKey, byte[] encrypted) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
        mac.update(iv);
        return mac.doFinal(encrypted);
    }
}
