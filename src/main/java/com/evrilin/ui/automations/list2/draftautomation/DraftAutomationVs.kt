/*
 * View state for a draft automation, where lastUpdate may be null.
 */
package com.evrilin.ui.automations.list2.draftautomation

data class DraftAutomationVs(
    val lastUpdate: Long?
)
