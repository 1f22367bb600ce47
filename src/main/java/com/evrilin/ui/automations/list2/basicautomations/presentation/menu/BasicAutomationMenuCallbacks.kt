package com.evrilin.ui.automations.list2.basicautomations.presentation.menu

/**
 * Actions raised by the basic automation menu bottom sheet.
 */
internal interface BasicAutomationMenuCallbacks {

    fun onBasicAutomationEditClick()

    fun onBasicAutomationMenuDismissed()
}
