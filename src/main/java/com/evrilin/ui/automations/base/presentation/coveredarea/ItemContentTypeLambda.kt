package com.evrilin.ui.automations.base.presentation.coveredarea

// Maps a lazy-list index to the content type of the item at that index.
private class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // Index must lie within items, or the list lookup throws.
        return contentType.invoke(items[index])
    }
}
