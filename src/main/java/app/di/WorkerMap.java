package app.di;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * The graph's immutable class-keyed map of providers (Guava's ImmutableMap, kept under the name and
 * the public size field its readers use). Keys and values come in one array, alternating.
 */
public final class WorkerMap extends ForwardingMap<Object, Object> {
    public final int size;
    private final ImmutableMap<Object, Object> entries;

    private WorkerMap(ImmutableMap<Object, Object> entries) {
        this.entries = entries;
        this.size = entries.size();
    }

    /**
     * Takes the first size key/value pairs of keysAndValues; a null key or value, or a key given
     * twice, throws. The builder argument is always null at the call sites.
     */
    public static WorkerMap of(int size, Object[] keysAndValues, Object builder) {
        ImmutableMap.Builder<Object, Object> map = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return new WorkerMap(map.buildOrThrow());
    }

    public static WorkerMap create(int size, Object[] keysAndValues, Object builder) {
        return of(size, keysAndValues, builder);
    }

    @Override
    protected Map<Object, Object> delegate() {
        return entries;
    }
}
