/*
 * Holds a long value, plus one NativeSharedCounter created when the class loads and shared by all
 * code that uses the class.
 */
package app.datastore;

import androidx.datastore.core.NativeSharedCounter;

public final class CounterId {
    public static final NativeSharedCounter counter = new NativeSharedCounter();
    public final long value;

    public CounterId(long j) {
        this.value = j;
    }
}
