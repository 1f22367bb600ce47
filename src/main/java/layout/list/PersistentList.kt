/*
 * Declares a read-only List whose add, addAll, filterBy, removeAt and set each return a
 * PersistentList, plus builder(); @UnsafeVariance lets the covariant E appear as a parameter.
 */
package layout.list

import persistent.ItemPredicate
import persistent.PersistentListBuilder

interface PersistentList<out E> : List<E>, Collection<E> {
    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    fun add(element: @UnsafeVariance E): PersistentList<E>
    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    fun filterBy(predicate: ItemPredicate<@UnsafeVariance E>):PersistentList<E>
    fun removeAt(index: Int): PersistentList<E>
    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun builder(): PersistentListBuilder<E>
}
