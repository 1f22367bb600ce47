/*
 * Cached image entry that holds the image, its tag map and a timestamp, all fixed at construction.
 */
package app.memory;

import coil3.Image;

import java.util.Map;

public final class CacheRecord {

    public final Image data;
    public final Map tags;
    public final long timestamp;

    public CacheRecord( Image data, Map tags, long timestamp) {
        this.data = data;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
