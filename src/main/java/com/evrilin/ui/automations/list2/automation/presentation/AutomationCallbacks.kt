/*
 * Click callbacks for an automation, keyed by namespace; the main click also passes its builder
 * type.
 */
package com.evrilin.ui.automations.list2.automation.presentation

import com.evrilin.ui.automations.common.domain.BuilderType

interface AutomationCallbacks {

    fun onAutomationClick(namespace: String, type: BuilderType)

    fun onAutomationMenuClick(namespace: String)
}
