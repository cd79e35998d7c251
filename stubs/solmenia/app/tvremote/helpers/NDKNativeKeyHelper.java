// Stand-in for the app's JNI class NDKNativeKeyHelper over the native "keys" library
// (src/main/java/solmenia/app/tvremote/helpers/NDKNativeKeyHelper.java, libkeys.so), which is not
// built here: System.loadLibrary fails on the JVM. Nothing is decoded: every key is empty but the
// OAuth client ID, which Google sign-in requires to be non-empty and which the setting
// `keys.clientId` holds (empty when unset); the web-service stand-ins accept any key.
package solmenia.app.tvremote.helpers;

public final class NDKNativeKeyHelper {
    public static NDKNativeKeyHelper instance;
    public static final InstanceHolder holder = new InstanceHolder();

    public String getClientID() {
        return System.getProperty("keys.clientId", "");
    }

    public String getClientSecret() {
        return "";
    }

    public String getNativeGoogleKeyApi() {
        return "";
    }

    public String getNativePasswordEncode() {
        return "";
    }

    public String getGoogleCustomSearchCX() {
        return "";
    }

    public String decryptApiKey() {
        return "";
    }

    public static final class InstanceHolder {
        public synchronized NDKNativeKeyHelper getInstance() {
            if (instance == null) {
                instance = new NDKNativeKeyHelper();
            }
            return instance;
        }
    }
}
