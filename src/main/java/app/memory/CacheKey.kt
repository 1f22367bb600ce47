/*
 * Cache key made of a string and an extras map. Equality and hashing both use the two parts, so
 * keys with the same string but different extras are distinct.
 */
package app.memory

import app.bundle.util.toImmutableMap

public class CacheKey(
    public val key: String,
    extras: Map<String, Any?>,
) {
    public val extras: Map<String, Any?> = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        // The key hash is multiplied by 31 and the extras hash is added, which keeps hashing
        // consistent with equals.
        val result = key.hashCode() * 31
        return extras.hashCode() + result
    }

    override fun toString(): String = "Key(key=" + key + ", extras=" + extras + ")"
}
