/*
 * Receives the string id of a clicked basic automation item.
 */
package com.evrilin.ui.automations.list2.basicautomations

interface BasicAutomationCallbacks {

    fun onBasicAutomationClick(id: String)
}
