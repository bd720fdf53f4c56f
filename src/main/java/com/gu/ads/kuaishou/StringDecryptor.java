package com.gu.ads.kuaishou;

/**
 * Static helper that passes string literals through one shared StringCipher with a fixed key, so
 * the loaders can turn their encoded hex literals into text at runtime.
 */
public final class StringDecryptor {
    private static final StringCipher cipher = new StringCipher();

    public static String decrypt(String str) {
        return cipher.decrypt(str, "gh878j");
    }

    private static boolean isEncrypted(String value) {
        return cipher.isEncrypted(value, "gh878j");
    }

    private static String encrypt(String value) {
        return cipher.encrypt(value, "gh878j");
    }
}
