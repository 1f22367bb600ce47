/*
 * Keeps a multiple selection as the latest value of a shared flow and replaces it on each change,
 * so collectors see a new MultipleSelectionBo after every toggle, clear or select-all.
 */
package com.evrilin.common.presentation.selection

import android.os.Parcelable
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.getValueOrNull
import kotlinx.coroutines.flow.MutableSharedFlow

class MultipleSelectionViewModel<T : Parcelable> {

    val selection: MutableSharedFlow<MultipleSelectionBo<T>> = ConflatedSharedFlow(MultipleSelectionBo<T>())

    fun toggle(item: T) {
        val currentSelection = selection.getValueOrNull() ?: MultipleSelectionBo<T>()
        val newItems = currentSelection.items.toMutableSet()
        if (item !in newItems) newItems.add(item) else newItems.remove(item)
        // copy keeps the rest of the current selection, so only the item set changes.
        selection.tryEmit(currentSelection.copy(items = newItems))
    }

    fun clearAll() {
        selection.tryEmit(MultipleSelectionBo())
    }

    // Excluding nothing means every item is selected
    fun selectAll() {
        selection.tryEmit(MultipleSelectionBo(app.selection.SelectionMode.EXCLUDE, emptySet()))
    }
}
