/*
 * Runs one of three jobs for a RemoteClient on its own thread, chosen by mode: 0 tears down the
 * socket and session, 1 connects and then sends queued commands, and any other value reads shell
 * output. Mode 1 loads a stored ADB key pair from the app's files directory, opens a TCP socket to
 * the client's host and port, opens a shell stream, posts a ConnectionEvent with the result and
 * starts a mode-2 worker as the reader. The writer and the reader share the client's stream,
 * outgoing queue and text buffer, and both call client.close() when their loop stops.
 */
package remote.client;


import solmenia.app.tvremote.application.RemoteApplication;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;


import android.util.Base64;
import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;
import com.tananaev.adblib.AdbStream;


import common.ConnectionEvent;
import org.greenrobot.eventbus.EventBus;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ClientWorker implements Runnable {

    public ClientWorker(RemoteClient remoteClient, int value) {
        this.mode = value;
        this.client = remoteClient;
    }

    public final RemoteClient client;
    public final int mode;

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {

            case 0: {
                RemoteClient client = this.client;
                // Throws at once if no client was given, before any job runs.
                Intrinsics.checkNotNullParameter(client, "this$0");

                // close
                client.close();
                // RemoteClient.close() closes only the stream and session, so the socket is closed
                // here; a close failure is rethrown unchecked out of run().
                Socket socket = client.socket;
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                }

                client.socket = null;
                client.session = null;
                return;
            }

            case 1: {
                RemoteClient client = this.client;
                Intrinsics.checkNotNullParameter(client, "this$0");

                // connect
                client.socket = new Socket();
                // keyLoader stays null unless both key files exist and load; with no key pair the
                // worker returns without connecting and posts no event.
                AdbCrypto keyLoader = null;
                RemoteApplication instance = RemoteApplication.instance;
                File dir = RemoteApplication.Companion.getInstance().getFilesDir();
                File pub = new File(dir, "public.key");
                File priv = new File(dir, "private.key");

                if (pub.exists() && priv.exists()) {
                    try {
                        // The key pair is loaded with a Base64 encoder that adds no line breaks
                        // (NO_WRAP); any load failure is treated like missing keys.
                        keyLoader = AdbCrypto.loadAdbKeyPair(data -> Base64.encodeToString(data, Base64.NO_WRAP), priv, pub);
                    } catch (Exception e) {
                        keyLoader = null;
                    }
                }

                if (keyLoader != null) {
                    try {
                        Socket socket = client.socket;
                        if (socket != null) {
                            // The connect waits at most client.timeout milliseconds (5000 as set
                            // by RemoteClient); a failure posts a false ConnectionEvent and ends
                            // the worker.
                            socket.connect(new InetSocketAddress(client.host, client.port), client.timeout);
                        }
                    } catch (IOException e) {
                        EventBus.getDefault()
                                .post(new ConnectionEvent(false));
                        return;
                    }

                    // opened becomes true only after the handshake and the shell stream both
                    // succeed. IOException and InterruptedException post a false event; any other
                    // throwable posts nothing, and both reach the cleanup below.
                    boolean opened = false;
                    try {
                        try {
                            client.session = AdbConnection.create(client.socket, keyLoader);
                            client.session.connect();
                            AdbConnection session = client.session;
                            // Opens the device shell service; if session is null the stream stays
                            // null.
                            client.stream = session != null ? session.open("shell:") : null;
                            opened = true;
                        } catch (IOException e) {
                            EventBus.getDefault().post(new ConnectionEvent(false));
                        } catch (InterruptedException e) {
                            EventBus.getDefault().post(new ConnectionEvent(false));
                        }
                    } catch (Throwable e) {
                        // any other failure only leads to the cleanup below
                    }

                    if (!opened) {
                        // sessionClosed records whether session.close() succeeded; the socket is
                        // closed directly only when it did not, which includes the case where no
                        // session was created.
                        boolean sessionClosed = false;
                        AdbStream stream = client.stream;
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        AdbConnection session = client.session;
                        if (session != null) {
                            try {
                                session.close();
                                sessionClosed = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        if (!sessionClosed) {
                            try {
                                Socket socket = client.socket;
                                if (socket != null) {
                                    socket.close();
                                }
                            } catch (IOException e) {
                                // the socket is dropped anyway
                            }
                        }
                        return;
                    }

                    // The reader thread starts only after success is posted and reads from the
                    // same client.stream.
                    EventBus.getDefault().post(new ConnectionEvent(true));
                    (new Thread((Runnable) (new ClientWorker(client, 2)))).start();
                    try {
                        while (true) {
                            // take() blocks until sendCommand or close() queues bytes; the closed
                            // check comes after take, so the empty array that close() queues wakes
                            // this loop to see the closed stream and leave it.
                            byte[] data = client.outgoing.take();
                            AdbStream stream = client.stream;
                            if (stream != null && stream.isClosed()) {
                                break;
                            }

                            if (stream != null) {
                                stream.write(data);
                            }
                        }
                    } catch (IOException | InterruptedException e) {
                        // the stream was closed or the thread interrupted
                    } finally {
                        // Closing here closes the shared stream, which the reader loop checks
                        // before each read.
                        client.close();
                    }
                }
                return;
            }

            default: {
                RemoteClient client = this.client;
                Intrinsics.checkNotNullParameter(client, "this$0");

                // listen
                try {
                    while (true) {
                        AdbStream stream = client.stream;
                        if (stream == null || stream.isClosed()) {
                            break;
                        }

                        // read() blocks until the device sends shell output.
                        byte[] data = stream.read();
                        Intrinsics.checkNotNullExpressionValue(data, "data");
                        String text = new String(data, Charsets.UTF_8);
                        // A chunk containing package: goes to the package-list handler and is not
                        // added to the buffer.
                        if (StringsKt.contains(text, "package:", false)) {
                            ShellOutputHandler.handlePackages(text);
                            continue;
                        }

                        String buffer;
                        // A chunk starting with mantis: empties the buffer and is itself dropped;
                        // any other chunk is appended. For example, buffer "ab" and chunk "cd"
                        // give "abcd", while chunk "mantis:x" gives "".
                        if (StringsKt.startsWith(text, "mantis:", false)) {
                            buffer = "";
                        } else {
                            buffer = client.buffer + text;
                        }

                        client.buffer = buffer;
                        // The check runs on the whole accumulated buffer, so once it holds am
                        // start -a the handler is called again on each later chunk until a mantis:
                        // chunk empties it.
                        if (StringsKt.contains(client.buffer, "am start -a", false)) {
                            ShellOutputHandler.handleActivityStart();
                        }

                        String message = client.buffer;
                        Intrinsics.checkNotNullParameter(message, "msg");
                    }
                } catch (IOException | InterruptedException e) {
                    // the stream was closed or the thread interrupted
                } finally {
                    // Ends the connection however reading stops, including on a null or closed
                    // stream.
                    client.close();
                }

            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
