/*
 * A fold step that appends each item's text to the accumulated string, separated by commas.
 */
package filter.combinators

internal object CommaJoin {
    val COMMA_JOINER: (Any, Any) -> Any = { prev: Any, item: Any ->
        prev as String
        item as FilterItem
        if (prev.isEmpty()) item.toString() else "$prev, $item"
    }
}
