/*
 * Returns each view before its descendants by keeping a stack of the sibling iterators it has left
 * behind to descend, resuming the most recent one once a subtree is exhausted.
 */
package app.menu

import android.view.View
import android.view.ViewGroup

/** Walks a view hierarchy depth-first, starting with the children of the root. */
internal class ViewTreeIterator(
    root: ViewGroupChildIterator,
) : Iterator<View> {

    private val stack = ArrayList<Iterator<View>>()

    private var current: Iterator<View> = root

    override fun hasNext(): Boolean {
        return current.hasNext()
    }

    override fun next(): View {
        val item = current.next()
        val childIterator = (item as? ViewGroup)?.let { ViewGroupChildIterator(it) }
        // Empty groups are treated as leaves, because pushing an already exhausted iterator would
        // make hasNext() report false too early.
        if (childIterator != null && childIterator.hasNext()) {
            stack.add(current)
            current = childIterator
        } else {
            // Climb past every exhausted level so that hasNext(), which checks only current, tells
            // whether any view remains in the tree.
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack[stack.lastIndex]
                stack.removeAt(stack.lastIndex)
            }
        }
        return item
    }
}
