/*
 * Acts as a cache key whose value equality is delegated to comparator instead of the value's own
 * equals.
 */
package app.ui.painter

import app.compose6.Comparator2
import app.image.sources.ContactFetcher

class CacheKey(
    val value: Any?,
    val comparator: Comparator2,
    val owner: ContactFetcher,
) {

    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is CacheKey &&
                        comparator == other.comparator &&
                        comparator.isEquivalent(value, other.value) &&
                        owner == other.owner
                )
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = comparator.hashCode()
        // Hashing value through comparator.hash lets keys that isEquivalent treats as equal
        // produce the same hash.
        result = prime * result + comparator.hash(value)
        result = prime * result + owner.hashCode()
        return result
    }
}
