package app.bundle.util

/**
 * A read-only snapshot of the map (insertion order kept): later changes to the source map do not
 * show through, and the result cannot be changed (image cache keys keep their extras this way).
 */
fun <K, V> Map<K, V>.toImmutableMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    else -> java.util.Collections.unmodifiableMap(LinkedHashMap(this))
}
