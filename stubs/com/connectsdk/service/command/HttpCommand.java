// Stand-in for ConnectSDK's transport (ConnectSDK is not served): every call to a device is one HTTP request.
//
// Requests go to http://<device ip>:<service port><path>, one at a time on one worker thread; bodies and answers
// are JSON. An answer other than 2xx is an error (ServiceCommandError with the status and the answer's text); an
// unreachable device is an error with code 0. Listeners are called on the main thread.
//   GET  /connect                  -> {"pairing":"NONE"|"FIRST_SCREEN"|"PIN_CODE"|"MIXED"}
//   POST /pair {"key"}             POST /disconnect
//   POST /key {"key": KeyControl.KeyCode name}
//   POST /mouse {"action":"move"|"scroll"|"click","dx","dy"}
//   POST /text {"text"}            POST /text/enter           POST /text/delete
//   GET  /apps -> [{"id","name"}]  POST /launch {"id"} -> {"sessionId"}       POST /close {"sessionId"}
//   GET  /inputs -> [{"id","name"}]                           POST /input {"id"}
//   GET  /volume -> {"volume":0..1}                           POST /volume {"volume"}
//   GET  /mute -> {"mute"}         POST /mute {"mute"}        GET /3d -> {"enabled"}     POST /3d {"enabled"}
//   POST /media/play {"url","mime","title","description","icon","loop"} -> {"sessionId"}
//   POST /media/display {"url","mime","title","description","icon"} -> {"sessionId"}
//   POST /media/resume             POST /media/pause          POST /media/stop           POST /media/seek {"position"}
//   GET  /media/position -> {"position"}    GET /media/duration -> {"duration"}
//   GET  /media/state -> {"state": MediaControl.PlayStateStatus name}
// A subscription asks again every second and reports each change.
package com.connectsdk.service.command;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.listeners.ResponseListener;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HttpCommand {
    public interface Reader<T> {
        T read(String answer) throws JSONException;
    }

    public static final ScheduledExecutorService worker = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "connectsdk");
        thread.setDaemon(true);
        return thread;
    });

    private HttpCommand() {
    }

    public static String send(String ipAddress, int port, String method, String path, Object body)
            throws ServiceCommandError {
        try {
            HttpURLConnection connection =
                    (HttpURLConnection) new URL("http://" + ipAddress + ":" + port + path).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                byte[] bytes = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) answer.write(buffer, 0, n);
                }
            }
            connection.disconnect();
            String text = answer.toString("UTF-8");
            if (status / 100 != 2) throw new ServiceCommandError(status, text);
            return text;
        } catch (IOException e) {
            throw new ServiceCommandError(0, e.toString());
        }
    }

    public static <T> void request(String ipAddress, int port, String method, String path, Object body,
                                   Reader<T> reader, ResponseListener<T> listener) {
        worker.execute(() -> {
            try {
                T result = read(reader, send(ipAddress, port, method, path, body));
                if (listener != null) Util.runOnUI(() -> listener.onSuccess(result));
            } catch (ServiceCommandError error) {
                if (listener != null) Util.runOnUI(() -> listener.onError(error));
            }
        });
    }

    public static <T> Future<?> subscribe(String ipAddress, int port, String path, Reader<T> reader,
                                          ResponseListener<T> listener) {
        Object[] last = {new Object()};
        Future<?>[] future = new Future<?>[1];
        synchronized (future) {
            future[0] = worker.scheduleWithFixedDelay(() -> {
                try {
                    T result = read(reader, send(ipAddress, port, "GET", path, null));
                    if (!Objects.equals(result, last[0])) {
                        last[0] = result;
                        Util.runOnUI(() -> listener.onSuccess(result));
                    }
                } catch (ServiceCommandError error) {
                    synchronized (future) {
                        future[0].cancel(false);
                    }
                    Util.runOnUI(() -> listener.onError(error));
                }
            }, 0, 1, TimeUnit.SECONDS);
            return future[0];
        }
    }

    private static <T> T read(Reader<T> reader, String answer) throws ServiceCommandError {
        try {
            return reader == null ? null : reader.read(answer);
        } catch (JSONException e) {
            throw new ServiceCommandError(0, e.toString());
        }
    }
}
