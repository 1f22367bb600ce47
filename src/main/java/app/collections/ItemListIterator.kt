/*
 * Walks the listeners held by a ConnectivityMonitor by position, reporting an error and returning
 * null instead of throwing once exhausted. Removal needs a preceding next(): it clears the entry's
 * owner, then puts a marker in its slot of the underlying ItemList rather than shifting items, and
 * sets the list's modified flag.
 */
package app.collections

import app.entries.ListEntry
import app.list.holders.ConnectivityMonitor
import com.braze.j2_2
import app.errors.ErrorReporter
import app.itemlist.ItemList
import app.itemlist.RemovedMarker

class ItemListIterator(
    private val listHolder: ConnectivityMonitor
) : MutableIterator<ListEntry?> {

    /**
     * Starts before the first slot so the first next() pre-increments to 0.
     */
    private var index = -1
    private var canRemove = false

    override fun hasNext(): Boolean =
        index + 1 < listHolder.listeners.size()

    override fun next(): ListEntry? {
        if (hasNext()) {
            canRemove = true
            return listHolder.listeners.get(++index)
        }

        ErrorReporter.report()
        return null
    }

    override fun remove() {
        if (!canRemove) {
            j2_2.b("You must call next() before you can remove an element")
            return
        }

        val list = listHolder.listeners as ItemList
        list.get(index).owner = null

        val pos = index
        val item = list.items[pos]

        // Mark the slot as removed and flag the list as modified.
        if (item !== RemovedMarker.marker) {
            list.items[pos] = RemovedMarker.marker
            list.modified = true
        }

        index--
        canRemove = false
    }
}
