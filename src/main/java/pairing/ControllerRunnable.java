/*
 * Runs one AndroidTvController job chosen by mode. Mode 1 shares state with the controller: it
 * polls the closing flag, drains pendingCommands under that list's lock, and reads the current
 * session on each pass, so a session set later is picked up without a restart.
 */
package pairing;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;

import com.google.anymote.device.DeviceAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Work of AndroidTvController: 0 closes the socket it had when created, 1 is the session loop that
 * sends the pending commands, 2 dismisses the dialog, 3 connects on the controller's handler.
 */
public final class ControllerRunnable implements Runnable {
    public final AndroidTvController controller;
    public final int mode;
    private final SSLSocket socket;

    public ControllerRunnable(AndroidTvController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
        // The socket is captured at construction, so mode 0 closes that socket even if
        // controller.socket has been replaced since.
        this.socket = controller.socket;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        Log.d("AndroidTVPairing", "Closing the socket failed", e);
                    }
                }
                return;
            }
            case 1: {
                while (!controller.closing) {
                    List<PendingCommand> commands;
                    // Copying and clearing under one lock lets the sends below run without holding
                    // the lock.
                    synchronized (controller.pendingCommands) {
                        commands = new ArrayList<>(controller.pendingCommands);
                        controller.pendingCommands.clear();
                    }
                    DeviceSession session = controller.session;
                    DeviceAdapter adapter = session != null ? session.deviceAdapter : null;
                    // With no session or adapter yet, the commands taken on this pass are not
                    // requeued and are not sent.
                    if (adapter != null) {
                        for (PendingCommand command : commands) {
                            if (command.type == 3) {
                                adapter.sendAppLink("market://launch?id=" + command.appId);
                            } else {
                                adapter.sendKeyEvent(command.keyCode, command.direction);
                            }
                        }
                    }
                    try {
                        // The 50 ms pause bounds how long a queued command waits. An interrupt
                        // ends the loop at once, even if closing is still false.
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                return;
            }
            case 2: {
                Dialog dialog = controller.dialog;
                // Dismisses only a dialog that is showing; a null or hidden dialog is left alone.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                Handler handler = controller.handler;
                if (handler != null) {
                    // Posting runs connect on the handler's thread; if there is no handler,
                    // nothing happens.
                    handler.post(controller::connect);
                }
            }
        }
    }
}
