/*
 * A predicate that accepts every item except ExcludedFilterItem instances.
 */
package filter.combinators

internal object NotExcludedFilter : (FilterItem) -> Boolean {
    override fun invoke(item: FilterItem): Boolean {
        return item !is ExcludedFilterItem
    }
}
