package com.gu.ads.kuaishou;

/**
 * Stand-in for the cipher behind StringDecryptor (the code hides its own strings with it). It
 * decodes nothing: every text comes back as it is given.
 */
final class StringCipher {
    String decrypt(String value, String key) {
        return value;
    }

    boolean isEncrypted(String value, String key) {
        return false;
    }

    String encrypt(String value, String key) {
        return value;
    }
}
