// Stands in for com.google.polo.pairing.PairingSession (polo, no artifact): what both ends of a
// pairing share: the code encodings, the secret typed by the user, and the check that binds the code
// to both certificates (SHA-256 over client modulus, client exponent, server modulus, server exponent
// and the code's nonce; the first byte of the code is the first byte of that hash).
package com.google.polo.pairing;

import com.google.polo.pairing.message.EncodingOption;
import com.google.polo.wire.PoloWireInterface;
import com.google.polo.wire.ProtoMessage;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PairingSession {
    static final int STATUS_OK = 200;
    static final int STATUS_BAD_CONFIGURATION = 401;
    static final int STATUS_BAD_SECRET = 402;

    static final int PAIRING_REQUEST = 10;
    static final int PAIRING_REQUEST_ACK = 11;
    static final int OPTIONS = 20;
    static final int CONFIGURATION = 30;
    static final int CONFIGURATION_ACK = 31;
    static final int SECRET = 40;
    static final int SECRET_ACK = 41;

    static final int ROLE_INPUT = 1;

    protected final PoloWireInterface wire;
    protected final PairingContext context;
    protected final List<EncodingOption> inputEncodings = new ArrayList<>();
    protected final List<EncodingOption> outputEncodings = new ArrayList<>();
    protected PairingListener listener;

    private byte[] secret;
    private boolean tornDown;

    protected PairingSession(PoloWireInterface wire, PairingContext context) {
        this.wire = wire;
        this.context = context;
    }

    public void addInputEncoding(EncodingOption encoding) {
        inputEncodings.add(encoding);
    }

    public void addOutputEncoding(EncodingOption encoding) {
        outputEncodings.add(encoding);
    }

    /** Runs the whole exchange; true when both ends agreed on the secret. */
    public abstract boolean doPair(PairingListener listener);

    /** The code the user typed, as bytes: the check byte followed by the nonce. */
    public synchronized void setSecret(byte[] secret) {
        if (tornDown) {
            throw new IllegalStateException("The pairing session has ended");
        }
        if (this.secret != null) {
            throw new IllegalStateException("The secret is already set");
        }
        this.secret = secret.clone();
        notifyAll();
    }

    public void teardown() {
        synchronized (this) {
            tornDown = true;
            notifyAll();
        }
        context.close();
    }

    /** Waits for setSecret; null when the session is torn down first. */
    protected synchronized byte[] awaitSecret() throws InterruptedException {
        while (secret == null && !tornDown) {
            wait();
        }
        return tornDown ? null : secret;
    }

    /** Whether the code fits the chosen encoding and its check byte matches both certificates. */
    protected boolean checkCode(byte[] code, EncodingOption encoding) throws GeneralSecurityException {
        if (code.length != encoding.getByteLength()) {
            log(PairingListener.LogLevel.LOG_INFO, "The code has " + code.length + " bytes, expected " + encoding.getByteLength());
            return false;
        }
        byte[] alpha = computeAlpha(nonceOf(code));
        if (alpha[0] != code[0]) {
            log(PairingListener.LogLevel.LOG_INFO, "The code does not match this connection");
            return false;
        }
        return true;
    }

    protected static byte[] nonceOf(byte[] code) {
        return Arrays.copyOfRange(code, 1, code.length);
    }

    protected byte[] computeAlpha(byte[] nonce) throws GeneralSecurityException {
        RSAPublicKey clientKey = (RSAPublicKey) context.getClientCertificate().getPublicKey();
        RSAPublicKey serverKey = (RSAPublicKey) context.getServerCertificate().getPublicKey();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(unsignedBytes(clientKey.getModulus()));
        digest.update(unsignedBytes(clientKey.getPublicExponent()));
        digest.update(unsignedBytes(serverKey.getModulus()));
        digest.update(unsignedBytes(serverKey.getPublicExponent()));
        digest.update(nonce);
        return digest.digest();
    }

    private static byte[] unsignedBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            return Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }

    protected static ProtoMessage encodingMessage(EncodingOption encoding) {
        return new ProtoMessage().put(1, encoding.getType().getNumber()).put(2, encoding.getSymbolLength());
    }

    protected static EncodingOption encodingOf(ProtoMessage message) {
        EncodingOption.EncodingType type = EncodingOption.EncodingType.forNumber((int) message.getLong(1, 0));
        return type == null ? null : new EncodingOption(type, (int) message.getLong(2, 0));
    }

    /** Reads the next message; it must have status OK and carry the message {@code type}. */
    protected ProtoMessage receive(int type) throws IOException {
        ProtoMessage outer = wire.receive();
        long status = outer.getLong(PoloWireInterface.FIELD_STATUS, 0);
        if (status != STATUS_OK) {
            throw new IOException("The peer answered with status " + status);
        }
        ProtoMessage message = outer.getMessage(type);
        if (message == null) {
            throw new IOException("Expected message " + type + ", got fields " + outer.fields());
        }
        return message;
    }

    protected void log(PairingListener.LogLevel level, String message) {
        if (listener != null) {
            listener.onLogMessage(level, message);
        }
    }
}
