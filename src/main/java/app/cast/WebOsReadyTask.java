package app.cast;

import app.remote.control.RemoteCommands;

/**
 * Runs shortly after an LG webOS TV reports ready: from then on the LG remote's keys, touchpad and
 * app launches are sent to it. CastManager.disconnect clears the flag again.
 */
public final class WebOsReadyTask implements Runnable {
    @Override
    public void run() {
        RemoteCommands.connected = true;
    }
}
