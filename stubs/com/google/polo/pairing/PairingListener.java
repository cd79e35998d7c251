// Stands in for com.google.polo.pairing.PairingListener (polo, no artifact).
package com.google.polo.pairing;

public interface PairingListener {
    enum LogLevel {
        LOG_DEBUG, LOG_INFO, LOG_ERROR
    }

    /** This end types the code shown by the other end, then calls setSecret or teardown. */
    void onPerformInputDeviceRole(PairingSession session);

    void onPerformOutputDeviceRole(PairingSession session, byte[] gamma);

    void onSessionCreated(PairingSession session);

    void onSessionEnded(PairingSession session);

    void onLogMessage(LogLevel level, String message);
}
