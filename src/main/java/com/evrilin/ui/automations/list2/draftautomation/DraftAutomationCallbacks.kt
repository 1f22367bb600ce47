/*
 * The single action for the draft card, passed to the card by method reference.
 */
package com.evrilin.ui.automations.list2.draftautomation

interface DraftAutomationCallbacks {
    fun onDraftAutomationClick()
}
