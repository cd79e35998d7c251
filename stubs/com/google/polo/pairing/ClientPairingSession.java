// Stands in for com.google.polo.pairing.ClientPairingSession (polo, no artifact): the client's side
// of the pairing exchange, taking the input role (the TV shows the code, the user types it here):
// PairingRequest -> Ack, Options -> Options, Configuration -> Ack, Secret -> SecretAck.
package com.google.polo.pairing;

import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.wire.PoloWireInterface;
import com.google.polo.wire.ProtoMessage;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public final class ClientPairingSession extends PairingSession {
    private final String serviceName;
    private final String clientName;

    public ClientPairingSession(PoloWireInterface wire, PairingContext context, String serviceName, String clientName) {
        super(wire, context);
        this.serviceName = serviceName;
        this.clientName = clientName;
    }

    @Override
    public boolean doPair(PairingListener listener) {
        this.listener = listener;
        listener.onSessionCreated(this);
        try {
            wire.send(STATUS_OK, PAIRING_REQUEST, new ProtoMessage().put(1, serviceName).put(2, clientName));
            ProtoMessage ack = receive(PAIRING_REQUEST_ACK);
            log(PairingListener.LogLevel.LOG_DEBUG, "Pairing with " + ack.getString(1));

            ProtoMessage options = new ProtoMessage();
            for (EncodingOption encoding : inputEncodings) {
                options.put(1, encodingMessage(encoding));
            }
            for (EncodingOption encoding : outputEncodings) {
                options.put(2, encodingMessage(encoding));
            }
            options.put(3, ROLE_INPUT);
            wire.send(STATUS_OK, OPTIONS, options);
            ProtoMessage serverOptions = receive(OPTIONS);

            EncodingOption encoding = chooseEncoding(serverOptions);
            if (encoding == null) {
                log(PairingListener.LogLevel.LOG_ERROR, "No code encoding that both ends support");
                wire.send(STATUS_BAD_CONFIGURATION, 0, null);
                return false;
            }
            wire.send(STATUS_OK, CONFIGURATION, new ProtoMessage().put(1, encodingMessage(encoding)).put(2, ROLE_INPUT));
            receive(CONFIGURATION_ACK);

            listener.onPerformInputDeviceRole(this);
            byte[] code = awaitSecret();
            if (code == null || !checkCode(code, encoding)) {
                return false;
            }
            wire.send(STATUS_OK, SECRET, new ProtoMessage().put(1, computeAlpha(nonceOf(code))));
            receive(SECRET_ACK);
            return true;
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            log(PairingListener.LogLevel.LOG_ERROR, "Pairing failed: " + e);
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        } finally {
            listener.onSessionEnded(this);
        }
    }

    /** The first encoding this end can type that the server can show. */
    private EncodingOption chooseEncoding(ProtoMessage serverOptions) throws IOException {
        List<EncodingOption> serverOutputs = new ArrayList<>();
        for (ProtoMessage message : serverOptions.getMessages(2)) {
            serverOutputs.add(encodingOf(message));
        }
        for (EncodingOption encoding : inputEncodings) {
            if (serverOutputs.isEmpty() || serverOutputs.contains(encoding)) {
                return encoding;
            }
        }
        return null;
    }
}
