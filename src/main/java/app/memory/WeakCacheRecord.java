/*
 * Cache entry that holds its value through a WeakReference, so the value can be garbage collected,
 * along with a tag map and a timestamp.
 */
package app.memory;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheRecord {

    public final WeakReference reference;
    public final Map tags;
    public final long timestamp;

    public WeakCacheRecord(WeakReference reference, Map tags, long timestamp) {
        this.reference = reference;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
