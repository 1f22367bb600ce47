/*
 * Callback contract for reacting to a tap on the toolbar navigation control.
 */
package com.evrilin.ui.main

interface ToolbarNavigationListener {

    fun onToolbarNavigationClick()
}
