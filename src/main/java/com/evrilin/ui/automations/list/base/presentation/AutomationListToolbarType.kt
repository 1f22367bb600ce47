/*
 * Defines the two toolbar variants available to the automation list screen.
 */
package com.evrilin.ui.automations.list.base.presentation

enum class AutomationListToolbarType {
    AVATAR, NAV_CLOSE
}
