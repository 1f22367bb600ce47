package app.database2;

import java.io.Closeable;

/**
 * Parameters are bound by index, and closing the statement releases it.
 */
public interface BindableStatement extends Closeable {
    void bindBlob(int index, byte[] value);

    /** Same as bindBlob (the name some callers use). */
    default void bindBlob2(int index, byte[] value) {
        bindBlob(index, value);
    }

    void bindDouble(int index, double value);

    /** Same as bindDouble (the name some callers use). */
    default void bindDouble2(int index, double value) {
        bindDouble(index, value);
    }

    void bindLong(int index, long value);

    /** Same as bindLong (the name some callers use). */
    default void bindLong2(int index, long value) {
        bindLong(index, value);
    }

    void bindNull(int index);

    /** Same as bindNull (the name some callers use). */
    default void bindNull2(int index) {
        bindNull(index);
    }

    void bindText(int index, String value);
}
