package com.evrilin.ui.automations.firstautomation.presentation

import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs

class MessageItemContentType(
    private val items: List<FirstAutomationMessageVs>,
) : (Int) -> Any? {
    // Items have no content type; the index is still looked up.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here rather than quietly returning null.
        items[index]
        return null
    }
}
