/*
 * Exposes strings returned by the native library loaded in the static block and turns two of them
 * into a usable API key. decryptApiKey Base64-decodes the native passphrase, then uses it with
 * AesCipher to decrypt the native encrypted key.
 */
package solmenia.app.tvremote.helpers;

import android.util.Base64;

import app.crypto.AesCipher;

import text.Charsets;

public final class NDKNativeKeyHelper {

    static {
        // Loading the library in the static initializer makes the native methods callable as soon
        // as the class is used; if the library is missing, class initialization fails.
        System.loadLibrary("keys");
    }

    public static NDKNativeKeyHelper instance;
    public static final InstanceHolder holder = new InstanceHolder();

    public final native String getClientID();

    public final native String getClientSecret();

    public final native String getNativeGoogleKeyApi();

    public final native String getNativePasswordEncode();

    public final native String getGoogleCustomSearchCX();

    public final String decryptApiKey() {
        String apikey = "";
        try {
            byte[] byteData = Base64.decode(getNativePasswordEncode(), Base64.DEFAULT);
            var passphrase = new String(byteData, Charsets.b);
            var encryptedApi = getNativeGoogleKeyApi(); 
            apikey = AesCipher.decrypt(passphrase, encryptedApi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apikey;
    }


    public static final class InstanceHolder {
        public final synchronized NDKNativeKeyHelper getInstance() {
            if (instance == null) {
                instance = new NDKNativeKeyHelper();
            }
            return instance;
        }
    }
}
