/*
 * Wraps a coil Image together with an extras map as a value whose equality and hash depend on both
 * the image and the extras.
 */
package app.memory

import app.bundle.util.toImmutableMap
import coil3.Image

public class ImageValue2(
    public val image: Image,
    extras: Map<String, Any?>,
) {
    public val extras: Map<String, Any?> = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageValue2 && image == other.image && extras == other.extras
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier mix as CacheKey, so values that are equal produce equal
        // hashes.
        val result = image.hashCode() * 31
        return extras.hashCode() + result
    }

    override fun toString(): String = "Value(image=" + image + ", extras=" + extras + ")"
}
