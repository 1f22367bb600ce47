/*
 * Holds a cache made by a2_2.c from an IndexedValue with index 0 and an empty LinkedHashMap.
 */
package app.cache;

import app.flow8.a2_2;
import app.flow8.z1_2;

import java.util.LinkedHashMap;

import kotlin.collections.IndexedValue;

public final class CacheHolder {
    public final z1_2 cache =
            a2_2.c(new IndexedValue(0, new LinkedHashMap()));
}
