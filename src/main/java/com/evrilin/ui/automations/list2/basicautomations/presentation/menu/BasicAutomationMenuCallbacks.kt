/*
 * Actions raised by the basic automation menu: edit and dismiss.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation.menu

interface BasicAutomationMenuCallbacks {

    fun onBasicAutomationEditClick()

    fun onBasicAutomationMenuDismissed()
}
