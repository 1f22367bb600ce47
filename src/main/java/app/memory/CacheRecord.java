package app.memory;

import app.image.sources.Sprite;

import java.util.Map;

/**
 * Cache entry that holds its sprite strongly, with its tags and timestamp.
 */
public final class CacheRecord {

    public final Sprite data;
    public final Map tags;
    public final long timestamp;

    public CacheRecord( Sprite data, Map tags, long timestamp) {
        this.data = data;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
