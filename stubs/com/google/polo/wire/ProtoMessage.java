// Stands in for the protocol-buffer runtime behind polo's and anymote's generated message classes
// (protobuf-java is not on the class path): one message as an ordered list of fields, encoded and
// decoded by hand (varint and length-delimited fields), framed by a varint length on the stream.
package com.google.polo.wire;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ProtoMessage {
    private static final int WIRE_VARINT = 0;
    private static final int WIRE_FIXED64 = 1;
    private static final int WIRE_LENGTH_DELIMITED = 2;
    private static final int WIRE_FIXED32 = 5;

    private final List<Integer> numbers = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public ProtoMessage put(int field, long value) {
        numbers.add(field);
        values.add(value);
        return this;
    }

    public ProtoMessage put(int field, byte[] value) {
        numbers.add(field);
        values.add(value);
        return this;
    }

    public ProtoMessage put(int field, String value) {
        return put(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public ProtoMessage put(int field, ProtoMessage value) {
        return put(field, value.toByteArray());
    }

    public boolean has(int field) {
        return numbers.contains(field);
    }

    /** The field numbers in the order they were put or read. */
    public List<Integer> fields() {
        return new ArrayList<>(numbers);
    }

    public long getLong(int field, long defaultValue) {
        int i = numbers.lastIndexOf(field);
        return i >= 0 && values.get(i) instanceof Long ? (Long) values.get(i) : defaultValue;
    }

    public byte[] getBytes(int field) {
        int i = numbers.lastIndexOf(field);
        return i >= 0 && values.get(i) instanceof byte[] ? (byte[]) values.get(i) : null;
    }

    public String getString(int field) {
        byte[] bytes = getBytes(field);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public ProtoMessage getMessage(int field) throws IOException {
        byte[] bytes = getBytes(field);
        return bytes == null ? null : parse(bytes);
    }

    public List<ProtoMessage> getMessages(int field) throws IOException {
        List<ProtoMessage> messages = new ArrayList<>();
        for (int i = 0; i < numbers.size(); i++) {
            if (numbers.get(i) == field && values.get(i) instanceof byte[]) {
                messages.add(parse((byte[]) values.get(i)));
            }
        }
        return messages;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < numbers.size(); i++) {
            Object value = values.get(i);
            if (value instanceof Long) {
                writeVarint(out, ((long) numbers.get(i) << 3) | WIRE_VARINT);
                writeVarint(out, (Long) value);
            } else {
                byte[] bytes = (byte[]) value;
                writeVarint(out, ((long) numbers.get(i) << 3) | WIRE_LENGTH_DELIMITED);
                writeVarint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    public static ProtoMessage parse(byte[] data) throws IOException {
        ProtoMessage message = new ProtoMessage();
        int[] pos = {0};
        while (pos[0] < data.length) {
            long key = readVarint(data, pos);
            int field = (int) (key >>> 3);
            switch ((int) (key & 7)) {
                case WIRE_VARINT:
                    message.put(field, readVarint(data, pos));
                    break;
                case WIRE_LENGTH_DELIMITED: {
                    long length = readVarint(data, pos);
                    if (length < 0 || length > data.length - pos[0]) {
                        throw new IOException("Truncated message");
                    }
                    byte[] bytes = new byte[(int) length];
                    System.arraycopy(data, pos[0], bytes, 0, bytes.length);
                    pos[0] += bytes.length;
                    message.put(field, bytes);
                    break;
                }
                case WIRE_FIXED64:
                    message.put(field, readFixed(data, pos, 8));
                    break;
                case WIRE_FIXED32:
                    message.put(field, readFixed(data, pos, 4));
                    break;
                // Group wire types 3 and 4 land here and throw, while protobuf-java can read or
                // skip groups.
                default:
                    throw new IOException("Unsupported wire type in key " + key);
            }
        }
        return message;
    }

    /** Writes the message preceded by its length as a varint. */
    public void writeDelimitedTo(OutputStream out) throws IOException {
        byte[] bytes = toByteArray();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        writeVarint(frame, bytes.length);
        frame.write(bytes, 0, bytes.length);
        out.write(frame.toByteArray());
        out.flush();
    }

    /** Reads one length-prefixed message; EOFException when the stream ends first. */
    public static ProtoMessage parseDelimitedFrom(InputStream in) throws IOException {
        long length = 0;
        for (int shift = 0; ; shift += 7) {
            int b = in.read();
            // When the stream ends before the first byte, this throws EOFException, while
            // protobuf-java's parseDelimitedFrom returns null in that case.
            if (b < 0) {
                throw new EOFException("Stream closed");
            }
            length |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
            if (shift > 28) {
                throw new IOException("Bad message length");
            }
        }
        byte[] data = new byte[(int) length];
        int read = 0;
        while (read < data.length) {
            int n = in.read(data, read, data.length - read);
            if (n < 0) {
                throw new EOFException("Stream closed inside a message");
            }
            read += n;
        }
        return parse(data);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static long readVarint(byte[] data, int[] pos) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new IOException("Truncated varint");
            }
            int b = data[pos[0]++] & 0xff;
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Malformed varint");
    }

    private static long readFixed(byte[] data, int[] pos, int size) throws IOException {
        if (data.length - pos[0] < size) {
            throw new IOException("Truncated fixed field");
        }
        long value = 0;
        for (int i = 0; i < size; i++) {
            value |= (long) (data[pos[0]++] & 0xff) << (8 * i);
        }
        return value;
    }
}
