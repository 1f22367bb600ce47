/*
 * OutputStream that forwards writes and flushes to a FileOutputStream but ignores close, so code
 * handed this stream, such as Serializer.writeTo, cannot close the file; the stream's owner must
 * close it.
 */
package app.datastore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutput extends OutputStream {
    public final FileOutputStream fileStream;

    public FileOutput(FileOutputStream fileOutputStream) {
        this.fileStream = fileOutputStream;
    }

    /**
     * Closing this wrapper leaves the underlying file stream open.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.fileStream.flush();
    }

    /**
     * Forwards the whole array in one call instead of OutputStream's default one-byte-at-a-time
     * loop.
     */
    @Override
    public final void write(byte[] bArr) throws IOException {
        bArr.getClass();
        this.fileStream.write(bArr);
    }

    @Override
    public final void write(int i) throws IOException {
        this.fileStream.write(i);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        bArr.getClass();
        this.fileStream.write(bArr, i, i2);
    }
}
