/*
 * Iterates a ViewGroup's children by position, reading childCount live, so a remove() steps the
 * index back onto the child that shifted into the freed slot.
 */
package app.menu

import android.view.View
import android.view.ViewGroup

internal class ViewGroupChildIterator(
    private val parent: ViewGroup,
) : MutableIterator<View> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < parent.childCount
    }

    override fun next(): View {
        return parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        parent.removeViewAt(--index)
    }
}
