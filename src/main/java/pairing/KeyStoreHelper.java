/*
 * When constructed, loads a KeyStore of the platform default type from a file in the app's files
 * directory, or starts an empty one if the file is missing or unreadable. getKeyManagers builds
 * key managers over that store for the TLS client side. storeServerCertificate adds a TV
 * certificate and writes the whole store back through resetKeyStore. Both synchronized methods
 * work on the one in-memory store.
 */
package pairing;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

/**
 * The remote's identity (alias "anymote-remote") and the certificates of paired TVs, kept in a key
 * store file in the app's files directory.
 */
public final class KeyStoreHelper {
    private static final String FILE_NAME = "anymote.keystore";
    /**
     * The same empty password is used to load, to save and for KeyManagerFactory.init, so all
     * three have to agree.
     */
    private static final char[] PASSWORD = new char[0];

    public final Context context;
    public final KeyStore keyStore;

    public KeyStoreHelper(Context context) {
        this.context = context;
        this.keyStore = loadKeyStore();
    }

    /**
     * With Build.MODEL "X1" and androidId "abc", this gives "CN=TV Remote/X1/abc".
     */
    public static String buildSubjectName(String androidId) {
        return "CN=TV Remote/" + Build.MODEL + "/" + androidId;
    }

    public synchronized KeyManager[] getKeyManagers() throws GeneralSecurityException {
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore, PASSWORD);
        return factory.getKeyManagers();
    }

    public synchronized void storeServerCertificate(Certificate certificate) throws GeneralSecurityException {
        // The alias comes from the certificate bytes, so storing the same certificate again
        // overwrites its entry. A hash of 255 gives "tv-ff", and a hash of -1 gives "tv-ffffffff".
        String alias = "tv-" + Integer.toHexString(Arrays.hashCode(certificate.getEncoded()));
        keyStore.setCertificateEntry(alias, certificate);
        // Saves after every addition. A failed write is only logged, so the new entry stays in
        // memory even if the file lacks it.
        resetKeyStore(keyStore);
    }

    /** Writes the key store to its file. */
    public void resetKeyStore(KeyStore store) {
        try (FileOutputStream out = new FileOutputStream(keyStoreFile())) {
            store.store(out, PASSWORD);
        } catch (GeneralSecurityException | IOException e) {
            Log.e("KeyStoreUtil", "Unable to save the key store", e);
        }
    }

    private KeyStore loadKeyStore() {
        KeyStore store;
        try {
            store = KeyStore.getInstance(KeyStore.getDefaultType());
        } catch (GeneralSecurityException e) {
            // Without a default key store type nothing else here can work, so construction fails.
            throw new IllegalStateException(e);
        }
        File file = keyStoreFile();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                store.load(in, PASSWORD);
                return store;
            } catch (GeneralSecurityException | IOException e) {
                // An unreadable file is not deleted. It is replaced by an empty store in memory
                // and overwritten only at the next save.
                Log.e("KeyStoreUtil", "Unable to read the key store, starting a new one", e);
            }
        }
        try {
            // load(null, null) initializes an empty store, and a KeyStore cannot be used until it
            // has been loaded.
            store.load(null, null);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        return store;
    }

    private File keyStoreFile() {
        return new File(context.getFilesDir(), FILE_NAME);
    }
}
