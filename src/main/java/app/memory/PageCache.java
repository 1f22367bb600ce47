/*
 * Contract for an image cache keyed by CacheKey, with lookup, size queries, trimming and clearing.
 */
package app.memory;

import coil3.Image;

import java.util.Map;

public interface PageCache {
    void clear();
    void put(CacheKey key, Image value, Map tags, long timestamp);
    boolean contains(CacheKey key);
    ImageValue2 get2(CacheKey key);
    void trim(long targetSize);
    long size2();

}
