/*
 * Callback for a click on the toolbar's navigation button.
 */
package com.evrilin.ui.livechat

interface ToolbarNavigationListener {
    fun onToolbarNavigationClick()
}
