package app.database2;

import java.io.Closeable;

/**
 * Parameters are bound by index, and closing the statement releases it.
 */
public interface BindableStatement extends Closeable {
    void bindBlob2(int index, byte[] value);

    void bindDouble2(int index, double value);

    void bindLong2(int index, long value);

    void bindNull2(int index);

    void bindText(int index, String value);
}
