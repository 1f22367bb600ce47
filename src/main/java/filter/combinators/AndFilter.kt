/*
 * Combines two Modifier2 values so that predicate checks and folds cover both, first then second.
 */
package filter.combinators

internal class AndFilter(
    private val first: Modifier2,
    private val second: Modifier2,
) : Modifier2 {

    override fun matchesAll(predicate: (FilterItem) -> Boolean): Boolean {
        return first.matchesAll(predicate) && second.matchesAll(predicate)
    }

    override fun <R> fold(initial: R, operation: (R, FilterItem) -> R): R {
        // The result of folding first is the starting value for second, so items arrive in
        // first-then-second order.
        return second.fold(first.fold(initial, operation), operation)
    }

    override fun equals(other: Any?): Boolean {
        return other is AndFilter && first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        return first.hashCode() + 31 * second.hashCode()
    }

    override fun toString(): String {
        // Starting from an empty string, this joins the items with commas inside brackets.
        return "[${this.fold("", CommaJoin.COMMA_JOINER)}]"
    }
}
