/*
 * Hashes text with SHA-1 over its UTF-8 bytes and returns the 20-byte digest as 40 lowercase hex
 * characters, keeping no state between calls.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AeSHAOne {

    /**
     * The SHA-1 of the text's UTF-8 bytes, as lowercase hex.
     */
    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // A negative byte is formatted as unsigned and a small one is zero-padded, so -1 gives
            // "ff" and 10 gives "0a".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
