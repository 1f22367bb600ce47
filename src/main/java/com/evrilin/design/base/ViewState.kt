/*
 * Defines view states carrying an untyped payload, plus list helpers that rewrite ItemVs entries
 * selected by type, predicate or id. Each mapping helper returns a new list of the same length,
 * applying the transform only to matching items of type T.
 */
package com.evrilin.design.base

interface ViewState {
    val payload: Any?
}

inline fun <reified T : Any> ViewState.getPayload(): T {
    // Unchecked cast: throws when the payload is null or is not a T.
    return payload as T
}

inline fun <reified T : ItemVs> List<ItemVs>.mapFor(
    crossinline predicate: (T) -> Boolean,
    crossinline transform: (T) -> T
): List<ItemVs> {
    return map {
        if (it is T && predicate(it)) transform(it) else it
    }
}

inline fun <reified T : ItemVs, reified R : ItemVs> List<ItemVs>.flatMapFor(
    crossinline predicate: (T) -> Boolean,
    crossinline transform: (T) -> R,
): List<ItemVs> {
    return map {
        if (it is T && predicate(it)) transform(it) else it
    }
}

inline fun <reified T : ItemVs> List<ItemVs>.mapFor(
    id: String,
    crossinline transform: (T) -> T
): List<ItemVs> {
    return map {
        if (it is T && it.id == id) transform(it) else it
    }
}

inline fun <reified T : ItemVs> List<ItemVs>.flatMapFor(
    id: String,
    crossinline transform: (T) -> ItemVs
): List<ItemVs> {
    return map {
        if (it is T && it.id == id) transform(it) else it
    }
}

inline fun <reified T : ItemVs> List<ItemVs>.remove(id: String): List<ItemVs> {
    // Removes only the first matching item. When nothing matches, the same list instance is
    // returned rather than a copy.
    return firstOrNull { it is T && it.id == id }
        ?.let { item ->
            toMutableList()
                .apply { remove(item) }
        }
        ?: this
}

inline fun <reified T : ItemVs> List<ItemVs>.mapFor(
    crossinline transform: (T) -> T
): List<ItemVs> {
    return map { if (it is T) transform(it) else it }
}
