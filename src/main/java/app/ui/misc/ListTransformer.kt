/*
 * Applies a supplied transform to a list and returns its result.
 */
package app.ui.misc

class ListTransformer(private val mode: Int) {
    suspend fun invoke(transform: (List<Any?>) -> Any?, items: List<Any?>): Any? =
        transform(items)
}
