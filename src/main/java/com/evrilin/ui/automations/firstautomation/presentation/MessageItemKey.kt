/*
 * Wraps an (index, message) key function as an index-only key lambda, fetching each message from
 * items by index.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import com.evrilin.ui.automations.firstautomation.presentation.vs.FirstAutomationMessageVs

class MessageItemKey(
    private val key: (Int, FirstAutomationMessageVs) -> Any,
    private val items: List<FirstAutomationMessageVs>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
