package com.evrilin.ui.automations.base.presentation.coveredarea

// Default lazy-list content type: every item maps to null.
private object NullItemKey : (Any?) -> Nothing? {

    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(item: Any?) = null
}
