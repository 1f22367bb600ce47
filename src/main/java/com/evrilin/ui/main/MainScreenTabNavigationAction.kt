/*
 * Navigation action that carries which main screen tab to open.
 */
package com.evrilin.ui.main

import com.evrilin.common.navigation.action.NavigationAction

data class MainScreenTabNavigationAction(val tab: MainScreenTab) : NavigationAction
