package app.media3;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Subclass of {@link BufferedInputStream} that could be declared stream length.
 */
public final class RangeStream extends BufferedInputStream {
    public final long length;

    /**
     * @param length the numbers of bytes of this stream
     * @param in     {@link FileInputStream} to read underlying data
     * @see BufferedInputStream#BufferedInputStream(java.io.InputStream)
     */
    public RangeStream(long length, FileInputStream in) {
        super(in);
        this.length = length;
    }

    /**
     * Reports the declared length, not what the buffer holds, and the value stays the same as
     * bytes are read.
     */
    @Override
    public final int available() throws IOException {
        return (int) length;
    }
}
