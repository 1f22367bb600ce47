package com.evrilin.ui.automations.base.presentation.coveredarea

// Maps a lazy-list index to the key of the item at that index.
private class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // Index must lie within items, or the list lookup throws.
        return key.invoke(items[index])
    }
}
