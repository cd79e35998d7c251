/*
 * Decrypts Base64 text with AES in CBC mode and PKCS7 padding, using a key derived from a secret
 * string and one fixed IV for every call, and returns the plaintext as UTF-8. A missing UTF-8
 * charset is rethrown as a GeneralSecurityException.
 */
package app.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    /**
     * Sixteen bytes, one AES block, as CBC requires. The array is public and mutable, so a write
     * to it changes the IV of every later decrypt.
     */
    public static final byte[] iv = new byte[]{
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};

    public static String decrypt(String secret, String text) throws GeneralSecurityException {
        try {
            // The AES key is the SHA-256 digest of the secret.
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = secret.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] secretBytes = digest.digest();

            SecretKeySpec skeySpec = new SecretKeySpec(secretBytes, "AES");
            // With bad Base64, Android's decode throws IllegalArgumentException, which is not
            // caught here.
            byte[] encrypted = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            // doFinal removes the PKCS7 padding. A wrong secret or corrupted input usually fails
            // the padding check and throws BadPaddingException, which is a
            // GeneralSecurityException.
            byte[] original = cipher.doFinal(encrypted);
            return new String(original, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
