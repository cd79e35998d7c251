/*
 * Connects this phone to an Android TV over TLS. start creates a worker handler thread and runs
 * KeyStoreTask, which loads or builds the client RSA identity in the background and then posts
 * ConnectRunnable to that handler. ConnectRunnable calls connect directly when the stored paired
 * host equals host; otherwise it starts a PairingThread, which runs a code-based pairing on port
 * 6467 and gets the code from the UI through setSecret. connect opens a client-authenticated
 * socket, wraps it in a DeviceSession and retries a few times. disconnect cancels pairing and
 * clears the shared public fields, which several threads read and write.
 */
package pairing;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.anymote.device.DeviceAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.polo.pairing.ClientPairingSession;
import com.google.polo.pairing.PairingContext;
import com.google.polo.pairing.PairingListener;
import com.google.polo.pairing.PairingSession;
import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.ssl.DummySSLSocketFactory;
import com.google.polo.ssl.SSLSocketFactoryWrapper;
import com.google.polo.ssl.SslUtil;
import com.google.polo.wire.WireFormat;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.AndroidTVApp;

import text.StringSlicer;

import app.layout.DispatchRunnable;
import app.media.PreferenceStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class AndroidTvController {
    
    public Context context;
    public HandlerThread handlerThread;
    public Handler handler;
    
    public SSLSocket socket;
    public String host;
    public int port;
    
    public KeyStoreHelper keyStore;
    public ConnectionListener listener;

    public Thread thread;
    public DeviceSession session;
    /**
     * Counts failed socket attempts in connect, reset by start; connect stops retrying once it
     * passes 3.
     */
    public int connectAttempts = 0;
    /**
     * Counts pairing setup failures that re-run KeyStoreTask, reset by start; the third failure
     * ends pairing instead.
     */
    public int pairingRetries = 0;

    public PairingThread pairingThread;
    public String eventPrefix;
    public Dialog dialog;

    /**
     * Commands queued by launchApp and cleared by disconnect; compound steps lock the list itself,
     * as launchApp does.
     */
    public final List<PendingCommand> pendingCommands = Collections.synchronizedList(new ArrayList<PendingCommand>());
    /**
     * Set true by disconnect and back to false once connect has built a new session.
     */
    public boolean closing = false;

    /**
     * Raw list of AndroidTVApp parsed from the bundled JSON; it stays empty if the resource cannot
     * be read.
     */
    public ArrayList knownApps = new ArrayList();
    
    public interface ConnectionListener {
        public void onConnected();
        public void onPairingFinished(boolean success);
    }

    public AndroidTvController() {

        // Read the known apps JSON from the raw resource
        Context ctx = RemoteApplication.instance.getApplicationContext();

        InputStream inputStream = ctx.getResources().openRawResource(R.raw.androidtvapps);
        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);

        String line;
        StringBuilder text = new StringBuilder();
        String json = null;

        try {
            while (( line = buffreader.readLine()) != null) {
                text.append(line);
            }
            // Lines are joined with no separator, which leaves the JSON unchanged because newlines
            // between tokens are only whitespace.
            json = text.toString();
        } catch (IOException e) {
            // Leave the app list empty when the resource cannot be read
        } finally {
            try {
                buffreader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // process and store as class
        if (json == null) return;

        Gson gson = new Gson();
        AndroidTVApp[] appsArray =  gson.fromJson(json, AndroidTVApp[].class);
        knownApps = new ArrayList(Arrays.asList(appsArray));
    }

    /**
     * Double-checked locking on the volatile instance field, so the resource is parsed once per
     * process even when callers race.
     */
    public static AndroidTvController getInstance() {
        if (instance == null) {
            synchronized (AndroidTvController.class) {
                if (instance == null) {
                    instance = new AndroidTvController();
                }
            }
        }
        return instance;
    }

    /**
     * Pairs with the TV at host if it is not paired yet, then opens the remote session on port.
     * dialog is the progress dialog shown meanwhile.
     */
    public final void start(Context context, String host, int port, ConnectionListener listener, Dialog dialog) {
        this.context = context;
        this.host = host;
        this.port = port;
        this.listener = listener;
        this.dialog = dialog;
        // Every analytics event name is built from this prefix and then cut to at most 40
        // characters.
        this.eventPrefix = "zz_androidtv_";
        connectAttempts = 0;
        pairingRetries = 0;
        // A fresh handler thread is made on each start, because disconnect quits the previous one
        // and nulls it.
        handlerThread = new HandlerThread("AndroidTvController");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // The handler must exist before this call, because KeyStoreTask.onPostExecute posts
        // ConnectRunnable to it.
        new KeyStoreTask().execute(context);
    }

    public final void disconnect() {

        new Thread(new ControllerRunnable(this, 0)).start();

        // Setting mCancelled and notifying under the pairing thread's own monitor wakes a wait in
        // onPerformInputDeviceRole, so it tears the session down instead of blocking forever.
        if (pairingThread != null) {
            synchronized (pairingThread) {
                pairingThread.mCancelled = true;
                pairingThread.notify();
            }
            pairingThread = null;
        }

        closing = true;

        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
        // Stops the adapter under the session lock, the same lock DeviceSession takes while
        // replacing its adapter.
        if (session != null) {
            synchronized (session) {
                DeviceAdapter deviceAdapter = session.deviceAdapter;
                if (deviceAdapter != null) {
                    deviceAdapter.stop();
                    session.deviceAdapter = null;
                }
            }
        }
        pendingCommands.clear();
        handlerThread = null;
        session = null;
        socket = null;
        handler = null;
        host = null;
    }

    public final void connect() {

        // With the counter at 0, each SSL or security failure increments it and recurses while it
        // is at most 3, so one call chain makes at most four socket attempts. After the fourth
        // failure the counter is 4 and the failure path below runs once.
        if (connectAttempts > 3) {return;}

        boolean connected = false;
        try {
            socket = openSocket();
            connected = true;
            Log.e("AndroidTVPairing", "Connected to " + host);
        } catch (SSLException e) {
            Log.e("AndroidTVPairing", "(SSL) Could not create socket to " + e);
            // Each retrying call returns right after its recursive call, so only the last call in
            // the chain reaches the reporting code below.
            connectAttempts++;

            if (connectAttempts <= 3) {
                connect();
                return;
            }
        } catch (GeneralSecurityException e) {
            Log.e("AndroidTVPairing", "(GSE) Could not create socket to ", e);
            connectAttempts++;

            if (connectAttempts <= 3) {
                connect();
                return;
            }
        } catch (IOException e) {

            e.printStackTrace();

            // Other IO errors, such as a refused connection or a timeout, are not retried and go
            // straight to the failure path.
            if (e.getMessage() != null && e.getMessage().startsWith("SSL handshake")) {
                connectAttempts++;

                if (connectAttempts <= 3) {
                    connect();
                    return;
                }
            } else {
                Log.e("AndroidTVPairing", "(IOE) Could not create socket to ", e);
            }
        }

        // Posted to the main thread on both outcomes, before the listener is called.
        new Handler(Looper.getMainLooper()).post(new ControllerRunnable(this, 2));

        if (connected) {
            String versionName;
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.d("AndroidTVPairing", "cannot retrieve version number, package name not found");
                // Used only to fill the version field of the RemoteConfig sent by DeviceSession.
                versionName = "1.0.0";
            }
            DeviceSession session = new DeviceSession(socket, context.getPackageName(), versionName);
            this.session = session;
            closing = false;
            // The session is stored and closing is cleared before this thread starts, so the
            // runnable sees the new session.
            thread = new Thread(new ControllerRunnable(this, 1));
            thread.start();
            listener.onConnected();

            String eventName = eventPrefix + "connected";
            // For example, "zz_androidtv_" plus "connected" is 22 characters, so the cut only
            // matters for a longer prefix.
            eventName = eventName.substring(0, Math.min(40, eventName.length()));

            Bundle bundle = new Bundle();
            FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            firebaseAnalytics.logEvent(eventName, bundle);

        } else {
            // A connection failure is reported through onPairingFinished(false); no separate
            // callback exists for it.
            listener.onPairingFinished(false);

            String eventName = eventPrefix + "connect_failed";
            eventName = eventName.substring(0, Math.min(40, eventName.length()));

            Bundle bundle = new Bundle();
            FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    public final SSLSocket openSocket() throws GeneralSecurityException, IOException {
        // Uses the identity that KeyStoreTask guarantees under the "anymote-remote" alias.
        KeyManager[] keyManagers = keyStore.getKeyManagers();
        TrustManager[] trustManagers;
        final KeyStoreHelper helper = keyStore;
        // Locked on the helper because KeyStoreTask resets the same key store under this lock.
        synchronized (helper) {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            // The trust managers accept only certificates held in the app's own key store, such as
            // the TV certificate stored after pairing.
            tmf.init(helper.keyStore);
            trustManagers = tmf.getTrustManagers();
        }

        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers, trustManagers, null);
        SSLSocketFactory sslSocketFactory = context.getSocketFactory();
        SSLSocket sslSocket = (SSLSocket) sslSocketFactory.createSocket();

        try {
            sslSocket.setNeedClientAuth(true);
            sslSocket.setUseClientMode(true);
            sslSocket.setKeepAlive(true);
            sslSocket.setTcpNoDelay(true);

            // Connect times out after 1000 ms; startHandshake then forces the TLS handshake at
            // once, so handshake errors surface here as the SSLException or IOException that
            // connect classifies.
            sslSocket.connect(new InetSocketAddress(host, port), 1000);
            sslSocket.startHandshake();
        } catch (IOException e) {
            try {
                sslSocket.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            throw e;
        }

        return sslSocket;
    }

    public final void launchApp(String packageName) {
        // Locks the synchronized list so this add cannot interleave with code that iterates the
        // queue under the same lock.
        synchronized (pendingCommands) {
            PendingCommand command = new PendingCommand();
            command.appId = packageName;
            // Type 3 marks an app launch; appId carries the package name to start.
            command.type = 3;
            pendingCommands.add(command);
        }

        String eventName = StringSlicer.slice(40, 18,
            "zz_send_launch_app",
            0, "this as java.lang.String\u2026ing(startIndex, endIndex)"
        );

        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Runs one pairing exchange on its own thread. The thread object is also the monitor for
     * handing over the code: setSecret and disconnect notify on it, and onPerformInputDeviceRole
     * waits on it.
     */
    public final class PairingThread extends Thread {

        public ClientPairingSession mPairingSession;
        /**
         * Set by disconnect; once true, the waiting listener tears the session down and run skips
         * the wrong-code report.
         */
        public boolean mCancelled;
        /**
         * Written once by setSecret; a second write throws.
         */
        public String mSecret;

        @Override
        public void run() {
            SSLSocketFactoryWrapper mSocketFactory;
            SSLSocket mSSLSocket = null;
            PairingContext mPairingContext;
            try {
                try {
                    // If building the factory or the socket fails, KeyStoreTask runs again, which
                    // posts a new ConnectRunnable and so a new PairingThread. With pairingRetries
                    // at 1 and 2 it retries; at 3 pairing ends with false.
                    mSocketFactory = DummySSLSocketFactory.fromKeyManagers(keyStore.getKeyManagers());
                }
                catch (Exception e){
                    e.printStackTrace();
                    ++pairingRetries;
                    if (pairingRetries < 3){
                        new KeyStoreTask().execute(context);
                    }
                    else {
                        finishPairing(false);
                    }
                    return;
                }

                try {
                    // Pairing uses the fixed port 6467, separate from the port that connect later
                    // uses for the remote session.
                    mSSLSocket  = (SSLSocket)(   mSocketFactory.createSocket(host, 6467));
                }
                catch (Exception e){
                    e.printStackTrace();
                    ++pairingRetries;
                    if (pairingRetries < 3){
                        new KeyStoreTask().execute(context);
                    }
                    else {
                        finishPairing(false);
                    }
                    return;
                }

                try {
                    mPairingContext = PairingContext.fromSslSocket(mSSLSocket, false);
                }
                catch (Exception e){
                    e.printStackTrace();
                    finishPairing(false);
                    return;
                }

                mPairingSession = new ClientPairingSession(
                    WireFormat.PROTOCOL_BUFFERS.getWireInterface(mPairingContext),
                    mPairingContext,
                    "AndroidTV",
                    "TV Remote");

                // The same hexadecimal encoding of length 6 is offered for input and output; the
                // code the user types is parsed by decodeHex.
                EncodingOption encoding = new EncodingOption(EncodingOption.EncodingType.ENCODING_HEXADECIMAL, 6);
                mPairingSession.addInputEncoding(encoding);
                mPairingSession.addOutputEncoding(encoding);

                PairingListener paringListener = new PairingListener() {
                    
                    @Override
                    public void onPerformInputDeviceRole(final PairingSession session){

                        // Posted to the main thread before this pairing thread blocks below, so
                        // the main thread is never blocked by the wait.
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(6, AndroidTvController.this, PairingThread.this));

                        Log.d("AndroidTVPairing", "onPerformInputDeviceRole: " + session);

                        String secret = null;

                        // Wait until the user enters the secret or pairing is cancelled
                        synchronized (PairingThread.this) {
                            if (!mCancelled) {
                                if (mSecret != null) {
                                    secret = mSecret;
                                } else {
                                    try {
                                        PairingThread.this.wait();
                                        secret = mSecret;
                                    } catch (InterruptedException e) {
                                        Log.d("AndroidTVPairing", "Exception occurred", e);
                                    }
                                }
                            }
                        }

                        Log.d("AndroidTVPairing", "Got secret: " + (secret != null) + " " + mCancelled);

                        // A valid code returns with the session still open for the exchange; a
                        // cancel, a missing code or a bad code ends in teardown.
                        if (!mCancelled && secret != null) {
                            try {
                                // For example "0A1B2C" decodes to the three bytes 0x0A, 0x1B,
                                // 0x2C.
                                byte[] secretBytes = decodeHex(secret);
                                session.setSecret(secretBytes);
                                return;
                            } catch (IllegalArgumentException e) {
                                Log.d("AndroidTVPairing", "Exception while decoding secret: ", e);
                            } catch (IllegalStateException e) {
                                Log.d("AndroidTVPairing", "Exception while setting secret: ", e);
                            }
                        }
                        session.teardown();
                    }

                    @Override
                    public void onPerformOutputDeviceRole(PairingSession session, byte[] challenge){
                        Log.d("AndroidTVPairing", "onPerformOutputDeviceRole: " + session);
                    }

                    @Override
                    public void onSessionCreated(PairingSession session){
                        Log.d("AndroidTVPairing", "onSessionCreated: " + session);
                    }
                    
                    @Override
                    public void onSessionEnded(PairingSession session){
                        Log.d("AndroidTVPairing", "onSessionEnded: " + session);
                    }

                    @Override
                    public void onLogMessage(LogLevel level, String msg){
                        Log.d("AndroidTVPairing", "Log: " + msg + " (" + level + ")");
                    }
                };

                // Blocks this thread for the whole exchange, including the wait for the user's
                // code.
                boolean success = mPairingSession.doPair(paringListener);
                if (success){
                    Log.d("AndroidTVPairing", "Success");

                    String eventName = eventPrefix + "paired";
                    eventName = eventName.substring(0, Math.min(40, eventName.length()));

                    Bundle bundle = new Bundle();
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    firebaseAnalytics.logEvent(eventName, bundle);

                    // Storing the TV certificate in the key store lets openSocket's trust managers
                    // accept the TV when connect runs.
                    keyStore.storeServerCertificate(mPairingContext.getServerCertificate());

                    // Save device IP as paired
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = new PreferenceStore();
                    }
                    PreferenceStore prefs = PreferenceStore.instance;
                    // Only one paired host is kept, so pairing another TV replaces the previous
                    // one and the next ConnectRunnable for this host skips pairing.
                    prefs.put(host, "android_device_paired");

                    // Runs 200 ms later on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new ControllerRunnable(AndroidTvController.this, 3), 200);

                } else {
                    // A cancelled pairing skips the report, since disconnect has already cleared
                    // the shared state.
                    if (!mCancelled){
                        String eventName = eventPrefix + "wrongpin";
                        eventName = eventName.substring(0, Math.min(40, eventName.length()));

                        Bundle bundle = new Bundle();
                        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        firebaseAnalytics.logEvent(eventName, bundle);
                        finishPairing(false);
                    }
                }
                mSSLSocket.close();
            } catch (Exception e) {
                e.printStackTrace();

                String eventName = eventPrefix + "pairing_failed";
                eventName = eventName.substring(0, Math.min(40, eventName.length()));

                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);

                finishPairing(false);
                return;
            } finally {
                // Runs on every path, including the early returns above, so the pairing socket is
                // always closed.
                if (mSSLSocket != null) {
                    try {
                        mSSLSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Runs on the pairing thread. It tears down the session, clears all shared state through
         * disconnect, reports the result and posts to the main thread. Callers here always pass
         * false; success goes through the delayed post in run instead.
         */
        public void finishPairing(boolean result) {
            if (mPairingSession != null) {
                mPairingSession.teardown();
            }
            disconnect();

            listener.onPairingFinished(result);
            new Handler(Looper.getMainLooper()).post(new ControllerRunnable(AndroidTvController.this, 2));
        }

        /**
         * Synchronized on the thread so notify is legal and pairs with the wait in
         * onPerformInputDeviceRole. It can be called only once per PairingThread.
         */
        public synchronized void setSecret(String secret) {
            if (mSecret != null) {
                throw new IllegalStateException("Secret already set: " + mSecret);
            }
            mSecret = secret;
            notify();
        }

        private byte[] decodeHex(String secret) {
            // Rejects empty input and odd lengths, since each byte needs two hex digits.
            if (secret.length() == 0 || secret.length() % 2 != 0) {
                throw new IllegalArgumentException("Bad input string.");
            }

            byte[] out = new byte[secret.length() / 2];
            for (int i = 0; i < out.length; i++) {
                // A non-hex character makes parseInt throw NumberFormatException, a subclass of
                // IllegalArgumentException, so the listener's catch handles it too. "FF" gives
                // 255, stored as the byte -1.
                int octet = Integer.parseInt(secret.substring(2 * i, 2 * (i + 1)), 16);
                out[i] = (byte) octet;
            }
            return out;
        }
    }

    public final class ConnectRunnable implements Runnable {

        /**
         * Runs on the handler thread after KeyStoreTask finishes and chooses between a direct
         * connect and pairing.
         */
        public void run() {

            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore();
            }
            PreferenceStore prefs = PreferenceStore.instance;
            String deviceIpPaired = prefs.get(String.class, "android_device_paired");
            // Compares against the single host saved by a successful pairing; any other host goes
            // through pairing first.
            if (deviceIpPaired.equals(host)){
                connect();
            }
            else {
                pairingThread = new PairingThread();
                pairingThread.start();
            }
        }
    }

    /**
     * Builds a KeyStoreHelper off the main thread. If the "anymote-remote" identity is missing, it
     * wipes the store, makes an RSA key pair with a self-signed certificate and stores it under
     * that alias. It then hands the helper to the controller and triggers a connection.
     */
    public final class KeyStoreTask extends AsyncTask<Context, Void, KeyStoreHelper> {

        @Override
        public KeyStoreHelper doInBackground(Context... contexts) {
            KeyStoreHelper helper = new KeyStoreHelper(contexts[0]);

            boolean valid = false;
            try {
                if (helper.keyStore.containsAlias("anymote-remote")) {
                    valid = true;
                } else {
                    Log.e("KeyStoreUtil", "Key store missing identity for anymote-remote");
                }
            } catch (KeyStoreException e) {
                Log.e("KeyStoreUtil", "Key store exception occurred", e);
            }

            if (!valid) {
                // The id goes into the certificate subject; the random fallback gives a different
                // subject each time an identity is generated.
                String androidId = Settings.Secure.getString(contexts[0].getContentResolver(), "android_id");
                if (androidId == null) {
                    // Fall back to a random id when the device has none
                    androidId = UUID.randomUUID().toString();
                }

                try {
                    Enumeration<String> aliases = helper.keyStore.aliases();

                    while(aliases.hasMoreElements()) {
                        String alias = aliases.nextElement();
                        Log.v("KeyStoreUtil", "Deleting alias: " + alias);
                        // Deleting every alias also drops stored TV certificates, so the new
                        // identity starts with nothing trusted.
                        helper.keyStore.deleteEntry(alias);
                    }
                } catch (KeyStoreException e) {
                    Log.e("KeyStoreUtil", "Clearing certificates failed", e);
                }

                synchronized (helper) {
                    helper.resetKeyStore(helper.keyStore);
                }

                try {
                    Log.v("KeyStoreUtil", "Generating key pair ...");
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                    KeyPair identityKeyPair = keyPairGenerator.generateKeyPair();

                    Log.v("KeyStoreUtil", "Generating certificate ...");
                    Certificate[] cert = new Certificate[] {
                        SslUtil.generateX509V3Certificate(identityKeyPair, KeyStoreHelper.buildSubjectName(androidId))
                    };

                    Log.v("KeyStoreUtil", "Adding key to keystore  ...");
                    // The key is stored with no password, so getKeyManagers can reach it under the
                    // alias that doInBackground checks.
                    helper.keyStore.setKeyEntry("anymote-remote", identityKeyPair.getPrivate(), null, cert);

                    Log.d("KeyStoreUtil", "Key added!");
                } catch (Exception e) {

                    String eventName = StringSlicer.slice(40, 28,
                        "zz_androidtv_keystore_failed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)"
                    );

                    Bundle bundle = new Bundle();

                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    firebaseAnalytics.logEvent(eventName, bundle);
                    e.printStackTrace();
                }

                helper.resetKeyStore(helper.keyStore);
            }
            return helper;
        }

        @Override
        public void onPostExecute(KeyStoreHelper helper) {
            try {
                keyStore = helper;

                handler.post(new ConnectRunnable());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Instance
    @SuppressLint("StaticFieldLeak")
    public static volatile AndroidTvController instance;
}
