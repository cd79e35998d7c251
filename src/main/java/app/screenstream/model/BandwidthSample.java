package app.screenstream.model;

/**
 * Bytes sent to all clients in the second ending at timestamp.
 */
public final class BandwidthSample {
    public final long timestamp;
    public final long bytes;

    public BandwidthSample(long timestamp, long bytes) {
        this.timestamp = timestamp;
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return "BandwidthSample(timestamp=" + timestamp + ", bytes=" + bytes + ")";
    }
}
