package app.io;

import java.io.ByteArrayOutputStream;

/**
 * A ByteArrayOutputStream that hands out its internal buffer without copying (kotlin.io's readBytes
 * uses the same kind of stream for the bytes past the expected file length). Only the first size()
 * bytes of getBuffer() are valid.
 */
public final class ExposingByteArrayOutputStream extends ByteArrayOutputStream {
    public ExposingByteArrayOutputStream(int size) {
        super(size);
    }

    public byte[] getBuffer() {
        return buf;
    }
}
