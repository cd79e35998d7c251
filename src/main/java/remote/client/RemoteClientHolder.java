package remote.client;

import android.util.Base64;

import com.tananaev.adblib.AdbCrypto;

import java.io.File;

import solmenia.app.tvremote.application.RemoteApplication;

/**
 * The one ADB shell connection to the TV. Commands are shell lines, each ended by a newline.
 */
public final class RemoteClientHolder {
    public static RemoteClient client;

    public static void connect(String host) {
        RemoteClient remoteClient = new RemoteClient(host);
        if (client != null) new Thread(new ClientWorker(client, 0)).start();
        client = remoteClient;
        new Thread(() -> {
            createKeys();
            new ClientWorker(remoteClient, 1).run();
        }).start();
    }

    public static void sendCommand(String command) {
        RemoteClient remoteClient = client;
        if (remoteClient != null) {
            remoteClient.sendCommand(command + "\n");
        }
    }

    /** Makes the key pair the TV is asked to accept, once per install. */
    private static void createKeys() {
        File dir = RemoteApplication.Companion.getInstance().getFilesDir();
        File pub = new File(dir, "public.key");
        File priv = new File(dir, "private.key");
        if (pub.exists() && priv.exists()) {
            return;
        }
        try {
            AdbCrypto.generateAdbKeyPair(data -> Base64.encodeToString(data, Base64.NO_WRAP)).saveAdbKeyPair(priv, pub);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
