package app.typedmap

/**
 * Extra values handed to a factory when it creates a view model.
 */
abstract class CreationExtras {

    /**
     * Stored values by their [Key].
     */
    val extras = LinkedHashMap<Key<*>, Any?>()

    /**
     * Returns the value stored for [key].
     */
    abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean {
        // Equality and hashCode use only the stored map, so two instances of different subclasses
        // with the same entries are equal.
        return other is CreationExtras && extras == other.extras
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
