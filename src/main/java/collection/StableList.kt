package collection

/**
 * The list holder the composables take as a stable parameter, under the name their files import:
 * the app's app.util.TrackedArrayList (an ArrayList copy of the given list).
 */
typealias StableList<E> = app.util.TrackedArrayList<E>

fun <E> Iterable<E>.toStableList(): StableList<E> = StableList(toList())
