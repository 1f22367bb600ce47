/*
 * Each member hands its arguments straight to one standard-library call, so empty and out-of-range
 * input behave as that call does.
 */
package collections

/**
 * The stdlib collection steps (kotlin.collections) under the R8-merged name the decompiled callers
 * import; argument order is the callers' (comparator first for the sorting steps, index first for
 * getOrNull).
 */
object ListUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toIterable(items: Iterable<T>): Iterable<T> = items.asIterable()

    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    @JvmStatic
    fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())

    /**
     * The result is as long as the shorter input; the extra elements of the longer one are
     * dropped.
     */
    @JvmStatic
    fun <A, B> zip(first: Iterable<A>, second: Iterable<B>): List<Pair<A, B>> = first.zip(second)

    /**
     * sortedWith returns a new sorted list, keeps equal elements in their order and leaves items
     * unchanged, whereas sortWith below sorts the mutable list in place.
     */
    @JvmStatic
    fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T : Comparable<T>> sorted(items: Iterable<T>): List<T> = items.sorted()

    @JvmStatic
    fun <T> sortWith(comparator: Comparator<in T>, items: MutableList<T>) = items.sortWith(comparator)

    /**
     * Throws NoSuchElementException when items is empty and IllegalArgumentException when it has
     * two or more elements.
     */
    @JvmStatic
    fun <T> single(items: Iterable<T>): T = items.single()

    @JvmStatic
    fun <T> reversed(items: Iterable<T>): List<T> = items.reversed()

    /**
     * plus and appendItem give the same new list: [a, b] with c gives [a, b, c].
     */
    @JvmStatic
    fun <T> plus(items: Collection<T>, element: T): List<T> = items + element

    @JvmStatic
    fun <T> appendItem(items: Collection<T>, element: T): List<T> = items + element

    /**
     * Only the first occurrence is removed: [1, 2, 1] minus 1 gives [2, 1].
     */
    @JvmStatic
    fun <T> minus(items: Iterable<T>, element: T): List<T> = items - element

    /**
     * last, lastItem and firstItem throw NoSuchElementException on an empty list, while
     * firstOrNull returns null.
     */
    @JvmStatic
    fun <T> last(items: List<T>): T = items.last()

    @JvmStatic
    fun <T> lastItem(items: List<T>): T = items.last()

    @JvmStatic
    fun <T> firstItem(items: List<T>): T = items.first()

    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    /**
     * A null index and an index outside the list both give null: with [a, b], index 3 gives null
     * and index 1 gives b.
     */
    @JvmStatic
    fun <T> getOrNull(index: Int?, items: List<T>): T? = if (index == null) null else items.getOrNull(index)

    @JvmStatic
    fun <T> contains(items: Iterable<T>, element: T): Boolean = items.contains(element)

    /** joinToString with the compiled defaults form: null separator/prefix/postfix/transform take the stdlib defaults. */
    @JvmStatic
    fun <T> joinToString(
        items: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ): String = items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)
}
